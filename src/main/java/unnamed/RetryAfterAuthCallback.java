/*
 * Once the server timestamp refresh finishes, resends the stored upload with postFileWithProgress,
 * whether or not the refresh succeeded.
 */
package unnamed;

class RetryAfterAuthCallback implements ResultCallback<Boolean> {

	final GenericRequestCallback request;

	RetryAfterAuthCallback(final GenericRequestCallback request) {
		this.request = request;
	}

	@Override
	public void onResult(final Exception exception, final Boolean success) {
		ApiClient.postFileWithProgress(request.context, request.endpoint, request.params, request.file,
			request.callback);
	}
}
