// Stand-in for the WeChat SDK's IWXAPI implementation: every pay request ends cancelled (unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Reports a WeChat that can pay, and answers each pay request at once as cancelled by the user
 * (errCode -2), through the app's pay result activity com.talvazo.wxapi.WXPayEntryActivity, as
 * WeChat answers it.
 */
class WXApiImplementation implements IWXAPI {

    private static final String EXTRA_TYPE = "_wxapi_command_type";

    private static final String EXTRA_ERROR_CODE = "_wxapi_baseresp_errcode";

    private static final int COMMAND_PAY_BY_WX = 5;

    private static final int ERR_USER_CANCEL = -2;

    private static final int PAY_SUPPORTED_SDK_INT = 0x22000001;

    private final Context context;

    WXApiImplementation(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        // This always returns true, whereas the SDK's answer depends on the WeChat that is
        // installed.
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        // This value is fixed, whereas the SDK reads the installed WeChat's level, which is 0 when
        // WeChat is missing.
        return PAY_SUPPORTED_SDK_INT;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq)) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "com.talvazo.wxapi.WXPayEntryActivity"));
        intent.putExtra(EXTRA_TYPE, COMMAND_PAY_BY_WX);
        intent.putExtra(EXTRA_ERROR_CODE, ERR_USER_CANCEL);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This opens the app's own entry activity, whereas the SDK launches WeChat.
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        final int type = intent.getIntExtra(EXTRA_TYPE, 0);
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return type;
            }
        };
        resp.errCode = intent.getIntExtra(EXTRA_ERROR_CODE, ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }
}
