// Stand-in for BaseReq of the WeChat SDK.
package com.tencent.mm.sdk.modelbase;

/**
 * Empty in this stub, unlike the WeChat SDK's BaseReq, which has transaction and openId fields and
 * abstract getType and checkArgs.
 */
public abstract class BaseReq {
}
