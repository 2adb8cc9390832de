/*
 * Runs the settings screen: onCreate reads the "mylove" preferences, takes the user's uuid and
 * account, binds the views and shows one image of each on/off pair from the stored switch values.
 * It then registers this activity as the click listener for most rows. Three local switches are
 * stored under keys prefixed with the uuid, and the third also starts or stops Noticeservice.
 * Other rows open activities, send a request through a singleton client or clear the saved login
 * on exit. Each request passes the app id and version name, mostly with the uuid, and gets a
 * callback object built with this activity, so prefs, userUuid and the views must be set before
 * any request or click.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.service.Noticeservice;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.MapRequestQueue;
import unnamed.MessageInfo;
import unnamed.NetworkUtils;
import unnamed.Profile;
import unnamed.RecordInfo;
import unnamed.RemoteDataService;

/**
 * 设置的所有功能均在此类
 */
public class SetActivity extends Activity implements View.OnClickListener {

    /**
     * Named integer constants; onClick turns constSeven and constEight into the strings "7" and
     * "8" for selectedStatus.
     */
    private final int constThree = 3;

    private final int constEight = 8;

    private final int constNine = 9;

    private final int constTen = 10;

    private final int constTwelve = 12;

    private final int constThirtyOne = 31;

    private final int constThirtyTwo = 32;

    private final int constThirtyThree = 33;

    private final int constThirtyFour = 34;

    private final int constThirtyFive = 35;

    private final int constThirtySix = 36;

    private final int constFour = 4;

    private final int constFive = 5;

    private final int constSix = 6;

    private final int constSeven = 7;

    private final int constZero = 0;

    private final int constOne = 1;

    private final int constTwo = 2;

    private final int constForty = 40;

    private final int constFifty = 50;

    private final int constSixty = 60;

    private LinearLayout titleBackLayout;

    private LinearLayout zdLayout;

    private TextView titleBackText;

    private TextView titleNameText;

    private TextView setTextView;

    private RelativeLayout giveLayout;// 分享

    private RelativeLayout aboutLayout;// 关于

    private RelativeLayout suggestLayout;// 建议

    private RelativeLayout helpLayout;// 帮助

    private RelativeLayout updatePwdLayout;// 修改密码

    private RelativeLayout notifyLayout;// 通知设置

    private RelativeLayout eventLayout;// 活动

    private RelativeLayout zdRelLayout;

    private RelativeLayout fsrLayout;

    private TextView exitText;

    /**
     * The images come in pairs, each pair showing one switch: bar1/bar2 for status1, bar3/bar4 for
     * status2 and bar5/bar6 for status3, with the first of each pair meaning "1". bar7 and bar8 do
     * not toggle locally; they send an option to the server.
     */
    private ImageView bar1View;

    private ImageView bar2View;

    private ImageView bar3View;

    private ImageView bar4View;

    private ImageView bar5View;

    private ImageView bar6View;

    ImageView bar7View;

    ImageView bar8View;

    EditText secondEditText;

    EditText firstEditText;

    CheckBox femaleCheckBox;

    HashMap<String, Object> params;

    /**
     * The "mylove" preferences, opened in onCreate; prefsEditor is the one editor used for every
     * write here, and each change is committed at once.
     */
    SharedPreferences prefs;

    SharedPreferences.Editor prefsEditor;

    /**
     * Read from "uuid" with default "0"; it prefixes the per-user switch keys and is sent with
     * every request except the one from loadNotifySettings.
     */
    private String userUuid;

    private String accountName;

    /**
     * Set by showLoadingDialog and reset to null by dismissLoadingDialog, so a second dismiss does
     * nothing.
     */
    private Dialog loadingDialog;

    ProgressDialog progressDialog;

    RecordInfo hrHelper;

    MessageInfo contactHelper;

    Profile jsBridge;

    /**
     * Null until bar7 or bar8 is clicked, then "7" or "8".
     */
    String selectedStatus;

    String pendingValue;

    String textValueA = "";

    String textValueB = "";

    String textValueC = "";

    String extraValueOne;

    String extraValueTwo;

    /**
     * "1" means on and "0" means off; the "0" initial values are replaced in onCreate before
     * bindViews reads them.
     */
    private String status1Value = "0";

    private String status2Value = "0";

    private String status3Value = "0";

    private String reservedText;

    /**
     * 完成UI初始化
     */
    private void bindViews() {
        // Must run after setContentView, or every findViewById here returns null.
        titleBackLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
        zdLayout = (LinearLayout) findViewById(R.id.ll_zd);
        titleBackText = (TextView) findViewById(R.id.title_back_tv);
        titleNameText = (TextView) findViewById(R.id.id_title_name);
        setTextView = (TextView) findViewById(R.id.set_tv);
        giveLayout = (RelativeLayout) findViewById(R.id.et_give_rel);
        aboutLayout = (RelativeLayout) findViewById(R.id.et_about_rel);
        suggestLayout = (RelativeLayout) findViewById(R.id.et_sujest_rel);
        helpLayout = (RelativeLayout) findViewById(R.id.et_help_rel);
        updatePwdLayout = (RelativeLayout) findViewById(R.id.update_pwd);
        notifyLayout = (RelativeLayout) findViewById(R.id.et_notify_rel);
        eventLayout = (RelativeLayout) findViewById(R.id.et_hd_rel);
        zdRelLayout = (RelativeLayout) findViewById(R.id.rel_zd);
        exitText = (TextView) findViewById(R.id.exit_tv);
        bar1View = (ImageView) findViewById(R.id.bar1);
        bar2View = (ImageView) findViewById(R.id.bar2);
        bar3View = (ImageView) findViewById(R.id.bar3);
        bar4View = (ImageView) findViewById(R.id.bar4);
        bar5View = (ImageView) findViewById(R.id.bar5);
        bar6View = (ImageView) findViewById(R.id.bar6);
        bar7View = (ImageView) findViewById(R.id.bar7);
        bar8View = (ImageView) findViewById(R.id.bar8);

        // For each pair, a value of "1" shows the on image and "0" the off image; any other stored
        // string changes neither image, leaving the layout's own visibility.
        if (status1Value.equals("1")) {
            bar1View.setVisibility(View.VISIBLE);
            bar2View.setVisibility(View.GONE);
        }
        if (status1Value.equals("0")) {
            bar2View.setVisibility(View.VISIBLE);
            bar1View.setVisibility(View.GONE);
        }

        if (status2Value.equals("1")) {
            bar3View.setVisibility(View.VISIBLE);
            bar4View.setVisibility(View.GONE);
        }
        if (status2Value.equals("0")) {
            bar4View.setVisibility(View.VISIBLE);
            bar3View.setVisibility(View.GONE);
        }

        if (status3Value.equals("1")) {
            bar5View.setVisibility(View.VISIBLE);
            bar6View.setVisibility(View.GONE);
        }
        if (status3Value.equals("0")) {
            bar6View.setVisibility(View.VISIBLE);
            bar5View.setVisibility(View.GONE);
        }

        // 文字初始化
        titleBackText.setText("返回");
        titleNameText.setText("设置");
        // With no stored account the default "0" is shown after the label.
        setTextView.setText("当前登陆账号：" + accountName);

        // fsrLayout gets its own SaveClickListener instead of onClick. It is looked up here so
        // onCreate can hide or show it right after bindViews returns.
        fsrLayout = (RelativeLayout) findViewById(R.id.et_fsr_rel);
        fsrLayout.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Sends paramString ("0" from bar7, "1" from bar8) with the app id, version name and uuid, and
     * LoginCallback3 handles the reply. When offline only a toast is shown and no request is sent,
     * but selectedStatus keeps the value onClick gave it.
     */
    private void saveOption(String paramString) {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
                    Toast.LENGTH_SHORT).show();
        } else {
            RemoteDataService.getInstance().fetchStringMap(CommonUtils.getAppId(getApplicationContext()),
                    CommonUtils.getAppVersionName(getApplicationContext()),

                    userUuid, paramString, new LoginCallback3(this));
        }
    }

    /**
     * Sends the contact, the feedback text and an error message for the current user. The result
     * is handled in SaveCallback.
     */
    final void submitFeedback(String contact, String feedback, String errMsg) {
        if (SetActivity.this != null) {
            // Offline, only the toast appears and the feedback is not queued for later.
            if (!NetworkUtils.isNetworkAvailable(SetActivity.this)) {
                NewToast.makeText(SetActivity.this, R.drawable.cone, "网络异常，稍后重试",
                        Toast.LENGTH_SHORT).show();
            } else {

                MapRequestQueue.getInstance().submitStringMap6(CommonUtils.getAppId(SetActivity.this),
                        CommonUtils.getAppVersionName(SetActivity.this), userUuid, contact, feedback,
                        errMsg, new SaveCallback(this));
            }
        }
    }

    /**
     * Inflates a fresh female_select view on each call and stores its check box and two text
     * fields in fields, so ConfirmClickListener2, built with this activity, reads the inputs of
     * the latest dialog. The cancel button only closes the dialog.
     */
    final void showFemaleSelectDialog() {
        View femalSelectView = getLayoutInflater().inflate(
                R.layout.female_select, null);
        femaleCheckBox = (CheckBox) femalSelectView
                .findViewById(R.id.check);
        firstEditText = (EditText) femalSelectView
                .findViewById(R.id.et1);
        secondEditText = (EditText) femalSelectView
                .findViewById(R.id.et2);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(femalSelectView)
                .setPositiveButton("确定",
                        new ConfirmClickListener2(this))
                .setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Requests the user's data through MapRequestQueue with the app id, version name and uuid;
     * LoadSettingsCallback handles the reply, and offline only a toast is shown.
     */
    final void loadProfile() {
        if (SetActivity.this != null) {
            if (!NetworkUtils.isNetworkAvailable(SetActivity.this)) {
                NewToast.makeText(SetActivity.this, R.drawable.cone, "网络异常，稍后重试",
                        Toast.LENGTH_SHORT).show();
            } else {
                MapRequestQueue.getInstance().dispatchObjectMap3(
                        CommonUtils.getAppId(SetActivity.this),
                        CommonUtils.getAppVersionName(SetActivity.this),

                        userUuid,
                        new LoadSettingsCallback(this));
            }
        }
    }

    /**
     * Must run after bindViews, because every field used here is assigned there. All these views
     * go to onClick; fsrLayout is left out because bindViews gave it its own listener.
     */
    private void setClickListeners() {
        titleBackLayout.setOnClickListener(this);
        giveLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        suggestLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        updatePwdLayout.setOnClickListener(this);
        notifyLayout.setOnClickListener(this);
        eventLayout.setOnClickListener(this);
        exitText.setOnClickListener(this);
        bar1View.setOnClickListener(this);
        bar2View.setOnClickListener(this);
        bar3View.setOnClickListener(this);
        bar4View.setOnClickListener(this);
        bar5View.setOnClickListener(this);
        bar6View.setOnClickListener(this);
        bar7View.setOnClickListener(this);
        bar8View.setOnClickListener(this);
        findViewById(R.id.et_applist).setOnClickListener(this);
    }

    /**
     * Called from the notify row instead of opening a screen. Only the app id and version name are
     * sent, with no uuid, and VersionCheckCallback handles the reply.
     */
    private void loadNotifySettings() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
                    Toast.LENGTH_SHORT).show();
        } else {
            RemoteDataService.getInstance().fetchObjectMap2(
                    CommonUtils.getAppId(getApplicationContext()),
                    CommonUtils.getAppVersionName(getApplicationContext()),

                    new VersionCheckCallback(this));
        }
    }

    /**
     * onCreate calls this only when the stored usersex is not "1"; AutoReplyConfigCallback handles
     * the reply.
     */
    private void loadSetting() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
                    Toast.LENGTH_SHORT).show();
        } else {
            RemoteDataService.getInstance().fetchStringMap3(
                    CommonUtils.getAppId(getApplicationContext()),
                    CommonUtils.getAppVersionName(getApplicationContext()),

                    userUuid, new AutoReplyConfigCallback(this));
        }
    }

    /**
     * onCreate calls this for every user, after the listeners are set. AuthInfoCallback handles
     * the reply, and unlike the other loaders the offline toast uses the activity as its context.
     */
    private void loadUserStatus() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            NewToast.makeText(SetActivity.this, R.drawable.cone, "网络异常，稍后重试",
                    Toast.LENGTH_SHORT).show();
        } else {
            ApiService.getInstance().notifyObjectMap3(
                    CommonUtils.getAppId(getApplicationContext()),
                    CommonUtils.getAppVersionName(getApplicationContext()),

                    userUuid, new AuthInfoCallback(this));
        }
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a window that is going
     * away.
     */
    final void showLoadingDialog() {
        if (SetActivity.this != null && !SetActivity.this.isFinishing()) {
            loadingDialog = CommonUtils.createLoadingDialog(SetActivity.this);
            loadingDialog.show();
        }
    }

    final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
        // 点击退出
            case R.id.titlebar_goback:
                finish();
                break;

            // Clicking the visible on image writes "0" and shows the off image; with uuid "42" the
            // key is "42status1". commit writes synchronously, so the value is stored before the
            // images swap.
            case R.id.bar1:
                prefsEditor.putString(userUuid + "status1",
                        "0");
                prefsEditor.commit();
                bar1View.setVisibility(View.GONE);
                bar2View.setVisibility(View.VISIBLE);
                break;
            case R.id.bar2:
                prefsEditor.putString(userUuid + "status1",
                        "1");
                prefsEditor.commit();
                bar2View.setVisibility(View.GONE);
                bar1View.setVisibility(View.VISIBLE);
                break;

            case R.id.bar3:
                prefsEditor.putString(userUuid + "status2",
                        "0");
                prefsEditor.commit();
                bar3View.setVisibility(View.GONE);
                bar4View.setVisibility(View.VISIBLE);
                break;
            case R.id.bar4:
                prefsEditor.putString(userUuid + "status2",
                        "1");
                prefsEditor.commit();
                bar4View.setVisibility(View.GONE);
                bar3View.setVisibility(View.VISIBLE);
                break;

            // status3 also controls Noticeservice: turning it off stops the service and turning it
            // on (bar6) starts it, so the service follows the switch.
            case R.id.bar5:
                prefsEditor.putString(userUuid + "status3",
                        "0");
                prefsEditor.commit();
                bar5View.setVisibility(View.GONE);
                bar6View.setVisibility(View.VISIBLE);
                stopService(new Intent(SetActivity.this, Noticeservice.class));
                break;
            case R.id.bar6:
                prefsEditor.putString(userUuid + "status3",
                        "1");
                prefsEditor.commit();
                bar6View.setVisibility(View.GONE);
                bar5View.setVisibility(View.VISIBLE);
                startService(new Intent(SetActivity.this, Noticeservice.class));
                break;

            // selectedStatus is set before the request is sent, so that the code 34 handler can see which
            // option the user chose.
            case R.id.bar7:
                selectedStatus = String.valueOf(constSeven);
                saveOption("0");
                break;
            case R.id.bar8:
                selectedStatus = String.valueOf(constEight);
                saveOption("1");
                break;

            case R.id.et_give_rel:// 分享
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("image/*");
                intent2.putExtra("android.intent.extra.SUBJECT", "2131296276分享");
                intent2.putExtra("android.intent.extra.TEXT", "你相信缘分吗  缘来有你");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent2, getTitle()));
                break;

            case R.id.et_about_rel:// 关于
                intent = new Intent(SetActivity.this, AboutActivity.class);
                startActivity(intent);
                break;

            // No screen opens here; the row starts a server request and VersionCheckCallback acts
            // on the reply.
            case R.id.et_notify_rel:// 通知设置
                loadNotifySettings();
                break;

            case R.id.et_sujest_rel:// 建议跳转
                intent = new Intent(SetActivity.this, SuggestActivity.class);
                startActivity(intent);
                break;

            case R.id.et_help_rel:// 帮助跳转
                intent = new Intent(SetActivity.this, HelpActivity.class);
                startActivity(intent);
                break;

            case R.id.et_hd_rel:// 活动跳转
                intent = new Intent(SetActivity.this, EventActivity.class);
                startActivity(intent);
                break;

            case R.id.update_pwd:// 修改密码跳转
                intent = new Intent(SetActivity.this, ChangePwdActivity.class);
                startActivity(intent);
                break;

            case R.id.et_applist:// 应用列表
                intent = new Intent(SetActivity.this, ApplistActivity.class);
                startActivity(intent);
                break;

            // Logging out blanks the cached settings, the unprefixed status keys and the login
            // fields, including uuid, account and pwd. The uuid-prefixed switch keys are kept, so
            // they come back if the same uuid logs in. uuid is stored as an empty string rather
            // than removed, so a later getString("uuid", "0") returns the empty string.
            case R.id.exit_tv:// 退出
                prefsEditor.putString("aboutUrl", "");
                prefsEditor.putString("chargeFlower", "");
                prefsEditor.putString("chargeMonth", "");
                prefsEditor.putString("chargeVip", "");
                prefsEditor.putString("detailSlogan", "");
                prefsEditor.putString("feedbackUrl", "");
                prefsEditor.putString("helpUrl", "");
                prefsEditor.putString("indexImg", "");
                prefsEditor.putString("indexSlogan", "");
                prefsEditor.putString("introduceDefault", "");
                prefsEditor.putString("regWay", "");
                prefsEditor.putString("rstcode", "");
                prefsEditor.putString("rsttext", "");
                prefsEditor.putString("serviceTel", "");
                prefsEditor.putString("status1", "");
                prefsEditor.putString("status2", "");
                prefsEditor.putString("status3", "");
                prefsEditor.putString("face_url", "");
                prefsEditor.putString("uuid", "");
                prefsEditor.putString("set_id", "");
                prefsEditor.putString("set_name", "");
                prefsEditor.putString("coin", "");
                prefsEditor.putString("nickname", "");
                prefsEditor.putString("account", "");
                prefsEditor.putString("pwd", "");
                prefsEditor.commit();

                // In the "select" preferences, clear() on an editor is applied before the puts
                // when committing, wherever it is called. After commit the file holds only the
                // values listed above; other keys such as usersex are removed, so onCreate would
                // then read its default "1".
                SharedPreferences pre = getSharedPreferences("select",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pre.edit();
                editor.putString("provinceid", "");
                editor.putString("cityid", "");
                editor.putString("name", "");
                editor.putInt("age", 0);
                editor.putInt("age_start", 0);
                editor.putInt("age_end", 0);
                editor.putInt("height_start", 0);
                editor.putInt("height_end", 0);
                editor.putInt("money_start", 0);
                editor.putInt("degree", 0);
                editor.putString("provinceid_", "");
                editor.putString("age_start_", "");
                editor.putString("age_end_", "");
                editor.putString("height_start_", "");
                editor.putString("height_end_", "");
                editor.putString("money_start_", "");
                editor.putString("degree_", "");
                editor.clear();
                editor.commit();
                // Opens the login screen without calling finish(), so this activity stays below it
                // in the back stack.
                Intent intent3 = new Intent(SetActivity.this, LoginActvity.class);
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if it is called
        // after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.set);
        // Adds this activity to the application's list of activities.
        MyLoveApplication.getInstance().addActivity(this);
        prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        userUuid = prefs.getString("uuid", "0");
        accountName = prefs.getString("account", "0");
        // Each switch value is read under a key prefixed with the user's uuid, so several accounts
        // on one device keep separate switches. An unset switch reads as "0" (off), as the sound
        // check in ListRefreshCallback reads it, so bindViews shows only its off image.
        status1Value = prefs.getString(userUuid + "status1",
                "0");
        status2Value = prefs.getString(userUuid + "status2",
                "0");
        status3Value = prefs.getString(userUuid + "status3",
                "0");
        // usersex comes from the separate "select" preferences, with default "1". For "1" the zd
        // and fsr rows are hidden and loadSetting is skipped; any other value shows them and
        // fetches the data. bindViews must run before this check because it assigns fsrLayout.
        SharedPreferences usSp = getSharedPreferences("select",
                Context.MODE_PRIVATE);
        String userSex = usSp.getString("usersex", "1");
        bindViews();
        if (userSex.equals("1")) {
            zdLayout.setVisibility(View.GONE);
            zdRelLayout.setVisibility(View.GONE);
            fsrLayout.setVisibility(View.GONE);
        } else {
            zdLayout.setVisibility(View.VISIBLE);
            zdRelLayout.setVisibility(View.VISIBLE);
            fsrLayout.setVisibility(View.VISIBLE);
            loadSetting();
        }

        setClickListeners();
        loadUserStatus();
    }

    /**
     * Built as a field initializer, so it exists when the activity is constructed, before
     * onCreate. SetActivityHandler receives this activity.
     */
    Handler handler = new SetActivityHandler(this);

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics pause and resume are paired with the lifecycle so the time spent on this
        // screen is recorded.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
