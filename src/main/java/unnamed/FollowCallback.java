/*
 * Turns the result of a greeting request into messages on the adapter's handler, so
 * GalleryHandler2 does the loading-dialog and toast work on the handler's thread.
 */
package unnamed;

import android.os.Message;

import java.util.HashMap;

/**
 * Maps server replies to handler codes: rstcode "1" gives 200, "2" gives 900, anything else gives
 * 300, with resultmsg as the text. onStart sends 3 and onFailure 1000.
 */
class FollowCallback implements ResultCallback<HashMap<String, String>> {

	final PhotoGalleryAdapter owner;

	FollowCallback(PhotoGalleryAdapter owner){
		this.owner=owner;
	}
	@Override
	public void onStart() {
		Message message = new Message();
		message.what=3;
		owner.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, String> resultMap) {
		// The rstcode lookup expects the map to hold that key; only "1" counts as success, and any
		// other value, including an unexpected one, takes the failure branch.
		if(!resultMap.get("rstcode").equals("1")){
			Message message = new Message();
			message.obj=resultMap.get("resultmsg");
			if(resultMap.get("rstcode").equals("2")){
				message.what=900;
			}else{
				message.what=300;
			}
			owner.handler.sendMessage(message);
		}else{
			Message message = new Message();
			message.obj=resultMap.get("resultmsg");
			message.what=200;
			owner.handler.sendMessage(message);
		}

	}

	@Override
	public void onFailure() {
		Message message = new Message();
		message.what=1000;
		owner.handler.sendMessage(message);
	}

}
