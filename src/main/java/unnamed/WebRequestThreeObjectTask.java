/*
 * Runnable queued by WebApiClient.fetchRequestThreeObjectArgs. run passes itemKey, str1 and str2
 * to UserApi.fetchMediaInfo and reports the map.
 */
package unnamed;

import java.util.HashMap;

class WebRequestThreeObjectTask implements Runnable{
	final WebApiClient owner;
	final ResultCallback callback;
	final String arg1;
	final String arg2;
	final String arg3;

	
	WebRequestThreeObjectTask(WebApiClient owner, ResultCallback callback,String arg1, String arg2, String arg3){
		this.owner = owner;
		this.callback = callback;
		this.arg1= arg1;
		this.arg2= arg2;
		this.arg3= arg3;
	}
	
	@Override
	public void run(){
		if(callback!=null)
		{
			callback.onStart();
		}
		HashMap<String, Object> result = UserApi.fetchMediaInfo(arg1, arg2, arg3);
		if(callback!=null)
		{
			// onSuccess gets a non-empty map; a null or empty one goes to onFailure instead.
			if(result != null && !result.isEmpty()) 
			{ 
				callback.onSuccess(result); 
			} 
			else 
			{ 
				callback.onFailure(); 
			}
		}
	}
}
