/*
 * Collects a real-name verification: the user types a name and an ID number and attaches two
 * ID-card photos, each taken with the camera or picked from the gallery through a bottom popup.
 * The card image that was tapped is recorded in selectedCard. onActivityResult then turns the
 * returned photo into a bitmap, shows it in that card's ImageView and keeps a string form of it in
 * card1Image or card2Image. Submitting checks all four values in order and uploads the two image
 * strings as a JSON array. submitAuth sends the text fields with two card values and relies on
 * realName and idCardNumber having been filled by that submit click.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;

public class AuthNameActivity extends Activity implements View.OnClickListener{

    private TextView titleName, backtv,savetv;
	/**
	 * uuid is read from preferences in onCreate, and realName and idCardNumber are only filled by
	 * a submit click. card1Image and card2Image stay null until a photo is chosen for that card,
	 * and the submit checks treat null as empty.
	 */
	private String uuid, realName,idCardNumber,card1Image,card2Image;
    private EditText authName,authCard;
	private ImageView card1,card2;
    private LinearLayout goBack;
	/**
	 * Name of the camera output file under external storage. It is set when the camera is launched
	 * and read again in onActivityResult to find the photo.
	 */
	private String imageFileName;
	private Dialog dialog;
	private String pendingText;
    HashMap<String, String> stringParams;
    HashMap<String, Object> objectParams;
    
	private final int zeroCode = 0;
	private final int oneCode = 1;
	private final int twoCode = 2;
	private final int threeCode = 3;
	private final int fourCode = 4;
	private final int fiveCode = 5;
	private final int sixCode = 6;


	/**
	 * Request code for the camera, while the gallery pick uses 0. Only this request code may come
	 * back with null data and still be handled.
	 */
	private final int requestCodeTakePic = 112;
	 
	/**
	 * Holds "1" or "2" for the tapped card and is set just before the popup opens, so that popup's
	 * result goes to the matching ImageView and image string.
	 */
	private String selectedCard = "";
	private View popupView;
	private PopupWindow popupWindow;
    private Button takePicBt, getPicBt,cancleBt;		
    
    ArrayList<String>  stringList = null;
    
	String statusText;

    Handler handler = new AuthNameMessageHandler(this); 

    private void initViews(){
    	goBack = (LinearLayout)findViewById(R.id.titlebar_goback);
    	backtv = (TextView)findViewById(R.id.title_back_tv);
        titleName = (TextView)findViewById(R.id.id_title_name);
        savetv = (TextView)findViewById(R.id.title_save_tv);
        
        authName = (EditText)findViewById(R.id.auth_name);
        authCard = (EditText)findViewById(R.id.auth_card);
        
        card1 = (ImageView)findViewById(R.id.card1);
        card2 = (ImageView)findViewById(R.id.card2);
        
        
        backtv.setText("返回");
        titleName.setText("实名认证");
        
        savetv.setText("提交");
        // The title bar's save text is made visible here and serves as the submit button, handled
        // under title_save_tv in onClick.
        savetv.setVisibility(View.VISIBLE);
    }
    
    /**
     * Sends realName and idCardNumber as stored by the last submit click, together with the two
     * card values passed in. With no network it only shows a toast and makes no request.
     */
    final void submitAuth(String card1, String card2){
    	if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
    		NewToast.makeText(AuthNameActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
    	}else{
    		ApiService.getInstance().fetchMap7(CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()), uuid, realName, idCardNumber, card1, card2, 
    				new AuthNameSubmitCallback(this));
    	}    	
    }

    /**
     * Uploads the JSON array built in onClick under the user's uuid, and AuthNameUploadCallback
     * handles the reply. Offline, a toast is shown instead of the call.
     */
    private void submitAuthImages( JSONArray imageArray){
    	if (!NetworkUtils.isNetworkAvailable(AuthNameActivity.this)) {
			NewToast.makeText(AuthNameActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}else{	    	
		    ApiService.getInstance().fetchObjectMapWithArray(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid, 
		    		imageArray,  new AuthNameUploadCallback(this) );
		}
    }
    
    private void setListeners(){
    	goBack.setOnClickListener(this);
    	savetv.setOnClickListener(this);
    	
    	card1.setOnClickListener(this);
    	card2.setOnClickListener(this);
    }
    
    /**
     * A dialog is only created while the activity is not finishing. dismissLoading clears the
     * reference, so a second dismiss does nothing.
     */
    final void showLoading(){
        if(this != null && !this.isFinishing()){
            dialog = CommonUtils.createLoadingDialog(this);
            dialog.show();
        }
    }
    
    final void dismissLoading(){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }
    
    /**
     * A new popup and view are inflated on every card tap, and all three buttons route back into
     * onClick through this activity.
     */
    private void showPhotoPopup(){
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 
        popupView = mLayoutInflater.inflate(R.layout.popuwindow, null);

        // The popup is full-screen and focusable, and the empty background drawable lets outside
        // touches and the back key close it.
        popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupAnimation);
        
        takePicBt= (Button) popupView.findViewById(R.id.take_pic);
        getPicBt = (Button) popupView.findViewById(R.id.get_pic);
        cancleBt = (Button) popupView.findViewById(R.id.cancle_bt);
        
        cancleBt.setOnClickListener(this);
        getPicBt.setOnClickListener(this);
        takePicBt.setOnClickListener(this);
        
        popupWindow.showAtLocation(takePicBt, Gravity.BOTTOM, 0, 0);
	}
    
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        // A camera result may carry no data because the image is written to EXTRA_OUTPUT, so only
        // the camera request passes this check with null data.
        if (data == null && requestCode != requestCodeTakePic) {  
            return;  
        }  
        if (resultCode == RESULT_OK) {  
            // Gallery branch: the picked content Uri is resolved to a file path through the
            // MediaStore DATA column.
            if (data != null && data.getData() != null) {  
            	popupWindow.dismiss();
                Uri uri = data.getData();
                
                // 获取系统返回的照片的Uri
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = null;

                try{
                	cursor = getContentResolver().query(uri, filePathColumn, null,
                	        null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                    	String filePath = cursor.getString(cursor
                                .getColumnIndex(filePathColumn[0]));
                    	File imageFile = new File(filePath);     
                    	long l = imageFile.length();
                    	
                    	// Size is compared in whole kilobytes. For example, 3,145,728 bytes gives
                    	// 3072 and passes, while 3,200,000 bytes gives 3125 and is rejected with a
                    	// toast, leaving the current image unchanged.
                    	if(l/1024 <= 3*1024){
	                    	// The string kept for upload is made from this same decoded bitmap
	                    	// that is displayed, not from the file itself.
	                    	Bitmap bitmap2 = ImageUtils.decodeSampledBitmap(imageFile.getPath(), 150, 100);
                    	
	                    	if(selectedCard.equals("1")){
	                    		card1.setImageBitmap(bitmap2);
	                    		card1Image = ImageUtils.bitmapToString(bitmap2);
                    		}  
	                    	if(selectedCard.equals("2")){
	                    		card2.setImageBitmap(bitmap2);
	                    		card2Image = ImageUtils.bitmapToString(bitmap2);
	                    	} 
                    	}else{
		            		NewToast.makeText(AuthNameActivity.this, R.drawable.fail, "上传文件不得大于3M", Toast.LENGTH_SHORT).show();
		            		return;
                    	}
                    }                    
                }finally{
                	 if(cursor != null)
                		 cursor.close();
                }
            }  
        }
        // Camera branch: the photo is read back from the file named when the camera was launched.
        // If that file does not exist, nothing changes and the earlier image stays.
        if(resultCode == RESULT_OK && requestCode == requestCodeTakePic){
        	popupWindow.dismiss();
        	File file = new File(Environment.getExternalStorageDirectory(), imageFileName);
            if(file.exists()) {
  			    Bitmap bitmap3 = ImageUtils.decodeSampledBitmap(file.getPath(), 150, 100);
                
	            if(selectedCard.equals("1")){
	            	card1.setImageBitmap(bitmap3);  
	            	card1Image = ImageUtils.bitmapToString(bitmap3);
	            }
	            if(selectedCard.equals("2")){
	            	card2.setImageBitmap(bitmap3);
	            	card2Image = ImageUtils.bitmapToString(bitmap3);
	            }
            }
        }   
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){

	    	case R.id.titlebar_goback:
	    		finish();
	    		break;
	        case R.id.title_save_tv:
	        	// Both fields are trimmed, so input of only spaces counts as empty in the checks
	        	// below.
	        	realName = authName.getText().toString().trim();
	        	idCardNumber = authCard.getText().toString().trim();
	        	
	        	// The checks stop at the first missing value, in this order: name, ID number,
	        	// first card image, second card image.
	        	if(TextUtils.isEmpty(realName)){
	        		NewToast.makeText(AuthNameActivity.this, R.drawable.fail, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
	        	}else if(TextUtils.isEmpty(idCardNumber)){
	        		NewToast.makeText(AuthNameActivity.this, R.drawable.fail, "身份证号不能为空", Toast.LENGTH_SHORT).show();

	        	}else if(TextUtils.isEmpty(card1Image)){
	        		NewToast.makeText(AuthNameActivity.this, R.drawable.fail, "请上传身份证照片", Toast.LENGTH_SHORT).show();
	        	}else if(TextUtils.isEmpty(card2Image)){
	        		NewToast.makeText(AuthNameActivity.this, R.drawable.fail, "上传身份证照片", Toast.LENGTH_SHORT).show();
	        	}else{
	        		try{
	        			// Each image becomes an object with a single "file" key, with card 1 put
	        			// first and card 2 second in the array.
	        			JSONArray array = new JSONArray();
	        			JSONObject json1 = new JSONObject();
	        			JSONObject json2 = new JSONObject();
	        			json1.put("file", card1Image);
	        			json2.put("file", card2Image);
	        			array.put(json1);
	        			array.put(json2);
	        			submitAuthImages(array); 

	        		}catch (JSONException e){
	        			e.printStackTrace();
	        		}
	        	}
	        		
	        	break;
	        case R.id.card1:
	        	selectedCard = "1";
	        	showPhotoPopup();
	        	break;
	        case R.id.card2:
	        	selectedCard = "2";
	        	showPhotoPopup();
	        	break;
	        	
	        case R.id.take_pic:
	          	// The file name is built from the current date text and kept in imageFileName,
	          	// because onActivityResult must open the same path the camera writes to.
	          	Intent intent=new Intent("android.media.action.IMAGE_CAPTURE"); 
                imageFileName = "temp"+new Date()+".jpg";

	          	File file = new File(Environment.getExternalStorageDirectory(), imageFileName);
	          	intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), imageFileName)));
	          	startActivityForResult(intent,requestCodeTakePic);

	           	break;
	           	
	        case R.id.get_pic:
	        	Intent getIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
	            // Request code 0 marks a gallery pick, and its result goes through the data Uri
	            // branch of onActivityResult.
	            startActivityForResult(getIntent, 0); 
	        	break;
	        case R.id.cancle_bt:
	        	popupWindow.dismiss();
	        	break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.authname);
        MyLoveApplication.getInstance().addActivity(this);        
        SharedPreferences settings = getSharedPreferences("mylove", Context.MODE_PRIVATE);
        // uuid falls back to "0" when no value was stored.
        uuid =  settings.getString("uuid", "0");

        initViews();
        setListeners();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        // A loading dialog still showing when the activity is destroyed is dismissed here, so its
        // window does not outlive the activity.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }
	
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        
    }
    
}
