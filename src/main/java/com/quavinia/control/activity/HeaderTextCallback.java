/*
 * Subclasses receive either the reply text or the Error that ended the request.
 */
package com.quavinia.control.activity;

/**
 * A request callback that gets the reply text, or the error that stopped the request.
 */
abstract class HeaderTextCallback {

	protected abstract void onSuccess(String text);

	protected abstract void onFailed(Error error);
}
