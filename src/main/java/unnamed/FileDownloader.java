/*
 * Downloads a URL with HTTP GET into a file named after the URL's last path segment, placed at the
 * root of external storage. Both download methods run the same blocking sequence: connect, read in
 * chunks of up to 1024 bytes, and write each chunk to the file. Each returns the File, or null on
 * any exception. The second method also drives a ProgressDialog from the response length and the
 * running byte count.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

	ProgressDialog progressDialog;
	
	
	/**
	 * Returns the file object once the download has completed. It returns null if any step of
	 * the download fails.
	 */
	public static File downloadFile(String sourcePath) {
		File file = null;
		try {
			    URL url = new URL(sourcePath);
			    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			    connection.setConnectTimeout(3000);
			    connection.setRequestMethod("GET");
			    // Asking for identity encoding keeps the body uncompressed, so the reported
			    // content length matches the bytes actually written.
			    connection.setRequestProperty("Accept-Encoding", "identity");
			    connection.setRequestProperty("accept", "*/*");
			    connection.setRequestProperty("connection", "Keep-Alive");
			    connection.connect();
			    
			    int contentLength = connection.getContentLength();
			    
			    InputStream in = connection.getInputStream();
			   
			    String fileName = getFileName(sourcePath);
			    
			    // An existing file with the same name in the storage root is overwritten.
			    file = new File(Environment.getExternalStorageDirectory(), fileName);
			    FileOutputStream outputStream = new FileOutputStream(file);
		      
			    
			    byte[] buffer = new byte[1024];
			    int len = 0;
			    int totalLength = 0;
			    while ((len = in.read(buffer)) != -1) {
			    	outputStream.write(buffer, 0, len);
			    	// Sleeps 10 ms per chunk of at most 1024 bytes, so a 1 MB body adds at least
			    	// about 10 seconds. Together with the network I/O, this makes the call
			    	// blocking and unsuitable for the main thread.
			    	Thread.sleep(10);
			      
			    	totalLength += len;
			    }
			    
			    outputStream.flush();
			    outputStream.close();
			    in.close();
		} 
		catch (Exception e) {
			e.printStackTrace();
			// On failure the File reference is dropped and null is returned, but bytes already
			// written may remain on disk.
			file = null;
		}
		
		return file;
	}

	public static File downloadFileWithProgress(String sourcePath, ProgressDialog progressDialog) {
		File file = null;
		try {
			    URL url = new URL(sourcePath);
			    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			    connection.setConnectTimeout(3000);
			    connection.setRequestMethod("GET");
			    connection.setRequestProperty("Accept-Encoding", "identity");
			    connection.setRequestProperty("accept", "*/*");
			    connection.setRequestProperty("connection", "Keep-Alive");
			    connection.connect();
			    
			    int contentLength = connection.getContentLength();
			    // getContentLength is -1 when the server sends no length, and that -1 then becomes
			    // the dialog's maximum.
			    progressDialog.setMax(contentLength);
			    progressDialog.setCancelable(true);
			    progressDialog.setCanceledOnTouchOutside(false);
			    
			    
			    InputStream in = connection.getInputStream();
			   
			    String fileName = getFileName(sourcePath);
			    
			    file = new File(Environment.getExternalStorageDirectory(), fileName);
			    FileOutputStream outputStream = new FileOutputStream(file);
		      
			    
			    byte[] buffer = new byte[1024];
			    int len = 0;
			    int totalLength = 0;
			    while ((len = in.read(buffer)) != -1) {
			    	outputStream.write(buffer, 0, len);
			    	Thread.sleep(10);
			      
			    	totalLength += len;
			    	// Progress is the cumulative byte count; for example, after three full reads
			    	// it is 3072, in the same unit as the maximum.
			    	progressDialog.setProgress(totalLength);
			    }
			    
			    outputStream.flush();
			    outputStream.close();
			    in.close();
		} 
		catch (Exception e) {
			e.printStackTrace();
			file = null;
		}
		
		return file;
	}
	
	
	public static String getFileName(String sourcePath) {
		// Keeps everything after the last '/', so "a/b/c.zip" gives "c.zip". With no slash,
		// lastIndexOf is -1 and the whole string is kept; a trailing slash gives an empty name.
		String fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1, sourcePath.length());
		return fileName;
	}

}
