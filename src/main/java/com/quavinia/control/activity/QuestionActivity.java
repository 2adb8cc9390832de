/*
 * Runs a five-group multiple-choice questionnaire screen. initViews looks up the title bar, 32
 * option rows, five group bodies with their icons, and five further containers. bindClickListeners
 * then sends every option row to onClick and gives each container its own listener object. Each
 * tap stores a code or the row's label in one of five choice fields, marks the tapped icon within
 * its group, and calls submitAnswers, which sends all five current choices plus answerType in one
 * ApiService call. showGroup and showGroupByIcon expand one group at a time and set answerType to
 * "1" for groups 1–3 and "2" for groups 4–5, while the back key routes to another screen chosen
 * from stored preferences.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;

/**
 * Implements View.OnClickListener itself so all 32 option rows share one onClick that tells them
 * apart by view id; the title-bar skip label and the five rel containers use separate listener
 * classes that receive this activity.
 */
public class QuestionActivity extends Activity implements
        View.OnClickListener {
    /**
     * Read from the "select" preferences in onCreate with default "1"; onKeyDown compares it with
     * "1" to pick the back-key destination.
     */
    String userSex;

    private RelativeLayout backBar;

    private RelativeLayout rightBar;

    private TextView titleText;

    private TextView skipText;

    private ImageView skipIcon;

    private TextView optionText11;

    private TextView optionText12;

    private TextView optionText13;

    private TextView optionText21;

    private TextView optionText22;

    private TextView optionText23;

    private TextView optionText24;

    private TextView optionText25;

    private TextView optionText26;

    private TextView optionText27;

    private TextView optionText28;

    private TextView optionText31;

    private TextView optionText32;

    private TextView optionText33;

    private TextView optionText34;

    private TextView optionText35;

    private TextView optionText36;

    private TextView optionText37;

    private TextView optionText38;

    /**
     * Labels of the group 4 and group 5 rows; onClick submits their displayed text as the answer
     * instead of a fixed code.
     */
    private TextView optionText41;

    private TextView optionText42;

    private TextView optionText43;

    private TextView optionText44;

    private TextView optionText45;

    private TextView optionText46;

    private TextView optionText47;

    private TextView optionText51;

    private TextView optionText52;

    private TextView optionText53;

    private TextView optionText54;

    private TextView optionText55;

    private TextView optionText56;

    /**
     * Tappable rows named by group digit then row digit, for example rowLayout26 is the sixth row
     * of group 2; every one is routed to onClick.
     */
    private LinearLayout rowLayout11;

    private LinearLayout rowLayout12;

    private LinearLayout rowLayout13;

    private LinearLayout rowLayout21;

    private LinearLayout rowLayout22;

    private LinearLayout rowLayout23;

    private LinearLayout rowLayout24;

    private LinearLayout rowLayout25;

    private LinearLayout rowLayout26;

    private LinearLayout rowLayout27;

    private LinearLayout rowLayout28;

    private LinearLayout rowLayout31;

    private LinearLayout rowLayout32;

    private LinearLayout rowLayout33;

    private LinearLayout rowLayout34;

    private LinearLayout rowLayout35;

    private LinearLayout rowLayout36;

    private LinearLayout rowLayout37;

    private LinearLayout rowLayout38;

    private LinearLayout rowLayout41;

    private LinearLayout rowLayout42;

    private LinearLayout rowLayout43;

    private LinearLayout rowLayout44;

    private LinearLayout rowLayout45;

    private LinearLayout rowLayout46;

    private LinearLayout rowLayout47;

    private LinearLayout rowLayout51;

    private LinearLayout rowLayout52;

    private LinearLayout rowLayout53;

    private LinearLayout rowLayout54;

    private LinearLayout rowLayout55;

    private LinearLayout rowLayout56;

    /**
     * Marker icons numbered continuously across all groups rather than per group: 1–3 belong to
     * group 1, 4–11 to group 2, 12–19 to group 3, 20–26 to group 4 and 27–32 to group 5, and
     * highlightOption depends on exactly these ranges.
     */
    private ImageView optionIcon1;

    private ImageView optionIcon2;

    private ImageView optionIcon3;

    private ImageView optionIcon4;

    private ImageView optionIcon5;

    private ImageView optionIcon6;

    private ImageView optionIcon7;

    private ImageView optionIcon8;

    private ImageView optionIcon9;

    private ImageView optionIcon10;

    private ImageView optionIcon11;

    private ImageView optionIcon12;

    private ImageView optionIcon13;

    private ImageView optionIcon14;

    private ImageView optionIcon15;

    private ImageView optionIcon16;

    private ImageView optionIcon17;

    private ImageView optionIcon18;

    private ImageView optionIcon19;

    private ImageView optionIcon20;

    private ImageView optionIcon21;

    private ImageView optionIcon22;

    private ImageView optionIcon23;

    private ImageView optionIcon24;

    private ImageView optionIcon25;

    private ImageView optionIcon26;

    private ImageView optionIcon27;

    private ImageView optionIcon28;

    private ImageView optionIcon29;

    private ImageView optionIcon30;

    private ImageView optionIcon31;

    private ImageView optionIcon32;

    /**
     * Containers whose clicks go to dedicated listener classes set in bindClickListeners, not to
     * onClick.
     */
    private RelativeLayout relativeLayout1;

    private RelativeLayout relativeLayout2;

    private RelativeLayout relativeLayout3;

    private RelativeLayout relativeLayout4;

    private RelativeLayout relativeLayout5;

    /**
     * Group bodies and their indicator icons, indexed 1–5; showGroup and showGroupByIcon toggle a
     * body and its icon together.
     */
    LinearLayout groupLayout1;

    LinearLayout groupLayout2;

    LinearLayout groupLayout3;

    LinearLayout groupLayout4;

    LinearLayout groupLayout5;

    ImageView groupIcon1;

    ImageView groupIcon2;

    ImageView groupIcon3;

    ImageView groupIcon4;

    ImageView groupIcon5;

    /**
     * Loaded from "mylove" preferences in onCreate, falling back to "0" when absent, and passed as
     * the third argument of every submission.
     */
    private String uuid = "";

    /**
     * The five answer fields start empty, so a group the user never tapped is submitted as an
     * empty string; each tap in onClick overwrites exactly one of them.
     */
    private String firstChoice = "";

    private String secondChoice = "";

    private String thirdChoice = "";

    private String fourthChoice = "";

    private String fifthChoice = "";

    /**
     * Starts at "1", matching group 1, which is the group flagged as selected at start; showGroup
     * and showGroupByIcon change it to "2" only when group 4 or 5 is expanded.
     */
    private String answerType = "1";

    /**
     * Non-null only between showLoading and hideLoading; hideLoading and onDestroy both dismiss it
     * and reset the field to null.
     */
    private Dialog loadingDialog;

    private final int zeroCode = 0;

    private final int oneCode = 1;

    private final int twoCode = 2;

    private final int threeCode = 3;

    String pendingData = "";

    HashMap<String, String> paramMap;

    private void initViews() {
        // Must run after setContentView, because every lookup here searches the inflated layout
        // and findViewById returns null for an id it cannot find, which later calls would
        // dereference.
        this.backBar = (RelativeLayout) this
                .findViewById(R.id.titlebar_goback);
        this.titleText = (TextView) this
                .findViewById(R.id.id_title_name);
        this.skipText = (TextView) this
                .findViewById(R.id.home_tv);
        this.skipIcon = (ImageView) this
                .findViewById(R.id.home_iv);
        // The right title-bar slot shows its text label with the value set below and hides its
        // icon, and SkipClickListener handles taps on that label.
        this.skipText.setVisibility(View.VISIBLE);
        this.skipIcon.setVisibility(View.GONE);
        this.skipText
                .setText("跳过");
        this.skipText.setOnClickListener(new SkipClickListener(this));

        this.rightBar = (RelativeLayout) this
                .findViewById(R.id.titlebar_right);

        // row1
        this.optionText11 = (TextView) findViewById(R.id.tv_button11);
        this.optionText12 = (TextView) findViewById(R.id.tv_button12);
        this.optionText13 = (TextView) findViewById(R.id.tv_button13);

        // row2
        this.optionText21 = (TextView) findViewById(R.id.tv_button21);
        this.optionText22 = (TextView) findViewById(R.id.tv_button22);
        this.optionText23 = (TextView) findViewById(R.id.tv_button23);
        this.optionText24 = (TextView) findViewById(R.id.tv_button24);
        this.optionText25 = (TextView) findViewById(R.id.tv_button25);
        this.optionText26 = (TextView) findViewById(R.id.tv_button26);
        this.optionText27 = (TextView) findViewById(R.id.tv_button27);
        this.optionText28 = (TextView) findViewById(R.id.tv_button28);

        // row3
        this.optionText31 = (TextView) findViewById(R.id.tv_button31);
        this.optionText32 = (TextView) findViewById(R.id.tv_button32);
        this.optionText33 = (TextView) findViewById(R.id.tv_button33);
        this.optionText34 = (TextView) findViewById(R.id.tv_button34);
        this.optionText35 = (TextView) findViewById(R.id.tv_button35);
        this.optionText36 = (TextView) findViewById(R.id.tv_button36);
        this.optionText37 = (TextView) findViewById(R.id.tv_button37);
        this.optionText38 = (TextView) findViewById(R.id.tv_button38);

        // row4
        this.optionText41 = (TextView) findViewById(R.id.tv_button41);
        this.optionText42 = (TextView) findViewById(R.id.tv_button42);
        this.optionText43 = (TextView) findViewById(R.id.tv_button43);
        this.optionText44 = (TextView) findViewById(R.id.tv_button44);
        this.optionText45 = (TextView) findViewById(R.id.tv_button45);
        this.optionText46 = (TextView) findViewById(R.id.tv_button46);
        this.optionText47 = (TextView) findViewById(R.id.tv_button47);

        // row5
        this.optionText51 = (TextView) findViewById(R.id.tv_button51);
        this.optionText52 = (TextView) findViewById(R.id.tv_button52);
        this.optionText53 = (TextView) findViewById(R.id.tv_button53);
        this.optionText54 = (TextView) findViewById(R.id.tv_button54);
        this.optionText55 = (TextView) findViewById(R.id.tv_button55);
        this.optionText56 = (TextView) findViewById(R.id.tv_button56);

        // onClick identifies the tapped option by the id of this outer row container, not by the
        // inner text view, so the listener must stay on these containers.
        this.rowLayout11 = (LinearLayout) findViewById(R.id.ll11);
        this.rowLayout12 = (LinearLayout) findViewById(R.id.ll12);
        this.rowLayout13 = (LinearLayout) findViewById(R.id.ll13);

        this.rowLayout21 = (LinearLayout) findViewById(R.id.ll21);
        this.rowLayout22 = (LinearLayout) findViewById(R.id.ll22);
        this.rowLayout23 = (LinearLayout) findViewById(R.id.ll23);
        this.rowLayout24 = (LinearLayout) findViewById(R.id.ll24);
        this.rowLayout25 = (LinearLayout) findViewById(R.id.ll25);
        this.rowLayout26 = (LinearLayout) findViewById(R.id.ll26);
        this.rowLayout27 = (LinearLayout) findViewById(R.id.ll27);
        this.rowLayout28 = (LinearLayout) findViewById(R.id.ll28);

        this.rowLayout31 = (LinearLayout) findViewById(R.id.ll31);
        this.rowLayout32 = (LinearLayout) findViewById(R.id.ll32);
        this.rowLayout33 = (LinearLayout) findViewById(R.id.ll33);
        this.rowLayout34 = (LinearLayout) findViewById(R.id.ll34);
        this.rowLayout35 = (LinearLayout) findViewById(R.id.ll35);
        this.rowLayout36 = (LinearLayout) findViewById(R.id.ll36);
        this.rowLayout37 = (LinearLayout) findViewById(R.id.ll37);
        this.rowLayout38 = (LinearLayout) findViewById(R.id.ll38);

        this.rowLayout41 = (LinearLayout) findViewById(R.id.ll41);
        this.rowLayout42 = (LinearLayout) findViewById(R.id.ll42);
        this.rowLayout43 = (LinearLayout) findViewById(R.id.ll43);
        this.rowLayout44 = (LinearLayout) findViewById(R.id.ll44);
        this.rowLayout45 = (LinearLayout) findViewById(R.id.ll45);
        this.rowLayout46 = (LinearLayout) findViewById(R.id.ll46);
        this.rowLayout47 = (LinearLayout) findViewById(R.id.ll47);

        this.rowLayout51 = (LinearLayout) findViewById(R.id.ll51);
        this.rowLayout52 = (LinearLayout) findViewById(R.id.ll52);
        this.rowLayout53 = (LinearLayout) findViewById(R.id.ll53);
        this.rowLayout54 = (LinearLayout) findViewById(R.id.ll54);
        this.rowLayout55 = (LinearLayout) findViewById(R.id.ll55);
        this.rowLayout56 = (LinearLayout) findViewById(R.id.ll56);

        this.relativeLayout1 = (RelativeLayout) findViewById(R.id.rel1);
        this.relativeLayout2 = (RelativeLayout) findViewById(R.id.rel2);
        this.relativeLayout3 = (RelativeLayout) findViewById(R.id.rel3);
        this.relativeLayout4 = (RelativeLayout) findViewById(R.id.rel4);
        this.relativeLayout5 = (RelativeLayout) findViewById(R.id.rel5);

        this.groupLayout1 = (LinearLayout) findViewById(R.id.ll1);
        this.groupLayout2 = (LinearLayout) findViewById(R.id.ll2);
        this.groupLayout3 = (LinearLayout) findViewById(R.id.ll3);
        this.groupLayout4 = (LinearLayout) findViewById(R.id.ll4);
        this.groupLayout5 = (LinearLayout) findViewById(R.id.ll5);

        this.groupIcon1 = (ImageView) findViewById(R.id.iv1);
        this.groupIcon2 = (ImageView) findViewById(R.id.iv2);
        this.groupIcon3 = (ImageView) findViewById(R.id.iv3);
        this.groupIcon4 = (ImageView) findViewById(R.id.iv4);
        this.groupIcon5 = (ImageView) findViewById(R.id.iv5);

        // Ids v1–v32 map one-to-one onto optionIcon1–optionIcon32 in the same order.
        this.optionIcon1 = (ImageView) findViewById(R.id.v1);
        this.optionIcon2 = (ImageView) findViewById(R.id.v2);
        this.optionIcon3 = (ImageView) findViewById(R.id.v3);
        this.optionIcon4 = (ImageView) findViewById(R.id.v4);
        this.optionIcon5 = (ImageView) findViewById(R.id.v5);
        this.optionIcon6 = (ImageView) findViewById(R.id.v6);
        this.optionIcon7 = (ImageView) findViewById(R.id.v7);
        this.optionIcon8 = (ImageView) findViewById(R.id.v8);
        this.optionIcon9 = (ImageView) findViewById(R.id.v9);
        this.optionIcon10 = (ImageView) findViewById(R.id.v10);
        this.optionIcon11 = (ImageView) findViewById(R.id.v11);
        this.optionIcon12 = (ImageView) findViewById(R.id.v12);
        this.optionIcon13 = (ImageView) findViewById(R.id.v13);
        this.optionIcon14 = (ImageView) findViewById(R.id.v14);
        this.optionIcon15 = (ImageView) findViewById(R.id.v15);
        this.optionIcon16 = (ImageView) findViewById(R.id.v16);
        this.optionIcon17 = (ImageView) findViewById(R.id.v17);
        this.optionIcon18 = (ImageView) findViewById(R.id.v18);
        this.optionIcon19 = (ImageView) findViewById(R.id.v19);
        this.optionIcon20 = (ImageView) findViewById(R.id.v20);
        this.optionIcon21 = (ImageView) findViewById(R.id.v21);
        this.optionIcon22 = (ImageView) findViewById(R.id.v22);
        this.optionIcon23 = (ImageView) findViewById(R.id.v23);
        this.optionIcon24 = (ImageView) findViewById(R.id.v24);
        this.optionIcon25 = (ImageView) findViewById(R.id.v25);
        this.optionIcon26 = (ImageView) findViewById(R.id.v26);
        this.optionIcon27 = (ImageView) findViewById(R.id.v27);
        this.optionIcon28 = (ImageView) findViewById(R.id.v28);
        this.optionIcon29 = (ImageView) findViewById(R.id.v29);
        this.optionIcon30 = (ImageView) findViewById(R.id.v30);
        this.optionIcon31 = (ImageView) findViewById(R.id.v31);
        this.optionIcon32 = (ImageView) findViewById(R.id.v32);

        // Hides the title bar's back control; the hardware back key is handled separately in
        // onKeyDown.
        titleText.setText(R.string.app_name);
        backBar.setVisibility(View.GONE);
    }

    /**
     * Each flag turns true when its group receives a tap in onClick and is never reset within this
     * class.
     */
    boolean firstSet = false;

    boolean secondSet = false;

    boolean thirdSet = false;

    boolean fourthSet = false;

    boolean fifthSet = false;

    /**
     * Group 1 starts as the selected group; after showGroup or showGroupByIcon with a position
     * from 1 to 5, exactly one of these flags is true, and any other position leaves all five
     * false.
     */
    boolean group1Selected = true;

    boolean group2Selected = false;

    boolean group3Selected = false;

    boolean group4Selected = false;

    boolean group5Selected = false;

    /**
     * Group number (1–5) of the most recently tapped option; it stays 0 until the first tap.
     */
    int selectedGroup;

    String stepCode = "";

    /**
     * Built during field initialization with a reference to this activity, so it already exists
     * before onCreate runs.
     */
    Handler handler = new RegistQuestionHandler(this);

    // Shows the group that follows the given one (5 wraps around to the first)
    final void showGroup(int position) {
        // Resets every icon, body and flag before the switch so that afterwards only the chosen
        // group is marked; a position outside 1–5 matches no case, leaving all groups collapsed
        // and answerType unchanged.
        groupIcon1.setImageResource(R.drawable.rq1);
        groupIcon2.setImageResource(R.drawable.rq1);
        groupIcon3.setImageResource(R.drawable.rq1);
        groupIcon4.setImageResource(R.drawable.rq1);
        groupIcon5.setImageResource(R.drawable.rq1);

        groupLayout1.setVisibility(View.GONE);
        groupLayout2.setVisibility(View.GONE);
        groupLayout3.setVisibility(View.GONE);
        groupLayout4.setVisibility(View.GONE);
        groupLayout5.setVisibility(View.GONE);

        group1Selected = false;
        group2Selected = false;
        group3Selected = false;
        group4Selected = false;
        group5Selected = false;
        // Example: position 3 expands group 4 and sets answerType to "2", while position 5 wraps
        // around to group 1 with answerType "1".
        switch (position) {
            case 1:
                groupIcon2.setImageResource(R.drawable.rq2);
                groupLayout2.setVisibility(View.VISIBLE);
                answerType = "1";
                group2Selected = true;
                break;
            case 2:
                groupIcon3.setImageResource(R.drawable.rq2);
                groupLayout3.setVisibility(View.VISIBLE);
                answerType = "1";
                group3Selected = true;
                break;
            case 3:
                groupIcon4.setImageResource(R.drawable.rq2);
                groupLayout4.setVisibility(View.VISIBLE);
                answerType = "2";
                group4Selected = true;
                break;
            case 4:
                groupIcon5.setImageResource(R.drawable.rq2);
                groupLayout5.setVisibility(View.VISIBLE);
                answerType = "2";
                group5Selected = true;
                break;
            case 5:
                groupIcon1.setImageResource(R.drawable.rq2);
                groupLayout1.setVisibility(View.VISIBLE);
                answerType = "1";
                group1Selected = true;
                break;
        }
    }

    /**
     * Uses the same reset-then-mark sequence as showGroup, but the position names the group itself
     * rather than its predecessor: position 3 expands group 3 with answerType "1", positions 4 and
     * 5 set "2", and any other value leaves every group collapsed.
     */
    final void showGroupByIcon(int position) {
        groupIcon1.setImageResource(R.drawable.rq1);
        groupIcon2.setImageResource(R.drawable.rq1);
        groupIcon3.setImageResource(R.drawable.rq1);
        groupIcon4.setImageResource(R.drawable.rq1);
        groupIcon5.setImageResource(R.drawable.rq1);

        groupLayout1.setVisibility(View.GONE);
        groupLayout2.setVisibility(View.GONE);
        groupLayout3.setVisibility(View.GONE);
        groupLayout4.setVisibility(View.GONE);
        groupLayout5.setVisibility(View.GONE);

        group1Selected = false;
        group2Selected = false;
        group3Selected = false;
        group4Selected = false;
        group5Selected = false;
        switch (position) {
            case 1:
                groupIcon1.setImageResource(R.drawable.rq2);
                groupLayout1.setVisibility(View.VISIBLE);
                answerType = "1";
                group1Selected = true;
                break;
            case 2:
                groupIcon2.setImageResource(R.drawable.rq2);
                groupLayout2.setVisibility(View.VISIBLE);
                answerType = "1";
                group2Selected = true;
                break;
            case 3:
                groupIcon3.setImageResource(R.drawable.rq2);
                groupLayout3.setVisibility(View.VISIBLE);
                answerType = "1";
                group3Selected = true;
                break;
            case 4:
                groupIcon4.setImageResource(R.drawable.rq2);
                groupLayout4.setVisibility(View.VISIBLE);
                answerType = "2";
                group4Selected = true;
                break;
            case 5:
                groupIcon5.setImageResource(R.drawable.rq2);
                groupLayout5.setVisibility(View.VISIBLE);
                answerType = "2";
                group5Selected = true;
                break;
        }
    }

    /**
     * Repaints every icon of the given group with rqselect, then the passed icon with rqselect_.
     * The order matters because the passed icon is also in the reset list and would otherwise be
     * overwritten. Example: highlightOption(2, optionIcon6) resets icons 4–11 and then marks icon
     * 6. A position outside 1–5 changes nothing, and the icon is not checked against the group's
     * range.
     */
    private void highlightOption(int position, ImageView cancelImage) {
        switch (position) {
            case 1:
                optionIcon1.setImageResource(R.drawable.rqselect);
                optionIcon2.setImageResource(R.drawable.rqselect);
                optionIcon3.setImageResource(R.drawable.rqselect);
                cancelImage.setImageResource(R.drawable.rqselect_);
                break;
            case 2:
                optionIcon4.setImageResource(R.drawable.rqselect);
                optionIcon5.setImageResource(R.drawable.rqselect);
                optionIcon6.setImageResource(R.drawable.rqselect);
                optionIcon7.setImageResource(R.drawable.rqselect);
                optionIcon8.setImageResource(R.drawable.rqselect);
                optionIcon9.setImageResource(R.drawable.rqselect);
                optionIcon10.setImageResource(R.drawable.rqselect);
                optionIcon11.setImageResource(R.drawable.rqselect);
                cancelImage.setImageResource(R.drawable.rqselect_);
                break;
            case 3:
                optionIcon12.setImageResource(R.drawable.rqselect);
                optionIcon13.setImageResource(R.drawable.rqselect);
                optionIcon14.setImageResource(R.drawable.rqselect);
                optionIcon15.setImageResource(R.drawable.rqselect);
                optionIcon16.setImageResource(R.drawable.rqselect);
                optionIcon17.setImageResource(R.drawable.rqselect);
                optionIcon18.setImageResource(R.drawable.rqselect);
                optionIcon19.setImageResource(R.drawable.rqselect);
                cancelImage.setImageResource(R.drawable.rqselect_);
                break;
            case 4:
                optionIcon20.setImageResource(R.drawable.rqselect);
                optionIcon21.setImageResource(R.drawable.rqselect);
                optionIcon22.setImageResource(R.drawable.rqselect);
                optionIcon23.setImageResource(R.drawable.rqselect);
                optionIcon24.setImageResource(R.drawable.rqselect);
                optionIcon25.setImageResource(R.drawable.rqselect);
                optionIcon26.setImageResource(R.drawable.rqselect);
                cancelImage.setImageResource(R.drawable.rqselect_);
                break;
            case 5:
                optionIcon27.setImageResource(R.drawable.rqselect);
                optionIcon28.setImageResource(R.drawable.rqselect);
                optionIcon29.setImageResource(R.drawable.rqselect);
                optionIcon30.setImageResource(R.drawable.rqselect);
                optionIcon31.setImageResource(R.drawable.rqselect);
                optionIcon32.setImageResource(R.drawable.rqselect);
                cancelImage.setImageResource(R.drawable.rqselect_);
                break;

        }
    }

    /**
     * Must run after initViews, since it dereferences every row and container field assigned
     * there.
     */
    private void bindClickListeners() {
        rowLayout11.setOnClickListener(this);
        rowLayout12.setOnClickListener(this);
        rowLayout13.setOnClickListener(this);

        rowLayout21.setOnClickListener(this);
        rowLayout22.setOnClickListener(this);
        rowLayout23.setOnClickListener(this);
        rowLayout24.setOnClickListener(this);
        rowLayout25.setOnClickListener(this);
        rowLayout26.setOnClickListener(this);
        rowLayout27.setOnClickListener(this);
        rowLayout28.setOnClickListener(this);

        rowLayout31.setOnClickListener(this);
        rowLayout32.setOnClickListener(this);
        rowLayout33.setOnClickListener(this);
        rowLayout34.setOnClickListener(this);
        rowLayout35.setOnClickListener(this);
        rowLayout36.setOnClickListener(this);
        rowLayout37.setOnClickListener(this);
        rowLayout38.setOnClickListener(this);

        rowLayout41.setOnClickListener(this);
        rowLayout42.setOnClickListener(this);
        rowLayout43.setOnClickListener(this);
        rowLayout44.setOnClickListener(this);
        rowLayout45.setOnClickListener(this);
        rowLayout46.setOnClickListener(this);
        rowLayout47.setOnClickListener(this);

        rowLayout51.setOnClickListener(this);
        rowLayout52.setOnClickListener(this);
        rowLayout53.setOnClickListener(this);
        rowLayout54.setOnClickListener(this);
        rowLayout55.setOnClickListener(this);
        rowLayout56.setOnClickListener(this);

        // Each container gets a distinct listener object constructed with this activity, so what
        // these clicks do lives in those classes rather than in onClick.
        relativeLayout1
                .setOnClickListener(new Group1ClickListener(
                        QuestionActivity.this));
        relativeLayout2
                .setOnClickListener(new Group2ClickListener(
                        QuestionActivity.this));
        relativeLayout3
                .setOnClickListener(new QuestionToggle1Listener(
                        QuestionActivity.this));
        relativeLayout4
                .setOnClickListener(new QuestionToggle2Listener(
                        QuestionActivity.this));
        relativeLayout5
                .setOnClickListener(new QuestionToggle3Listener(
                        QuestionActivity.this));
    }

    @Override
    public void onClick(View v) {
        // Every case does the same four steps: store the answer, mark the group as set, record the
        // group number, and highlight the tapped icon within that group.
        switch (v.getId()) {
            case R.id.ll11:
                this.firstChoice = "1";
                firstSet = true;
                selectedGroup = 1;
                highlightOption(1, optionIcon1);
                break;
            case R.id.ll12:
                this.firstChoice = "2";
                firstSet = true;
                selectedGroup = 1;
                highlightOption(1, optionIcon2);
                break;
            case R.id.ll13:
                this.firstChoice = "3";
                firstSet = true;
                selectedGroup = 1;
                highlightOption(1, optionIcon3);
                break;
            // Group 2 stores fixed codes that are not consecutive (1, 2, 4, 8, 9, 14, 18), and its
            // last row stores an empty string, so that choice is submitted exactly like an
            // unanswered group even though secondSet becomes true.
            case R.id.ll21:
                this.secondChoice = "1";
                secondSet = true;
                selectedGroup = 2;
                highlightOption(2, optionIcon4);
                break;
            case R.id.ll22:
                this.secondChoice = "2";
                secondSet = true;
                selectedGroup = 2;
                highlightOption(2, optionIcon5);
                break;
            case R.id.ll23:
                this.secondChoice = "4";
                secondSet = true;
                selectedGroup = 2;
                highlightOption(2, optionIcon6);
                break;
            case R.id.ll24:
                this.secondChoice = "8";
                secondSet = true;
                selectedGroup = 2;
                highlightOption(2, optionIcon7);
                break;
            case R.id.ll25:
                this.secondChoice = "9";
                secondSet = true;
                selectedGroup = 2;
                highlightOption(2, optionIcon8);
                break;
            case R.id.ll26:
                this.secondChoice = "14";
                secondSet = true;
                selectedGroup = 2;
                highlightOption(2, optionIcon9);
                break;
            case R.id.ll27:
                this.secondChoice = "18";
                secondSet = true;
                selectedGroup = 2;
                highlightOption(2, optionIcon10);
                break;
            case R.id.ll28:
                this.secondChoice = "";
                secondSet = true;
                selectedGroup = 2;
                highlightOption(2, optionIcon11);
                break;
            // Group 3 codes run from 1 to 8 in row order.
            case R.id.ll31:
                this.thirdChoice = "1";
                thirdSet = true;
                selectedGroup = 3;
                highlightOption(3, optionIcon12);
                break;
            case R.id.ll32:
                this.thirdChoice = "2";
                thirdSet = true;
                selectedGroup = 3;
                highlightOption(3, optionIcon13);
                break;
            case R.id.ll33:
                this.thirdChoice = "3";
                thirdSet = true;
                selectedGroup = 3;
                highlightOption(3, optionIcon14);
                break;
            case R.id.ll34:
                this.thirdChoice = "4";
                thirdSet = true;
                selectedGroup = 3;
                highlightOption(3, optionIcon15);
                break;
            case R.id.ll35:
                this.thirdChoice = "5";
                thirdSet = true;
                selectedGroup = 3;
                highlightOption(3, optionIcon16);
                break;
            case R.id.ll36:
                this.thirdChoice = "6";
                thirdSet = true;
                selectedGroup = 3;
                highlightOption(3, optionIcon17);
                break;
            case R.id.ll37:
                this.thirdChoice = "7";
                thirdSet = true;
                selectedGroup = 3;
                highlightOption(3, optionIcon18);
                break;
            case R.id.ll38:
                this.thirdChoice = "8";
                thirdSet = true;
                selectedGroup = 3;
                highlightOption(3, optionIcon19);
                break;
            // Groups 4 and 5 store the row's displayed text instead of a code, so the submitted
            // value follows whatever text the layout shows for that row.
            case R.id.ll41:
                this.fourthChoice = optionText41.getText().toString();
                fourthSet = true;
                selectedGroup = 4;
                highlightOption(4, optionIcon20);
                break;
            case R.id.ll42:
                this.fourthChoice = optionText42.getText().toString();
                fourthSet = true;
                selectedGroup = 4;
                highlightOption(4, optionIcon21);
                break;
            case R.id.ll43:
                this.fourthChoice = optionText43.getText().toString();
                fourthSet = true;
                selectedGroup = 4;
                highlightOption(4, optionIcon22);
                break;
            case R.id.ll44:
                this.fourthChoice = optionText44.getText().toString();
                fourthSet = true;
                selectedGroup = 4;
                highlightOption(4, optionIcon23);
                break;
            case R.id.ll45:
                this.fourthChoice = optionText45.getText().toString();
                fourthSet = true;
                selectedGroup = 4;
                highlightOption(4, optionIcon24);
                break;
            case R.id.ll46:
                this.fourthChoice = optionText46.getText().toString();
                fourthSet = true;
                selectedGroup = 4;
                highlightOption(4, optionIcon25);
                break;
            case R.id.ll47:
                this.fourthChoice = optionText47.getText().toString();
                fourthSet = true;
                selectedGroup = 4;
                highlightOption(4, optionIcon26);
                break;
            case R.id.ll51:
                this.fifthChoice = optionText51.getText().toString();
                fifthSet = true;
                selectedGroup = 5;
                highlightOption(5, optionIcon27);
                break;
            case R.id.ll52:
                this.fifthChoice = optionText52.getText().toString();
                fifthSet = true;
                selectedGroup = 5;
                highlightOption(5, optionIcon28);
                break;
            case R.id.ll53:
                this.fifthChoice = optionText53.getText().toString();
                fifthSet = true;
                selectedGroup = 5;
                highlightOption(5, optionIcon29);
                break;
            case R.id.ll54:
                this.fifthChoice = optionText54.getText().toString();
                fifthSet = true;
                selectedGroup = 5;
                highlightOption(5, optionIcon30);
                break;
            case R.id.ll55:
                this.fifthChoice = optionText55.getText().toString();
                fifthSet = true;
                selectedGroup = 5;
                highlightOption(5, optionIcon31);
                break;
            case R.id.ll56:
                this.fifthChoice = optionText56.getText().toString();
                fifthSet = true;
                selectedGroup = 5;
                highlightOption(5, optionIcon32);
                break;
        }
        // Runs after every tap, including a repeated tap on the same row, and always re-sends all
        // five fields together. Example: tapping ll12 and then ll26 sends firstChoice "2" and
        // secondChoice "14" in the second call.
        submitAnswers();
    }

    // Sends the current answers; fields this screen does not collect are sent empty
    private void submitAnswers() {
        // Without a network the tap has already updated the stored answer and the highlight, but
        // nothing is sent; the next tap that passes this check sends everything collected so far.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            NewToast
                    .makeText(
                            QuestionActivity.this,
                            R.drawable.cone,
                            "网络异常，稍后重试", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // Arguments are positional: app id, version name, uuid, then the answers in slots that do
        // not follow group order, since thirdChoice comes before secondChoice. Reordering them
        // would put answers into the wrong fields. The second-to-last value is the "locdetail"
        // string from "mylove" preferences, empty if unset, and the callback is built with this
        // activity.
        ApiService
                .getInstance()
                .fetchMap37(
                        CommonUtils.getAppId(getApplicationContext()),
                        CommonUtils.getAppVersionName(getApplicationContext()),
                        uuid, "", "", "", "", firstChoice, "", "", "", "",
                        thirdChoice, "", "", "", "", "", "", "", "",
                        secondChoice, "", fourthChoice, fifthChoice, "", "",
                        "", "", answerType, "", "", "", "", "", "", "",
                        getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("locdetail",
                                ""), new QuestionLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature requests have to come before setContentView; Android rejects them once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is set before initViews and bindClickListeners so that their view lookups
        // succeed.
        setContentView(R.layout.registquestion1);
        MyLoveApplication.getInstance().addActivity(this);
        // The defaults differ: uuid falls back to "0", while userSex falls back to "1", which
        // sends the back key down the first branch of onKeyDown.
        uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", "0");
        userSex = getSharedPreferences("select", Context.MODE_PRIVATE).getString(
                "usersex", "1");
        initViews();
        bindClickListeners();
    }

    /**
     * Creates a new dialog on each call and skips showing it while the activity is finishing, so
     * no dialog appears over a screen that is closing.
     */
    final void showLoading() {
        if (this != null && !isFinishing()) {
            loadingDialog = CommonUtils.createLoadingDialog(QuestionActivity.this);
            loadingDialog.show();
        }
    }

    /**
     * Setting the field to null after dismissal turns a second call into a no-op.
     */
    final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing when the activity is destroyed, so it does not
        // outlive its window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Only the back key is consumed here; other keys go to the default handling. Each back press
     * goes through the navigation below.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Both checks read the event's own action and key code rather than the keyCode parameter,
        // so only the down event of the back key triggers navigation.
        if (msg.getAction() == KeyEvent.ACTION_DOWN) {
            if (msg.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Sex "1" leads to SelectOneActivity or MainLoveActivity depending on the
                // "selectstatus" preference (default "1"); any other value leads to
                // PostPicActivity.
                if (userSex.equals("1")) {
                    if (getSharedPreferences("mylove", Context.MODE_PRIVATE).getString(
                            "selectstatus", "1").equals("1")) {
                        Intent intent = new Intent(QuestionActivity.this,
                                SelectOneActivity.class);
                        intent.putExtra("from", "rigst");
                        startActivity(intent);
                        finish();
                    } else {
                        // This branch starts MainLoveActivity without calling finish, so this
                        // activity stays on the back stack, unlike the other two branches.
                        Intent intent = new Intent(QuestionActivity.this,
                                MainLoveActivity.class);
                        intent.putExtra("from", "");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(QuestionActivity.this,
                            PostPicActivity.class);
                    intent.putExtra("from", "rigst");
                    startActivity(intent);
                    finish();
                }
            }
        }
        // Returning true for the back key without calling super keeps the platform's default back
        // handling from running on top of the navigation above.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the call in onResume so the analytics library records this screen's visible
        // period.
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
        // Appends one "choose@" entry with the current timestamp to the application-wide buffer on
        // every start, so returning to this screen adds another entry; '#' terminates each entry.
        MyLoveApplication.eventBuffer.append("choose@" + CommonUtils.getTimeStamp() + "#");
    }
}
