/*
 * Turns message codes posted by requests and callbacks into UI work on UserDetailActivity. Most
 * cases first dismiss the progress or wait dialog, then show a toast, bind an adapter, save a chat
 * record or launch another screen. Error texts reach it through activity fields (reserved,
 * lastValue) that are set before the message is sent; result objects arrive in msg.obj. Case 400
 * is the second half of every balance check: a listener stores actionType (and counter for
 * photos), calls requestBalance, and this case reads actionType to decide what to open.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import unnamed.ActionResult;
import unnamed.ChatMessage;
import unnamed.CircleAvatarAdapter;
import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.GalleryItem;
import unnamed.GiftAdapter2;
import unnamed.Contact;
import unnamed.GreetResult;
import unnamed.LoginToken;
import unnamed.PhotoGridAdapter;
import unnamed.PicItem;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;
import java.util.ArrayList;

class UserDetailHandler3 extends Handler{

	final UserDetailActivity activity;
	
	UserDetailHandler3(UserDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Holds the sum of gift counts for case 14; it is declared before the switch because all
		// cases share one scope.
		int num = 0;
		
		switch (msg.what) {
		// Case 0 means the profile data is ready. It fills the page and, if photos arrived, shares
		// the list with the application singleton, sorts it, and binds a grid adapter that also
		// receives the VIP status.
		case 0:
			activity.dismissProgress();
			activity.fillUserInfo();
			if(activity.itemList!=null){
				MyLoveApplication.getInstance().items = activity.itemList;
				activity.sortPhotos();
				PhotoGridAdapter adapter = new PhotoGridAdapter(activity, activity.itemList, activity.userInfo.getVipStatus());
				activity.picGrid.setAdapter(adapter);
			}
			break;
		// Cases 1, 5, 12, 15, 300, 600, 2001 and 2004 all toast activity.reserved, so the sender
		// must set that field before posting.
		case 1:
			activity.dismissProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.reserved, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.dismissProgress();
			NewToast.makeText(activity, R.drawable.fail,"获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		// Case 3 comes from RequestCallback.onStart and only shows progress; cases 11, 12 or 13
		// dismiss it afterwards.
		case 3:
			activity.showProgress();
			break;
	    // Case 4 means the greeting succeeded. It makes bottomLayout2 clickable again and sets
	    // pendingValue to "1", so GreetClickListener blocks a second greeting to this user.
	    case 4:
	    	activity.dismissProgress();
	    	activity.bottomLayout2.setClickable(true);
	    	activity.pendingValue = "1";
	    	GreetResult greetResult = (GreetResult)msg.obj;
	    	if(greetResult!=null){
	    		NewToast.makeText(activity, R.drawable.suc, "打招呼成功", Toast.LENGTH_SHORT).show();
	    		if(greetResult.getType().equals("3")){
	    			// The cache name is FileNameUtil's name for the URL plus the URL's extension,
	    			// so for ".../b.amr" it appends ".amr". The URL must contain a dot.
	    			String imageName = FileNameUtil.getFileName(greetResult.getFileUrl()) + greetResult.getFileUrl().substring(greetResult.getFileUrl().lastIndexOf("."));
	    			File file = new File("/sdcard/.cacheyy/"+imageName);
	    			// download the greeting file when it is not cached yet
	    			if(file==null||file.length()==0){
	    				// File.length returns 0 for a file that does not exist, so this check
	    				// covers both absent and empty cache files.
	    				activity.loadDetailById(greetResult.getFileUrl());
	    			}
	    		}
	    		// Saves a chat record through profileController, built from the greeting result,
	    		// the current time, targetUid and myUuid.
	    		ChatMessage message = new ChatMessage();
	    		message.setSourcePath(activity.myFaceUrl);
				message.setReadFlag(greetResult.getReadFlag());
				message.setSenderUuid(greetResult.getType());
				message.setReceiverUuid(greetResult.getFileUrl());
				message.setDeleteFlag(CommonUtils.getCurrentTime());
				message.setZdWord("");
				message.setHighlightType("1");
				message.setHighlightUrl(activity.targetUid);
				message.setZdType(activity.myUuid);
				message.setExtra("");
				activity.profileController.saveChat(message);
				
				SharedPreferences pfsp = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			    // A per-user counter under myUuid+"sound" in the "mylove" preferences counts the
			    // greetings sent.
			    int soundCount = pfsp.getInt(activity.myUuid+"sound",0);
			    SharedPreferences.Editor editor = pfsp.edit();
			    // show the greeting tip on every fifth greeting
			    if(soundCount%5==0){
			    	// The tip text depends on userSex being "2" or "1", and the tip appears only
			    	// when getCustomGreet is "0". Counts 0, 5 and 10 qualify, so the very first
			    	// greeting can show it.
			    	if(activity.userSex.equals("2")&&greetResult.getCustomGreet().equals("0")){
			    		activity.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
			    	}else if(activity.userSex.equals("1")&&greetResult.getCustomGreet().equals("0")){
			    		activity.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
			    	}
			    }
			    // The counter is incremented and committed whether or not the tip was shown.
			    soundCount++;
		    	editor.putInt(activity.myUuid+"sound",soundCount);
		    	
			    // commit writes synchronously, on the thread running this handler.
			    editor.commit();
	    	}
	    	break;
		// Cases 5 and 6 end a failed greeting attempt and, like case 4, make bottomLayout2
		// clickable again.
		case 5:
			activity.dismissProgress();
			activity.bottomLayout2.setClickable(true);
			NewToast.makeText(activity, R.drawable.fail, activity.reserved, Toast.LENGTH_SHORT).show();
			break;
	    case 6:
	    	activity.dismissProgress();
	    	activity.bottomLayout2.setClickable(true);
	    	NewToast.makeText(activity, R.drawable.fail,"打招呼失败，请稍后重试", Toast.LENGTH_SHORT).show();
	    	break;
	    // Case 10 replaces the queue contents with pendingList, takes the first entry as the new
	    // target, and loads its lists, photos and status.
	    case 10:
	    	activity.dismissProgress();
	    	if(activity.pendingList!=null){
	    		activity.pendingQueue.clear();
                activity.pendingQueue.addAll(activity.pendingList);
                // The first entry is consumed here, so the next-user button continues from the
                // second one.
                GalleryItem item = activity.pendingQueue.removeFirst();
                if(item!=null && item.getUid()!=null){
                	activity.targetUid = item.getUid();
                	activity.reloadLists();
                	activity.requestPhotoList();
                	activity.requestStatus();
                }
	    	}
	    	break;
	    case 11:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail,"操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
	    	break;
	    case 12:
	    	activity.dismissProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.reserved, Toast.LENGTH_SHORT).show();
			break;
		case 13:
			activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.suc, "操作成功", Toast.LENGTH_SHORT).show();
			break;
		// Case 14 means the gift list loaded. It sums each gift's count (counts "2" and "3" give
		// 5), shows the total, and binds a GiftAdapter2 kept in messageSender.
		case 14:
			activity.dismissWaitDialog();
			if(activity.giftList!=null){
				for(int i=0;i<activity.giftList.size();i++){
					num = num + Integer.valueOf(activity.giftList.get(i).getCount());
				}
				activity.numText.setText(""+num);
				activity.messageSender = new GiftAdapter2(activity, activity.giftList);
				activity.giftGallery.setAdapter(activity.messageSender);
			}
			break;
	    case 15:
		    activity.dismissWaitDialog();
		    NewToast.makeText(activity, R.drawable.fail, activity.reserved, Toast.LENGTH_SHORT).show();
			break;
	    case 16:
		    activity.dismissWaitDialog();
		    NewToast.makeText(activity, R.drawable.fail,"获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
	    // Cases 14–17 use the wait dialog rather than the progress dialog that the other cases
	    // use.
	    case 17:
	    	activity.showWaitDialog();
	    	break;
	    
	    // Cases 70, 80, 90 and 100 each show lastValue as a long toast and then open a different
	    // screen: PostPicActivity, SincerityConfirmActivity, PowerActivity or AccountActivity.
	    case 70:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail,activity.lastValue, Toast.LENGTH_LONG).show();
	    	Intent intent = new Intent(activity, PostPicActivity.class);
    		intent.putExtra("from", "");
    		activity.startActivity(intent);
	    	break;
	    case 80:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail,activity.lastValue, Toast.LENGTH_LONG).show();
	    	Intent intent2 = new Intent(activity, SincerityConfirmActivity.class);
    		activity.startActivity(intent2);
	    	break;
	    case 90:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail,activity.lastValue, Toast.LENGTH_LONG).show();
	    	Intent intent3 = new Intent(activity, PowerActivity.class);
	    	intent3.putExtra("from", "105");
    		activity.startActivity(intent3);
	    	break;
	    case 100:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail,activity.lastValue, Toast.LENGTH_LONG).show();
	    	Intent intent4 = new Intent(activity, AccountActivity.class);
	    	intent4.putExtra("from", "9");
    		activity.startActivity(intent4);
	    	break;
	    	
	    case 200:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail,"获取状态信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
	    	break;
	    case 300:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail, activity.reserved, Toast.LENGTH_SHORT).show();
	    	break;
	    // Case 400 carries the requestBalance result and branches on the actionType stored by the
	    // clicking listener. Each branch checks one flag from ActionResult and calls
	    // showCompleteProfileDialog when it is not "1". actionType holds a single value, so at
	    // most one branch runs.
	    case 400:
	    	activity.dismissProgress();
	    	ActionResult actionResult = (ActionResult)msg.obj;
	    	if(activity.actionType.equals("chat")){
	    		if(actionResult.getChatAllowed().equals("1")){
	    			Intent intent5 = new Intent(activity, ChatActivity.class);
					intent5.putExtra("tuid", activity.targetUid);
					intent5.putExtra("from", "");
					intent5.putExtra("name", activity.userName);
					activity.startActivity(intent5);
	    		}else{
	    			activity.showCompleteProfileDialog();
	    		}
	    	}
	    	if(activity.actionType.equals("select")){
	    		if(actionResult.getPicAllowed().equals("1")){
	    			// counter is the grid position stored by PicItemClickListener and is used here
	    			// as an index into itemList.
	    			PicItem picItem = activity.itemList.get(activity.counter);
	    			// Public photos ("0") open directly. Privacy type "1" needs VIP status "2",
	    			// and type "2" needs an unlock flag other than "0"; otherwise a private-photo
	    			// dialog of that type appears. Any other type shows an upgrade toast. Every
	    			// viewer launch uses request code 100.
	    			if(picItem.getPrivateFlag().equals("0")){
	    				Intent intent6 = new Intent(activity, PicsDetailActivity.class);
	    		    	intent6.putExtra("select", activity.counter);
	    		    	intent6.putExtra("tuid", activity.targetUid);
	    		    	intent6.putExtra("from", "1");
	    		    	intent6.putExtra("vipstatus", activity.userInfo.getVipStatus());
	    		    	activity.startActivityForResult(intent6, 100);
	    			}else if(picItem.getPrivacyType().equals("1")){
	    				if(activity.userInfo.getVipStatus().equals("2")){
	    					Intent intent6 = new Intent(activity, PicsDetailActivity.class);
		    		    	intent6.putExtra("select", activity.counter);
		    		    	intent6.putExtra("tuid", activity.targetUid);
		    		    	intent6.putExtra("from", "1");
		    		    	intent6.putExtra("vipstatus", activity.userInfo.getVipStatus());
		    		    	activity.startActivityForResult(intent6, 100);	
	    				}else{
	    					activity.showPrivatePhotoDialog("1", picItem.getTitle(), picItem.getMessage(), picItem.getPicId());
	    				}
	    			}else if(picItem.getPrivacyType().equals("2")){
	    				if(picItem.getUnlockFlag().equals("0")){
	    					activity.showPrivatePhotoDialog("2", picItem.getTitle(), picItem.getMessage(), picItem.getPicId());
	    				}else{
	    					Intent intent6 = new Intent(activity, PicsDetailActivity.class);
		    		    	intent6.putExtra("select", activity.counter);
		    		    	intent6.putExtra("tuid", activity.targetUid);
		    		    	intent6.putExtra("from", "1");
		    		    	intent6.putExtra("vipstatus", activity.userInfo.getVipStatus());
		    		    	activity.startActivityForResult(intent6, 100);
	    				}
	    			}else{
	    				NewToast.makeText(activity, R.drawable.fail, "请升级新版本", Toast.LENGTH_SHORT).show();
	    			}
	    		}else{
	    			activity.showCompleteProfileDialog();
	    		}
	    	}
	    	// The "face" action opens the viewer on the profile picture with an empty select and
	    	// "from" set to "2"; it is gated by the chat flag, not the picture flag.
	    	if(activity.actionType.equals("face")){
	    		if(actionResult.getChatAllowed().equals("1")){
	    			Intent intent7 = new Intent(activity, PicsDetailActivity.class);
	    	    	intent7.putExtra("select", "");
	    	    	intent7.putExtra("tuid", activity.targetUid);
	    	    	intent7.putExtra("faceurl", activity.userInfo.getFaceUrl());
	    	    	intent7.putExtra("from", "2");
	    	    	intent7.putExtra("vipstatus", activity.userInfo.getVipStatus());
	    	    	activity.startActivityForResult(intent7, 100);
	    		}else{
	    			activity.showCompleteProfileDialog();
	    		}
	    	}
	    	// The "getpic" action (from the grid position past the list) continues with
	    	// requestFaceVerify when pictures are allowed.
	    	if(activity.actionType.equals("getpic")){
	    		if(actionResult.getPicAllowed().equals("1")){
	    			activity.requestFaceVerify();
	    		}else{
	    			activity.showCompleteProfileDialog();
	    		}
	    	}
	    	// The "sound" action plays the user's voice only with VIP status "2" and a non-empty
	    	// sound URL. lbImage shows R.drawable.dbf1 until SoundCompletionListener swaps it
	    	// back.
	    	if(activity.actionType.equals("sound")){
	    		if(actionResult.getSoundAllowed().equals("1")){
	    			if(activity.userInfo.getVipStatus().equals("2")){
	    				if(!TextUtils.isEmpty(activity.userInfo.getSoundUrl())){
	    					activity.lbImage.setImageResource(R.drawable.dbf1);
	    					MediaPlayer mediaPlayer = activity.createPlayer(activity.userInfo.getSoundUrl());
	    					mediaPlayer.start();
	    					int complete = mediaPlayer.getDuration() / 1000;
	    					// The completion listener is attached after start and is given this
	    					// handler so it can reach the activity.
	    					mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
	    				}else{
	    					NewToast.makeText(activity, R.drawable.fail, "该用户未设置语音", Toast.LENGTH_SHORT).show();
	    				}
	    			}else{
	    				activity.showVipDialog();
	    			}
	    		}else{
	    			activity.showCompleteProfileDialog();
	    		}
	    	}
	    	break;
	    case 500:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail,"索取失败，请稍后重试", Toast.LENGTH_SHORT).show();
	    	break;
	    case 600:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail, activity.reserved, Toast.LENGTH_SHORT).show();
	    	break;
	    // Case 700: a LoginToken status of exactly "1" is a success. It is toasted and saved as a
	    // chat record holding the token content; an empty or other status toasts failure.
	    case 700:
	    	activity.dismissProgress();
	    	LoginToken loginToken = (LoginToken)msg.obj;
	    	if(TextUtils.isEmpty(loginToken.getStatus())||!loginToken.getStatus().equals("1")){
	    		NewToast.makeText(activity, R.drawable.fail,"索取失败", Toast.LENGTH_SHORT).show();
	    	}else{
	    		NewToast.makeText(activity, R.drawable.suc, "索取成功", Toast.LENGTH_SHORT).show();
	    		ChatMessage message = new ChatMessage();
	    		message.setSourcePath(activity.myFaceUrl);
				message.setReadFlag(loginToken.getContent());
				message.setSenderUuid("");
				message.setReceiverUuid("");
				message.setDeleteFlag(CommonUtils.getCurrentTime());
				message.setZdWord("");
				message.setHighlightType("1");
				message.setHighlightUrl(activity.targetUid);
				message.setZdType(activity.myUuid);
				message.setExtra("");
				activity.profileController.saveChat(message);
	    	}
	    	break;
	    // Case 1001: a non-empty model list shows fkLayout with a circle adapter and a count
	    // label, so 4 models give "最近4访客". A null or empty list, like cases 1002 and 1003, hides
	    // the layout.
	    case 1001:
	    	ArrayList models = (ArrayList)msg.obj;
	    	if(models!=null&&models.size()!=0){
	    		activity.fkLayout.setVisibility(View.VISIBLE);
	    		CircleAvatarAdapter adapter = new CircleAvatarAdapter(activity, models);
	    		activity.fkGallery.setAdapter(adapter);
	    		activity.fkNumText.setText("最近"+models.size()+"访客");
	    	}else{
	    		activity.fkLayout.setVisibility(View.GONE);
	    	}
	    	break;
	    case 1002:
	    	activity.fkLayout.setVisibility(View.GONE);
	    	break;
	    case 1003:
	    	activity.fkLayout.setVisibility(View.GONE);
	    	break;
	    case 2001:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail, activity.reserved, Toast.LENGTH_SHORT).show();
	    	break;
	    // Case 2002 toasts the success text carried in msg.obj, which must be a String, and
	    // reloads the lists.
	    case 2002:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.suc, (String)msg.obj, Toast.LENGTH_SHORT).show();
	    	activity.reloadLists();
	    	break;
	    case 2003:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail, "操作失败，稍后重试...", Toast.LENGTH_SHORT).show();
	    	break;
	    // Case 2004 toasts reserved and then opens AbActivity with "from" set to "9".
	    case 2004:
	    	activity.dismissProgress();
	    	NewToast.makeText(activity, R.drawable.fail, activity.reserved, Toast.LENGTH_SHORT).show();
	    	Intent intent8 = new Intent(activity, AbActivity.class);
	    	intent8.putExtra("from", "9");
    		activity.startActivity(intent8);
	    	break;
		}
	}
	
}
