/*
 * Shows the user's blacklist in a swipe-menu list and lets the user remove entries from it.
 * onCreate reads the user's own uuid, opens the two database helpers and sets up the list with its
 * adapter, swipe menu and click listeners. It also starts a Timer whose task runs at once and then
 * every 3 seconds. That timer is cancelled in onStop and onDestroy and rebuilt in onRestart, so it
 * runs only while the activity is started. Removing an entry goes from showRemoveDialog to the
 * confirm listener and then to changeBlackStatus, which sends the request, and the helper classes
 * reach this activity's package-private fields and methods.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.ListDatabase;
import unnamed.NetworkUtils;
import unnamed.UserInfo;
import unnamed.WebApiClient;

public class BlackInfoActivity extends Activity {
    private SwipeMenuListView menuListView;
    private LinearLayout backLayout;
    private TextView backText, titleText;

    
    /**
     * userUuid is read once in onCreate from the mylove preferences and defaults to "0".
     */
    String userUuid, pendingUserId;
    int positionIndex;
    private Timer refreshTimer;
    private TimerTask refreshTask;
    
    private Dialog loadingDialog;
    
    final private int codeOne  = 1;
    final private int codeTwo  = 2;
    final private int codeThree= 3;
    final private int codeFour = 4;
    final private int codeFive = 5;
    final private int codeTwoHundred = 200;
    final private int codeThreeHundred = 300;
    
    ArrayList<UserInfo> blackList = new ArrayList<UserInfo>();
    BlackInfoAdapter blackListAdapter;
    Handler handler = new BlackInfoHandler(this); 
    ChatDatabase listHelper;
    ListDatabase dataLoader;
    
    /**
     * Each call creates a new Timer and task, so the old ones must be cancelled first, as onStop
     * does before onRestart calls this again.
     */
    private void startRefreshTimer(){
    	refreshTimer = new Timer();
    	refreshTask = new BlackInfoRefreshTask(this);
    	
    	// A delay of 0 runs the task right away, and a period of 3*1000 = 3000 ms repeats it every
    	// three seconds on the Timer's own background thread.
    	refreshTimer.schedule(refreshTask, 0, 3*1000); 
    }
 
    /**
     * Without a network only a toast is shown and no request is sent. Otherwise the app id,
     * version name, own uuid, target uuid and "2" go to the client, and the delete callback keeps
     * toUuid so it can act on the result.
     */
    final void changeBlackStatus(String toUuid){
        if(!NetworkUtils.isNetworkAvailable(BlackInfoActivity.this)){
        	NewToast.makeText(BlackInfoActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else{
        	WebApiClient.getInstance().fetchStringMapFiveArgsG(CommonUtils.getAppId(BlackInfoActivity.this), CommonUtils.getAppVersionName(BlackInfoActivity.this),
	                userUuid,toUuid ,"2", new BlackInfoDeleteCallback(this, toUuid));
        }
	}
	
    final void loadBlackList(){
		// Every call starts a new loader thread, which keeps the loading work off the UI thread.
		new BlackInfoLoadThread(this).start();
	}

	/** 显示提示拉出黑名单的dialog*/
    final void showRemoveDialog(final String toUuid) {
        
    	if(this != null && !this.isFinishing()){
	        View inflate = LayoutInflater.from(this).inflate(R.layout.del, null);
	        TextView content = (TextView) inflate.findViewById(R.id.dec);
	        content.setText("您将把Ta从黑名单中拉出");
	
	        final AlertDialog dialog = new AlertDialog.Builder(this).create();
	        dialog.setCanceledOnTouchOutside(true);
	        dialog.show();
	
	        // The content view is set after show(), because an AlertDialog builds its window
	        // content when shown, and the custom layout then replaces it.
	        dialog.getWindow().setContentView(inflate);
	        // The view whose id is dialog_ok is wired as the cancel action, and dialog_cancle is
	        // the confirm button labelled 拉出.
	        TextView cancel = (TextView) inflate.findViewById(R.id.dialog_ok);
	        cancel.setOnClickListener(new BlackInfoDialogCancelListener(this, dialog));
	
	        TextView ok = (TextView) inflate.findViewById(R.id.dialog_cancle);
	        ok.setText("拉出");
	        // The confirm listener gets both the target uuid and the dialog.
	        ok.setOnClickListener(new BlackInfoDeleteConfirmListener(this, toUuid, dialog));
    	}
    }
	
    private void initViews(){
        backLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
        backLayout.setOnClickListener(new BlackInfoCloseListener(this));
        
        backText = (TextView)findViewById(R.id.title_back_tv);
        backText.setText("返回");
        
        titleText = (TextView)findViewById(R.id.id_title_name);
        titleText.setText("黑名单");
        
        menuListView = (SwipeMenuListView) findViewById(R.id.info_list);
        blackListAdapter = new BlackInfoAdapter(this, this);
        menuListView.setAdapter(blackListAdapter);
        
        // The swipe menu items and the clicks on them are handled by separate helper objects, each
        // holding this activity.
        SwipeMenuCreator creator = new BlackInfoSwipeMenuCreator(this);
        menuListView.setMenuCreator(creator);
        menuListView.setOnMenuItemClickListener(new BlackInfoMenuItemClickListener(this));
        menuListView.setOnItemClickListener(new BlackInfoItemClickListener(this));
    }

    final void showLoading(){
        if(this != null && !this.isFinishing()){
        	loadingDialog = CommonUtils.createLoadingDialog(this);
            loadingDialog.show();
        }
    }
    
    /**
     * loadingDialog holds at most one dialog, and setting it to null makes a second call do
     * nothing.
     */
    final void dismissLoading(){
        if(loadingDialog != null){
        	loadingDialog.dismiss();
        	loadingDialog = null;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.black_list);
        MyLoveApplication.getInstance().addActivity(this);        
        SharedPreferences settings = getSharedPreferences("mylove", Context.MODE_PRIVATE);
        userUuid =  settings.getString("uuid", "0");
        
        dataLoader = new ListDatabase(this);
		listHelper = new ChatDatabase(this);
        initViews();
        
        // Starts the periodic refresh, and onRestart is the only other place it is restarted.
        startRefreshTimer();
    }
    
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the timer and the task are cancelled and set to null, so a later startRefreshTimer
        // builds fresh ones, since a cancelled Timer cannot schedule again.
        if(refreshTimer != null){
        	refreshTimer.cancel();
        	refreshTimer = null;
        }
        if(refreshTask != null){
        	refreshTask.cancel();
        	refreshTask = null;
        }
    }
	
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// onRestart always follows onStop, which cancelled the timer, so refreshing resumes when
    	// the activity becomes visible again.
    	startRefreshTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onStop() {
    	// Cancelling before super.onStop stops the 3-second task while the activity is hidden.
    	if(refreshTimer != null){
        	refreshTimer.cancel();
        	refreshTimer = null;
        }
        if(refreshTask != null){
        	refreshTask.cancel();
        	refreshTask = null;
        }
    	super.onStop();
    }
    
}
