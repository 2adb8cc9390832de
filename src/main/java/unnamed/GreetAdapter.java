/*
 * Backs a list of greetable users, binding time, age, description, sex icon and avatar for each
 * row plus a profile area and a greet button. Taps go to ProfileClickListener and
 * GreetClickListener2. A greet tap calls sendGreet, whose GreetResultCallback posts codes to
 * messageHandler, and GreetHandler3 then updates the row. The adapter holds the state these
 * helpers share: the greet listener writes targetUserId, clickedPosition and clickedButton, the
 * callback writes errorText and resultText, and the handler reads them all and sets
 * greetedByPosition.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GreetAdapter extends BaseAdapter {

	public GreetAdapter(Context context, int sex, String uid) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.viewerSex = sex;

		this.myUserId = uid;
		// Defaults to "0" when unset; the handler copies this value into each saved chat record.
		this.myFaceUrl = context.getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("face_url", "0");
		recordStore = new ChatDatabase(context);
		greetedByPosition = new HashMap<Integer, String>();
	}

	/**
	 * Builds a new dialog on each call and replaces the reference, so hideLoading dismisses only
	 * the latest one.
	 */
	final void showLoading() {
		if (context != null) {
			loadingDialog = CommonUtils.createLoadingDialog(context);
			loadingDialog.show();
		}
	}

	/**
	 * Nulling the field makes a repeated call do nothing, since several result codes each call
	 * this.
	 */
	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	private void loadAvatar(ImageView iv, String url) {
		ImageLoader imageLoader = ImageUtils.getImageLoader();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren)
				.cacheInMemory(true)
				.cacheOnDisc(true).build();
		imageLoader.displayImage(url, iv, options);
	}
	
	/**
	 * SilentStringCallback ignores every outcome, so this fetch has no visible result here.
	 */
	void loadList(String imgrurl) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			RemoteDataService.getInstance().fetchString(imgrurl, new SilentStringCallback(this));
		}
	}

	String errorText = "";
	/**
	 * Offline, it only shows a toast and sends nothing, so no loading dialog or result message
	 * follows. Otherwise the request carries the app id, version name, both ids and the fixed
	 * argument "5", and all further UI work moves to the callback and handler.
	 */
	void sendGreet(String fromUuid, String toUid) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", 
					Toast.LENGTH_SHORT).show();
		}
		else { 
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(
					CommonUtils.getAppId(context),
					CommonUtils.getAppVersionName(context),
					fromUuid, toUid,
					"5",
					new GreetResultCallback(this));
		}
	}
	
	  // 消息码，由 GreetResultCallback 发送、GreetHandler3 处理
	  private final int MSG_LOADING = 3000;
	  private final int MSG_SUCCESS = 4000;
	  private final int MSG_RESULT_ERROR = 5000;
	  private final int MSG_NETWORK_FAIL = 6000;
	  private final int MSG_POST_PIC = 70;
	  private final int MSG_SINCERITY = 80;
	  private final int MSG_POWER = 90;
	  private final int MSG_ACCOUNT = 100;
	  private Dialog loadingDialog;
	  String resultText = "";
	  
	/**
	 * Built together with the adapter, so it runs on the looper of the thread that created the
	 * adapter.
	 */
	Handler messageHandler = new GreetHandler3(this);
	

	String[] colors ={"#ca575c","#c65f94","#b45fc4","#a255bb","#8b55b7",  
			  
	          "#5c5ab5","#4cb3f6","#53d6de","#41e2ac","#75cf75",  

	          "#9bd37c","#cce68d","#d1d25b","#dbc852","#e2ab5b",  

	          "#e39161","#d4635b","#ca575c","#c65f94","#b45fc4"  
	  
              };  
	
	public void setItems(ArrayList<GreetUser> list) {
		items = list;
		notifyDataSetChanged();
	}
	ArrayList<GreetUser> items;
	Context context;
	LayoutInflater inflater;
	int viewerSex = 1; //我的性别  1 男  2 女
	ChatDatabase recordStore;
	
	String myUserId ="";
	String targetUserId = "";
	String myFaceUrl = "";
	/**
	 * Row position maps to "0" (not greeted) or "1" (greeted); getView adds entries as rows
	 * appear, and setItems does not clear them.
	 */
	HashMap<Integer, String> greetedByPosition;
	int clickedPosition;
	TextView clickedButton;
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter works before setItems is called.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GreetItemHolder holder ;
		GreetUser vo;
		
		if(convertView == null){
			holder = new GreetItemHolder();
			convertView = inflater.inflate(R.layout.ouyu_item, null);
			convertView.setTag(holder);
			holder.iv = (ImageView)convertView.findViewById(R.id.iv);
			holder.sex = (ImageView)convertView.findViewById(R.id.sex);
			holder.time = (TextView)convertView.findViewById(R.id.time);
			holder.age= (TextView)convertView.findViewById(R.id.age);
			holder.dec = (TextView)convertView.findViewById(R.id.dec);
			holder.info = (TextView)convertView.findViewById(R.id.info);
			holder.ll = (LinearLayout)convertView.findViewById(R.id.ll);
			holder.ll3 = (LinearLayout)convertView.findViewById(R.id.ll3);
			
		}else{
			holder = (GreetItemHolder)convertView.getTag();
 	}
		
		vo = items.get(position);
		holder.time.setText(vo.getTime() + "发布");
		holder.age.setText(vo.getAge()+"岁");
		holder.dec.setText(vo.getDesc() + " "+ vo.getInfo());
		holder.ll.setOnClickListener(new ProfileClickListener(this, vo));

			// Only "2" shows the female icon; any other value shows the male one.
			if(vo.getSex().equals("2"))
		{
			holder.sex.setImageResource(R.drawable.n_female_pic);
		}else{		
			holder.sex.setImageResource(R.drawable.n_male_pic);
		}
		
		loadAvatar(holder.iv, vo.getAvatarUrl());

		// Example: row 3 first shows the greet label with flag "0"; after a successful greet on
		// that row the handler stores "1", so later binds show the greeted label.
		if (!greetedByPosition.containsKey(position)) {
			greetedByPosition.put(position, "0");
		}
		String flag = greetedByPosition.get(position);
		if (flag.equals("0")) {
			holder.info.setText("打招呼");
		}
		else {
			holder.info.setText("已打招呼");
		}
		// A new listener on each bind captures this row's user and position, so a recycled view
		// never greets the previous row's user.
		holder.info.setOnClickListener(new GreetClickListener2(this, vo, position));
		
		
		return convertView;
	}
	
}
