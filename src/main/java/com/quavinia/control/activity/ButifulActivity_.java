/*
 * Mirror of ButifulActivity for the ranking requested with sexType "2", sharing the butiful layout
 * and the same day, week and month tabs. onCreate reads the uuid, hides the title_save_ll
 * container, wires the views and loads the day ranking. Tab taps update the title and highlight,
 * clear rankItems, set period "1", "2" or "3" and call loadRankings. loadRankings passes its
 * result to ButifulAltLoadCallback. The header save view, if tapped, starts ButifulActivity and
 * finishes this one. The package-visible fields, handler and progress methods are what the Alt
 * helper objects, built with this activity, can reach.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.PaymentService;
import unnamed.ShopInfo;
import unnamed.UserGridAdapter;

public class ButifulActivity_ extends Activity implements View.OnClickListener {

    private String uuid = "";
    /**
     * Holds the period code: "1" day, "2" week, "3" month. It is always assigned before
     * loadRankings runs.
     */
    private String period = "";
    /**
     * Emptied before each reload, including once in onCreate, so results for different periods do
     * not mix.
     */
    ArrayList<ShopInfo> rankItems = new ArrayList<ShopInfo>();
    UserGridAdapter rankAdapter;
    String pendingTitle = "";
    String pendingNote = "";

    /**
     * Tab-highlight modes used only by highlightPeriod. They do not match the period strings; for
     * example, modeDay is 3 while the day period is "1".
     */
    private final int modeNone = 0;
    private final int modeMonth = 1;
    private final int modeWeek = 2;
    private final int modeDay = 3;
    // "2" for this ranking, "1" for the one in ButifulActivity
    private String sexType = "";

    private LinearLayout backLayout;
    private LinearLayout saveLayout;
    private TextView backText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView saveText;
    private ListView rankList;
    private TextView monthText;
    private TextView daysText;
    private TextView dayText;

    private Dialog progressDialog;

    /**
     * Relies on setContentView having run, because every lookup targets the butiful layout.
     */
    private void initViews() {

        backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
        saveLayout = (LinearLayout) findViewById(R.id.title_save_ll);
        // Hides the whole save container, unlike ButifulActivity, which leaves its save slot
        // visible.
        saveLayout.setVisibility(View.GONE);
        backText = (TextView) findViewById(R.id.title_back_tv);
        titleText = (TextView) findViewById(R.id.id_title_name);
        subtitleText = (TextView) findViewById(R.id.id_title_name1);
        saveText = (TextView) findViewById(R.id.title_save_tv);
        rankList = (ListView) findViewById(R.id.buitful_list);
        monthText = (TextView) findViewById(R.id.month_tv);
        daysText = (TextView) findViewById(R.id.days_tv);
        dayText = (TextView) findViewById(R.id.day_tv);

        saveText.setVisibility(View.VISIBLE);
        saveText.setText("");
        titleText.setText("今日魅力榜");
        backText.setText("返回");
        // Labels the switch view 同性榜; onClick routes it back to ButifulActivity.
        saveText.setText("同性榜");
        subtitleText.setText("Top100");
        rankAdapter = new UserGridAdapter(this);
        rankList.setAdapter(rankAdapter);
        rankList.setOnItemClickListener(new ButifulAltItemClickListener(this));
    }

    /**
     * Turns every tab trans_black first, then reds only the one matching mode. An unmatched value
     * leaves none highlighted.
     */
    private void highlightPeriod(int mode) {
        monthText.setTextColor(getResources().getColor(R.color.trans_black));
        daysText.setTextColor(getResources().getColor(R.color.trans_black));
        dayText.setTextColor(getResources().getColor(R.color.trans_black));

        switch (mode) {
        case modeMonth:
            monthText.setTextColor(getResources().getColor(
                    R.color.n_common_red));
            break;
        case modeWeek:
            daysText.setTextColor(getResources().getColor(R.color.n_common_red));
            break;
        case modeDay:
            dayText.setTextColor(getResources().getColor(R.color.n_common_red));
            break;
        }
    }

    /**
     * All five views report to onClick, which dispatches by id.
     */
    private void bindListeners() {
        backLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);

        monthText.setOnClickListener(this);
        daysText.setOnClickListener(this);
        dayText.setOnClickListener(this);
    }

    /**
     * Skipped entirely while finishing. Without a network it only shows a toast. Otherwise the
     * request carries the uuid, the current period and sexType "2".
     */
    private void loadRankings() {
        if (ButifulActivity_.this != null
                && !ButifulActivity_.this.isFinishing()) {
            if (!NetworkUtils.isNetworkAvailable(ButifulActivity_.this)) {
                NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            } else {
                PaymentService.getInstance().requestPayCreate(
                        CommonUtils.getAppId(ButifulActivity_.this),
                        CommonUtils.getAppVersionName(ButifulActivity_.this), uuid, period, sexType,
                        new ButifulAltLoadCallback(this));
            }
        }
    }

    /**
     * Not shown while finishing. The created dialog is stored so it can later be dismissed.
     */
    final void showProgress() {
        if (ButifulActivity_.this != null
                && !ButifulActivity_.this.isFinishing()) {
            progressDialog = CommonUtils.createLoadingDialog(ButifulActivity_.this);
            progressDialog.show();
        }
    }

    /**
     * Nulling after dismiss keeps a second call, or the one in onDestroy, from acting again.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Created with this activity so the Alt helpers can post messages back to it.
     */
    Handler handler = new ButifulAltHandler(this);

    @Override
    public void onClick(View v) {
        // Each tab branch changes period before calling loadRankings, which reads it.
        switch (v.getId()) {
        case R.id.titlebar_goback:
            finish();
            break;
        case R.id.day_tv:
            titleText.setText("今日魅力榜");
            highlightPeriod(modeDay);
            rankItems.clear();
            period = "1";
            loadRankings();
            break;
        case R.id.days_tv:
            titleText.setText("本周魅力榜");
            highlightPeriod(modeWeek);
            rankItems.clear();
            period = "2";
            loadRankings();
            break;
        case R.id.month_tv:
            titleText.setText("本月魅力榜");
            highlightPeriod(modeMonth);
            rankItems.clear();
            period = "3";
            loadRankings();
            break;
        // Starting the other ranking and finishing here keeps just one ranking screen on the back
        // stack.
        case R.id.title_save_tv:
            startActivity(new Intent(this, ButifulActivity.class));
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.butiful);
        MyLoveApplication.getInstance().addActivity(this);
        // Set before the first request, which sends it.
        sexType = "2";
        uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", "");
        initViews();
        bindListeners();
        period = "1";
        rankItems.clear();
        loadRankings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ensures no loading dialog is left attached after the activity is destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking, paired with onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
