/*
 * Runnable that WebApiClient.fetchRequestFiveArgs queues. run reports onStart, passes the five
 * stored strings in order to UserApi.fetchActionResult, then reports the map.
 */
package unnamed;

import java.util.HashMap;

class WebRequestFiveTask implements Runnable{
	final WebApiClient owner;
	final ResultCallback callback;
	final String arg1;
	final String arg2;
	final String arg3;
	final String arg4;
	final String arg5;	
	
	WebRequestFiveTask(WebApiClient owner, ResultCallback callback,String arg1, String arg2, String arg3, String arg4,String arg5){
		this.owner = owner;
		this.callback = callback;
		this.arg1= arg1;
		this.arg2= arg2;
		this.arg3= arg3;
		this.arg4= arg4;
		this.arg5= arg5;

	}
	
	@Override
	public void run(){
		if(callback!=null)
		{
			callback.onStart();
		}
		HashMap<String, Object> result = UserApi.fetchActionResult(arg1,arg2, arg3,arg4, arg5);
		if(callback!=null)
		{
			// An empty result counts as failure, so onSuccess only ever sees a map with at least
			// one entry.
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
