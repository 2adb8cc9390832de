/*
 * Pager adapter that shows one photo page per PhotoItem and starts the network requests behind
 * each page's buttons. Pages are built in instantiateItem, kept in viewCache by position and wired
 * to click listeners that call back into the adapter. Those requests report through callbacks that
 * post numeric codes to handler, a GalleryHandler2 that reads and writes the adapter's
 * package-visible fields such as currentIndex, selectedId and listMode. Overriding
 * notifyDataSetChanged together with getItemPosition forces a full page rebuild on each refresh.
 */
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

import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoGalleryAdapter extends PagerAdapter{

	Dialog loadingDialog;
	Context context;
	ArrayList<PhotoItem> items;
	/**
	 * Keyed by the position as a string; instantiateItem overwrites the entry and destroyItem
	 * looks it up to remove that page's view.
	 */
	HashMap<String, View> viewCache;
	private LayoutInflater inflater;
	int currentIndex=0;
	/**
	 * These codes match the cases handled by GalleryHandler2.
	 */
	private final int msgShowLoading=3;
	private final int msgFail11=11;
	private final int msgFail12=12;
	private final int msgFail13=13;
	private final int msgSuccess4=4;
	private final int msgFail5=5;
	private final int msgFail6=6;
	private final int msgPostPic70=70;
	private final int msgConfirm80=80;
	private final int msgPower90=90;
	private final int msgAccount100=100;
	String errorMessage;
	String toastMessage="";
	String listMode;
	String uuid;
	String faceUrl;
    String selectedId="";
    String userSex;
    private String token;
    ChatDatabase history;
    private String placeholder="";
    /**
     * Created in the field initializer, so it binds to the looper of the thread that constructs
     * the adapter.
     */
    Handler handler=new GalleryHandler2(this);
    /**
     * Number of getItemPosition calls still to be answered with POSITION_NONE.
     */
    int pendingRefresh=0;
	public PhotoGalleryAdapter(Context context){
		this.context=context;
		inflater=LayoutInflater.from(context);
		SharedPreferences preferences=context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Missing preferences fall back to "0" for uuid and face URL, and to "1" for userSex.
		uuid = preferences.getString("uuid","0");
		faceUrl = preferences.getString("face_url", "0");
		viewCache=new HashMap<String, View>();
		SharedPreferences preferences2=context.getSharedPreferences("select", Context.MODE_PRIVATE);
		userSex = preferences2.getString("usersex", "1");
		history=new ChatDatabase(context);
	}

	/**
	 * Creates a new dialog on each call; hideLoading nulls the field, so a second hide does
	 * nothing.
	 */
	final void showLoading(){
		loadingDialog=CommonUtils.createLoadingDialog(context);
		loadingDialog.show();
	}

	final void hideLoading(){
		if(this.loadingDialog!=null){
			loadingDialog.dismiss();
			loadingDialog=null;
		}
	}

	private void loadImage(ImageView iv, String url, String mode){
		// The same placeholder drawable shows while loading, for an empty URL and on failure;
		// ImageLoadListener receives the mode and the view.
		DisplayImageOptions options=new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true).cacheOnDisc(true).build();
		ImageUtils.getImageLoader().displayImage(url, iv, options,new ImageLoadListener(this,mode,iv));
	}

	public void setItems(ArrayList<PhotoItem> items,String listMode){
		this.listMode=listMode;
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(viewCache.get(position + ""));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// A null list, as before the first setItems call, reports zero pages.
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemPosition(Object object) {//刷新函数
		// For a 3-item list notifyDataSetChanged sets the counter to 3, so the next three calls
		// return POSITION_NONE and the pager destroys and re-creates those pages; later calls use
		// PagerAdapter's default.
		if(pendingRefresh>0){
			--pendingRefresh;
			return POSITION_NONE;
		}
		return 	super.getItemPosition(object);
	}


	@Override
	public Object instantiateItem(View container, int position) {
		View view = inflater.inflate(R.layout.biggallery_item, null);
		TextView etvUser = (TextView) view.findViewById(R.id.tv);
		TextView etvInvite = (TextView) view.findViewById(R.id.dzh);
		TextView etvFollow = (TextView) view.findViewById(R.id.gz);
		ImageView ivPhoto = (ImageView) view.findViewById(R.id.gallery_iv);
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.gallery_iv_);
		TextView tvnum = (TextView) view.findViewById(R.id.num_tv);
		LinearLayout ll =(LinearLayout) view.findViewById(R.id.show_ll);
		PhotoItem item = items.get(position);
		if (currentIndex==position){
			item.getRequestStatus();
		}
		// mode becomes "0" when the overlay rl is hidden and stays "1" when it shows. A private
		// flag of "0" hides both the overlay and the info bar. An open flag of "1" shows the
		// overlay except in listMode "2". Otherwise the overlay shows only while requestStatus is
		// "0".
		String mode="1";
		if(item.getPrivacyFlag().equals("0")){
			rl.setVisibility(View.GONE);
			ll.setVisibility(View.GONE);
			mode="0";

		}else{
			ll.setVisibility(View.VISIBLE);
			if(item.getOpenFlag().equals("1")){
				if(listMode.equals("2")){
					rl.setVisibility(View.GONE);
					mode="0";
				}else{
					rl.setVisibility(View.VISIBLE);
				}
			}else{
				if(item.getRequestStatus().equals("0")){
					rl.setVisibility(View.VISIBLE);
				}else{
					rl.setVisibility(View.GONE);
					mode="0";
				}
			}
		}
		// An empty or null number displays as "0".
		if(TextUtils.isEmpty(item.getNumber())){
			tvnum.setText("0");
		}else{
			tvnum.setText(item.getNumber());
		}
		loadImage(ivPhoto, items.get(position).getImageUrl(),mode);
		rl.setOnClickListener(new InviteClickListener(this,position,item));
		etvUser.setOnClickListener(new UserDetailClickListener(this,position));
		etvInvite.setOnClickListener(new PhotoRequestClickListener(this,position));
		etvFollow.setOnClickListener(new FollowClickListener(this,position));
		// The view is cached, added at index 0 and returned as the page key, which
		// isViewFromObject compares by identity.
		viewCache.put(position+"", view);
		((ViewPager) container).addView(viewCache.get(position+""),0);
		return viewCache.get(position+"");

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}



	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}


	void sendPrivateRequest(PhotoItem item) {
		// selectedId is set before the network check, so it changes even when offline;
		// GalleryHandler2 later stores it with the greeting record.
		selectedId=item.getId();
		if(!NetworkUtils.isNetworkAvailable(context)){
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}else {
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(CommonUtils.getAppId(context), CommonUtils.getAppVersionName(context), uuid, item.getId(), "1",new GreetCallback(this));
		}
	}



	void requestDetail(String invitedId){
		// When offline this does nothing and shows no toast, unlike the other request methods.
		if(!NetworkUtils.isNetworkAvailable(context)){
		}else {
			RemoteDataService.getInstance().fetchString(invitedId, new EmptyCallback2(this));
		}
	}

	void sendGreeting(String invitedId,String loveTemplate){
		if(!NetworkUtils.isNetworkAvailable(context)){
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}else {
			SharedPreferences preferences = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			// This local uuid is read again from preferences with an empty default and shadows the
			// field read at construction.
			String uuid = preferences.getString("uuid", "");
			WebApiClient.getInstance().fetchStringMapFiveArgs(CommonUtils.getAppId(context), CommonUtils.getAppVersionName(context), uuid, invitedId, loveTemplate,new FollowCallback(this));
		}

	}

	final void showSecretPhotoDialog(String resultcode,String loveTemplate,String message1, String invitedId) {
		// Casts context to Activity, so the adapter must be built with an Activity for this dialog
		// to open.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		final View dialogView = inflater.inflate(R.layout.state_dialog, null);
		TextView dec=(TextView) dialogView.findViewById(R.id.dec);
		dec.setText(message1);
		// The dialog can't be cancelled by the user; cancel closes it, and confirm passes
		// resultcode, invitedId and loveTemplate to SecretPhotoConfirmListener in its
		// constructor's order.
		new AlertDialog.Builder(context)
		.setTitle("查看私密照片").setView(dialogView)
		.setCancelable(false)
		.setNegativeButton("取消", null)
		.setPositiveButton("确定",new SecretPhotoConfirmListener(this,resultcode,invitedId,loveTemplate))
		.show();
	}

	void requestSecretPhoto(final String invitedId){
		if(!NetworkUtils.isNetworkAvailable(context)){
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}else {
			WebApiClient.getInstance().fetchStringMapFiveArgsG(CommonUtils.getAppId(context), CommonUtils.getAppVersionName(context), uuid, invitedId, "3",new ActionCallback(this));
		}


	}



	final void showSoundDialog(String message){
		final View dialogView = inflater.inflate(R.layout.sound_dialog, null);
		TextView dec=(TextView) dialogView.findViewById(R.id.dec);
		dec.setText(message);
		new AlertDialog.Builder(context)
		.setTitle("设置语音招呼")
		.setView(dialogView)
		.setCancelable(false)
		.setNegativeButton("取消", null)
		.setPositiveButton("确定", new SoundSettingListener(this))
		.show();
	}

	@Override
	public void notifyDataSetChanged() {
		// The counter is set before super notifies the pager, so each current page is reported as
		// changed once.
		pendingRefresh=getCount();
		super.notifyDataSetChanged();
	}



}
