/*
 * Applies login outcomes to LoginActvity on the handler's thread, keyed by Message.what: 3 shows
 * the loading indicator, 0 completes a successful login, and 1 and 2 hide the indicator and show a
 * failure toast. On success it stores the session in the mylove and select preferences, picks the
 * next screen from the selectstatus preference and starts Noticeservice.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.service.Noticeservice;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.UserBean;

class LoginResultHandler extends Handler {

    final LoginActvity activity;

    LoginResultHandler(LoginActvity dialogactivtiy) {
        activity = dialogactivtiy;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.hideLoading();
                // Case 0 expects msg.obj to carry the UserBean.
                UserBean user = (UserBean) msg.obj;

                // The uuid is kept both in the static MyLoveApplication.uuid and in the mylove
                // preferences, along with the account, password and face URL, and comefrom is set
                // to login; commit writes synchronously, so the selectstatus read below sees the
                // same file's current contents.
                MyLoveApplication.uuid = user.getUuid();
                SharedPreferences.Editor edit = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE)
                        .edit();
                edit.putString("uuid", user.getUuid());
                edit.putString("account", activity.username);
                edit.putString("face_url", user.getFaceUrl());
                edit.putString("pwd", activity.password);
                edit.putString("comefrom", "login");
                edit.commit();
                SharedPreferences.Editor selectbean = activity.getSharedPreferences("select", Context.MODE_PRIVATE)
                        .edit();
                selectbean.putString("userage", user.getAge());
                selectbean.putString("usersex", user.getSex());
                selectbean.commit();
                // selectstatus defaults to "1" when absent, so without a stored value the user
                // goes to SelectOneActivity with from=login; any other stored value goes straight
                // to MainLoveActivity with an empty from.
                String selectflag = activity
                        .getSharedPreferences("mylove", Context.MODE_PRIVATE).getString(
                                "selectstatus", "1");
                if (selectflag.equals("1")) {
                    Intent intent2 = new Intent(activity, SelectOneActivity.class);
                    intent2.putExtra("from", "login");
                    activity.startActivity(intent2);
                } else {
                    // 跳转至首页
                    Intent intent2 = new Intent(activity, MainLoveActivity.class);
                    intent2.putExtra("from", "");
                    activity.startActivity(intent2);
                }
                Intent service = new Intent(activity, Noticeservice.class);
                activity.startService(service);
                break;
            case 1:
                activity.hideLoading();
                // Case 1 shows the activity's extraText, which is expected to be filled before the
                // message is posted; case 2 shows a fixed text instead.
                NewToast.makeText(
                        activity,
                        R.drawable.fail,
                        activity.extraText,
                        Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.hideLoading();
                NewToast.makeText(
                        activity,
                        R.drawable.fail,
                        "登陆操作失败，请稍后重试",
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.showLoading();
                break;
            default:
                break;
        }
    }
}
