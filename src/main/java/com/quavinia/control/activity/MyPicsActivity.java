/*
 * Shows the user's pictures as rows of tiles, lets them add a picture from the camera or the
 * gallery, and sends picture lists, cover choices and deletions to the server through ApiService.
 * onCreate reads the stored uuid, binds the views and calls loadPicList. Server replies come back
 * through callback objects that are built with this activity. A new image goes from
 * onActivityResult to handleImageResult, which decodes it and applies its EXIF rotation, and then
 * to uploadBitmap, which posts to the shared handler and starts an UploadPicThread. The
 * loadingDialog field is shared by showLoading, dismissLoading and onDestroy.
 */
package com.quavinia.control.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.RoundAngleImageView2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.ContactRecord;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.PicGridAdapter;
import unnamed.TaskInfo;

public class MyPicsActivity extends Activity {

	LinearLayout container1;
	LinearLayout container2;

	HashMap<String, String> stringExtras;

	String picTitle;

	/**
	 * Set by showConfirmDialog to the index of the picture the delete dialog is about.
	 */
	int position;

	Socket socket;

	Bitmap photoBitmap;

	File photoFile;

	String lastPath;

	HashMap<String, Object> extras;

	/**
	 * Read by showRecommendDialog, which takes entries 0 to 3, so it must hold at least four
	 * records before that dialog opens.
	 */
	ArrayList<ContactRecord> recommendUsers;

	/**
	 * Set by showConfirmDialog to the list that the index in position refers to.
	 */
	ArrayList<TaskInfo> picList;

	String picType = "1";

	private LinearLayout backLayout;

	private TextView backText;

	private TextView titleText;

	/**
	 * Read from the "mylove" preferences in onCreate, with "0" as the default, and passed to every
	 * ApiService call in this class.
	 */
	private String uuid;

	private int screenWidth;

	/**
	 * Holds only the most recently shown loading dialog; it is null when no dialog is showing.
	 */
	private Dialog loadingDialog;

	private Button takePicButton;
	private Button getPicButton;
	private Button cancelButton;

	LinearLayout commitLayout1;
	LinearLayout commitLayout2;
	private LinearLayout commitLayout4;
	private LinearLayout commitLayout6;
	private LinearLayout btnLayout1;
	private LinearLayout btnLayout2;

	private TextView commentText1;

	private TextView commentText2;

	private ImageView imageView1;

	private ImageView imageView2;

	private View popupView;

	PopupWindow popupWindow;

	/**
	 * These are the request codes for startActivityForResult; onActivityResult switches on the
	 * literals 1 and 2, so that switch must change if these values change.
	 */
	private final int CODE_CAMERA = 1;
	private final int CODE_GALLERY = 2;

	ArrayList<TaskInfo> selectedPics = new ArrayList();

	ArrayList<TaskInfo> tempPics = new ArrayList();

	String userSex = "0";

	private final int VALUE_0 = 0;

	private final int VALUE_1 = 1;
	private final int VALUE_2 = 2;
	private final int VALUE_3 = 3;
	private final int VALUE_4 = 4;
	private final int VALUE_5 = 5;
	private final int VALUE_6 = 6;
	private final int VALUE_7 = 7;
	private final int VALUE_8 = 8;
	private final int VALUE_9 = 9;

	private final int VALUE_69 = 69;
	private final int VALUE_66 = 66;

	private final int VALUE_99 = 99;
	private final int VALUE_96 = 96;

	private PicGridAdapter uploader;

	private int[] placeholderIds = { R.drawable.add_pic };

	/**
	 * Maps the EXIF orientation tag to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
	 * ROTATE_270 gives 270. A missing tag, any other orientation, or an IOException while reading
	 * the file gives 0.
	 */
	public static int getPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * Builds a new bitmap through a rotation matrix with filtering on. A 90 or 270 degree turn
	 * swaps the dimensions, so a 180x300 image becomes 300x180.
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * Binds the title bar, the two containers and the commit views. Every click listener is
	 * constructed with this activity so it can call back into it.
	 */
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		container1 = (LinearLayout) findViewById(R.id.contains);
		container2 = (LinearLayout) findViewById(R.id.contains1);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		commitLayout1 = (LinearLayout) findViewById(R.id.commit1);
		commitLayout2 = (LinearLayout) findViewById(R.id.commit2);
		commitLayout4 = (LinearLayout) findViewById(R.id.commit4);
		commitLayout6 = (LinearLayout) findViewById(R.id.commit6);
		btnLayout1 = (LinearLayout) findViewById(R.id.commit_ll1);
		btnLayout2 = (LinearLayout) findViewById(R.id.commit_ll2);
		btnLayout2.setOnClickListener(new MyPicsOnClickEnable(this));
		commentText1 = (TextView) findViewById(R.id.comment_tv1);
		commentText2 = (TextView) findViewById(R.id.comment_tv2);
		imageView1 = (ImageView) findViewById(R.id.iv1);
		imageView2 = (ImageView) findViewById(R.id.iv2);
		imageView1.setOnClickListener(new MyPicsOnClickDisable(this));
		imageView2.setOnClickListener(new MyPicsOnClickEnableAlt(this));
		btnLayout1.setOnClickListener(new MyPicsOnClickDisableAlt(this));
		commentText1.setOnClickListener(new MyPicsOnClickDisableB(this));
		commentText2.setOnClickListener(new PhotoTypeOneListener(this));
		backText.setText("返回");
		titleText.setText("我的相册");
		backLayout.setOnClickListener(new FinishClickListener3(this));
	}

	/**
	 * The gallery path needs a non-null Intent and Uri. The camera path reads the fixed
	 * superspace.jpg that takePhoto asked the camera to write. Both paths then resolve a file
	 * path, check its extension, decode and rotate the image, and hand it to uploadBitmap.
	 */
	private void handleImageResult(int requestCode, Intent data) {
		File tempFile = null;
		Uri selectedUri = null;
		String selectedPicPath = "";
		if (requestCode == CODE_GALLERY) {
			if (data == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
			selectedUri = data.getData();
			if (selectedUri == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
		} else if (requestCode == CODE_CAMERA) {
			tempFile = new File(
					Environment.getExternalStorageDirectory() + "/superspace.jpg");
			// File.length() returns 0 both for an empty file and for a missing file, so a capture
			// that wrote nothing ends here with a toast.
			if (tempFile == null || tempFile.length() == 0) {
				Toast.makeText(this, "处理照片失败...", Toast.LENGTH_SHORT).show();
				if (tempFile.exists()) {
					tempFile.delete();
				}
				return;
			}
			selectedUri = Uri.fromFile(tempFile);
		}
		// Asks the content provider for the "_data" column, which holds the file path for media
		// Uris. The audio constant has the same column name as the image one.
		String[] projArray = { MediaStore.Audio.Media.DATA };
		Cursor cursor = managedQuery(selectedUri, projArray, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndex(projArray[0]);
			// The path becomes null when the column is absent or the cursor is empty. A null path
			// fails the extension check below and shows the error toast.
			selectedPicPath = (column_index >= 0 && cursor.moveToFirst())
					? cursor.getString(column_index) : null;
			if (Integer.parseInt(Build.VERSION.SDK) < 14) {
				cursor.close();
			}
		} else {
			selectedPicPath = selectedUri.getPath();
		}
		// Only the exact suffixes .png, .PNG, .jpg and .JPG pass, so "a.jpeg" or "a.Jpg" is
		// rejected with a toast.
		if (selectedPicPath != null
				&& (selectedPicPath.endsWith(".png")
						|| selectedPicPath.endsWith(".PNG")
						|| selectedPicPath.endsWith(".jpg") || selectedPicPath
						.endsWith(".JPG"))) {

			int angle = getPictureDegree(selectedPicPath);
			// The image is decoded through ImageUtils with 180 and 300 first. The EXIF angle read
			// from the original file is then applied, so the pixels come out upright.
			Bitmap bm = ImageUtils.decodeSampledBitmap(selectedPicPath, 180, 300);
			Bitmap newbm = rotateBitmap(angle, bm);

			uploadBitmap(newbm);

		} else {
			Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
		}
		// Removes the camera temp file after each handled result, whether or not the image was
		// accepted.
		if (tempFile != null && tempFile.exists()) {
			tempFile.delete();
		}
	}

	/**
	 * Shows the moren drawable while loading, for an empty path and on failure. It uses RGB_565
	 * with memory and disk caching.
	 */
	private void loadImage(ImageView mImage, String path) {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		ImageUtils.getImageLoader().displayImage(path, mImage, options);
	}

	/**
	 * Stores the list and index in fields before building the dialog, and only shows it while the
	 * activity is not finishing. The custom cancel layout is set after show(), once the
	 * AlertDialog has installed its own layout, so that it replaces that layout.
	 */
	void showConfirmDialog(final ArrayList<TaskInfo> pics, final int index) {

		position = index;
		picList = pics;

		if (!(this == null || isFinishing())) {

			View view = LayoutInflater.from(this).inflate(
					R.layout.cancel, null);

			final AlertDialog confirmDialog = new AlertDialog.Builder(this)
					.create();
			confirmDialog.setCanceledOnTouchOutside(true);
			confirmDialog.show();
			confirmDialog.getWindow().setContentView(view);
			view.findViewById(R.id.dialog_cancle).setOnClickListener(
					new DialogDismissListener2(this, confirmDialog));
			view.findViewById(R.id.dialog_ok).setOnClickListener(
					new DeletePicClickListener(this, confirmDialog, pics,
							index));
		}

	}

	/**
	 * Like the other request methods below, shows a network toast when offline. Otherwise it sends
	 * the app id, the version name and uuid with a callback that holds this activity.
	 */
	void uploadPics(JSONArray jsonParams) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			ApiService.getInstance().putArrayMap(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), uuid, jsonParams,
					new UploadCallback(this));
		}
	}

	final void loadPicList() {

		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {

			// uuid is passed twice, in both identity positions of this request.
			ApiService.getInstance().uploadObjectMap4(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid, uuid,
					new PicsListCallback(this));
		}

	}

	/**
	 * The parameter hides the int field position, so the string argument is what gets sent and the
	 * field is not changed.
	 */
	void setCover(String position) {

		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {

			ApiService.getInstance()
					.putObjectMap4(CommonUtils.getAppId(getApplicationContext()),
							CommonUtils.getAppVersionName(getApplicationContext()), uuid,
							position, new RequestPicsCallback(this));
		}

	}

	void savePics(JSONArray jsonParams) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			ApiService.getInstance().postArrayMap(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), uuid, jsonParams,
					new DeletePicCallback(this));
		}

	}

	final void fetchPicStatus() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {

			ApiService.getInstance().headObjectMap3(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					new PicsExtraCallback(this));
		}

	}

	/**
	 * Posts message 3 to handler on the calling thread, then starts UploadPicThread with the
	 * rotated bitmap. The thread runs concurrently with the rest of the activity.
	 */
	private void uploadBitmap(Bitmap bitmap) {

		handler.sendEmptyMessage(3);
		UploadPicThread uploadPicThread = new UploadPicThread(this, bitmap);
		uploadPicThread.start();

	}

	/**
	 * Built when the activity is constructed, with this activity passed in; uploadBitmap posts to
	 * it.
	 */
	Handler handler = new PicsHandler(this);

	/**
	 * Pair each call with one dismissLoading, because the field keeps only the latest dialog.
	 */
	final void showLoading() {

		if (!(this == null || isFinishing())) {
			loadingDialog = CommonUtils.createLoadingDialog(this);
			loadingDialog.show();
		}

	}

	/**
	 * Nulling the field makes a second call do nothing, so onDestroy can call the same logic
	 * again.
	 */
	final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

	}

	/**
	 * Full-screen focusable popup offering camera, gallery and cancel. A background drawable is
	 * set because PopupWindow needs one to dismiss on outside touch or back. onActivityResult also
	 * dismisses it once a picker returns.
	 */
	final void showPopupWindow() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.popuwindow, null);

		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.popupAnimation);

		takePicButton = (Button) popupView.findViewById(R.id.take_pic);
		getPicButton = (Button) popupView.findViewById(R.id.get_pic);
		cancelButton = (Button) popupView.findViewById(R.id.cancle_bt);

		cancelButton.setOnClickListener(new DismissDialogListener2(this));

		getPicButton.setOnClickListener(new PickPhotoClickListener(this));
		takePicButton.setOnClickListener(new TakePhotoClickListener(this));
		popupWindow.showAtLocation(takePicButton, Gravity.BOTTOM, 0, 0);

	}

	final void takePhoto() {

		// The camera writes into external storage, so capture starts only when that storage is
		// mounted. The output file name must match the one handleImageResult reads.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intentFromCapture = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			File file = new File(Environment.getExternalStorageDirectory(),
					"superspace.jpg");
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(file));
			this.startActivityForResult(intentFromCapture, CODE_CAMERA);
		} else {

			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * The gallery result comes back as a content Uri, which handleImageResult resolves to a path
	 * through the provider query.
	 */
	final void pickPhoto() {
		Intent intentFromGallery = new Intent();
		intentFromGallery.setType("image/*");
		intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
		this.startActivityForResult(intentFromGallery, CODE_GALLERY);
	}

	/**
	 * Fills four fixed slots from the first four recommendUsers. Email is the avatar URL, phone is
	 * the shown name, company gets "岁" appended, and jobTitle gets "cm" only when it is non-empty.
	 * The names are joined as "a,b,c,d" and handed to the confirm listener. The dialog cannot be
	 * cancelled by back or outside touch, only by its buttons.
	 */
	final void showRecommendDialog() {
		View view = getLayoutInflater().inflate(R.layout.moredialog, null);

		ImageView avatar1 = (ImageView) view.findViewById(R.id.select_iv1);
		ImageView avatar2 = (ImageView) view.findViewById(R.id.select_iv2);
		ImageView avatar3 = (ImageView) view.findViewById(R.id.select_iv3);
		ImageView avatar4 = (ImageView) view.findViewById(R.id.select_iv4);

		TextView name1 = (TextView) view.findViewById(R.id.select_name1);
		TextView age1 = (TextView) view.findViewById(R.id.select_age1);
		TextView height1 = (TextView) view.findViewById(R.id.select_height1);

		TextView name2 = (TextView) view.findViewById(R.id.select_name2);
		TextView age2 = (TextView) view.findViewById(R.id.select_age2);
		TextView height2 = (TextView) view.findViewById(R.id.select_height2);

		TextView name3 = (TextView) view.findViewById(R.id.select_name3);
		TextView age3 = (TextView) view.findViewById(R.id.select_age3);
		TextView height3 = (TextView) view.findViewById(R.id.select_height3);

		TextView name4 = (TextView) view.findViewById(R.id.select_name4);
		TextView age4 = (TextView) view.findViewById(R.id.select_age4);
		TextView height4 = (TextView) view.findViewById(R.id.select_height4);

		ContactRecord recommend1 = recommendUsers.get(0);
		ContactRecord recommend2 = recommendUsers.get(1);
		ContactRecord recommend3 = recommendUsers.get(2);
		ContactRecord recommend4 = recommendUsers.get(3);

		String temp = recommend1.getName() + "," + recommend2.getName() + ","
				+ recommend3.getName() + "," + recommend4.getName();

		loadImage(avatar1, recommend1.getEmail());
		loadImage(avatar2, recommend2.getEmail());
		loadImage(avatar3, recommend3.getEmail());
		loadImage(avatar4, recommend4.getEmail());

		name1.setText(recommend1.getPhone());
		name2.setText(recommend2.getPhone());
		name3.setText(recommend3.getPhone());
		name4.setText(recommend4.getPhone());

		age1.setText(recommend1.getCompany() + "岁");
		age2.setText(recommend2.getCompany() + "岁");
		age3.setText(recommend3.getCompany() + "岁");
		age4.setText(recommend4.getCompany() + "岁");

		if (!TextUtils.isEmpty(recommend1.getJobTitle())) {
			height1.setText(recommend1.getJobTitle() + "cm");
		}

		if (!TextUtils.isEmpty(recommend2.getJobTitle())) {
			height2.setText(recommend2.getJobTitle() + "cm");
		}

		if (!TextUtils.isEmpty(recommend3.getJobTitle())) {
			height3.setText(recommend3.getJobTitle() + "cm");
		}

		if (!TextUtils.isEmpty(recommend4.getJobTitle())) {
			height4.setText(recommend4.getJobTitle() + "cm");
		}

		new AlertDialog.Builder(this)
				.setView(view)
				.setCancelable(false)
				.setTitle("推荐")
				.setPositiveButton("确定",
						new ConfirmDeleteListener(this, temp))
				.setNegativeButton("取消", null).show();

	}

	/**
	 * Clears the container and adds one 70dp tile per picture, with a 9dp left margin. Each tile
	 * gets click and long-click listeners that carry alias and its index. The overlay view civ_ is
	 * shown only when the reporter value equals "3".
	 */
	protected void renderPics(final ArrayList<TaskInfo> pics,
			LinearLayout container, final String alias) {
		container.removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < pics.size(); i++) {
			View view = inflater.inflate(R.layout.pics_item, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					CommonUtils.dpToPx(this, 70.0F), CommonUtils.dpToPx(this, 70.0F));
			params.setMargins(CommonUtils.dpToPx(this, 9.0F), 0, 0, 0);
			view.setLayoutParams(params);

			RoundAngleImageView2 civ = (RoundAngleImageView2) view
					.findViewById(R.id.civ);
			RelativeLayout civ_ = (RelativeLayout) view
					.findViewById(R.id.civ_);

			final LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
			final int tempIndex = i;
			ll.setOnLongClickListener(new PicLongClickListener(this,
					alias, pics, tempIndex));

			ll.setOnClickListener(new OpenDetailListener(this, alias, tempIndex));

			loadImage(civ, pics.get(i).getTaskId());
			if (pics.get(i).getReporter().equals("3")) {
				civ_.setVisibility(View.VISIBLE);
			} else {
				civ_.setVisibility(View.GONE);
			}
			container.addView(view);
		}

		// pad the row with placeholder slots up to three entries
		if (pics.size() < 3) {
			// For example, one picture adds two placeholders, an empty list adds three, and three
			// or more pictures add none. Each placeholder's listener gets the same alias.
			for (int j = 0; j < 3 - pics.size(); j++) {
				ImageView imageView = new ImageView(this);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
						CommonUtils.dpToPx(this, 70.0F), CommonUtils.dpToPx(this, 70.0F));
				params2.setMargins(CommonUtils.dpToPx(this, 9.0F), 0, 0, 0);
				imageView.setLayoutParams(params2);
				imageView.setImageResource(R.drawable.zz);
				imageView.setOnClickListener(new ToggleTypeListener(this, alias));
				container.addView(imageView);
			}
		}
	}

	/**
	 * PNG is lossless, so the quality value 100 has no effect on the output bytes.
	 */
	public byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100,
				byteArrayOutputStream);
		byte[] bs = byteArrayOutputStream.toByteArray();
		return bs;
	}

	/**
	 * Uses the best size call the running API level offers. On levels below 12 it falls back to
	 * rowBytes times height, so an ARGB_8888 180x300 bitmap gives 720 * 300 = 216000 bytes.
	 */
	@SuppressLint("NewApi")
	public long getBitmapSize(Bitmap bitmap) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return bitmap.getAllocationByteCount();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		}
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0 is RESULT_CANCELED, so a backed-out picker only closes the popup and passes nothing to
		// handleImageResult.
		if (resultCode == 0) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
		} else {
			switch (requestCode) {
			case 1:
				handleImageResult(requestCode, data);

				break;
			case 2:
				handleImageResult(requestCode, data);

				break;
			}
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mypic);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences preferences = getSharedPreferences(
				"mylove", MODE_PRIVATE);
		uuid = preferences.getString("uuid", "0");

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;

		// initViews runs first so every view field is set before the picture list request starts.
		initViews();
		loadPicList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a dialog that is still showing from outliving the activity's
		// window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The Umeng session calls must stay paired between onPause and onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
