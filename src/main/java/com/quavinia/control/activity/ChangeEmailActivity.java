/*
 * Lets the user either bind an email or change an already bound one, choosing the mode from the
 * "status" extra. onCreate reads the uuid (default "0") and the status and email extras, then
 * initViews picks the mode. Status "2" is change mode, which shows the masked current email and
 * asks for the old and new addresses; any other value is bind mode, which asks only for a new one.
 * On commit, onClick validates the input and then calls changeEmail (ApiService.putMap4 with
 * ChangeEmailCallback) or requestEmailCode (ApiService.headMap4 with ChangeEmailBindCallback).
 * Results go to those callbacks, which are built with this activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.ApiService;
import unnamed.NetworkUtils;

public class ChangeEmailActivity extends Activity implements View.OnClickListener {

    /**
     * Read from the "mylove" preferences in onCreate; it is "0" when nothing is stored.
     */
    private String uuid;
    private String oldEmail;
    private String newEmail;
    /**
     * The "status" intent extra; only the exact string "2" selects change mode.
     */
    private String status;
    /**
     * The currently bound email from the intent. Change mode masks it for display and compares it
     * with the typed old address.
     */
    private String email;

    // Replaces every character except the first three and the last three with '*'
    private String maskEmail(String origin) {

        // Stays empty when origin is null, so a null input yields "".
        String masked = "";

        if (null != origin) {
            char[] array = origin.toCharArray();
            for (int i = 3; i < array.length - 3; i++) {
                array[i] = '*';
            }
            masked = String.valueOf(array);
        }

        return masked;
    }

    private final int statusNone = 0;
    private final int statusNew = 1;
    private final int statusBind = 2;
    private final int statusChange = 3;
    private final int statusExtra = 4;

    private LinearLayout backLayout;
    private TextView backText;
    private TextView titleText;

    private LinearLayout emailLayout;
    private TextView currentEmailText;
    private EditText oldEmailEdit;
    private TextView newEmailLabel;
    private EditText newEmailEdit;
    private TextView commitButton;

    private Dialog progressDialog;

    /**
     * Depends on status and email, so onCreate must set them before calling this.
     */
    private void initViews() {

        backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
        backText = (TextView) findViewById(R.id.title_back_tv);
        titleText = (TextView) findViewById(R.id.id_title_name);

        emailLayout = (LinearLayout) findViewById(R.id.email_ll);
        currentEmailText = (TextView) findViewById(R.id.email_tv);
        oldEmailEdit = (EditText) findViewById(R.id.email_et);
        newEmailLabel = (TextView) findViewById(R.id.email_new_tv);
        newEmailEdit = (EditText) findViewById(R.id.email_new_et);
        commitButton = (TextView) findViewById(R.id.commit_email);

        backText.setText("返回");

        // Bind mode hides the current-email row and asks for one address; change mode shows the
        // masked current email and asks for the new one.
        if (!status.equals("2")) {
            titleText.setText("绑定邮箱");
            emailLayout.setVisibility(View.GONE);
            newEmailLabel.setText("请输入邮箱");
        }
        else {
            titleText.setText("修改绑定邮箱");
            emailLayout.setVisibility(View.VISIBLE);
            newEmailLabel.setText("请输入新的邮箱");
            currentEmailText.setText(maskEmail(email));
        }

    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    /**
     * Checks the network and returns after a toast when offline. Otherwise it sends uuid, oldEmail
     * and newEmail, which onClick has just validated, and leaves the outcome to
     * ChangeEmailCallback.
     */
    private void changeEmail() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        ApiService.getInstance().putMap4(
                CommonUtils.getAppId(getApplicationContext()),
                CommonUtils.getAppVersionName(getApplicationContext()), uuid, oldEmail,
                newEmail, new ChangeEmailCallback(this));
    }

    /**
     * Built with this activity so the callbacks can route results back to the UI thread.
     */
    Handler handler = new ChangeEmailHandler(this);

    HashMap<String, String> params;
    String emailCache;

    /**
     * Same network guard as changeEmail, but it sends only uuid and newEmail, and its result goes
     * to ChangeEmailBindCallback.
     */
    private void requestEmailCode() {

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        ApiService.getInstance().headMap4(
                CommonUtils.getAppId(getApplicationContext()),
                CommonUtils.getAppVersionName(getApplicationContext()), uuid, newEmail,
                new ChangeEmailBindCallback(this));
    }

    /**
     * Skips a finishing activity and stores the dialog so it can be dismissed later.
     */
    final void showProgress() {
        if (ChangeEmailActivity.this != null
                && !ChangeEmailActivity.this.isFinishing()) {
            progressDialog = CommonUtils.createLoadingDialog(ChangeEmailActivity.this);
            progressDialog.show();
        }
    }

    /**
     * Nulling prevents a second dismiss from here or from onDestroy.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.commit_email:
            if (status.equals("2")) {
                oldEmail = oldEmailEdit.getText().toString().trim();
                newEmail = newEmailEdit.getText().toString().trim();

                if (TextUtils.isEmpty(oldEmail)) {
                    NewToast.makeText(ChangeEmailActivity.this, R.drawable.fail,
                            "旧的邮箱输入不能为空", Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(newEmail)) {
                    NewToast.makeText(ChangeEmailActivity.this, R.drawable.fail,
                            "新的邮箱输入不能为空", Toast.LENGTH_SHORT).show();
                }
                else if (!email.equals(oldEmail)) {
                    NewToast.makeText(ChangeEmailActivity.this, R.drawable.fail,
                            "旧的邮箱输入有误", Toast.LENGTH_SHORT).show();
                }
                else if (newEmail.equals(oldEmail)) {
                    NewToast.makeText(ChangeEmailActivity.this, R.drawable.fail,
                            "新的邮箱输入有误", Toast.LENGTH_SHORT).show();
                }
                else {
                    changeEmail();
                }
            }

            else {
                // Bind mode needs a non-empty address that CommonUtils.isEmail accepts before it
                // requests a code.
                newEmail = newEmailEdit.getText().toString().trim();
                if (TextUtils.isEmpty(newEmail)) {
                    NewToast.makeText(ChangeEmailActivity.this, R.drawable.fail,
                            "新的邮箱输入不能为空", Toast.LENGTH_SHORT).show();
                }
                else if (!CommonUtils.isEmail(newEmail)) {
                    NewToast.makeText(ChangeEmailActivity.this, R.drawable.fail,
                            "新的邮箱输入格式有误", Toast.LENGTH_SHORT).show();
                }
                else {
                    requestEmailCode();
                }
            }
            break;
        case R.id.titlebar_goback:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.changeemail);
        MyLoveApplication.getInstance().addActivity(this);
        // uuid is read before initViews, since no view setup needs it, and is used only by the
        // network calls.
        uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", "0");
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        email = intent.getStringExtra("email");
        initViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing so it is not left behind after destroy.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics pause, paired with the resume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
