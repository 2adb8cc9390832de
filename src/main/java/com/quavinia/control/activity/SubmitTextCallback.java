/*
 * Holds no state, so each subclass decides how a JSON reply or an Error reaches its screen.
 */
package com.quavinia.control.activity;

import org.json.JSONObject;

/**
 * A request callback that gets the reply as JSON, or the error that stopped the request.
 */
abstract class SubmitTextCallback {

	protected abstract void onSuccess(JSONObject object);

	protected abstract void onFailed(Error error);
}
