/*
 * Receives the result of a string fetch and ignores it: start, success and failure all do nothing.
 */
package unnamed;

class SilentStringCallback implements ResultCallback<String> {
	SilentStringCallback(final GreetAdapter greetAdapter) {
		adapter = greetAdapter;
	}

	final GreetAdapter adapter;

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String data) {
	}

	@Override
	public void onFailure() {
	}
}
