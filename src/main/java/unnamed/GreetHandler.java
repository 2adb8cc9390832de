/*
 * Turns the message codes that GreetResponseCallback sends to adapter.handler into UI work on the
 * shared ProductListAdapter: 3 shows loading, 4 records a successful greeting, 5 and 6 report
 * failure, and 70, 80, 90 and 100 show a toast and open another screen. It reads adapter state
 * written before the message arrives: label and pendingTag come from the callback, and coverView
 * and pageIndex come from the last photo-slot click. On success it also fetches a media file when
 * needed, stores a chat record and counts greetings per user in shared preferences.
 */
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

class GreetHandler extends Handler {
    final ProductListAdapter adapter;

    GreetHandler(ProductListAdapter productListAdapter) {
        this.adapter = productListAdapter;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 3:
                this.adapter.showLoading();
                return;
            case 4:
                this.adapter.dismissLoading();
                Toast.makeText(this.adapter.context, "打招呼成功", Toast.LENGTH_SHORT).show();
                // Marks the slot at pageIndex as greeted with "1"; pageIndex was set by the tapped
                // cell's PhotoSlotClick listener, so row 2, slot 1 gives 7.
                this.adapter.stateMap.put(this.adapter.pageIndex, "1");
                this.adapter.coverView.setImageResource(R.drawable.home_h_);
                GreetResult greetResult = (GreetResult) message.obj;
                if (greetResult != null) {
                    // Only results of kind "3" carry a file to cache; for other kinds this block
                    // is skipped and only the chat record is built.
                    if (greetResult.getKind().equals("3")) {
                        String url = greetResult.getUrl();
                        // The extension is everything from the URL's last dot, so a URL ending in
                        // "clip.mp3" yields ".mp3" and a cache path of /sdcard/.cacheyy/ plus the
                        // FileNameUtil name plus ".mp3".
                        String substring = greetResult.getUrl().substring(greetResult.getUrl().lastIndexOf("."));
                        File file = new File(new StringBuffer().append("/sdcard/.cacheyy/").append(FileNameUtil.getFileName(url)).append(substring).toString());
                        // fetch the file only when it is not cached yet
                        if (file == null || file.length() == 0) {
                            this.adapter.requestCall(greetResult.getUrl());
                        }
                    }
                    // The chat record combines adapter fields (faceUrl, lastUid, uuid) with the
                    // result's payload, kind and url and the current time, then is handed to the
                    // adapter's loader for saving.
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setSourcePath(this.adapter.faceUrl);
                    chatMessage.setReadFlag(greetResult.getPayload());
                    chatMessage.setSenderUuid(greetResult.getKind());
                    chatMessage.setReceiverUuid(greetResult.getUrl());
                    chatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
                    chatMessage.setZdWord("");
                    chatMessage.setHighlightType("1");
                    chatMessage.setHighlightUrl(this.adapter.lastUid);
                    chatMessage.setZdType(this.adapter.uuid);
                    chatMessage.setContent("");
                    this.adapter.loader.saveChat(chatMessage);
                }
                SharedPreferences sharedPreferences = this.adapter.context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
                // The per-user counter is keyed by uuid + "sound" and defaults to 0, so the first
                // greeting (0), the sixth (5) and the eleventh (10) pass the % 5 check below.
                int i = sharedPreferences.getInt(new StringBuffer().append(this.adapter.uuid).append("sound").toString(), 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // every fifth greeting suggests setting up a greeting phrase
                if (i % 5 == 0 && greetResult != null) {
                    // greetResult is dereferenced here only once it is known to be non-null.
                    if (this.adapter.userSex.equals("2") && greetResult.getFlag().equals("0")) {
                        // Which prompt appears depends on userSex "2" or "1" and the result's flag
                        // "0"; any other combination shows nothing even on a fifth greeting.
                        this.adapter.showVoiceCallDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
                    } else if (this.adapter.userSex.equals("1") && greetResult.getFlag().equals("0")) {
                        this.adapter.showVoiceCallDialog("请设置打招呼语句，吸引更多女用户回复你！");
                    }
                }
                // The counter is bumped and committed on every success, whether or not a prompt
                // was shown, so the five-step cycle continues from the stored value.
                edit.putInt(new StringBuffer().append(this.adapter.uuid).append("sound").toString(), i + 1);
                edit.commit();
                return;
            case 5:
                this.adapter.dismissLoading();
                // label was set by the callback just before it sent code 5: either the server's
                // rsttext or a default failure text.
                Toast.makeText(this.adapter.context, this.adapter.label, Toast.LENGTH_SHORT).show();
                return;
            case 6:
                this.adapter.dismissLoading();
                NewToast.makeText(this.adapter.context, R.drawable.fail, "搭讪失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            case 70:
                this.adapter.dismissLoading();
                // Codes 70 to 100 follow one pattern: toast the server's action text held in
                // pendingTag, then open the screen for that action, with a "from" extra that
                // differs per target.
                NewToast.makeText(this.adapter.context, R.drawable.fail, this.adapter.pendingTag, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.adapter.context, PostPicActivity.class);
                intent.putExtra("from", "");
                this.adapter.context.startActivity(intent);
                return;
            case 80:
                this.adapter.dismissLoading();
                NewToast.makeText(this.adapter.context, R.drawable.fail, this.adapter.pendingTag, Toast.LENGTH_SHORT).show();
                Intent intent2 = new Intent(this.adapter.context, SincerityConfirmActivity.class);
                this.adapter.context.startActivity(intent2);
                return;
            case 90:
                this.adapter.dismissLoading();
                NewToast.makeText(this.adapter.context, R.drawable.fail, this.adapter.pendingTag, Toast.LENGTH_SHORT).show();
                Intent intent3 = new Intent(this.adapter.context, PowerActivity.class);
                intent3.putExtra("from", "108");
                this.adapter.context.startActivity(intent3);
                return;
            case 100:
                this.adapter.dismissLoading();
                NewToast.makeText(this.adapter.context, R.drawable.fail, this.adapter.pendingTag, Toast.LENGTH_SHORT).show();
                Intent intent4 = new Intent(this.adapter.context, AccountActivity.class);
                intent4.putExtra("from", "16");
                this.adapter.context.startActivity(intent4);
                return;
            default:
                return;
        }
    }
}
