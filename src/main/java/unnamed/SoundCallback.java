/*
 * Receives the sound fetch started by SearchAdapter.downloadSound; all three callbacks have empty
 * bodies, so the result has no effect here.
 */
package unnamed;

class SoundCallback implements ResultCallback<String>{

	final SearchAdapter adapter;
	
	SoundCallback(SearchAdapter adapter){
		this.adapter = adapter;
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
