/*
 * Shows a downloaded image in the given ImageView and blurs it unless blurFlag is "0". The start,
 * failure and cancel callbacks do nothing, so a failed load leaves the view as it was.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import unnamed.CommonUtils;

/**
 * 图片下载监听器
 */
class PicsImageLoadingListener implements ImageLoadingListener {
	final PicsDetailActivity activity;
	/**
	 * blurFlag "0" shows the image as loaded and any other value blurs it. It must not be null,
	 * because equals is called on it.
	 */
	final String blurFlag;
	final ImageView imageView;

	PicsImageLoadingListener(PicsDetailActivity activity, String blurFlag,
			ImageView imageView) {
		this.activity = activity;
		this.blurFlag = blurFlag;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (blurFlag.equals("0")) {
			// The one-argument BitmapDrawable constructor is used, so no Resources are passed for
			// density scaling.
			imageView.setImageDrawable(new BitmapDrawable(loadedImage));
		} else {
			// The blurred bitmap from CommonUtils replaces loadedImage before it is wrapped and
			// shown.
			loadedImage = CommonUtils.blurBitmap(loadedImage);
			imageView.setImageDrawable(new BitmapDrawable(loadedImage));
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
