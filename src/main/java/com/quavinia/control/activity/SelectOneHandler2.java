/*
 * Drives SelectOneActivity from the codes of its two callbacks. Code 0 shows loading, 1 toasts
 * errorText and opens the login screen, 2 toasts a fetch failure, and 3 fills one slot per
 * returned item. Codes 4, 5 and 6 end a greeting request: each opens MainLoveActivity with an
 * empty "from" extra and finishes, and only 6 shows a success toast first.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.GalleryItem;

class SelectOneHandler2 extends Handler{
	
	final SelectOneActivity activity;
	
	SelectOneHandler2(SelectOneActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		
		switch(msg.what){
			case 0:
				activity.showLoading();
				break;
			case 1:
				activity.hideLoading();
				
				NewToast.makeText(activity, 
						R.drawable.fail, activity.errorText, 
						Toast.LENGTH_SHORT).show();
				
				Intent skipIntent = new Intent(activity, LoginActvity.class);
				activity.startActivity(skipIntent);
				activity.finish();
				break;
			case 2:
				activity.hideLoading();
				NewToast.makeText(activity, 
						R.drawable.fail, "获取数据失败，稍后重试", 
						Toast.LENGTH_SHORT).show();
				break;
			case 3:
				activity.hideLoading();
				
				if(activity.items == null || 
						activity.items.size() == 0){
					// An empty or null result hides loading but leaves the slots and selectedIds
					// untouched.
					return;
				}
				
				for(int i=0; i<activity.items.size(); i++){
					GalleryItem item = activity.items.get(i);
					// The slot index is the item's position in the list, so the first item fills
					// slot 0.
					activity.fillSlot(item, i);
				}
				// selectedBuffer is read only after every item has been added.
				activity.selectedIds = activity.selectedBuffer.toString();
				break;
			case 4:
				activity.hideLoading();
				
				// A rejected greeting (4) and a request error (5) lead to the same screen as a
				// success, without any message.
				Intent intent2 = new Intent(activity, MainLoveActivity.class);
				intent2.putExtra("from", "");
				activity.startActivity(intent2);
				activity.finish();
				break;
			case 5:
				activity.hideLoading();
				
				Intent intent3 = new Intent(activity, MainLoveActivity.class);
				intent3.putExtra("from", "");
				activity.startActivity(intent3);
				activity.finish();
				break;
			case 6:
				activity.hideLoading();
				
				NewToast.makeText(
						activity, 
						R.drawable.suc, "打招呼成功",
						Toast.LENGTH_LONG).show();
				
				Intent intent4 = new Intent(activity, MainLoveActivity.class);
				intent4.putExtra("from", "");
				activity.startActivity(intent4);
				activity.finish();
				break;
		}
	}
}
