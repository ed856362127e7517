/*
 * Runs after the server timestamp refresh and reposts the stored multipart request, including its
 * extra value, whatever the refresh outcome.
 */
package unnamed;

class RetryAfterLoginCallback implements ResultCallback<Boolean> {

	final RetryingRequestCallback request;

	RetryAfterLoginCallback(final RetryingRequestCallback request) {
		this.request = request;
	}

	@Override
	public void onResult(final Exception exception, final Boolean success) {
		ApiClient.postMultipartWithProgress(request.context, request.extra, request.endpoint, request.params,
			request.file, request.callback);
	}
}
