/*
 * Singleton front end for payment requests. Each public method packs its strings and callback into
 * a task object, hands it to the executor inherited from AsyncRequestBase and returns at once. The
 * task later runs the request and reports through the callback, so no result ever comes back as a
 * return value.
 */
package unnamed;

import java.util.HashMap;

public class ApiClient extends AsyncRequestBase{
	private static ApiClient mInstance = null;

	/**
	 * Creates the instance on the first call and returns that same object afterwards. WebApiClient
	 * keeps its own separate instance.
	 */
	public static ApiClient getInstance(){
		if (mInstance == null) {
			mInstance = new ApiClient();
	    }
		return mInstance;    
	}

	public void fetchMapElevenArgs (final String itemKey,final String str1,final String str2,
			final String str3,final String str4,final String str5,final String str6,final String str7,
			final String str8, final String str9, final String str10,
			final ResultCallback<HashMap<String, String>> callback) 
	{
		executor.execute(new HashFetchElevenTask(this, callback, itemKey, str1, str2, str3, str4, str5, str6, str7, str8, str9, str10));	
	}
	public void fetchMapTenArgs (final String itemKey, final String str1, final String str2, final String str3, final String str4, final String str5, final String str6, final String str7, final String str8, final String str9,
			final ResultCallback<HashMap<String, String>> callback) 
	{	
		executor.execute(new HashFetchTenTask(this, callback, itemKey, str1, str2, str3, str4, str5, str6, str7, str8, str9));		
	}
	/**
	 * Queues a HashFetchSixTask, which passes itemKey and then str1 to str5 to
	 * PaymentRequests.createPayment. postMapSixArgs below takes the same arguments but ends in
	 * createOrder, and fetchObjectMapFourArgs ends in getPaymentList.
	 */
	public void fetchMapSixArgs (final String itemKey, final String str1, final String str2, final String str3, final String str4, final String str5,
										  final ResultCallback<HashMap<String, String>> callback) {
		executor.execute(new HashFetchSixTask(this, callback, itemKey, str1, str2, str3, str4, str5));		
	}
	public void fetchObjectMapFourArgs (final String itemKey,final String str1,final String str2,final String str3,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new HashFetchFourTask(this, callback, itemKey, str1, str2, str3));
	}
	public void postMapSixArgs(final String itemKey, final String str1, final String str2, final String str3, final String str4, final String str5,
										  final ResultCallback<HashMap<String, String>> callback) {
		executor.execute(new HashPostSixTask(this, callback, itemKey, str1, str2, str3, str4, str5));		
	}


}
