/*
 * Applies AuthCallback's codes to AuthActivity's views. Code 3 shows loading. Codes 1 and 2 hide
 * it and show a failure NewToast with statusText or a fixed message. Code 0 hides it and, when
 * userInfo is set, fills the phone, email and name rows from three status fields. In all three
 * rows "2" means verified, "3" pending, "4" failed, and any other value unverified.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class AuthHandler extends Handler {
    final AuthActivity activity;

    AuthHandler(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.hideLoading();
                // If the success result carried no bean, userInfo is null and all rows keep their
                // previous text.
                if (activity.userInfo != null) {
                    // getSender holds the phone status, and only the verified case shows the
                    // number, from getContent, after passing it through maskString.
                    if ("2".equals(activity.userInfo.getSender())) {
                        activity.phoneText.setText("已绑定手机号");
                        activity.phoneTextAlt.setText(activity.maskString(activity.userInfo.getContent()));
                    } else if ("4".equals(activity.userInfo.getSender())) {
                        activity.phoneText.setText("绑定手机号");
                        activity.phoneTextAlt.setText("认证失败");
                    } else if ("3".equals(activity.userInfo.getSender())) {
                        activity.phoneText.setText("绑定手机号");
                        activity.phoneTextAlt.setText("待认证");
                    } else {
                        activity.phoneText.setText("绑定手机号");
                        activity.phoneTextAlt.setText("未认证");
                    }
                    // A verified email shows its masked address and the action changes to edit.
                    // A null getSendTime reads as not verified.
                    if ("2".equals(activity.userInfo.getSendTime())) {
                        activity.emailTextAlt.setText(activity.maskString(activity.userInfo.getReceiver()));
                        activity.emailText.setText("修改绑定邮箱");
                    } else if ("3".equals(activity.userInfo.getSendTime())) {
                        activity.emailTextAlt.setText("待认证");
                        activity.emailText.setText("绑定邮箱");
                    } else if ("4".equals(activity.userInfo.getSendTime())) {
                        activity.emailTextAlt.setText("认证失败");
                        activity.emailText.setText("绑定邮箱");
                    } else {
                        activity.emailTextAlt.setText("未认证");
                        activity.emailText.setText("绑定邮箱");
                    }
                    // getMessageType holds the name status. Unlike the other rows, the status
                    // label itself is passed through maskString, and nameText is left unchanged.
                    if ("2".equals(activity.userInfo.getMessageType())) {
                        activity.nameTextAlt.setText(activity.maskString("已认证"));
                    } else if ("3".equals(activity.userInfo.getMessageType())) {
                        activity.nameTextAlt.setText(activity.maskString("待认证"));
                    } else if ("4".equals(activity.userInfo.getMessageType())) {
                        activity.nameTextAlt.setText(activity.maskString("认证失败"));
                    } else {
                        activity.nameTextAlt.setText(activity.maskString("未认证"));
                    }
                }
                break;
            case 1:
                activity.hideLoading();
                // statusText was written by AuthCallback just before it posted 1.
                NewToast.makeText(activity, R.drawable.fail, activity.statusText, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "获取认证信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // Posted by AuthCallback.onStart before the request result arrives.
                activity.showLoading();
                break;
            default:
                break;
        }
    }
}
