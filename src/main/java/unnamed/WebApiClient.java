/*
 * Singleton client for asynchronous requests plus a blocking image download. Each request method
 * wraps its strings and callback in a task object, hands it to the executor inherited from
 * AsyncRequestBase and returns at once. Results arrive later through the callback's onStart,
 * onSuccess and onFailure. downloadImage, by contrast, does its network and file work on the
 * calling thread and returns a status string.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;

public class WebApiClient extends AsyncRequestBase{
	private static WebApiClient mInstance = null;

	/**
	 * Creates the instance on the first call and returns it on later ones. ApiClient's getInstance
	 * keeps a separate instance, so the two are never the same object.
	 */
	public static WebApiClient getInstance(){
		if (mInstance == null){
			mInstance = new WebApiClient();
	    }
		return mInstance;    
	}

	//图片下载
	//已存在返回"2"，下载成功返回"1"，否则返回null
	public String downloadImage(String imgurl) {         
		// Images go to a Mypics folder under the external storage root, created on first use along
		// with any missing parent folders.
		File file = new File(Environment.getExternalStorageDirectory(), "Mypics");
		if(!file.exists()) {
			file.mkdirs();             
		}     	 
		//构造文件名称     
		String filename = FileNameUtil.getFileName(imgurl);                 
		// Every file gets a .jpg suffix whatever the URL ends with. For example, if getFileName
		// returns "abc", the target is Mypics/abc.jpg, and any URLs that give the same name share
		// that one cached file.
		filename += ".jpg";
		//构造最后存放的目标文件     
		File filePic = new File(file, filename);  

		// A cached file of that name is not downloaded again.
		if(filePic.exists()) {
			return "2";
		}  

		try {
			URL myFileUrl = new URL(imgurl);         
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();         
			// Only connecting is limited, to 5000 ms. setReadTimeout is not called, so reading
			// uses the connection's default.
			conn.setConnectTimeout(5000);         
			conn.setRequestMethod("GET");         
			conn.setDoInput(true);         
			// Any status other than 200, such as 404, skips the copy and falls through to return
			// null.
			if(conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(filePic);           
				// Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte body
				// takes at least three reads, such as 1024, 1024 and 452 bytes.
				byte[] buffer = new byte[1024];
				int len = 0;
				try {
					while((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
				} catch (IOException e) {
					// A failed read or write deletes the partial file before rethrowing. The
					// IOException catch below then prints it, and the method returns null.
					filePic.delete();
					fos.close();
					throw e;
				}
				is.close();
				fos.close();
				// Returned only after the whole body was written and both streams were closed.
				return "1";
			}
		} catch (MalformedURLException e) {
			// Each catch only prints the stack trace. The caller sees none of these exceptions,
			// only the null return.
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached on any exception or on a non-200 status. A file created before a failed copy
		// is removed, so it is downloaded again next time.
		return null;
	}

	/**
	 * Each request method below returns before its request runs and passes its arguments to the
	 * task in declared order, itemKey first. This one queues a WebRequestSevenTask, which sends
	 * all seven strings to UserApi.fetchSearchUsers.
	 */
	public void fetchObjectMapSevenArgs (final String itemKey,final String str1,final String str2,final String str3,final String str4,final String str5,final String str6,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new WebRequestSevenTask(this, callback, itemKey, str1, str2, str3, str4, str5, str6));
	}
	public void fetchObjectMapFiveArgs (final String itemKey,final String str1,final String str2,final String str3,final String str4,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new FetchObjectMapA5(this, callback, itemKey, str1, str2, str3, str4));
	}
	public void fetchObjectMapFourArgs (final String itemKey,final String str1,final String str2,final String str3,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new FetchObjectMapA4(this, callback, itemKey, str1, str2, str3));
	}
	public void fetchStringMapThreeArgs(final String itemKey,final String str1,final String str2,final ResultCallback<HashMap<String, String>> callback)
	{
		executor.execute(new FetchStringMapB3(this, callback, itemKey, str1, str2));
	}
	/**
	 * Takes only itemKey and a callback typed for a single String result, unlike the map-returning
	 * methods around it.
	 */
	public void fetchSingleString (final String itemKey,final ResultCallback<String> callback)
	{
		executor.execute(new FetchSingleString(this, callback, itemKey));
	}
	public void postObjectMapFiveArgs(final String itemKey,final String str1,final String str2,final String str3,final String str4,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new FetchObjectMapB5(this, callback, itemKey, str1, str2, str3, str4));
	}
	public void postStringMapFourArgs(final String itemKey,final String str1,final String str2,final String str3, final ResultCallback<HashMap<String, String>> callback) 
	{
		executor.execute(new FetchStringMapB4(this, callback, itemKey, str1, str2, str3));
	}
	public void postStringMapThreeArgs (final String itemKey,final String str1,final String str2,final ResultCallback<HashMap<String, String>> callback) 
	{
		executor.execute(new FetchStringMapA3(this, callback, itemKey, str1, str2));
	}
	public void fetchStringMapFiveArgs (final String itemKey,final String str1,final String str2,final String str3,final String str4,final ResultCallback<HashMap<String, String>> callback) 
	{
		executor.execute(new FetchStringMapC5(this, callback, itemKey, str1, str2, str3, str4));
	}
	/**
	 * Queues a WebRequestFourTask, which calls UserApi.fetchUserProfile with itemKey, str1, str2
	 * and str3.
	 */
	public void fetchRequestFourArgs (final String itemKey,final String str1,final String str2,final String str3,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new WebRequestFourTask(this, callback, itemKey, str1, str2, str3));
	}
	/**
	 * Queues a WebRequestThreeTask, which calls UserApi.fetchBannerIcon with itemKey, str1 and
	 * str2.
	 */
	public void fetchRequestThreeArgs (final String itemKey,final String str1,final String str2,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new WebRequestThreeTask(this, callback, itemKey, str1, str2));
	}
	public void fetchObjectMapFiveArgsD(final String itemKey,final String str1,final String str2,final String str3,final String str4,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new FetchObjectMapD5(this, callback, itemKey, str1, str2, str3, str4));
	}
	/**
	 * Takes the same arguments as fetchRequestFourArgs but queues a WebRequestFourObjectTask,
	 * which calls UserApi.fetchDetailedProfile instead.
	 */
	public void fetchRequestFourObjectArgs (final String itemKey,final String str1,final String str2,final String str3,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new WebRequestFourObjectTask(this, callback, itemKey, str1, str2, str3));
	}
	/**
	 * Queues a WebRequestThreeObjectTask, which calls UserApi.fetchMediaInfo with itemKey, str1
	 * and str2.
	 */
	public void fetchRequestThreeObjectArgs (final String itemKey,final String str1,final String str2,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new WebRequestThreeObjectTask(this, callback, itemKey, str1, str2));
	}
	/**
	 * Queues a WebRequestFiveTask, which calls UserApi.fetchActionResult with itemKey and str1 to
	 * str4.
	 */
	public void fetchRequestFiveArgs (final String itemKey,final String str1,final String str2,final String str3,final String str4,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new WebRequestFiveTask(this, callback, itemKey, str1, str2, str3, str4));
	}
	public void fetchObjectMapFourArgsE(final String itemKey,final String str1,final String str2,final String str3,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new FetchObjectMapE4(this, callback, itemKey, str1, str2, str3));
	}
	public void fetchObjectMapThreeArgs (final String itemKey,final String str1,final String str2,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new FetchObjectMapD3(this, callback, itemKey, str1, str2));
	}
	public void fetchObjectMapFiveArgsF(final String itemKey,final String str1,final String str2,final String str3,final String str4,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new FetchObjectMapF5(this, callback, itemKey, str1, str2, str3, str4));
	}

	public void fetchObjectMapFourArgsF(final String itemKey,final String str1,final String str2,final String str3,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new FetchObjectMapF4(this, callback, itemKey, str1, str2, str3));
	}
	public void fetchObjectMapThreeArgsF (final String itemKey,final String str1,final String str2,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new FetchObjectMapF3(this, callback, itemKey, str1, str2));
	}
	/**
	 * Its callback receives a HashMap of strings, while the two G methods after it deliver maps of
	 * objects.
	 */
	public void fetchStringMapFiveArgsG(final String itemKey,final String str1,final String str2,final String str3,final String str4,final ResultCallback<HashMap<String, String>> callback) 
	{
		executor.execute(new FetchStringMapG5(this, callback, itemKey, str1, str2, str3, str4));
	}
	public void fetchObjectMapFourArgsG(final String itemKey,final String str1,final String str2,final String str3,final ResultCallback<HashMap<String, Object>> callback) 
	{
		executor.execute(new FetchObjectMapG4(this, callback, itemKey, str1, str2, str3));
	}
	public void fetchObjectMapThreeArgsG (final String itemKey,final String str1,final String str2,final ResultCallback<HashMap<String, Object>> callback)
	{
		executor.execute(new FetchObjectMapG3(this, callback, itemKey, str1, str2));
	}
}
