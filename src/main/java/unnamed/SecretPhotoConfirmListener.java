/*
 * Confirm handler for the private-photo dialog: status "1" opens AccountActivity with both extras
 * set to "203", and any other status sends a greeting through the adapter, whose reply
 * FollowCallback turns into handler codes.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AccountActivity;

class SecretPhotoConfirmListener implements DialogInterface.OnClickListener{//发送私密照请求，弹出框确定监听
	final PhotoGalleryAdapter owner;
	final String status;
	final String targetId;
	final String remark;
	SecretPhotoConfirmListener(PhotoGalleryAdapter owner,String status,String targetId,String remark){
		this.owner=owner;
		this.status=status;
		this.targetId=targetId;
		this.remark=remark;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(status.equals("1")){
			Intent intent = new Intent(owner.context, AccountActivity.class);
			intent.putExtra("from", "203");
			intent.putExtra("sm", "203");
			owner.context.startActivity(intent);
		}else{
			owner.sendGreeting(targetId,remark);
		}
	}

}
