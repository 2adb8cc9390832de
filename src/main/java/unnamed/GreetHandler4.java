/*
 * Acts on the codes posted by GreetCallback3. Code 3 shows the loading dialog; 5 and 6 hide it and
 * show an error toast; 70, 80, 90 and 100 hide it, show tipText and open another activity. Code 4
 * marks the tapped row as greeted, may fetch a missing sound file, saves a chat record built from
 * the result and can prompt for a voice greeting. It reads and writes the adapter's package-level
 * fields directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.quavinia.control.activity.AccountActivity;
import com.quavinia.control.activity.PostPicActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.activity.SincerityConfirmActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

class GreetHandler4 extends Handler{
	
	final SearchAdapter owner;
	
	GreetHandler4(SearchAdapter owner){
		// The no-argument Handler constructor binds to the Looper of the thread that creates it,
		// so that thread must have one.
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 3:														//显示等待对话框
			owner.showProgress();
			break;
		case 4:														//隐藏等待对话框并更新列表项
			owner.hideProgress();
			// Writing "1" here keeps the greeted icon after the row is recycled, because getView
			// only seeds positions that are missing. The icon on the tapped view is also swapped
			// now, since the list is not refreshed here.
			owner.replyStates.put(owner.clickedPosition, "1");
			ImageView iv = (ImageView) owner.clickedView;			
			iv.setImageResource(R.drawable.sl_daw);
			
			GreetResult bean = (GreetResult) msg.obj;
			if (bean != null) {
				// Message type "3" carries a sound. The cache name is FileNameUtil's name for the
				// URL plus the URL text from its last dot, so a URL ending in "hi.amr" gives
				// ".amr". The sound is downloaded when that file is absent or has length 0.
				if(bean.getMessageType().equals("3")){
					String soundUrl = bean.getContentUrl();
					String path = FileNameUtil.getFileName(soundUrl);
					String suffix = soundUrl.substring(soundUrl.lastIndexOf("."));
					path = path + suffix;
					File file = new File("/sdcard/.cacheyy/"+path);
					if((file==null)||(file.length()==0)){
						owner.downloadSound(bean.getContentUrl());
					}
				}
				ChatMessage chat = new ChatMessage();
				// Values go in through these setters as written, for example the message type
				// through setSenderUuid and the own uuid through setZdType; code that reads saved
				// chats must use the same mapping.
				chat.setSourcePath(owner.faceUrl);
				chat.setReadFlag(bean.getReadFlag());
				chat.setSenderUuid(bean.getMessageType());
				chat.setReceiverUuid(bean.getContentUrl());
				chat.setDeleteFlag(CommonUtils.getCurrentTime());
				chat.setZdWord("");
				chat.setHighlightType("1");
				chat.setHighlightUrl(owner.targetUserId);
				chat.setZdType(owner.uuid);
				chat.setContent("");
				owner.messageSender.saveChat(chat);
			}
			SharedPreferences sp = owner.context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			// The per-user count is read before it is incremented, so the prompt is considered at
			// counts 0, 5, 10, which are successes 1, 6 and 11. The count grows even when bean is
			// null.
			int soundCount = sp.getInt(owner.uuid+"sound", 0);
			Editor editor = sp.edit();
			if(bean != null && (soundCount%5)==0){
				if(owner.userSex.equals("2")){
					if(bean.getSoundStatus().equals("0")){
						owner.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
					}
				}else if(owner.userSex.equals("1")){
					if(bean.getSoundStatus().equals("0")){
						owner.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
					}
				}
			}
			soundCount = soundCount + 1;
			editor.putInt(owner.uuid+"sound", soundCount);
			editor.commit();
			break;
		case 5: 															//隐藏等待对话框并弹出提示
			owner.hideProgress();
			NewToast.makeText(owner.context, R.drawable.fail, owner.errorMessage, Toast.LENGTH_SHORT).show();  
			break;
		case 6:														//隐藏等待对话框并弹出网络异常提示
			owner.hideProgress();
			NewToast.makeText(owner.context, R.drawable.fail, "搭讪失败，请稍后重试", Toast.LENGTH_SHORT).show();  
			break;
			
		case 70:
			owner.hideProgress();
			NewToast.makeText(owner.context, R.drawable.fail, owner.tipText, Toast.LENGTH_SHORT).show();  				//提示并跳转到发图页面
			Intent i = new Intent(owner.context, PostPicActivity.class);
			i.putExtra("from", "");
			owner.context.startActivity(i);
			break;
		case 80:
			owner.hideProgress();
			NewToast.makeText(owner.context, R.drawable.fail, owner.tipText, Toast.LENGTH_SHORT).show();  				//提示并跳转到真诚确认页面
			Intent confirm = new Intent(owner.context, SincerityConfirmActivity.class);
			owner.context.startActivity(confirm);
			break;
			
		case 90:
			owner.hideProgress();
			NewToast.makeText(owner.context, R.drawable.fail, owner.tipText, Toast.LENGTH_SHORT).show();  				//提示并跳转到获取权限页面
			Intent intent = new Intent(owner.context, PowerActivity.class);
			intent.putExtra("from", "110");
			owner.context.startActivity(intent);
			break;
		case 100:
			owner.hideProgress();
			NewToast.makeText(owner.context, R.drawable.fail, owner.tipText, Toast.LENGTH_SHORT).show();  				//提示并跳转到账户页面
			Intent account = new Intent(owner.context, AccountActivity.class);
			account.putExtra("from", "18");
			owner.context.startActivity(account);
			break;
			
		}
	}
}
