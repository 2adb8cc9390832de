/*
 * Image-loader listener that, once a bitmap arrives, puts it into the target view either unchanged
 * or after CommonUtils.blurBitmap. The choice is made by whether the blur flag equals "0". The
 * cancel, failure and start events do nothing, so on failure the loader's own fallback image stays
 * shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageBlurListener implements ImageLoadingListener{
	final String blurType;
	final ImageView target;
	private PhotoGridAdapter adapter;
	ImageBlurListener(PhotoGridAdapter adapter,String blurType,ImageView target){
		this.blurType = blurType;
		this.target = target;
		this.adapter = adapter;
	}
	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Any value other than "0" blurs. PhotoGridAdapter only passes "0" or "1". The adapter
		// reference is stored but not read here.
		if(blurType.equals("0")){ //清晰图片
			BitmapDrawable bd = new BitmapDrawable(loadedImage);
			target.setImageDrawable(bd);
		}else{ //模糊图片
			Bitmap blurPic = CommonUtils.blurBitmap(loadedImage);
			BitmapDrawable bd = new BitmapDrawable(blurPic);
			target.setImageDrawable(bd);
		}

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
}
