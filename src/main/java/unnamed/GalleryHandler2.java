/*
 * Runs the codes posted by the adapter's callbacks as UI actions on the thread whose looper the
 * handler was created on. Code 3 opens the loading dialog, and every other handled code except
 * 1999 closes it before showing a toast, launching a follow-up screen or refreshing the pager. The
 * greeting-success path also saves the greeting to chat history and counts greetings per user to
 * decide when to suggest a voice greeting. Unknown codes are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.activity.AbActivity;
import com.quavinia.control.activity.AccountActivity;
import com.quavinia.control.activity.PostPicActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.activity.SincerityConfirmActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

class GalleryHandler2 extends Handler{
	final PhotoGalleryAdapter owner;

	GalleryHandler2(PhotoGalleryAdapter owner){
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			owner.showLoading();
			break;

		case 4:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.suc, "打招呼成功", Toast.LENGTH_SHORT).show();
			// msg.obj is cast to GreetResult; a null object skips the download check and the chat
			// record, but the toast still shows and the counter still advances.
			GreetResult dzh=(GreetResult) msg.obj;
			if(dzh!=null){
				if(dzh.getType().equals("3")){
					// The cache file name is FileNameUtil's name for the URL plus the URL's
					// extension, dot included, so a URL ending in "clip.amr" gives the suffix
					// ".amr"; a missing file has length 0, so both missing and empty files trigger
					// requestDetail.
					String id = FileNameUtil.getFileName(dzh.getFileUrl());
					String phname = dzh.getFileUrl().substring(dzh.getFileUrl().lastIndexOf("."));
					File showfile = new File("/sdcard/.cacheyy/"+(id+phname));
					if(showfile==null||showfile.length()==0){
						owner.requestDetail(dzh.getFileUrl());
					}
				}
				// Saves the greeting to ChatDatabase through the setters as they stand, filling
				// them from the result, the adapter's face URL, selectedId, uuid and the current
				// time.
				ChatMessage chatItem=new ChatMessage();
				chatItem.setSourcePath(owner.faceUrl);
				chatItem.setReadFlag(dzh.getContent());
				chatItem.setSenderUuid(dzh.getType());
				chatItem.setReceiverUuid(dzh.getFileUrl());
				chatItem.setDeleteFlag(CommonUtils.getCurrentTime());
				chatItem.setZdWord("");
				chatItem.setHighlightType("1");
				chatItem.setHighlightUrl(owner.selectedId);
				chatItem.setZdType(owner.uuid);
				chatItem.setContent("");
				owner.history.saveChat(chatItem);
			}

			SharedPreferences sp7=owner.context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			int n=sp7.getInt(owner.uuid+"sound", 0);
			SharedPreferences.Editor ed7=sp7.edit();
			// The counter is read before it is incremented, so the dialog can appear on the 1st,
			// 6th and 11th greeting (counts 0, 5, 10), and only when voiceFlag is "0"; userSex "2"
			// or "1" picks the message.
			if(n%5==0&&dzh!=null){
				// dzh is dereferenced here only after the same null check used above.
				if(owner.userSex.equals("2")&&dzh.getVoiceFlag().equals("0")){
					owner.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
				}else if(owner.userSex.equals("1")&&dzh.getVoiceFlag().equals("0")){
					owner.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
				}
			}
			// commit writes synchronously, so the next greeting reads the updated count.
			n++;
			ed7.putInt(owner.uuid+"sound", n);
			ed7.commit();

			break;


		case 5:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, owner.errorMessage, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, "搭讪失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 11:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 12:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, owner.errorMessage, Toast.LENGTH_SHORT).show();
			break;
		case 13:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.suc, "关注成功", Toast.LENGTH_SHORT).show();
			break;
		case 70:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, owner.toastMessage, Toast.LENGTH_SHORT).show();
			Intent intent70= new Intent(owner.context, PostPicActivity.class);
			intent70.putExtra("from", "");
			owner.context.startActivity(intent70);
			break;
		case 80:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, owner.toastMessage, Toast.LENGTH_SHORT).show();
			Intent intent80 = new Intent(owner.context, SincerityConfirmActivity.class);
			owner.context.startActivity(intent80);
			break;
		case 90:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, owner.toastMessage, Toast.LENGTH_SHORT).show();
			Intent intent90 = new Intent(owner.context, PowerActivity.class);
			intent90.putExtra("from", "107");
			owner.context.startActivity(intent90);
			break;
		case 100:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail, owner.toastMessage, Toast.LENGTH_SHORT).show();
			Intent intent100=new Intent(owner.context, AccountActivity.class);
			intent100.putExtra("from", "15");
			owner.context.startActivity(intent100);
			break;
		case 200:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.suc, (String) msg.obj, Toast.LENGTH_SHORT).show();
			// Assumes currentIndex is a valid index into SharedLists.listItems.
			SharedLists.listItems.get(owner.currentIndex).setRequestStatus("1");
			// setItems calls the overridden notifyDataSetChanged, which rebuilds every page so the
			// new request status can hide that item's overlay.
			owner.setItems(SharedLists.listItems, owner.listMode);
			break;
		case 300:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail,(String) msg.obj, Toast.LENGTH_SHORT).show();

			break;
		case 900:
			owner.hideLoading();
			NewToast.makeText(owner.context, R.drawable.fail,(String) msg.obj, Toast.LENGTH_SHORT).show();
			// Code 900 comes from rstcode "2" in FollowCallback and sends the user to AbActivity
			// after the server's message is toasted.
			Intent intent= new Intent(owner.context, AbActivity.class);
			intent.putExtra("from", "1002");
			owner.context.startActivity(intent);
			break;
		case 1000:
			owner.hideLoading();
			break;
		// 1999 only refreshes the pages and leaves any loading dialog open.
		case 1999:
			owner.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

}
