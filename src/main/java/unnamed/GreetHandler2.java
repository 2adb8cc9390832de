/*
 * Runs on the handler's thread and turns the numeric codes posted by GreetMapCallback into UI work
 * on the shared NearbyUserAdapter controller. Code 3 shows loading. Code 4 marks the tapped row as
 * greeted, may fetch a voice file, saves a chat record and counts greetings. Codes 5 and 6 show
 * failure toasts. Codes 70, 80, 90 and 100 each show a toast and open a different screen, and
 * every code except 3 hides loading first.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.activity.AccountActivity;
import com.quavinia.control.activity.PostPicActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.activity.SincerityConfirmActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

class GreetHandler2 extends Handler {
	final NearbyUserAdapter controller;

	GreetHandler2(NearbyUserAdapter controller) {
		this.controller = controller;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			this.controller.showLoading();
			break;
		case 4:
			this.controller.hideLoading();
			// PhotoClickListener2 set intValue and image when the row was tapped, so these lines
			// mark that row's position as greeted and swap its icon.
			controller.likedStates.put(controller.intValue, "1");
			controller.image.setImageResource(R.drawable.ydzh);
			GreetResult localGreetResult1 = (GreetResult) msg.obj;
			if (localGreetResult1 != null) {
				if (localGreetResult1.getType().equals("3")) {
					// The cache name is FileNameUtil's name for the URL plus the URL's own
					// extension, so a URL ending in "x.amr" gives that name plus ".amr". The URL
					// must contain a dot, because lastIndexOf returns -1 and substring(-1) throws.
					String str2 = FileNameUtil.getFileName(localGreetResult1
							.getUrl())
							+ localGreetResult1.getUrl().substring(
									localGreetResult1.getUrl().lastIndexOf("."));
					File localFile = new File("/sdcard/.cacheyy/" + str2);
					// A missing file reports length 0, so an absent cache entry and an empty one
					// both trigger a download.
					if ((localFile == null) || (localFile.length() == 0L))
						controller.requestAudio(localGreetResult1.getUrl());
				}

				// Builds the chat record from the greeting result and the controller's current
				// target, storing the current time through setDeleteFlag.
				ChatMessage localChatMessage = new ChatMessage();
				localChatMessage.setSourcePath(controller.faceUrl);
				localChatMessage.setReadFlag(localGreetResult1.getReadFlag());
				localChatMessage.setSenderUuid(localGreetResult1.getType());
				localChatMessage.setReceiverUuid(localGreetResult1.getUrl());
				localChatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
				localChatMessage.setZdWord("");
				localChatMessage.setHighlightType("1");
				localChatMessage.setHighlightUrl(controller.targetUid);
				localChatMessage.setZdType(controller.uuid);
				localChatMessage.setContent("");
				controller.userHelper.saveChat(localChatMessage);
			}
			SharedPreferences localSharedPreferences = controller.context
					.getSharedPreferences("mylove", 0x0);
			// The counter is kept per user under uuid + "sound" and defaults to 0, so the first
			// greeting already passes the every-fifth check. Later prompts can come at stored
			// counts 5, 10 and so on.
			int i = localSharedPreferences.getInt(controller.uuid + "sound", 0);
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			// Every fifth greeting, suggest setting up a greeting
			if (i % 5 == 0 && localGreetResult1 != null) {
				// The status is read from the greeting result, so this branch runs only when
				// msg.obj is set.
				if ((controller.sexPreference.equals("2"))
						&& (localGreetResult1.getStatus().equals("0")))
					controller.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
				else if ((controller.sexPreference.equals("1"))
						&& (localGreetResult1.getStatus().equals("0")))
					controller.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
			}
			// The count advances even when msg.obj is null, so a greeting with no result still
			// moves the prompt cycle forward.
			++i;
			localEditor.putInt(controller.uuid + "sound", i);
			localEditor.commit();
			break;
		case 5:
			controller.hideLoading();
			// GreetMapCallback filled stringValue before posting code 5, with either the server's
			// text or a fallback.
			NewToast.makeText(controller.context, R.drawable.fail,
					controller.stringValue, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			controller.hideLoading();
			NewToast.makeText(controller.context, R.drawable.fail, "搭讪失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		// For codes 70 to 100 the toast text is targetName, which the callback sets to the
		// result's name just before posting.
		case 70:
			this.controller.hideLoading();
			NewToast.makeText(controller.context, R.drawable.fail,
					controller.targetName, Toast.LENGTH_SHORT).show();
			Intent localIntent4 = new Intent(controller.context,
					PostPicActivity.class);
			localIntent4.putExtra("from", "");
			controller.context.startActivity(localIntent4);
			break;
		case 80:
			this.controller.hideLoading();
			NewToast.makeText(controller.context, R.drawable.fail,
					controller.targetName, Toast.LENGTH_SHORT).show();
			Intent localIntent3 = new Intent(controller.context,
					SincerityConfirmActivity.class);
			controller.context.startActivity(localIntent3);
			break;
		case 90:
			this.controller.hideLoading();
			NewToast.makeText(controller.context, R.drawable.fail,
					controller.targetName, Toast.LENGTH_SHORT).show();
			Intent localIntent2 = new Intent(controller.context,
					PowerActivity.class);
			localIntent2.putExtra("from", "111");
			controller.context.startActivity(localIntent2);
			break;
		case 100:
			this.controller.hideLoading();
			NewToast.makeText(controller.context, R.drawable.fail,
					controller.targetName, Toast.LENGTH_SHORT).show();
			Intent localIntent1 = new Intent(controller.context,
					AccountActivity.class);
			localIntent1.putExtra("from", "19");
			controller.context.startActivity(localIntent1);
		}
	}
}
