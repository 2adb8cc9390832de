/*
 * Backs a list of ProfileSummary rows, each with an icon, name, star image, description and an
 * install button, and starts APK downloads for them. Each row's button gets a
 * DownloadClickListener tied to the adapter, the row holder, the position and the item.
 * checkNetworkAndDownload sends an order-pay request, and downloadApk queues a system
 * DownloadManager job. Each queued job's id is stored in downloadRecords along with its target
 * file and row position. pendingViews decides whether a row's button shows the downloading state.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AppListAdapter extends BaseAdapter {
	private TextView textView;
	private String uuid;
	Context context;
	private ArrayList<ProfileSummary> apps;
	private LayoutInflater inflater;
	/**
	 * Keys are row positions written as decimal strings (position 3 is "3"). getView only checks
	 * whether a key is present and never reads the TextView value.
	 */
	HashMap<String,TextView> pendingViews;
    DownloadCompleteReceiver downloadReceiver;
    Handler handler = new DownloadHandler(this);
    /**
     * Only startDownload fills this map. The key is the id returned by DownloadManager.enqueue,
     * and the record holds the local APK path and the list position that started that download.
     */
    HashMap<Long,DownloadRecord> downloadRecords = new HashMap<Long,DownloadRecord> ();
    public AppListAdapter(Context context, ArrayList<ProfileSummary> list) {
        this.context = context;
        this.apps = list;
        this.inflater = LayoutInflater.from(context);
        // A missing "uuid" entry in the "mylove" preferences gives "0". That value is later sent
        // with every order-pay request.
        SharedPreferences preferences = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
        uuid = preferences.getString("uuid", "0");
        pendingViews = new HashMap<String, TextView>();
        downloadReceiver = new DownloadCompleteReceiver(this);
        // Registered once per adapter on the context passed in. From here on, that context
        // delivers every ACTION_DOWNLOAD_COMPLETE broadcast to this receiver.
        context.registerReceiver(downloadReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
	
	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it follows list order rather than item identity.
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        ProfileSummary app ;  
        
		// A new row is inflated only when there is no recycled view; otherwise the holder is read
		// back from the tag. Every field below is set again because a recycled view still shows
		// the previous row's data.
		if (null == convertView) {
			h = new ViewHolder();
			convertView = inflater.inflate(R.layout.appitem, null);
			convertView.setTag(h);
			h.icon = (ImageView) convertView.findViewById(R.id.iv);
            h.nameView = (TextView) convertView.findViewById(R.id.name);
            h.decIcon = (ImageView) convertView.findViewById(R.id.dec_iv);
            h.decView = (TextView) convertView.findViewById(R.id.dec);
            h.commitButton=(TextView) convertView.findViewById(R.id.commit);
		} else {
			h = (ViewHolder)convertView.getTag();
		}
		app = apps.get(position);
		loadImage(h.icon, app.getIconUrl());
		h.nameView.setText(app.getAvatar());
		// The star level string must parse as an int, otherwise Integer.valueOf throws
		// NumberFormatException.
		setStarLevel(h.decIcon, Integer.valueOf(app.getStarLevel()));
		h.decView.setText(app.getDescription());
		// Both branches set the text and clickability, so a recycled view never keeps another
		// row's downloading state.
		if(pendingViews.containsKey("" + position)){
			h.commitButton.setText("下载中...");
			h.commitButton.setClickable(false);
		}else{
			h.commitButton.setText("安装");
			h.commitButton.setClickable(true);
		}
		// A fresh listener is attached on every bind, so a recycled button always acts on the
		// holder, position and item it currently shows.
		h.commitButton.setOnClickListener(new DownloadClickListener(this, h, position, app));
		return convertView;
	}
	/**
	 * 根据评分显示不同的分数图片
	 * 
	 * @param iv
	 * @param score
	 */
	private void setStarLevel(ImageView iv, int score) {
		// Only scores 0 through 5 match a case. Any other value leaves the ImageView with whatever
		// image it already had.
		switch (score) {
		case 0:
			iv.setImageResource(R.drawable.star_0);
			break;
		case 1:
			iv.setImageResource(R.drawable.star_1);
			break;
		case 2:
			iv.setImageResource(R.drawable.star_2);
			break;
		case 3:
			iv.setImageResource(R.drawable.star_3);
			break;
		case 4:
			iv.setImageResource(R.drawable.star_4);
			break;
		case 5:
			iv.setImageResource(R.drawable.star_5);
			break;
		}
	}
	/**
	 * Options are rebuilt on every call. RGB_565 uses 2 bytes per pixel instead of 4, and the same
	 * placeholder image covers loading, an empty URL and a failed load. Images are cached both in
	 * memory and on disk.
	 */
	private void loadImage(ImageView h, String url){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
    	.bitmapConfig(Bitmap.Config.RGB_565)
    	.showStubImage(R.drawable.moren)
        .showImageForEmptyUri(R.drawable.moren)
        .showImageOnFail(R.drawable.moren)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .build();
    	
    	ImageUtils.getImageLoader().displayImage(url, h, options);
	}
	/**
	 * With no network, only a toast is shown. Otherwise the app id, version name, stored uuid and
	 * sn go to PaymentService with an EmptyResultCallback bound to this adapter. No download
	 * starts directly from this method.
	 */
	final void checkNetworkAndDownload(String sn){
		if(!NetworkUtils.isNetworkAvailable(context)){
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}else{
			ResultCallback handler = new EmptyResultCallback(this);
			PaymentService.getInstance().requestOrderPay(CommonUtils.getAppId(context), 
					CommonUtils.getAppVersionName(context), uuid, sn, handler);
		}
	}
	void downloadApk(String url, int position){
		// The context given to the constructor must be an Activity, otherwise this cast throws
		// ClassCastException.
		startDownload((Activity)context, url, position);
	}
	/**
	 * Creates the public external-storage directory with this name when it is missing or is not a
	 * directory, then returns its absolute path.
	 */
	private String getPublicDirectory(String name){
		File file = Environment.getExternalStoragePublicDirectory(name);
		if (!file.exists() || !file.isDirectory()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}
	public void startDownload(Activity activity, String url, int position){
		try{
		DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		String path = getPublicDirectory("fajie");
		DownloadRecord dr = new DownloadRecord();
		// The current time in milliseconds makes the file name unique per call. A timestamp of
		// 1234 gives <dir>/fajie1234.apk.
		long timestamp = System.currentTimeMillis();
		String localPath = path + "/fajie" + timestamp + ".apk";
		String name = "/fajie" + timestamp + ".apk";
		dr.setFilePath(localPath);
		dr.setPosition(position);
		File file = new File(localPath);
		// Any file already at the destination is removed before the request is queued.
		if(file.exists()){
			file.delete();
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setDestinationUri(Uri.fromFile(file));
		request.allowScanningByMediaScanner();
		// 通知栏显示的标题  
		request.setTitle("程序下载");
		// 通知栏显示的描述  
		request.setDescription("程序正在下载中:" + path);
		// The notification stays visible while downloading and after completion.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);  
        long downloadId = downloadManager.enqueue(request);
        // The record is stored only after enqueue returns an id. Any exception in this block is
        // printed and swallowed, so nothing is recorded and the user is not told.
        downloadRecords.put(downloadId, dr);   
		} catch(Exception ex){
			ex.printStackTrace();
		}
	}

}
