// Stand-in for WXAPIFactory of the WeChat SDK.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        // The appId argument is ignored here, whereas the SDK's WXAPIFactory hands it to the API
        // object it creates.
        return new WXApiImplementation(context);
    }
}
