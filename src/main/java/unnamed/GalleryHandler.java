package unnamed;

import android.content.Context;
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

/**
 * Runs adapter UI actions on the handler's thread for the "what" codes sent by the callbacks.
 */
class GalleryHandler extends Handler {
	final GalleryAdapter adapter;

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 3:
			adapter.showLoading();
			break;
		case 4:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.suc, "打招呼成功", Toast.LENGTH_SHORT).show();
			GreetResult result = (GreetResult) message.obj;
			if (result != null) {
				if (result.getType().equals("3")) {
					// fetch the file again when it is missing from the local cache
					String fileName = (new StringBuilder(
							String.valueOf(FileNameUtil.getFileName(result.getContent()))))
							.append(result.getContent().substring(
								  result.getContent().lastIndexOf("."))).toString();
							File file = new File((new StringBuilder(
							   "/sdcard/.cacheyy/")).append(fileName)
							   .toString());
							if (file == null || file.length() == 0L) {
						adapter.fetchPhotoInfo(result.getContent());
					}
				}
				ChatMessage chat = new ChatMessage();
				chat.setSourcePath(adapter.faceUrl);
				chat.setReadFlag(result.getReadFlag());
				chat.setSenderUuid(result.getType());
				chat.setReceiverUuid(result.getContent());
				chat.setDeleteFlag(CommonUtils.getCurrentTime());
				chat.setZdWord("");
				chat.setHighlightType("1");
				chat.setHighlightUrl(adapter.selectedUserId);

				chat.setZdType(adapter.uuid);
				chat.setContent("");
				adapter.historyStore.saveChat(chat);
			}
			// Counts greets per uuid under "<uuid>sound". The sound dialog shows on counts 0, 5,
			// 10 and so on, when greetFlag is "0".
			SharedPreferences pref = adapter.context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			int soundCount = pref.getInt((new StringBuilder(String.valueOf(adapter.uuid)))
					.append("sound").toString(), 0);
			SharedPreferences.Editor editor = pref.edit();
			if (soundCount % 5 == 0 && result != null) {
				// result may be null here, so it is checked before its greet flag is read.
				if (adapter.userSex.equals("2") && result.getGreetFlag().equals("0")) {
					adapter.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
				} else if (adapter.userSex.equals("1") && result.getGreetFlag().equals("0")) {
					adapter.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
				}
			}
			soundCount++;
			editor.putInt((new StringBuilder(String.valueOf(adapter.uuid)))
					.append("sound").toString(), soundCount);
			editor.commit();
			break;
		case 5:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, adapter.errorMessage, Toast.LENGTH_SHORT)
					.show();
			break;
		case 6:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, "搭讪失败，请稍后重试", Toast.LENGTH_SHORT)
					.show();
			break;
		case 70:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, adapter.toastText, Toast.LENGTH_SHORT)
					.show();
			Intent pic = new Intent(adapter.context, PostPicActivity.class);
			pic.putExtra("from", "");
			adapter.context.startActivity(pic);
			break;
		case 80:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, adapter.toastText, Toast.LENGTH_SHORT)
					.show();
			Intent greet = new Intent(adapter.context,
					SincerityConfirmActivity.class);
			adapter.context.startActivity(greet);
			break;
		case 90:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, adapter.toastText, Toast.LENGTH_SHORT)
					.show();
			Intent power = new Intent(adapter.context, PowerActivity.class);
			power.putExtra("from", "107");
			adapter.context.startActivity(power);
			break;
		case 100:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, adapter.toastText, Toast.LENGTH_SHORT)
					.show();
			Intent account = new Intent(adapter.context, AccountActivity.class);
			account.putExtra("from", "15");
			adapter.context.startActivity(account);
			break;

		case 11:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, "操作失败，请稍后重试", Toast.LENGTH_SHORT)
					.show();
			break;
		case 12:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, adapter.errorMessage, Toast.LENGTH_SHORT)
					.show();
			break;
		case 13:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.suc, "关注成功", Toast.LENGTH_SHORT).show();
			break;
		case 200:
			adapter.dismissLoading();
			// After an unlock succeeds, clears the shared list and requests pages 0 to itemCount-1
			// again. Results arrive later through message 1999.
			NewToast.makeText(adapter.context, R.drawable.suc, (String) message.obj, Toast.LENGTH_SHORT).show();
			adapter.showLoading();
			SharedLists.listItems.clear();
			for (int i = 0; i < adapter.itemCount; i++) {
				adapter.loadPage(i);
			}
			// The loading dialog is dismissed right away, not when the page loads finish.
			adapter.dismissLoading();
			break;
		case 300:
			adapter.dismissLoading();
			NewToast.makeText(adapter.context, R.drawable.fail, (String) message.obj, Toast.LENGTH_SHORT).show();
			break;
		case 1000:
			adapter.dismissLoading();
			break;
		case 1999:
			// Sent by PageLoadCallback once a page's items have been appended.
			adapter.notifyDataSetChanged();
			break;
		}
	}
	GalleryHandler(GalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
