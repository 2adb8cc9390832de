/*
 * Callback that ignores start, success and failure, so the string fetched by requestDetail is
 * discarded.
 */
package unnamed;

class EmptyCallback2 implements ResultCallback<String> {
	final PhotoGalleryAdapter owner;

	EmptyCallback2(PhotoGalleryAdapter owner){
		this.owner=owner;
}
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String result) {
	}

	@Override
	public void onFailure() {
	}

}
