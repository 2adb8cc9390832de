/*
 * Runs a home screen Activity. onCreate reads saved preferences for gender, device uuid, city and
 * refresh settings, builds a list whose header holds four cards and a horizontal strip of users,
 * then sends several WebApiClient requests whose callback objects receive this Activity.
 * refreshHome turns the topCards and userItems lists, which are filled elsewhere, into header
 * views. Three java.util.Timer instances run repeated tasks: a roll task and a poll task started
 * in onStart or onRestart when enabled, and a banner task. onStop and onDestroy cancel all three,
 * and choosing a city through CityActivity resets paging state and reloads the list.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.CityActivity;
import com.quavinia.control.activity.ScoreMallActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.RoundAngleImageView2;
import com.quavinia.control.view.RoundAngleImageView3;
import com.quavinia.control.view.xListView.XListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AddressInfo;
import unnamed.Account;
import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.ItemSummary;
import unnamed.NetworkUtils;
import unnamed.RemoteDataService;
import unnamed.Slogan;
import unnamed.UserInfo;
import unnamed.HomeListAdapter;
import unnamed.WebApiClient;

public class HomeActivity1 extends Activity implements View.OnClickListener {
    Handler uiHandler = new HomeHandler(this);

    ArrayList<ItemSummary> bannerItems;
    ArrayList<Slogan> extraItems = new ArrayList<>();
    ArrayList<Account> userItems;

    /**
     * refreshHome reads topCards, which needs at least four entries, and userItems for the strip;
     * pageItems and loadedItems are reset when the city changes in onActivityResult.
     */
    ArrayList<AddressInfo> topCards;
    ArrayList<UserInfo> pageItems;
    ArrayList<UserInfo> loadedItems = new ArrayList<>();

    RelativeLayout noticeLayout;
    TextView noticeText;
    private LinearLayout noticeIconLayout;

    ViewPager galleryPager;

    XListView homeListView;

    ImageView floatImage;

    ImageView extraImageView;

    private String extraText;
    String extraValue;

    String regionCode;

    Timer rollTimer;
    Timer pollTimer;
    Timer bannerTimer;
    TimerTask rollTask;
    TimerTask pollTask;
    AlertDialog loginGiftDialog;

    /**
     * Roll period as text counted in seconds; startRollTimer multiplies it by 1000, and an empty
     * value or "0" keeps the roll timer from starting.
     */
    String rollInterval;

    /**
     * Only the exact value "1" lets onStart and onRestart start the roll and poll timers.
     */
    String rollEnabled;

    /**
     * Width of the default display in pixels; refreshHome derives the square size of the four
     * header cards from it.
     */
    int screenWidth;

    private final int slotIndex0 = 0;
    private final int slotIndex1 = 1;
    private final int slotIndex2 = 2;
    private final int slotIndex3 = 3;
    private final int slotIndex4 = 4;
    private final int slotIndex5 = 5;
    private final int slotIndex6 = 6;
    private final int slotIndex7 = 7;
    private final int slotIndex8 = 8;
    private final int slotIndex9 = 9;
    private final int slotIndex10 = 10;
    private final int slotIndex11 = 11;
    private final int slotIndex12 = 12;
    private final int slotIndex13 = 13;
    private final int slotIndex14 = 14;
    private final int slotIndex15 = 15;
    private final int slotIndex16 = 16;
    private final int slotIndex17 = 17;
    private final int slotIndex18 = 18;
    private final int slotIndex19 = 19;
    private final int slotIndex20 = 20;
    private final int slotIndex21 = 21;
    private final int slotIndex22 = 22;
    private final int slotIndex23 = 23;
    private final int slotIndex24 = 24;
    private final int slotValue70 = 70;
    private final int slotValue80 = 80;
    private final int slotValue90 = 90;
    private final int slotValue100 = 100;
    private ImageView homeIconView;
    private String comeFrom;

    /**
     * Preferences are read before initViews because the title text, the visibility of the right
     * title block and every request depend on cityName, userSex, deviceUuid and cityId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home3);
        MyLoveApplication.getInstance().addActivity(this);
        dataHelper = new ChatDatabase(this);

        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();

        // Gender defaults to "1", which makes initViews hide the right title block.
        SharedPreferences prefs = getSharedPreferences("select", MODE_PRIVATE);
        userSex = prefs.getString("usersex", "1");

        SharedPreferences prefs0 = getSharedPreferences("mylove", MODE_PRIVATE);
        faceUrl = prefs0.getString("face_url", "");
        prefsEditor = prefs0.edit();
        // location defaults to true, so the address dialog can appear on a first run that has no
        // saved city.
        boolean locateFlag = prefs0.getBoolean("location", true);
        deviceUuid = prefs0.getString("uuid", "0");
        cityName = prefs0.getString("set_name", "设置城市");
        rollEnabled = prefs0.getString("isroll", "");
        rollInterval = prefs0.getString("rolltime", "300000");
        comeFrom = prefs0.getString("comefrom", "login");
        // A missing comefrom key reads as "login" and gives comeFromType "2"; any other stored
        // value gives "1".
        if (comeFrom.equals("login")) {
            comeFromType = "2";
        } else {
            comeFromType = "1";
        }
        // A stored empty name falls back to the same default label used when the key is missing.
        if (TextUtils.isEmpty(cityName)) {
            cityName = "设置城市";
        }
        // City id lookup order: the chosen set_id, then p_id, then the fixed fallback "28". Only
        // that last case can show the address dialog, and writing location=false makes it a
        // one-time prompt even though cityId stays "28".
        cityId = prefs0.getString("set_id", "");
        if (TextUtils.isEmpty(cityId)) {
            cityId = prefs0.getString("p_id", "");
            if (TextUtils.isEmpty(cityId)) {
                cityId = "28";
                if (locateFlag) {
                    showAddressDialog();
                    prefsEditor.putBoolean("location", false);
                    prefsEditor.commit();
                }
            }
        }
        // initViews assigns the view fields and itself starts loadUserList and loadRecommend; the
        // three requests that follow are sent only when the network is available, and each shows a
        // toast otherwise.
        initViews();
        loadNotices();
        loadAds();
        loadTopList();

    }

    /**
     * Dismissing both dialogs keeps them from outliving the Activity window. The timer cleanup
     * repeats onStop's, and because every field is nulled after cancel, the null checks make a
     * second cleanup harmless.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (rollTask != null) {
            rollTask.cancel();
            rollTask = null;
        }
        if (rollTimer != null) {
            rollTimer.cancel();
            rollTimer = null;
        }
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
    }

    /**
     * Paired with MobclickAgent.onResume so the analytics library can track time spent on this
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * When the user returns to this screen, Android calls onRestart and then onStart, so both try
     * to start the timers. The null checks in startRollTimer and startPollTimer turn the second
     * call into a no-op.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(rollEnabled) && rollEnabled.equals("1")
                && rollActive) {
            startRollTimer();
            startPollTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Also runs on first launch after onCreate has read rollEnabled, so enabled timers start at
     * once; rollActive, which starts as true, can hold them back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(rollEnabled) && rollEnabled.equals("1")
                && rollActive) {
            startRollTimer();
            startPollTimer();
        }
    }

    /**
     * Cancelling each TimerTask and its Timer stops the Timer thread while the screen is hidden. A
     * cancelled Timer cannot be scheduled again, so the fields are nulled and the start methods
     * build new ones later.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (rollTask != null) {
            rollTask.cancel();
            rollTask = null;
        }
        if (rollTimer != null) {
            rollTimer.cancel();
            rollTimer = null;
        }
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
    }

    /**
     * 首页顶部帮组的操作
     */
    final void refreshHome() {
        // Two independent parts: the four cards need topCards with at least four entries (any
        // beyond four are ignored), and the strip needs a non-null userItems. Each part is skipped
        // when its list is missing.
        if (topCards != null && topCards.size() >= 4) {
            //初始化
            AddressInfo item1 = topCards.get(0);
            AddressInfo item2 = topCards.get(1);
            AddressInfo item3 = topCards.get(2);
            AddressInfo item4 = topCards.get(3);

            // Each card is a square whose side is half the width left after subtracting 26 dp.
            // Example: on a 1080 px screen where dpToPx gives 78 for 26 dp, the side is (1080 -
            // 78) / 2 = 501 px.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(this, 26.0F)) / 2, (screenWidth - CommonUtils.dpToPx(this, 26.0F)) / 2);

            // Cards 2 and 4 use this second params object with a 6 dp left margin; cards 1 and 3
            // share param, which has no margin.
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(this, 26.0F)) / 2, (screenWidth - CommonUtils.dpToPx(this, 26.0F)) / 2);
            param1.setMargins(CommonUtils.dpToPx(this, 6.0F), 0, 0, 0);
            cardLayout1.setLayoutParams(param);
            cardLayout2.setLayoutParams(param1);
            cardLayout3.setLayoutParams(param);
            cardLayout4.setLayoutParams(param1);

            loadImage(cardImage1, item1.getDistrict());
            loadImage(cardImage2, item2.getDistrict());
            loadImage(cardImage3, item3.getDistrict());
            loadImage(cardImage4, item4.getDistrict());

            // A getCity value of exactly "1" shows the cardCertBadge view and anything else hides
            // it. Both branches set visibility, so a badge shown by an earlier refresh does not
            // stay on after new data arrives.
            if(item1.getCity().equals("1")){
                cardCertBadge1.setVisibility(View.VISIBLE);
            }else {
                cardCertBadge1.setVisibility(View.GONE);
            }
            if(item2.getCity().equals("1")){
                cardCertBadge2.setVisibility(View.VISIBLE);
            }else {
                cardCertBadge2.setVisibility(View.GONE);
            }
            if(item3.getCity().equals("1")){
                cardCertBadge3.setVisibility(View.VISIBLE);
            }else {
                cardCertBadge3.setVisibility(View.GONE);
            }
            if(item4.getCity().equals("1")){
                cardCertBadge4.setVisibility(View.VISIBLE);
            }else {
                cardCertBadge4.setVisibility(View.GONE);
            }
            // A getProvince value of exactly "2" shows the cardVipBadge view; the strip below
            // applies the same "2" rule to getVipStatus.
            if(item1.getProvince().equals("2")){
                cardVipBadge1.setVisibility(View.VISIBLE);
            }else {
                cardVipBadge1.setVisibility(View.GONE);
            }
            if(item2.getProvince().equals("2")){
                cardVipBadge2.setVisibility(View.VISIBLE);
            }else {
                cardVipBadge2.setVisibility(View.GONE);
            }
            if(item3.getProvince().equals("2")){
                cardVipBadge3.setVisibility(View.VISIBLE);
            }else {
                cardVipBadge3.setVisibility(View.GONE);
            }
            if(item4.getProvince().equals("2")){
                cardVipBadge4.setVisibility(View.VISIBLE);
            }else {
                cardVipBadge4.setVisibility(View.GONE);
            }

            /**
             * 设置图片的点击事件
             */
            // 图片的触摸响应事件
            cardImage1.setOnClickListener(new UserItemClickListener(this, item1));

            // 图片的触摸响应事件
            cardImage2.setOnClickListener(new UserAvatarClickListener(this, item2));

            // 图片的触摸响应事件
            cardImage3.setOnClickListener(new UserNameClickListener(this, item3));

            // 图片的触摸响应事件
            cardImage4.setOnClickListener(new UserCardClickListener(this, item4));

            // Like the image listeners above, each overlay view gets its own listener class, built
            // with this Activity and the card item at the same position.
            cardHotspot1.setOnClickListener(new FirstTabClickListener(this, item1));

            cardHotspot2.setOnClickListener(new SecondTabClickListener(this, item2));

            cardHotspot3.setOnClickListener(new HomeItemClickListener(this, item3));

            cardHotspot4.setOnClickListener(new HomeItemClickListener2(this, item4));
        }

        // removeAllViews empties the strip before it is rebuilt, so calling refreshHome again does
        // not duplicate entries; one home_item5 view is inflated for each Account, in list order.
        if (userItems != null) {
            //首页列表的组装
            itemContainer.removeAllViews();
            for (int i = 0; i < userItems.size(); i++) {
                View itemView5 = LayoutInflater.from(HomeActivity1.this).inflate(
                        R.layout.home_item5, null);
                RoundAngleImageView3 iv = (RoundAngleImageView3) itemView5
                        .findViewById(R.id.iv);
                ImageView rzIv = (ImageView) itemView5
                        .findViewById(R.id.rz_iv);
                ImageView vipIv = (ImageView) itemView5
                        .findViewById(R.id.vip_iv);
                TextView nameTv = (TextView) itemView5
                        .findViewById(R.id.name_tv);
                TextView decTv = (TextView) itemView5
                        .findViewById(R.id.dec_tv);
                Account item = userItems.get(i);
                loadImage(iv, item.getAvatarUrl());
                if (item.getAuthStatus().equals("1")) {
                    rzIv.setVisibility(View.VISIBLE);
                } else {
                    rzIv.setVisibility(View.GONE);
                }

                if (item.getVipStatus().equals("2")) {
                    vipIv.setVisibility(View.VISIBLE);
                } else {
                    vipIv.setVisibility(View.GONE);
                }
                nameTv.setText(item.getNickname());
                // The description joins the non-empty parts with three spaces. Age "25", height
                // "170" and extra "x" give "25岁   170cm   x"; when the age is empty, the text
                // starts with the spaces.
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(item.getAge())) {
                    sb.append(item.getAge() + "岁");
                }
                if (!TextUtils.isEmpty(item.getHeight())) {
                    sb.append("   " + item.getHeight() + "cm");
                }
                if (!TextUtils.isEmpty(item.getExtraInfo())) {
                    sb.append("   " + item.getExtraInfo());
                }
                decTv.setText(sb.toString());
                // The first item keeps the size of its inflated layout. Every later item is fixed
                // at 125 x 169 dp with a 6 dp left margin, so gaps appear only between items.
                if (i != 0){
                    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                            CommonUtils.dpToPx(this, 125.0F),
                            CommonUtils.dpToPx(this, 169.0F));
                    param2.setMargins(CommonUtils.dpToPx(this, 6.0F), 0, 0, 0);
                    itemView5.setLayoutParams(param2);
                }

                itemView5.setOnClickListener(new HomeUserDetailClickListener(this, item));
                itemContainer.addView(itemView5);
            }

        }


    }

    /**
     * Loads imgurl into the view through the shared ImageUtils loader. RGB_565 uses two bytes per
     * pixel instead of four, and the moren drawable covers loading, an empty URI and failure
     * alike. A new options object is built on every call.
     */
    final void loadImage(ImageView myGallery, String imgurl) {
        ImageUtils.getImageLoader().displayImage(
                imgurl,
                myGallery,
                new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                        .showStubImage(R.drawable.moren)
                        // 设置图片下载期间显示的图片
                        .showImageForEmptyUri(R.drawable.moren)
                        // 设置图片Uri为空或是错误的时候显示的图片
                        .showImageOnFail(R.drawable.moren)
                        // 设置图片加载或解码过程中发生错误显示的图片
                        .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                        .cacheOnDisc(true)
                        // 设置下载的图片是否缓存在SD卡中
                        .build());
    }

    /**
     * Static bridge that lets code outside this class run the private sendCardAction; it adds no
     * checks of its own.
     */
    static void access$6100(HomeActivity1 activity, AddressInfo item) {
        activity.sendCardAction(item);
    }

    /**
     * Sends the app id, app version name, device uuid, the card item's user id and the fixed "1"
     * through WebApiClient, with a BeanCallback that holds this Activity. With no network it only
     * shows a toast.
     */
    private void sendCardAction(AddressInfo item) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            WebApiClient.getInstance().fetchObjectMapFiveArgsF(
                    CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), deviceUuid, item.getUserId(),
                    "1", new BeanCallback(this));
        }
    }

    /**
     * Unlike the other loaders, this one does nothing at all when offline, not even a toast; any
     * result goes to HomeEmptyCallback.
     */
    private void fetchDataByCode(String code) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RemoteDataService.getInstance().fetchString(code, new HomeEmptyCallback(this));
        }
    }

    /**
     * Private and called only from onCreate. Touches outside do not close it. The size is applied
     * to the window after show(), and dimAmount 0 leaves the screen behind it undarkened.
     * HomeDismissDialogListener receives the dialog so the OK button can close it.
     */
    private void showAddressDialog() {
        View dialogView = LayoutInflater.from(HomeActivity1.this).inflate(
                R.layout.address, null);
        Dialog te = new Dialog(HomeActivity1.this, R.style.DialogStyle);
        te.setCanceledOnTouchOutside(false);
        te.show();
        Window win = te.getWindow();
        win.setLayout(CommonUtils.dpToPx(this, 230.0F),
                CommonUtils.dpToPx(this, 160.0F));
        WindowManager.LayoutParams params = win.getAttributes();
        params.dimAmount = 0.0f;
        win.setAttributes(params);
        win.setContentView(dialogView);
        dialogView.findViewById(R.id.dialog_ok).setOnClickListener(
                new HomeDismissDialogListener(this, te));
    }

    /**
     * Static bridge to the private fetchDataByCode.
     */
    static void access$7200(HomeActivity1 activity, String code) {
        activity.fetchDataByCode(code);
    }

    /**
     * Two separate dialog fields, each built by CommonUtils.createLoadingDialog. The hide methods
     * dismiss their dialog and null the field, so onDestroy skips a dialog that is already closed.
     */
    private Dialog loadingDialog;

    final void showLoading() {
        loadingDialog = CommonUtils.createLoadingDialog(this);
        loadingDialog.show();
    }

    final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private Dialog progressDialog;

    final void showProgress() {
        progressDialog = CommonUtils.createLoadingDialog(this);
        progressDialog.show();

    }

    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Starts only when no roll timer exists and rollInterval is non-empty and not "0". The first
     * run comes 10000 ms after scheduling, then one runs every rollInterval seconds, so "30" gives
     * a 30000 ms period. If rollInterval is not a number, the Timer and task are still assigned
     * but never scheduled, and later calls skip until onStop clears them.
     */
    private void startRollTimer() {
        if ((rollTimer == null || rollTask == null)
                && (!TextUtils.isEmpty(rollInterval) && !rollInterval.equals("0"))) {
            rollTimer = new Timer();
            rollTask = new HomeRefreshTimerTask(this);
            try {
                rollTimer.schedule(rollTask, 10000,
                        Integer.valueOf(rollInterval) * 1000);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no enable check of its own. HomeHeartbeatTimerTask runs at once and then with a fixed
     * delay of 5000 ms between runs, until onStop or onDestroy cancels it.
     */
    private void startPollTimer() {
        if (pollTimer == null || pollTask == null) {
            pollTimer = new Timer();
            pollTask = new HomeHeartbeatTimerTask(this);
            try {
                pollTimer.schedule(pollTask, 0, 5000);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The given text goes into the dialog's dec view. setCancelable(false) blocks dismissal with
     * the back button, the null negative listener simply closes the dialog, and the positive
     * button goes to AdlyDialogClickListener.
     */
    final void showSoundDialog(String sound_text) {
        View dialogView = LayoutInflater.from(HomeActivity1.this).inflate(
                R.layout.sound_dialog, null);
        TextView dec_tv = (TextView) dialogView.findViewById(R.id.dec);
        dec_tv.setText(sound_text);
        new AlertDialog.Builder(HomeActivity1.this)
                .setTitle("设置语音招呼").setView(dialogView)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new AdlyDialogClickListener(this))
                .show();
    }

    /**
     * Uses the same window setup as showAddressDialog but at 300 x 280 dp; the commit button's
     * listener receives the dialog so it can close it.
     */
    final void showBindDialog() {
        View dialogView = LayoutInflater.from(HomeActivity1.this).inflate(
                R.layout.pop_bind, null);
        Dialog te = new Dialog(HomeActivity1.this, R.style.DialogStyle);
        te.setCanceledOnTouchOutside(false);
        te.show();
        Window win = te.getWindow();
        win.setLayout(CommonUtils.dpToPx(this, 300.0F),
                CommonUtils.dpToPx(this, 280.0F));
        WindowManager.LayoutParams params = win.getAttributes();
        params.dimAmount = 0.0f;
        win.setAttributes(params);
        win.setContentView(dialogView);
        dialogView.findViewById(R.id.tv_commit).setOnClickListener(
                new HomeChangePhoneClickListener(this, te));
    }

    /**
     * Two copies of the layout are inflated: one is passed to setView, and diaLogView replaces the
     * window content after show(). msgContent comes from diaLogView, so the HTML-parsed msg lands
     * in the view that is visible. Touching outside closes the dialog.
     */
    final void showLoginGiftDialog(String msg) {
        View diaLogView = LayoutInflater.from(HomeActivity1.this).inflate(R.layout.login_gift_dialog, null);

        TextView msgContent = (TextView) diaLogView.findViewById(R.id.tv_alertmsg);
        loginGiftDialog = new AlertDialog.Builder(HomeActivity1.this)
                .create();
        loginGiftDialog.setView(getLayoutInflater().inflate(
                R.layout.login_gift_dialog, null));
        loginGiftDialog.setCanceledOnTouchOutside(true);
        loginGiftDialog.show();
        Window window = loginGiftDialog.getWindow();
        window.setContentView(diaLogView);

        msgContent.setText(Html.fromHtml(msg));
        diaLogView.findViewById(R.id.dialog_ok).setOnClickListener(
                new HongniangClickListener(this));
    }

    /**
     * Binds the view fields, then builds the list header from home_item4 and adds it with
     * addHeaderView, so the four cards and the user strip scroll with the list. The header's child
     * views are kept in fields because refreshHome fills them later. Finally it requests the user
     * list and recommendations, so cityId and deviceUuid must already be set.
     */
    private void initViews() {
        titleBackLayout = (RelativeLayout) findViewById(R.id.titlebar_goback);
        titleRightLayout = (LinearLayout) findViewById(R.id.titlebar_right);
        titleBackText = (TextView) findViewById(R.id.title_back_tv);
        titleNameText = (TextView) findViewById(R.id.id_title_name);
        homeIconView = (ImageView) findViewById(R.id.home_iv);
        floatImage = (ImageView) findViewById(R.id.fl);
        scoreMallLabel = (TextView) findViewById(R.id.home_tv);
        homeListView = (XListView) findViewById(R.id.home_gv);
        noticeLayout = (RelativeLayout) findViewById(R.id.gg_ll);
        noticeText = (TextView) findViewById(R.id.gg_tv);
        noticeIconLayout = (LinearLayout) findViewById(R.id.gg_iv);
        galleryPager = (ViewPager) findViewById(R.id.gallery);
        closeNoticeView = (ImageView) findViewById(R.id.iv_close);

        closeNoticeView.setOnClickListener(new HomeCloseClickListener(this));
        //头部操作栏左边点击跳转到城市页面
        titleBackText.setText(cityName);
        titleBackText.setOnClickListener(new HomeCityClickListener(this));
        titleNameText.setText("首页");
        scoreMallLabel.setText("积分商城");
        scoreMallLabel.setVisibility(View.VISIBLE);
        homeIconView.setImageResource(R.drawable.star);
        titleRightLayout.setOnClickListener(this);

        // The right title block, which onClick routes to ScoreMallActivity, is shown only when the
        // stored gender is not "1".
        if (userSex.equals("1")) {
            titleRightLayout.setVisibility(View.GONE);
        } else {
            titleRightLayout.setVisibility(View.VISIBLE);
        }
        homeIconView.setOnClickListener(this);
        final View itemView4 = LayoutInflater.from(this).inflate(
                R.layout.home_item4, null);
        itemContainer = (LinearLayout) itemView4.findViewById(R.id.contains);
        cardLayout1 = (RelativeLayout) itemView4.findViewById(R.id.rel1);
        cardLayout2 = (RelativeLayout) itemView4.findViewById(R.id.rel2);
        cardLayout3 = (RelativeLayout) itemView4.findViewById(R.id.rel3);
        cardLayout4 = (RelativeLayout) itemView4.findViewById(R.id.rel4);
        cardImage1 = (RoundAngleImageView2) itemView4.findViewById(R.id.iv1);
        cardImage2 = (RoundAngleImageView2) itemView4.findViewById(R.id.iv2);
        cardImage3 = (RoundAngleImageView2) itemView4.findViewById(R.id.iv3);
        cardImage4 = (RoundAngleImageView2) itemView4.findViewById(R.id.iv4);
        cardHotspot1 = (ImageView) itemView4.findViewById(R.id.iv1_);
        cardHotspot2 = (ImageView) itemView4.findViewById(R.id.iv2_);
        cardHotspot3 = (ImageView) itemView4.findViewById(R.id.iv3_);
        cardHotspot4 = (ImageView) itemView4.findViewById(R.id.iv4_);
        cardCertBadge1 = (ImageView) itemView4.findViewById(R.id.rz_iv1);
        cardCertBadge2 = (ImageView) itemView4.findViewById(R.id.rz_iv2);
        cardCertBadge3 = (ImageView) itemView4.findViewById(R.id.rz_iv3);
        cardCertBadge4 = (ImageView) itemView4.findViewById(R.id.rz_iv4);
        cardVipBadge1 = (ImageView) itemView4.findViewById(R.id.vip_iv1);
        cardVipBadge2 = (ImageView) itemView4.findViewById(R.id.vip_iv2);
        cardVipBadge3 = (ImageView) itemView4.findViewById(R.id.vip_iv3);
        cardVipBadge4 = (ImageView) itemView4.findViewById(R.id.vip_iv4);

        itemView4.findViewById(R.id.vip_zy).setOnClickListener(new HomeAccountClickListener(this));

        homeListView.addHeaderView(itemView4);
        // Both pull-to-load and pull-to-refresh are enabled, and HomeListViewListener receives
        // these gestures.
        homeListView.setPullLoadEnable(true);
        homeListView.setPullRefreshEnable(true);

        noticeIconLayout.setOnClickListener(new HomeHideViewsClickListener(this));

        homeListView.setXListViewListener(new HomeListViewListener(this));
        loadUserList();
        loadRecommend();


    }

    /**
     * Each call resets bannerIndex and bannerCount to 0, but a new Timer is created only when none
     * exists, so a running carousel keeps going with the reset counters. HomeCarouselTimerTask
     * runs at once and then at a fixed rate of every 6000 ms.
     */
    final void startBannerTimer() {
        bannerIndex = 0;
        bannerCount = 0;
        if (bannerTimer == null) {
            bannerTimer = new Timer();
            HomeCarouselTimerTask bannerTask_ = new HomeCarouselTimerTask(this);
            bannerTimer.scheduleAtFixedRate(bannerTask_, 0, 6000);
        }
    }

    /**
     * loadUserList and loadRecommend both send cityId and sortKey, which is why onActivityResult
     * calls them again after a city change. This one fetches with HomeDataCallback2, while
     * loadRecommend posts with HomeBannerCallback.
     */
    final void loadUserList() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            WebApiClient.getInstance().fetchObjectMapFiveArgs(
                    CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), deviceUuid, cityId,
                    sortKey, new HomeDataCallback2(this));
        }
    }

    final void loadRecommend() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            WebApiClient.getInstance().postObjectMapFiveArgs(
                    CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), deviceUuid, cityId,
                    sortKey, new HomeBannerCallback(this));
        }
    }

    /**
     * loadNotices, loadAds and loadTopList are private and started only from onCreate; this one
     * passes the fixed "1" along with HomeWallCallback.
     */
    private void loadNotices() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            WebApiClient.getInstance().fetchObjectMapFourArgsG(
                    CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), deviceUuid, "1",
                    new HomeWallCallback(this));
        }
    }

    private void loadAds() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            WebApiClient.getInstance().fetchRequestThreeArgs(
                    CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), deviceUuid,
                    new HomeBeanCallback(this));
        }
    }

    private void loadTopList() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            WebApiClient.getInstance().fetchObjectMapThreeArgsF(
                    CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), deviceUuid,
                    new HomeMessageCallback(this));
        }
    }

    /**
     * Follows the same three-argument pattern as loadTopList (app id, version name and device
     * uuid) with its own callback, and shows a toast when offline.
     */
    final void loadRankings() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            WebApiClient.getInstance().fetchObjectMapThreeArgs(
                    CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), deviceUuid,
                    new HomeListCallback(this));
        }
    }

    final void loadMessages() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            WebApiClient.getInstance().fetchObjectMapThreeArgsG(
                    CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), deviceUuid,
                    new StatusCallback(this));
        }
    }

    /**
     * pageNumber starts at 1, while pageIndex and loadCount start at 0; onActivityResult puts all
     * three back to these values when the city changes.
     */
    ChatDatabase dataHelper;
    int pageNumber = 1;
    boolean rollActive = true;
    boolean needsReload = false;
    String deviceUuid;
    SharedPreferences.Editor prefsEditor;
    String cityName;
    /**
     * Replaced in onCreate by the stored or fallback id and in onActivityResult by the city the
     * user picked.
     */
    private String cityId = "";
    private String sortKey = "";
    int pageIndex = 0;
    private RelativeLayout cardLayout1;
    private RelativeLayout cardLayout2;
    private RelativeLayout cardLayout3;
    private RelativeLayout cardLayout4;
    private LinearLayout itemContainer;
    private RoundAngleImageView2 cardImage1;
    private RoundAngleImageView2 cardImage2;
    private RoundAngleImageView2 cardImage3;
    private RoundAngleImageView2 cardImage4;
    ImageView cardHotspot1;
    ImageView cardHotspot2;
    ImageView cardHotspot3;
    ImageView cardHotspot4;
    ImageView pendingImage;
    HashMap<String, Object> paramMap;
    int bannerIndex;
    int bannerCount;
    private ImageView cardCertBadge1;
    private ImageView cardVipBadge1;
    private ImageView cardCertBadge2;
    private ImageView cardVipBadge2;
    private ImageView cardCertBadge3;
    private ImageView cardVipBadge3;
    private ImageView cardCertBadge4;
    private ImageView cardVipBadge4;
    ImageView closeNoticeView;
    String userSex;
    String faceUrl;
    String pendingTag;
    String pendingNickname;
    int loadCount = 0;
    boolean isLoading = false;
    String pendingAvatar;
    String pendingKey;
    HomeListAdapter sessionManager;
    private String comeFromType;
    private RelativeLayout titleBackLayout;
    private LinearLayout titleRightLayout;
    private TextView titleBackText;
    private TextView titleNameText;
    private TextView scoreMallLabel;

    /**
     * Checks only resultCode 20 and a non-null data, not requestCode. The chosen city is saved
     * under set_id and set_name, which onCreate reads first on the next launch. Paging state and
     * loaded items are cleared and the adapter is notified before the reload, so the list stops
     * showing the old city's entries while the new requests run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (resultCode == 20) {
                String set_name = data.getStringExtra("p_name");
                cityId = data.getStringExtra("p_id");
                titleBackText.setText(set_name);
                prefsEditor.putString("set_id", cityId);
                prefsEditor.putString("set_name", set_name);
                prefsEditor.commit();
                pageNumber = 1;
                loadCount = 0;
                pageIndex = 0;
                if (pageItems != null) {
                    pageItems.clear();
                    pageItems = null;
                }
                loadedItems.clear();
                if (sessionManager != null) {
                    sessionManager.notifyDataSetChanged();
                }
                loadUserList();
                loadRecommend();
            }
        }
    }

    /**
     * The goback case opens CityActivity with request code 100, and its answer comes back through
     * onActivityResult; titlebar_right opens ScoreMallActivity.
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.titlebar_goback:
                startActivityForResult(new Intent(this, CityActivity.class), 100);
                break;
            case R.id.titlebar_right:
                startActivity(new Intent(HomeActivity1.this, ScoreMallActivity.class));
                break;
            default:
                break;
        }
    }

}
