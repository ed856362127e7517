/*
 * After the server timestamp refresh, reposts the stored form request to the same endpoint with
 * the same params and callback, ignoring the refresh result.
 */
package unnamed;

class RetryRequestCallback implements ResultCallback<Boolean> {

	final GenericRequestNoFileCallback request;

	RetryRequestCallback(final GenericRequestNoFileCallback request) {
		this.request = request;
	}

	@Override
	public void onResult(final Exception exception, final Boolean success) {
		ApiClient.postForm(request.context, request.endpoint, request.params, request.callback);
	}
}
