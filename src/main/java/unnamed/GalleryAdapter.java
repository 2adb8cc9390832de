package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pager over the shared SharedLists.listItems. Pages are inflated on demand and kept in viewCache
 * by position.
 */
public class GalleryAdapter extends PagerAdapter {

	String uuid;
	String vip;
	Context context;
	String userSex;
	Dialog loadingDialog;
	ArrayList<PhotoItem> items;
	private LayoutInflater inflater;
	ViewPager viewPager;
	HashMap<Integer, View> viewCache;
	ChatDatabase historyStore;
	String faceUrl;
	String toastText;
	String selectedUserId;
	String errorMessage;
	private String remark;
	private String pendingText;
	int itemCount;
	/**
	 * These values must match the "what" codes that GalleryHandler switches on and the callbacks
	 * send.
	 */
	private final int msgShowLoading = 3;
	private final int msgOperationFailed = 11;
	private final int msgFailedWithText = 12;
	private final int msgFollowSuccess = 13;
	private final int msgInviteSuccess = 4;
	private final int msgInviteFailed = 5;
	private final int msgGreetFailed = 6;
	private final int msgPostPicRequired = 70;
	private final int msgSincerityRequired = 80;
	private final int msgPowerRequired = 90;
	private final int msgAccountRequired = 100;
	Handler handler;


	public GalleryAdapter(Context context, String vip, ViewPager viewPager, int size) {
		toastText = "";
		selectedUserId = "";
		pendingText = "";
		itemCount = 0;
		handler = new GalleryHandler(this);			
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Holds the shared list itself, not a copy. Clearing or refilling SharedLists.listItems
		// changes what getCount reports.
		items = SharedLists.listItems;
		viewCache = new HashMap<Integer, View>();
		this.vip = vip;
		this.viewPager = viewPager;
		this.itemCount = size;
		SharedPreferences pref = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// "0" is used when no uuid or face url has been stored yet.
		uuid = pref.getString("uuid", "0");
		faceUrl = pref.getString("face_url", "0");
		// Sex defaults to "1". GalleryHandler picks its sound-dialog text by "1" or "2".
		userSex = context.getSharedPreferences("select", Context.MODE_PRIVATE).getString("usersex", "1");
		historyStore = new ChatDatabase(this.context);
	}

	final void showLoading() {
		loadingDialog = CommonUtils.createLoadingDialog(context);
		loadingDialog.show();
	}

	/**
	 * Page numbers are zero-based here but sent one-based, so page 0 requests index 1. Nothing is
	 * requested when offline.
	 */
	void loadPage(int page) {
		if (NetworkUtils.isNetworkAvailable(MyLoveApplication.getInstance())) {
			ApiService manager = ApiService.getInstance();
			String appid = MyLoveApplication.getInstance().appId;
			String version = MyLoveApplication.getInstance().versionName;
			String uuid = MyLoveApplication.uuid;
			int index = page + 1;
			PageLoadCallback callback = new PageLoadCallback(this);
			manager.fetchObjectMapWithIndex(appid, version, uuid, index, callback);
		}

	}
	
	private void showImage(ImageView imageView, String uri) {
		ImageLoader loader = ImageUtils.getImageLoader();
		// RGB_565 halves memory per pixel compared with ARGB_8888. The same placeholder shows
		// while loading, for an empty uri and on failure.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				//设置图片在下载期间显示的图片
				.showStubImage(R.drawable.moren)
				//设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.moren)
				//设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.moren)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		
		loader.displayImage(uri, imageView, options);				
	}
	
	/**
	 * Records the target user first, because message 4 later stores selectedUserId in the saved
	 * chat.
	 */
	void requestPhotoAccess(PhotoItem item) {
		selectedUserId = item.getUserId();
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		} else {
			WebApiClient client = WebApiClient.getInstance();
			String appid = CommonUtils.getAppId(context);
			String version = CommonUtils.getAppVersionName(context);
			String text = uuid;
			String targetId = item.getUserId();
			String type = "1";
			ResultCallbackObject callback = new ResultCallbackObject(this);
			// Type "1" is sent with the greet request.
			client.fetchObjectMapFiveArgsF(appid, version, text, targetId, type, callback);
			return;
		}

	}

	/**
	 * Fetches the url with a callback that ignores the result. It does nothing when offline.
	 */
	void fetchPhotoInfo(String url) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			return;
		} else {
			RemoteDataService service = RemoteDataService.getInstance();
			EmptyCallback callback = new EmptyCallback(this);
			service.fetchString(url, callback);
			return;
		}

	}

	/**
	 * Reads uuid fresh from preferences with "" as default, unlike the "0" default used in the
	 * constructor.
	 */
	void requestPhotoUnlock(String targetId, String courage) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		} else {
			WebApiClient client = WebApiClient.getInstance();
			String appid = CommonUtils.getAppId(context);
			String version = CommonUtils.getAppVersionName(context);
			SharedPreferences pref = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			String uuid = pref.getString("uuid", "");
			SendCallback callback = new SendCallback(this);
			client.fetchStringMapFiveArgs(appid, version, uuid, targetId, courage, callback);
			return;
		}
	}

	/**
	 * The dialog can only be closed by its buttons. Context must be an Activity, or the cast
	 * throws.
	 */
	final void showConfirmDialog(String type, String targetId, String targetUrl, String targetUuid) {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View view = inflater.inflate(R.layout.state_dialog, null);
		TextView message = (TextView) view.findViewById(R.id.dec);
		message.setText(targetUrl);
		new AlertDialog.Builder(context).setTitle("查看私密照片").setView(view)
				.setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new ConfirmPhotoListener(this, type, targetUuid, targetId))
				.show();
	}

	/**
	 * Safe to call repeatedly. The field is cleared so a second call does nothing.
	 */
	final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

	}

	final void followUser(String targetId) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		} else {
			WebApiClient client = WebApiClient.getInstance();
			String appid = CommonUtils.getAppId(context);
			String version = CommonUtils.getAppVersionName(context);
			String text = uuid;
			// Type "3" is sent with the follow request.
			String type = "3";
			ResultCallbackString callback = new ResultCallbackString(this);
			client.fetchStringMapFiveArgsG(appid, version, text, targetId, type, callback);
			return;
		}

	}

	final void showSoundDialog(String text) {
		View view = inflater.inflate(R.layout.sound_dialog, null);
		TextView message = (TextView) view.findViewById(R.id.dec);
		message.setText(text);
		new AlertDialog.Builder(context).setTitle("设置语音招呼").setView(view)
				.setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new OpenAdlyClickListener(this)).show();
	}

	/**
	 * Removes the view cached under this position. The entry stays in viewCache and is overwritten
	 * on the next instantiateItem.
	 */
	public void destroyItem(View view, int position, Object obj) {
		ViewPager pager = (ViewPager) view;
		View cachedView = viewCache.get(position);
		pager.removeView(cachedView);
	}

	public void finishUpdate(View view) {
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Status "0" hides the photo and actions. Otherwise VIP photos are hidden for vip "2", and
	 * non-VIP photos show only when unlocked ("0").
	 */
	public Object instantiateItem(View view, int position) {
		View itemView = inflater.inflate(R.layout.biggallery_item, null);
		TextView nicknameText = (TextView) itemView.findViewById(R.id.tv);
		TextView inviteText = (TextView) itemView.findViewById(R.id.dzh);
		TextView followText = (TextView) itemView.findViewById(R.id.gz);
		ImageView photoImage = (ImageView) itemView.findViewById(R.id.gallery_iv);
		RelativeLayout photoLayout = (RelativeLayout) itemView.findViewById(R.id.gallery_iv_);
		TextView viewCountText = (TextView) itemView.findViewById(R.id.num_tv);
		LinearLayout actionsLayout = (LinearLayout) itemView.findViewById(R.id.show_ll);

		PhotoItem item = items.get(position);

		if (item.getStatus().equals("0")) {
			photoLayout.setVisibility(View.GONE);
			actionsLayout.setVisibility(View.GONE);

		} else {
			actionsLayout.setVisibility(View.VISIBLE);

			if (item.getVipFlag().equals("1")) {
				if (vip.equals("2")) {
					photoLayout.setVisibility(View.GONE);
				} else {
					photoLayout.setVisibility(View.VISIBLE);
				}
			} else {
				if (item.getLockFlag().equals("0")) {
					photoLayout.setVisibility(View.VISIBLE);
				} else {
					photoLayout.setVisibility(View.GONE);
				}
			}
		}

		String viewCount = item.getViewCount();
		// An empty view count is shown as "0".
		if (TextUtils.isEmpty(viewCount)) {
			viewCountText.setText("0");
		} else {
			viewCountText.setText(viewCount);
		}

		photoLayout.setOnClickListener(new ItemClickListener(this, item));
		
		String imageUrl = items.get(position).getImageUrl();
		nicknameText.setOnClickListener(new UserClickListener(this, position));
		inviteText.setOnClickListener(new PhotoClickListener(this, position));
		followText.setOnClickListener(new FollowButtonListener(this, position));
		showImage(photoImage, imageUrl);
		
		// The view is cached before it is added at index 0 and then returned. isViewFromObject
		// relies on that same object.
		viewCache.put(position, itemView);
		ViewPager pager = (ViewPager) view;
		View itemView3 = viewCache.get(position);
		pager.addView(itemView3, 0);
		View itemView2 = viewCache.get(Integer.valueOf(position));

		return itemView2;
	}

	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * No state is saved, so pages are rebuilt after restoration.
	 */
	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View view) {
	}
}
