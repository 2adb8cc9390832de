/*
 * Shows a Top100 ranking list with day, week and month tabs, for the ranking whose request carries
 * sexType "1". onCreate reads the stored uuid, builds the views and listeners, and loads the day
 * ranking. Each tab tap sets the title, highlights that tab, clears rankItems, stores the matching
 * period code and calls loadRankings again. loadRankings sends uuid, period and sexType through
 * PaymentService and passes the result to ButifulLoadCallback. The header button opens
 * ButifulActivity_ and closes this screen; the package-visible members let the helper objects
 * built with this activity reach it.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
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

public class ButifulActivity extends Activity implements View.OnClickListener {

    /**
     * Read in onCreate from the "mylove" preferences, defaulting to empty, and sent unchanged with
     * every ranking request.
     */
    private String uuid = "";
    /**
     * Period code sent to the server: "1" day, "2" week, "3" month. onClick sets it before each
     * reload, and onCreate starts with "1".
     */
    private String period = "";
    /**
     * Cleared on every tab switch before the new request, so the next response starts from an
     * empty list.
     */
    ArrayList<ShopInfo> rankItems = new ArrayList<ShopInfo>();
    UserGridAdapter rankAdapter;
    String pendingTitle = "";
    String pendingNote = "";

    /**
     * Used only as labels in highlightPeriod and separate from the period strings: the day tab is
     * mode 3 but period "1".
     */
    private final int modeNone = 0;
    private final int modeMonth = 1;
    private final int modeWeek = 2;
    private final int modeDay = 3;
    // "1" for this ranking, "2" for the one in ButifulActivity_
    private String sexType = "";

    private LinearLayout backLayout;
    private TextView backText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView saveText;
    ListView rankList;
    private TextView monthText;
    private TextView daysText;
    private TextView dayText;

    private Dialog progressDialog;

    /**
     * Must run after setContentView, because each findViewById looks in the inflated butiful
     * layout. The adapter and item-click listener are attached once here, and every later load
     * reuses them.
     */
    private void initViews() {

        backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
        backText = (TextView) findViewById(R.id.title_back_tv);
        titleText = (TextView) findViewById(R.id.id_title_name);
        subtitleText = (TextView) findViewById(R.id.id_title_name1);
        saveText = (TextView) findViewById(R.id.title_save_tv);
        rankList = (ListView) findViewById(R.id.buitful_list);
        monthText = (TextView) findViewById(R.id.month_tv);
        daysText = (TextView) findViewById(R.id.days_tv);
        dayText = (TextView) findViewById(R.id.day_tv);

        // The header's save slot becomes a visible button labelled 异性榜, the opposite ranking; its
        // click is handled in onClick.
        saveText.setVisibility(View.VISIBLE);
        saveText.setText("");
        titleText.setText("今日魅力榜");
        backText.setText("返回");
        saveText.setText("异性榜");
        subtitleText.setText("Top100");
        rankAdapter = new UserGridAdapter(this);
        rankList.setAdapter(rankAdapter);
        rankList.setOnItemClickListener(new ButifulItemClickListener(this));

    }

    /**
     * Resets all three tabs to trans_black and then paints only the chosen one n_common_red, so at
     * most one tab is red. A mode with no case, such as modeNone, leaves all three black.
     */
    private void highlightPeriod(int mode) {

        monthText.setTextColor(getResources().getColor(R.color.trans_black));
        daysText.setTextColor(getResources().getColor(R.color.trans_black));
        dayText.setTextColor(getResources().getColor(R.color.trans_black));

        // Case labels must be compile-time constants; private final ints initialised with literals
        // qualify.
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
     * One listener, this activity, serves every header and tab click, and onClick tells them apart
     * by view id.
     */
    private void bindListeners() {
        backLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);

        monthText.setOnClickListener(this);
        daysText.setOnClickListener(this);
        dayText.setOnClickListener(this);
    }

    /**
     * Does nothing while the activity is finishing. With no network it shows a toast and sends
     * nothing. Otherwise it sends the current uuid, period and sexType, so callers must set period
     * first.
     */
    private void loadRankings() {
        if (ButifulActivity.this != null
                && !ButifulActivity.this.isFinishing()) {
            if (!NetworkUtils.isNetworkAvailable(ButifulActivity.this)) {
                NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
            } else {
                PaymentService.getInstance().requestPayCreate(
                        CommonUtils.getAppId(ButifulActivity.this),
                        CommonUtils.getAppVersionName(ButifulActivity.this), uuid, period, sexType,
                        new ButifulLoadCallback(this));
            }
        }
    }

    /**
     * Creates a new loading dialog and keeps it so hideProgress or onDestroy can dismiss it.
     * Nothing is shown on a finishing activity.
     */
    final void showProgress() {
        if (ButifulActivity.this != null
                && !ButifulActivity.this.isFinishing()) {
            progressDialog = CommonUtils.createLoadingDialog(ButifulActivity.this);
            progressDialog.show();
        }
    }

    /**
     * Clearing the field makes repeated calls, and the later check in onDestroy, do nothing.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Inflates butiful_item_, which has three text options, gives each option its own listener
     * holding this activity, and shows them in a dialog titled 魅力榜.
     */
    final void showItemMenu() {
        View view = getLayoutInflater().inflate(R.layout.butiful_item_,
                null);
        TextView tv1 = (TextView) view.findViewById(R.id.butiful_tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.butiful_tv2);
        TextView tv3 = (TextView) view.findViewById(R.id.butiful_tv3);

        tv1.setOnClickListener(new ButifulChatClickListener(this));

        tv2.setOnClickListener(new ButifulNewInfoClickListener(this));

        tv3.setOnClickListener(new ButifulPaidListingClickListener(this));

        if (!ButifulActivity.this.isFinishing() && ButifulActivity.this != null)
            new AlertDialog.Builder(this).setTitle("魅力榜").setView(view).show();
    }

    /**
     * Built with this activity and package-visible, so the helper objects can post to it.
     */
    Handler handler = new ButifulHandler(this);

    @Override
    public void onClick(View v) {
        // Each tab case runs title, highlight, clear, period and load in that order, so the
        // request always carries the newly chosen period.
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
        // Finishing after starting the other ranking makes the two screens replace each other
        // instead of stacking.
        case R.id.title_save_tv:
            startActivity(new Intent(this, ButifulActivity_.class));
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.butiful);
        MyLoveApplication.getInstance().addActivity(this);
        // Must be set before the first loadRankings below, because the request reads it.
        sexType = "1";
        uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", "");
        initViews();
        bindListeners();
        period = "1";
        loadRankings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still open so it does not outlive the window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so Umeng can measure time on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
