/*
 * Applies greeting results on the adapter's thread, switching on the codes posted by
 * GreetResultCallback. Every handled code except the loading one first dismisses the loading
 * dialog and then shows a toast. Success also stores a chat record and marks the row as greeted.
 * Codes 70, 80, 90 and 100 show the server text from resultText and then open a follow-up screen.
 */
package unnamed;

import android.content.Intent;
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

class GreetHandler3 extends Handler {
	GreetHandler3(GreetAdapter greetAdapter) {
		super();
		adapter = greetAdapter;
	}

	final GreetAdapter adapter;

	  @Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			// 开始请求
			case 3000:
				adapter.showLoading();
				break;
			
			// 成功
			case 4000: {
				adapter.hideLoading();
				NewToast.makeText(adapter.context, R.drawable.suc, "打招呼成功",
						Toast.LENGTH_SHORT).show();
				GreetResult bean = (GreetResult)msg.obj;
				

				// Only a non-null bean leads to the record and row update; the success toast is
				// shown either way.
				if (bean != null) {
					
					// For a uuid of "3", the face image is looked up in a cache directory under a
					// name built from the URL plus its extension. File.length returns 0 for a
					// missing file, so a missing file and an empty file both trigger a fetch.
					if (bean.getUuid().equals("3")) {
						String fileName = FileNameUtil.getFileName(bean
								.getFaceUrl())
								+ bean.getFaceUrl().substring(
										bean.getFaceUrl()
										.lastIndexOf("."));
						File flie = new File(
								"/sdcard/.cacheyy/" + fileName);
						if ((flie != null) && (flie.length() != 0)) {
						} else {
							adapter.loadList(bean.getFaceUrl());
						}
					}
					
					// 存储
					ChatMessage chatMessage = new ChatMessage();
					// Fields come from the bean and the adapter: the sender from the bean uuid,
					// the receiver from the bean face URL, the current time, the highlight url
					// from targetUserId and zdType from myUserId.
					chatMessage.setSourcePath(adapter.myFaceUrl);
					chatMessage.setReadFlag(bean.getReadFlag());
					chatMessage.setSenderUuid(bean.getUuid());
					chatMessage.setReceiverUuid(bean.getFaceUrl());
					chatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
					String content = "";
					String pic = "";

					chatMessage.setZdWord(pic);
					chatMessage.setHighlightType("1");
					chatMessage.setHighlightUrl(adapter.targetUserId);
					chatMessage.setZdType(adapter.myUserId);
					chatMessage.setContent(content);
					adapter.recordStore.saveChat(chatMessage);
					// Marks the clicked row and sets the button text directly, so the change shows
					// without rebinding the list.
					adapter.greetedByPosition.put(adapter.clickedPosition, "1");
					adapter.clickedButton.setText("已打招呼");
				}

			}
				break;
			
			// 失败
			case 5000: {
				adapter.hideLoading();
				NewToast.makeText(adapter.context, R.drawable.fail, adapter.errorText,
						Toast.LENGTH_SHORT).show();

			}
				break;
			// 网络失败
			case 6000: {
				adapter.hideLoading();
				NewToast.makeText(adapter.context, R.drawable.fail, "打招呼失败，请稍后重试",
						Toast.LENGTH_SHORT).show();

			}
				break;
			// Codes 70, 80, 90 and 100 differ only in the screen they open and the "from" extra
			// they pass: "", none, "112" and "20".
			case 70: {
				adapter.hideLoading();
				NewToast.makeText(adapter.context, R.drawable.fail, adapter.resultText,
						Toast.LENGTH_SHORT).show();
				Intent intent = null;
				intent = new Intent(adapter.context,
						PostPicActivity.class);
				intent.putExtra("from", "");
				adapter.context.startActivity(intent);

			}
				break;
			case 80: {
				adapter.hideLoading();
				NewToast.makeText(adapter.context, R.drawable.fail, adapter.resultText,
						Toast.LENGTH_SHORT).show();
				Intent intent = null;
				intent = new Intent(adapter.context,
						SincerityConfirmActivity.class);
				adapter.context.startActivity(intent);

			}
				break;
			case 90: {
				adapter.hideLoading();
				NewToast.makeText(adapter.context, R.drawable.fail, adapter.resultText,
						Toast.LENGTH_SHORT).show();
				Intent intent = null;
				intent = new Intent(adapter.context,
						PowerActivity.class);
				intent.putExtra("from", "112");
				adapter.context.startActivity(intent);

			} 
				break;
			case 100: {
				adapter.hideLoading();
				NewToast.makeText(adapter.context, R.drawable.fail, adapter.resultText,
						Toast.LENGTH_SHORT).show();
				Intent intent = null;
				intent = new Intent(adapter.context,
						AccountActivity.class);
				intent.putExtra("from", "20");
				adapter.context.startActivity(intent);

			}
				break;
			default:
				break;
				}
			}
}
