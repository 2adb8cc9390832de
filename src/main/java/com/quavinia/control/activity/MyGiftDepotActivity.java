/*
 * Shows the gifts kept in the user's gift depot as a plain list under a title bar with a back
 * action. onCreate reads the uuid from the mylove preferences, finds the views, requests the depot
 * contents, and then attaches a GiftDepotAdapter. loadDepot sends the app id, version name and
 * uuid to ApiService, and the result goes to a DepotListCallback built on this activity. The items
 * list, adapter, clear layout and handler are package-visible, so the helper classes handed this
 * activity can reach them.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.GiftDepotAdapter;
import unnamed.GroupInfo;
import unnamed.NetworkUtils;

public class MyGiftDepotActivity extends Activity {
    
    private LinearLayout goBackLayout;
	private TextView backText;
	private TextView titleText;
	private TextView rightText;
	private Dialog loadingDialog;
	private final int codeOne=1;
	private final int codeTwo=2;
	private final int codeThree=3;
	private final int codeFour=4;
	private String uuid;
	LinearLayout clearLayout;
	/**
	 * Starts empty and is never replaced here, so anything holding a reference keeps the same
	 * list.
	 */
	ArrayList<GroupInfo> items=new ArrayList<GroupInfo>();
	GiftDepotAdapter depotAdapter;
	String extra;
	
	// Requests the gifts held in the user's depot
	private void loadDepot(){
    	
    	// Returns without a request once the activity is finishing.
    	if(this==null||isFinishing()){
    		return;
    	}
    	
    	// With no network, it shows a toast and returns, so no request is made and the list stays
    	// as it was.
    	if(!NetworkUtils.isNetworkAvailable(this)){
	    	NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
	    	return;
	    }
    	
    	// Unlike the received-gifts request, this call takes no page number, so the depot is
    	// requested in a single call.
    	ApiService.getInstance().connectObjectMap3(
    			CommonUtils.getAppId(this), 
    			CommonUtils.getAppVersionName(this),
    			uuid,
    			new DepotListCallback(this));

    }
	
	/**
	 * Constructed with this activity during field initialisation, before onCreate.
	 */
	Handler handler = new DepotHandler(this);

	private ListView depotList;

    private void initViews(){

    	goBackLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
    	goBackLayout.setOnClickListener(new DepotCloseClickListener(this));
    	
    	backText = (TextView)findViewById(R.id.title_back_tv);
    	backText.setText("返回");
    	titleText = (TextView)findViewById(R.id.id_title_name);
    	titleText.setText("礼物仓库");
    	// This layout is only located here; no listener is attached to it in this class.
    	clearLayout = (LinearLayout)findViewById(R.id.ll_clear);
    	
    	depotList=(ListView) findViewById(R.id.lv_info_list);
		
    }
    
    /**
     * Creates a fresh dialog on every call and overwrites the field, so each call needs a matching
     * hideLoading.
     */
    final void showLoading() {
    	if(this==null||isFinishing()){
    		return;
    	}
    	
		loadingDialog =CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}
	
    /**
     * Nulling the field makes later calls do nothing until showLoading runs again.
     */
    final void hideLoading(){
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			loadingDialog=null;
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mygiftdepot);
        MyLoveApplication.getInstance().addActivity(this);
        
        SharedPreferences users=getSharedPreferences("mylove",Context.MODE_PRIVATE);
		// The uuid falls back to "0" when it is not stored, and that value is what loadDepot
		// sends.
		uuid=users.getString("uuid", "0");
		
        initViews();
        loadDepot();
        // The adapter is set only after loadDepot has issued its request.
        depotAdapter=new GiftDepotAdapter(this);
        depotList.setAdapter(depotAdapter);
    }

	            
    @Override
    protected void onDestroy() {
        super.onDestroy();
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


    @Override
    protected void onRestart() {
        super.onRestart();
      }

}
