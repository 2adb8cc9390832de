// Stand-in for BaseResp of the WeChat SDK: the answer handed to an IWXAPIEventHandler.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
