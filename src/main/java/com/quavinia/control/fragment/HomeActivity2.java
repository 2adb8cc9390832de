/*
 * Home screen that shows a paged, pull-to-refresh list for the chosen city, an ad area and a
 * gallery, and lets the user change city. onCreate reads saved preferences (uuid, city, roll
 * settings, origin) and settles on a city id, falling back to a default and showing a one-time
 * address dialog. It then binds the views, which sends the first list request, and finally
 * requests ad data. Responses go to callback objects built with this activity, which share its
 * fields. When "isroll" is "1" and canAutoRoll holds, the roll and banner timers start in
 * onStart/onRestart and stop in onStop, while the gallery timer is cancelled in onDestroy.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.CityActivity;
import com.quavinia.control.activity.PaidListingActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.HomeListAdapter;
import unnamed.ItemSummary;
import unnamed.Slogan;
import unnamed.UserInfo;
import unnamed.WebApiClient;
import unnamed.NetworkUtils;
import unnamed.ImageUtils;
import unnamed.CommonUtils;

/**
 * Listener, callback and timer-task helpers are constructed with this activity and act on its
 * package-visible fields.
 */
public class HomeActivity2 extends Activity implements OnClickListener {

    private String cachedTitle;
    private String cachedAddress;
    private RelativeLayout titleGoBackLayout, titleRightLayout;
    private TextView titleBackText, titleText;
    private ImageView homeImage;
    private TextView homeText;
    private String uuid;
    String isRoll;
    private String rollTime, comeFrom, fromFlag;
    HashMap<String, Object> adConfig;
    /**
     * Page number sent as a string with each list request; a city change resets it to 1.
     */
    int pageNo = 1;
    XListView homeListView;
    HomeListAdapter adapter;
    ArrayList<ItemSummary> recommendList;
    ArrayList<UserInfo> adList;
    /**
     * Search keyword sent with every list request; it stays empty in the code shown here.
     */
    private String keyword = "";
    /**
     * City id sent with the list request, taken from "set_id", then "p_id", then the default "28".
     */
    private String cityId = "";
    String cityName;
    private Dialog loadingDialog, waitDialog;
    /**
     * offset and loadedCount are reset to 0 together with pageNo when the city changes.
     */
    int offset = 0;
    int loadedCount = 0;
    private final int constCode0 = 0;
    private final int constCode1 = 1;
    private final int constCode2 = 2;
    private final int constCode3 = 3;
    private final int constCode4 = 4;
    private final int constCode5 = 5;
    private final int constCode6 = 6;
    private final int constCode7 = 7;
    private final int constCode8 = 8;
    private final int constCode9 = 9;
    String rollText;
    ArrayList<UserInfo> adItems = new ArrayList<UserInfo>();
    ArrayList<Slogan> galleryItems = new ArrayList<Slogan>();
    RelativeLayout adLayout;
    TextView adText;
    private ImageView adImage;
    ViewPager galleryPager;
    Timer galleryTimer;
    Timer rollTimer;
    TimerTask rollTask;
    Timer bannerTimer;
    TimerTask bannerTask;
    int galleryIndex;
    int galleryCount;
    boolean isLoading = false;
    /**
     * Must be true, with isRoll equal to "1", before onStart or onRestart will start the roll and
     * banner timers.
     */
    boolean canAutoRoll = true;
    Handler handler = new HomeActivity2MessageHandler(this);

    /**
     * Builds a 230x160 dp dialog from the address layout that an outside touch does not close, so
     * only the OK button's listener can dismiss it.
     */
    private void showAddressDialog()
    {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.address,
                null);
        final Dialog addressDialog = new Dialog(this, R.style.DialogStyle);
        addressDialog.setCanceledOnTouchOutside(false);
        addressDialog.show();
        // Size and attributes are set on the window after show(), and the content view goes in
        // last.
        Window dialogWindow = addressDialog.getWindow();
        dialogWindow.setLayout(CommonUtils.dpToPx(this, 230),
                CommonUtils.dpToPx(this, 160));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        lp.dimAmount = 0f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(dialogView);

        dialogView.findViewById(R.id.dialog_ok).setOnClickListener(
                new DismissDialogClickListener(this, addressDialog));
    }

    /**
     * RGB_565 needs 2 bytes per pixel against 4 for ARGB_8888. One placeholder covers loading, an
     * empty URL and a failed load, and images are cached in memory and on disk.
     */
    private void loadImage(ImageView imageView, String url)
    {
        ImageUtils.getImageLoader().displayImage(url, imageView,
                new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                        .showStubImage(R.drawable.moren)
                        .showImageForEmptyUri(R.drawable.moren)
                        .showImageOnFail(R.drawable.moren).cacheInMemory(true)
                        .cacheOnDisc(true).build());
    }

    /**
     * Ends by requesting the first list page, so uuid, cityId, fromFlag and cityName must already
     * be set (onCreate does this first).
     */
    private void initViews()
    {
        titleGoBackLayout = (RelativeLayout) findViewById(R.id.titlebar_goback);
        titleRightLayout = (RelativeLayout) findViewById(R.id.titlebar_right);
        titleBackText = (TextView) findViewById(R.id.title_back_tv);
        titleText = (TextView) findViewById(R.id.id_title_name);
        homeImage = (ImageView) findViewById(R.id.home_iv);
        homeText = (TextView) findViewById(R.id.home_tv);

        titleRightLayout = (RelativeLayout) findViewById(R.id.titlebar_right);
        // Shows the saved city name, or the placeholder text when none was saved.
        titleBackText.setText(cityName);
        titleBackText.setOnClickListener(new CityPickClickListener(this));

        homeListView = (XListView) findViewById(R.id.home_gv);
        adLayout = (RelativeLayout) findViewById(R.id.gg_ll);
        adText = (TextView) findViewById(R.id.gg_tv);
        adImage = (ImageView) findViewById(R.id.gg_iv);
        galleryPager = (ViewPager) findViewById(R.id.gallery);

        titleText.setText("首页");
        homeText.setText("大明星");
        homeText.setVisibility(View.VISIBLE);
        homeImage.setImageResource(R.drawable.star);
        titleRightLayout.setOnClickListener(this);
        titleRightLayout.setVisibility(View.VISIBLE);
        homeImage.setOnClickListener(this);
        homeListView.setPullLoadEnable(true);
        homeListView.setPullRefreshEnable(true);
        adImage.setOnClickListener(new ResetPanelClickListener(this));
        homeListView.setXListViewListener(new ListRefreshListener(this));
        loadHomeData();
    }

    /**
     * Each call resets the index and count, but a timer is only created when none exists. The task
     * runs at once and then every 3000 ms at a fixed rate until onDestroy cancels the timer.
     */
    final void startGalleryTimer()
    {
        galleryIndex = 0;
        galleryCount = 0;
        if (galleryTimer == null)
        {
            galleryTimer = new Timer();
            final BannerRotateTask task = new BannerRotateTask(this);
            galleryTimer.scheduleAtFixedRate(task, 0, 3000);
        }
    }

    /**
     * With no network it only shows a toast and sends nothing. Otherwise it sends app id, version
     * name, uuid, the page number as text (pageNo 2 becomes "2"), cityId, keyword and fromFlag,
     * and NoticeListCallback receives the result.
     */
    final void loadHomeData()
    {
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }
        else
        {
            WebApiClient.getInstance().fetchObjectMapSevenArgs(CommonUtils.getAppId(HomeActivity2.this),
                    CommonUtils.getAppVersionName(this),
                    uuid, "" + pageNo, cityId, keyword,
                    fromFlag, new NoticeListCallback(this));
        }
    }

    /**
     * Same network guard, then an ad request with a fixed "1" as its fourth argument, handled by
     * BannerDataCallback.
     */
    private void loadAdData()
    {
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }
        else
        {
            WebApiClient.getInstance().fetchObjectMapFourArgsG(CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), uuid, "1", new BannerDataCallback(this));
        }
    }

    /**
     * Same network guard, then a three-argument request handled by RecommendDataCallback.
     */
    final void loadGalleryData()
    {
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }
        else
        {
            WebApiClient.getInstance().fetchObjectMapThreeArgs(CommonUtils.getAppId(this),
                    CommonUtils.getAppVersionName(this), uuid, new RecommendDataCallback(this));
        }

    }

    /**
     * Each call replaces the field with a new dialog. The dismiss method nulls the field, so
     * calling dismiss again does nothing.
     */
    final void showLoadingDialog()
    {
        loadingDialog = CommonUtils.createLoadingDialog(this);
        loadingDialog.show();
    }

    final void dismissLoadingDialog()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Kept in a separate field from loadingDialog so each dialog can be shown and dismissed on its
     * own.
     */
    final void showWaitDialog()
    {
        waitDialog = CommonUtils.createLoadingDialog(this);
        waitDialog.show();
    }

    final void dismissWaitDialog()
    {
        if (waitDialog != null)
        {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    /**
     * Only creates timers when either field is null, so a repeated start (onRestart then onStart)
     * does not stack timers.
     */
    private void startRollTimer()
    {
        if (rollTimer == null || rollTask == null)
        {
            // rollTime is given in seconds; "0" disables rolling
            if (!TextUtils.isEmpty(rollTime) && !rollTime.equals("0"))
            {
                rollTimer = new Timer();
                rollTask = new OnceInitTask(this);
                try
                {
                    rollTimer.schedule(rollTask, 10000, Integer
                            .valueOf(rollTime) * 1000);
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The task runs at once and then every 3000 ms. The fields are cleared only in onStop.
     */
    private void startBannerTimer()
    {
        if (bannerTimer == null || bannerTask == null)
        {
            bannerTimer = new Timer();
            bannerTask = new MessageTickTask(this);
            try
            {
                bannerTimer.schedule(bannerTask, 0, 3000);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * requestCode is not checked; only a non-null intent with result code 20 is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            // city chosen in CityActivity
            if (resultCode == 20)
            {
                String p_name = data.getStringExtra("p_name");
                cityId = data.getStringExtra("p_id");
                titleBackText.setText(p_name);
                // Saving as "set_id" and "set_name" makes onCreate restore this city on the next
                // launch.
                editor.putString("set_id", cityId);
                editor.putString("set_name", p_name);
                // commit() writes synchronously before the reload starts.
                editor.commit();

                // Paging state and ad lists are cleared so the list restarts at page 1 for the new
                // city. Only the list is reloaded, not the ads.
                pageNo = 1;
                loadedCount = 0;
                offset = 0;
                if (adList != null)
                {
                    adList.clear();
                    adList = null;
                }
                adItems.clear();
                loadHomeData();
            }
        }

    }

    /**
     * Created in onCreate and shared by onCreate and onActivityResult to write preferences.
     */
    SharedPreferences.Editor editor;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.titlebar_goback:
                // Request code 100; onActivityResult goes by result code 20, not by this code.
                startActivityForResult(new Intent(this, CityActivity.class), 100);
                break;

            case R.id.titlebar_right:
                Intent i= new Intent(this, PaidListingActivity.class);
                startActivity(i);

                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home1);
        MyLoveApplication.getInstance().addActivity(this);
        // Preferences must be read before initViews, which uses cityName and sends the first
        // request built from uuid, cityId and fromFlag.
        SharedPreferences preferences = getSharedPreferences("mylove",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Defaults to true and is cleared once the address dialog has been shown, so the dialog
        // appears at most once.
        boolean location = preferences.getBoolean("location", true);
        uuid = preferences.getString("uuid", "0");
        cityName = preferences.getString("set_name", "设置城市");
        isRoll = preferences.getString("isroll", "");
        // The default "300000" is taken as seconds by startRollTimer.
        rollTime = preferences
                .getString("rolltime", "300000");
        comeFrom = preferences.getString("comefrom", "login");
        // fromFlag is "2" when comefrom is "login" (also the default), otherwise "1".
        if (comeFrom.equals("login"))
        {
            fromFlag = "2";
        }
        else
        {
            fromFlag = "1";
        }
        if (TextUtils.isEmpty(cityName))
        {
            cityName = "设置城市";
        }
        cityId = preferences.getString("set_id", "");
        if (TextUtils.isEmpty(cityId))
        {
            cityId = preferences.getString("p_id", "");
            if (TextUtils.isEmpty(cityId))
            {
                // default city; ask once for the location
                cityId = "28";
                if (location)
                {
                    showAddressDialog();
                    editor.putBoolean("location", false);
                    editor.commit();
                }
            }
        }

        initViews();
        loadAdData();

    }

    /**
     * Dismisses dialogs so none outlive the window and cancels the gallery timer; roll and banner
     * timers are already stopped in onStop.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (waitDialog != null)
        {
            waitDialog.dismiss();
            waitDialog = null;
        }
        if (galleryTimer != null)
        {
            galleryTimer.cancel();
            galleryTimer = null;
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume for session tracking.
        MobclickAgent.onPause(this);

    }

    /**
     * onStart runs right after this, so both start the timers; the null checks in the start
     * methods keep a second set from being created.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        if (!TextUtils.isEmpty(isRoll) && isRoll.equals("1")
                && canAutoRoll)
        {

            startRollTimer();
            startBannerTimer();

        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (!TextUtils.isEmpty(isRoll) && isRoll.equals("1")
                && canAutoRoll)
        {

            startRollTimer();
            startBannerTimer();

        }

    }

    /**
     * Cancels and nulls the tasks and timers so the next onStart passes the null checks and builds
     * fresh ones; a cancelled Timer cannot take new tasks.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        if (rollTask != null)
        {
            rollTask.cancel();
            rollTask = null;
        }
        if (rollTimer != null)
        {
            rollTimer.cancel();
            rollTimer = null;
        }
        if (bannerTask != null)
        {
            bannerTask.cancel();
            bannerTask = null;
        }
        if (bannerTimer != null)
        {
            bannerTimer.cancel();
            bannerTimer = null;
        }
    }


}
