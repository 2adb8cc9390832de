/*
 * A callback for string results whose start, success and failure handlers all do nothing.
 */
package unnamed;

class GreetStringCallback implements ResultCallback<String> {
	final NearbyUserAdapter controller;

	GreetStringCallback(NearbyUserAdapter controller) {
		this.controller = controller;
	}

	public void onStart() {
	}

	public void onSuccess(String result) {
	}

	public void onFailure() {
	}

}
