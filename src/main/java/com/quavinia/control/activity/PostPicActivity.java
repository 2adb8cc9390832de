/*
 * Lets the user choose an avatar from the gallery or the camera, then sends it through the system
 * crop screen into a fixed file. The cropped file is decoded, shown and uploaded at once on a
 * PostPicUploadTask thread, while the handler runs UI steps on the main thread. Save only finishes
 * the screen once uploaded is true; otherwise it reopens the photo chooser. In the "rigst" flow,
 * leaving goes to SelectOneActivity or MainLoveActivity depending on the "selectstatus"
 * preference.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.Socket;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;

public class PostPicActivity extends Activity implements View.OnClickListener {
	/**
	 * These three request codes are passed to startActivityForResult and matched in
	 * onActivityResult. They are constant finals, so they can be used as case labels.
	 */
	private final int requestPick = 1;
	private final int requestCapture = 2;
	private final int requestCrop = 3;
	private final int statusOk = 4;
	private final int statusFail = 5;
	private final int statusBusy = 6;

	Handler handler = new PostPicHandler(this);
	String nickName, coinValue, sexValue;
	Dialog loadingDialog, faceDialog;
	String coinText, picUrl;
	/**
	 * Set by cropImage to the crop output file, then cleared once that file has been decoded.
	 */
	Uri cropUri;
	Socket socket;
	String photoSource, fromSource;
	/**
	 * Save finishes the screen only when this is true; while false, save reopens the chooser.
	 */
	boolean uploaded = false;

	String uuid, savedFaceUrl;
	Dialog progressDialog;

	private LinearLayout titleBackLayout;
	private TextView titleBackText, titleNameText, saveText;
	private ImageView postImage, upButtonImage;

	/**
	 * When offline only a toast is shown. Otherwise it sends app id, version name, uuid and the
	 * avatar URL, and the reply goes to PostPicUploadCallback.
	 */
	void uploadAvatar(String avatarUrl) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			ApiService.getInstance().patchMap4(CommonUtils.getAppId(this),
			CommonUtils.getAppVersionName(this), uuid, avatarUrl, new PostPicUploadCallback(this));
		}
	}

	private void initViews() {
		titleBackLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleBackText = (TextView) findViewById(R.id.title_back_tv);
		titleNameText = (TextView) findViewById(R.id.id_title_name);
		postImage = (ImageView) findViewById(R.id.post_iv);
		saveText = (TextView) findViewById(R.id.save_tv);
		upButtonImage = (ImageView) findViewById(R.id.iv_upBtn);

		titleBackText.setText("返回");
		titleNameText.setText("上传头像");
	}

	/**
	 * Replaces the upload button with the preview and starts the upload straight away, with no
	 * separate confirm step.
	 */
	private void showPhoto(Bitmap photoBitmap) {
		postImage.setImageBitmap(photoBitmap);
		postImage.setVisibility(View.VISIBLE);
		upButtonImage.setVisibility(View.GONE);
		uploadBitmap(photoBitmap);
	}

	private void bindClicks() {
		titleBackLayout.setOnClickListener(this);
		saveText.setOnClickListener(this);
		upButtonImage.setOnClickListener(this);
	}

	/**
	 * Message 3 goes through the handler so its work runs on the main thread before the background
	 * task starts; what it does is decided by PostPicHandler.
	 */
	private void uploadBitmap(Bitmap photoBitmap) {
		handler.sendEmptyMessage(3);
		new PostPicUploadTask(this, photoBitmap).start();
	}

	/**
	 * Same guard as showProgress but a separate field, so each dialog can be dismissed on its own;
	 * onDestroy clears both.
	 */
	final void showLoading() {
		final boolean shouldShow = this != null && !isFinishing();
		if (shouldShow) {
			loadingDialog = CommonUtils.createLoadingDialog(this);
			loadingDialog.show();
		}
	}

	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	final void showProgress() {
		final boolean shouldShow = this != null && !isFinishing();
		if (shouldShow) {
			progressDialog = CommonUtils.createLoadingDialog(this);
			progressDialog.show();
		}
	}

	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * The window is fixed at 180 by 280 dp, and dimAmount 0 leaves the screen behind it undimmed.
	 * A touch outside cancels it, and the OK button's listener is given the dialog.
	 */
	void showCoinDialog() {
		View playView = LayoutInflater.from(this).inflate(R.layout.icon, null);
		TextView coinTextView = (TextView) playView.findViewById(R.id.coin_tv);
		coinTextView.setText(coinValue);

		Dialog dialog = new Dialog(this, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		window.setLayout(CommonUtils.dpToPx(this, 180.0F), CommonUtils.dpToPx(this, 280.0F));
		LayoutParams params = window.getAttributes();
		params.dimAmount = 0f;
		window.setAttributes(params);
		window.setContentView(playView);
		playView.findViewById(R.id.dialog_ok).setOnClickListener(new PostPicCoinDialogListener(this, dialog));
	}

	/**
	 * Centered, 300 dp wide, with height wrapping the content; its three rows lead to cancel,
	 * gallery and camera listeners. The dialog is kept in faceDialog.
	 */
	private void showPhotoDialog() {
		final boolean shouldShow = this != null && !isFinishing();
		if (shouldShow) {
			View playView = LayoutInflater.from(this).inflate(R.layout.postpic_face, null);
			faceDialog = new Dialog(this, R.style.DialogStyle);
			faceDialog.setCancelable(true);
			faceDialog.setCanceledOnTouchOutside(true);
			faceDialog.show();// 显示对话框
			Window window = faceDialog.getWindow();
			LayoutParams params = window.getAttributes();
			window.setGravity(Gravity.CENTER);
			params.width = CommonUtils.dpToPx(this, 300.0F);
			params.height = LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);
			window.setContentView(playView);

			((LinearLayout) playView.findViewById(R.id.ll_cancel)).setOnClickListener(new PostPicCancelListener(this));
			((LinearLayout) playView.findViewById(R.id.ll_pics)).setOnClickListener(new PostPicGalleryListener(this));
			((LinearLayout) playView.findViewById(R.id.ll_photo)).setOnClickListener(new PostPicCameraListener(this));
		}
	}

	/**
	 * The camera writes the full image to superspace.jpg at the external storage root;
	 * onActivityResult rebuilds that same path for the requestCapture result.
	 */
	public void openCamera() {
		Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "superspace.jpg")));
		startActivityForResult(intentFromCapture, requestCapture);
	}

	/**
	 * The 55:68 aspect and the 440 by 544 output are the same ratio (each side times 8), so the
	 * crop is not distorted. The result is written to small.jpg at the external storage root, and
	 * cropUri records that location.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 55);
		intent.putExtra("aspectY", 68);
		intent.putExtra("outputX", 440);
		intent.putExtra("outputY", 544);
		cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("noFaceDetection", false);
		startActivityForResult(intent, requestCrop);
	}

	public byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 is ignored and the byte size depends only on
		// the image.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
		return byteArrayOutputStream.toByteArray();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK; cancelled or failed results are ignored for every request
		// code.
		if (resultCode == -1) {
			switch (requestCode) {
				case requestPick:
					cropImage(data.getData());
					break;
				case requestCapture:
					// Same file that openCamera told the camera to write.
					cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/superspace.jpg")));
					break;
				case requestCrop:
					try {
						if (cropUri != null) {
							// Decodes before deleting the temporary file, since the bitmap must be
							// read before the file goes. An exception from opening or decoding is
							// printed and swallowed, with no toast.
							Bitmap cropFaceBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(cropUri));
							File file = new File(cropUri.getPath());
							if (file != null)
								file.delete();
							cropUri = null;
							// A null decode result means the file was not a readable image, which
							// is reported with a long toast.
							if (cropFaceBitmap != null) {
								showPhoto(cropFaceBitmap);
							} else
								Toast.makeText(this, "处理照片失败", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.titlebar_goback:
				// Only the "rigst" flow opens another screen: selectstatus "1" (also the default)
				// goes to SelectOneActivity with from "rigst", and any other value goes to
				// MainLoveActivity. Every source then finishes.
				if (fromSource.equals("rigst")) {
					SharedPreferences isFirst = getSharedPreferences("mylove", Context.MODE_PRIVATE);
					String selectStatus = isFirst.getString("selectstatus", "1");
					if (selectStatus.equals("1")) {
						Intent intent = new Intent(this, SelectOneActivity.class);
						intent.putExtra("from", "rigst");
						startActivity(intent);

					} else {
						Intent intent = new Intent(this, MainLoveActivity.class);
						intent.putExtra("from", "");
						startActivity(intent);
					}
				}
				finish();
				break;
			case R.id.iv_upBtn:
				showPhotoDialog();
				break;
			case R.id.save_tv:
				if (uploaded) {
					Toast.makeText(this, "上传成功，等待审核", Toast.LENGTH_SHORT).show();

					if (fromSource.equals("rigst")) {
						SharedPreferences isFirst = getSharedPreferences("mylove", Context.MODE_PRIVATE);
						String selectStatus = isFirst.getString("selectstatus", "1");
						if (selectStatus.equals("1")) {
							Intent intent = new Intent(this, SelectOneActivity.class);
							intent.putExtra("from", "rigst");
							startActivity(intent);
						} else {
							Intent intent = new Intent(this, MainLoveActivity.class);
							intent.putExtra("from", "");
							startActivity(intent);
						}
					} else {
						Intent intent = new Intent();
						intent.putExtra("result", "1");
						setResult(200, intent);
					}
					finish();
				} else
					showPhotoDialog();
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.postpic);
		MyLoveApplication.getInstance().addActivity(this);

		Intent intent = getIntent();
		// Must be present, because onClick and onKeyDown call equals on it.
		fromSource = intent.getStringExtra("from");

		SharedPreferences sharedPreferences = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = sharedPreferences.getString("uuid", "0");
		savedFaceUrl = sharedPreferences.getString("face_url", "");
		initViews();
		bindClicks();
	}

	@Override
	protected void onDestroy() {
		// Dismissing both dialogs here keeps them from outliving the activity's window.
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats the title-bar back navigation so the hardware back key and the on-screen back
		// link end in the same place.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// click返回键
				if (fromSource.equals("rigst")) {
					SharedPreferences isFirst = getSharedPreferences("mylove", Context.MODE_PRIVATE);
					String selectStatus = isFirst.getString("selectstatus", "1");
					if (selectStatus.equals("1")) {
						Intent intent = new Intent(this, SelectOneActivity.class);
						intent.putExtra("from", "rigst");
						startActivity(intent);
					} else {
						Intent intent = new Intent(this, MainLoveActivity.class);
						intent.putExtra("from", "");
						startActivity(intent);
					}
				}
				finish();
			}
		}
		// Only back is consumed here; volume and other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so the analytics session matches the time in the
		// foreground.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
