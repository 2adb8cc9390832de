package unnamed;

/**
 * Callback that ignores all events. It is used for fire-and-forget fetches.
 */
class EmptyCallback implements ResultCallback<String> {

	final GalleryAdapter adapter;

	public void onStart() {

	}

	public void onSuccess(String s) {
	}

	public void onFailure() {
	}

	EmptyCallback(GalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
