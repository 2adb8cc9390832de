/*
 * Loads one wall photo off the UI thread, trying the memory cache, then a file on external
 * storage, then a download. On the UI thread it places the photo into the shorter of the scroll
 * view's two columns, with a lock overlay and tap handlers. A task built with an existing item
 * view only puts the bitmap into that view. It also runs the private-photo flow: showPrivateDialog
 * leads through PrivateDialogListener either to the account screen or to submitRequest. That
 * request's callback posts codes to handler, which shows and dismisses progressDialog. Each
 * finished task removes itself from MyScrollView.taskCollection.
 */
package com.quavinia.control.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.BitmapCache;
import com.sphwhoney.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.PhotoItem;
import unnamed.SharedLists;
import unnamed.WebApiClient;

/**
 * 
 * @FileName: PhotoWallTask 
 * @Description:  异步下载图片 
 *
 */
class PhotoWallTask extends AsyncTask<String, Void, Bitmap>{
	
	/**
	 * Supplies the context, column width, column heights, column views, caches and vip value. The
	 * helper classes reach it through owner.scrollView.
	 */
	final MyScrollView scrollView;
	
	/**
	 * Set from the first execute parameter in doInBackground. It is later stored as the new tile's
	 * image-url tag.
	 */
	private String url;

	/**
	 * Holds the most recent dialog from showLoadingDialog; dismissLoadingDialog closes it and sets
	 * it back to null, so a repeated dismiss does nothing.
	 */
	Dialog progressDialog;
	
	/**
	 * Built when the task is constructed, so it is bound to the constructing thread's looper;
	 * PhotoRequestCallback posts codes 100 to 400 to it.
	 */
	Handler handler = new PhotoWallHandler(this);
	
	/**
	 * Index into SharedLists.listItems; it stays 0 for tasks made with the item-view constructor.
	 */
	private int position;
	
	/**
	 * When non-null, addPhotoView only swaps this view's image and adds nothing to the columns.
	 */
	private RelativeLayout itemView;
	
	/**
	 * Photo恢复取数据使用
	 * @param scrollView
	 * @param view
	 */
	public PhotoWallTask(MyScrollView scrollView ,RelativeLayout view) {
		this.scrollView = scrollView;
		this.itemView = view;
	}
	
	
	/**
	 * Used for new tiles; position selects the item whose privacy fields decide whether the lock
	 * overlay shows.
	 */
	public PhotoWallTask(MyScrollView scrollView,int position) {
		this.scrollView = scrollView;
		this.position = position;
	}

	/**
	 * 从SD卡读取图片，如果不存在则调用downloadImage()方法去下载，并加入缓存。
	 * 
	 * @param imageUrl
	 *            图片的URL地址。
	 * @return 对应传入图片URL的Bitmap对象，读取失败时返回null。
	 */
	private Bitmap loadBitmap(String imageUrl) {
		Bitmap bitmap = null;
			// The path is built from the URL's last path segment, so URLs ending in the same file
			// name share one file.
			File imageFile = new File(getCachePath(imageUrl));
			if (!imageFile.exists()) {
				// downloadImage decodes and caches on its own. The file is decoded again below
				// whether or not the download worked.
				downloadImage(imageUrl);
			}
			bitmap = BitmapCache.decodeSampledBitmap(imageFile.getPath(), scrollView.columnWidth);	
			if (imageUrl != null && bitmap != null) {
				scrollView.imageCache.putCachedBitmap(imageUrl, bitmap);
			} else {
				bitmap = null;
			}
		return bitmap;
	}

	/**
	 * 把布局放入当前较短的一列，并记录它的上下边界。
	 * 
	 * @param layout
	 *            需要放入列中的RelativeLayout。
	 * @param height
	 *            图片的高度
	 * @return 应添加该布局的列
	 */
	private LinearLayout addToColumn(RelativeLayout layout, int height) {
		// Ties go to the first column. With both columns at 300 px, a 200 px tile goes first with
		// top 300 and bottom 500, so the next tile goes to the second column.
		if (scrollView.firstColumnHeight <= scrollView.secondColumnHeight) {
			layout.setTag(R.string.border_top, scrollView.firstColumnHeight);
			scrollView.firstColumnHeight += height;
			layout.setTag(R.string.border_bottom, scrollView.firstColumnHeight);
			return scrollView.firstColumn;
		} else {
			layout.setTag(R.string.border_top, scrollView.secondColumnHeight);
			scrollView.secondColumnHeight += height;
			layout.setTag(R.string.border_bottom, scrollView.secondColumnHeight);
			return scrollView.secondColumn;
		}
	}
	
	
	
	//显示进度条
	void showLoadingDialog(){
		// Every call creates a new dialog and replaces the field, so only the latest one can be
		// dismissed through dismissLoadingDialog.
		progressDialog=CommonUtils.createLoadingDialog(scrollView.context);
		progressDialog.show();
	}


	/**
	 * 向Column中添加一个ImageView，供图片加载完成后进行显示。
	 */
	private void addPhotoView(Bitmap bitmap,int width,int height,int positon) {
		LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(width, height);
		RelativeLayout photoLayout;
		ImageView photoImageView;
		if(this.itemView!=null){
			
			// Only the image is replaced; the overlay, tags, column heights and click listeners of
			// the existing view are left unchanged.
			photoImageView =   ((ImageView)itemView.findViewById(R.id.pics));
	  	    photoImageView.setImageBitmap(bitmap);
	  	    
		}else{
			View photoView = LayoutInflater.from(scrollView.context)
					   .inflate(R.layout.photowalls, null);
			photoLayout = (RelativeLayout) photoView.findViewById(R.id.imageView);
			 
		     photoImageView=(ImageView)photoView.findViewById(R.id.pics);
			RelativeLayout pics_RelativeLayout=(RelativeLayout)photoView.findViewById(R.id.pics_);
			
			
    		    PhotoItem item=SharedLists.listItems.get(positon);
    		   // The overlay is hidden for public items ("0"). For vip-only items it shows unless
    		   // scrollView.vip is "2". For other private items it shows only while viewStatus is
    		   // "0".
    		   if(item.getPrivacy().equals("0")){
    			   //说明是公开照片
    			  pics_RelativeLayout.setVisibility(View.GONE);
    		   }else{
    			   //说明是私密照片
    			   if(item.getVipOnly().equals("1")){
    				    //判断是否为vip用户
    				   if(scrollView.vip.equals("2")){
    					   pics_RelativeLayout.setVisibility(View.GONE);
    				   }else{
    					   pics_RelativeLayout.setVisibility(View.VISIBLE);	   
    				   }
    				   
    			   }else{
    				   if(item.getViewStatus().equals("0")){
    					   pics_RelativeLayout.setVisibility(View.VISIBLE);	 
    					   
    				   }else{
    					   pics_RelativeLayout.setVisibility(View.GONE);
    				   }
    				  
    					   
    			   }
    			   
    		   }
		     
		    // The listener is set even when the overlay is GONE, but a GONE view receives no taps.
		    pics_RelativeLayout.setOnClickListener(new PhotoClickListener(this, item));  	 
		    photoLayout.setLayoutParams(photoParams);
		    photoImageView.setImageBitmap(bitmap);
		    // Padding of 5 px on each side sits inside the column-width layout, so the image is 10
		    // px narrower than the column.
		    photoLayout.setPadding(5, 5, 5, 5);
		    photoLayout.setTag(R.string.image_url, url);
		
		   // addToColumn grows the chosen column's recorded height by the tile height and returns
		   // that column, so the tile lands where the height was counted.
		   addToColumn(photoLayout, height).addView(photoLayout);
	       scrollView.imageViewList.add(photoLayout);
	       // A tap on the tile itself, outside the overlay, opens the full-size screen at this
	       // item's index.
	       photoLayout.setOnClickListener(new  BigPicClickListener(this, positon));
		}
	}  


	
	private   String  getCachePath(String url){

	    // For ".../img/abc.jpg" the path is the external storage root plus
	    // "/PhotoWallFalls/abc.jpg". A URL with no "/" gives index 0, so the whole URL becomes the
	    // file name.
	    String remoteFileName = url.substring(url.lastIndexOf("/") + 1);
	    String imagePath = Environment.getExternalStorageDirectory().getPath()+"/PhotoWallFalls/";  
	    File imageFile = new File(imagePath);  
	    // The folder is created on any call that finds it missing, before the file path is
	    // returned.
	    if(!imageFile.exists()){  
	        imageFile.mkdirs();  
	    }
	    imagePath=imagePath+""+remoteFileName;
	    
	    return imagePath;  
	}
	
	
	/**
	 * 从网络下载图片保存到SD卡中，并加入缓存。
	 * 
	 * @param imageUrl
	 *            图片的URL地址
	 */
	private void downloadImage(String imageUrl) {
			HttpURLConnection conn = null;
			BufferedInputStream in = null;
			BufferedOutputStream bos = null;
			File  file = null;
			try {
			    URL url = new URL(imageUrl);
			    conn = (HttpURLConnection) url.openConnection();
			    conn.setConnectTimeout(5000);
			    in = new BufferedInputStream(conn.getInputStream());
			    file = new File(getCachePath(imageUrl));
			    bos = new BufferedOutputStream(new FileOutputStream(file));
			    int len;
			    byte[] bytes = new byte[1024];
			    // Copies in 1024-byte chunks until read returns -1, flushing after each chunk.
			    while ((len = in.read(bytes)) != -1) {
			      bos.write(bytes, 0, len);
			      bos.flush();
			    }
			    		    			    
			  } catch (Exception e) {
			    e.printStackTrace();
			    // Any exception during connect or copy deletes what was written and nulls file,
			    // which skips the decode below.
			    if (file != null) {
			      file.delete();
			      file = null;
			    }
			  } finally {
			    // Streams and connection are closed in a finally block, so they are released on
			    // both the success and the failure path.
			    try {
			      if (in != null) {
			        in.close();
			      }
			      if (bos != null) {
			        bos.close();
			      }
			      if (conn != null) {
			        conn.disconnect();
			      }
			    } catch (IOException e) {
			      e.printStackTrace();
			    }
			  }  
			 // file is cleared when the stream fails part way, so a partial file is not decoded
			 // or cached here.
			 if(file!=null){
				  Bitmap bitmap = BitmapCache.decodeSampledBitmap(file.getPath(), scrollView.columnWidth);
	    		  scrollView.imageCache.putCachedBitmap(imageUrl, bitmap);
			 }
	}
	
	

	@Override
	protected Bitmap doInBackground(String... params) {
		// Runs on the background thread; only params[0] is used. A memory cache hit skips both
		// disk and network.
		url = params[0];
		Bitmap imageBitmap = scrollView.imageCache.getCachedBitmap(url);
		if (imageBitmap == null) {
			imageBitmap = loadBitmap(url);
		}
		return imageBitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			// Height keeps the aspect ratio at column width: a 400x600 bitmap with columnWidth 200
			// gives 400/200 = 2.0, so the height is 600/2.0 = 300 px.
			addPhotoView(bitmap,scrollView.columnWidth,(int) (bitmap.getHeight() / (bitmap.getWidth() * 1.0 / scrollView.columnWidth)),position);
		}
		// Removal also happens when the bitmap is null, so failed loads leave the collection too.
		MyScrollView.taskCollection.remove(this);
	}
	
	
	//显示状态框
	void showPrivateDialog(String type,String name,String then,String phone_url){
		// The cast requires the scroll view's context to be an Activity.
		View dialogView=((Activity) scrollView.context).getLayoutInflater()
											 .inflate(R.layout.state_dialog, null);
			
		final TextView message = (TextView) dialogView.findViewById(R.id.dec);
		// The third argument is shown as the dialog's description text.
		message.setText(then);
		AlertDialog.Builder builder;
		// With setCancelable(false) the back key does not close it. Cancel just closes. Confirm
		// hands type, name and URL to PrivateDialogListener.
		builder = new AlertDialog.Builder(scrollView.context)
				.setTitle("查看私密照片")
				.setView(dialogView)
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new PrivateDialogListener(this, type, name, phone_url));
		builder.show();

	} 


	final void dismissLoadingDialog(){
		if(progressDialog !=null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 提交查看私密照片的请求，没有网络时提示稍后重试
	 */
	void submitRequest(String photoUrl,String name){
		// Without a network only a toast is shown and no request is sent.
		if (!NetworkUtils.isNetworkAvailable(scrollView.context)) {
			Toast toast = NewToast.makeText(
			            scrollView.context, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT);
			toast.show();
		} else {
			// The uuid comes from the "mylove" preferences, with an empty string when none is
			// stored.
			SharedPreferences sp=scrollView.context.getSharedPreferences("mylove",Context.MODE_PRIVATE);
			// Sends app id, version name, uuid, photo URL and name; PhotoRequestCallback reports
			// the outcome back through handler.
			WebApiClient.getInstance().fetchStringMapFiveArgs(
					 CommonUtils.getAppId(scrollView.context),
					 CommonUtils.getAppVersionName(scrollView.context), 
					 sp.getString("uuid", ""), photoUrl, name, new  PhotoRequestCallback(this));
		}
	}
	
}
