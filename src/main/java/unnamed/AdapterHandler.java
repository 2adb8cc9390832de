/*
 * Runs the UI side of a greeting request on the looper of the thread that created it. The greeting
 * callback posts message codes 3 to 6, which show the loading dialog or hide it. After hiding, the
 * row is marked as greeted and a chat record is stored, or an error is toasted. It reads the
 * adapter's shared request fields, so pointPosition, mView, faceUrl, uuid and tuid must be set by
 * the click and send path before code 4 arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class AdapterHandler extends Handler {
    final HomeAdapter adapter;

    AdapterHandler(HomeAdapter homeAdapter) {
        this.adapter = homeAdapter;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                this.adapter.showLP();
                return;
            case 4:
                this.adapter.hideLP();
                // Marks the greeted row, so later binds paint it as greeted and its click shows
                // the already-greeted toast instead of sending again.
                this.adapter.greetMap.put(Integer.valueOf(this.adapter.pointPosition), "1");
                this.adapter.mView.setBackgroundResource(R.drawable.home_item_click_bg);
                GreetResult result = (GreetResult) msg.obj;
                // With no result object the row is still marked as greeted, but no chat record is
                // saved.
                if (result != null) {
                    ChatMessage chat = new ChatMessage();
                    chat.setSourcePath(this.adapter.faceUrl);
                    chat.setReadFlag(result.getReadFlag());
                    chat.setSenderUuid(result.getSenderUuid());
                    chat.setReceiverUuid(result.getReceiverUuid());
                    chat.setDeleteFlag(CommonUtils.getCurrentTime());
                    chat.setZdWord("");
                    chat.setHighlightType("1");
                    chat.setHighlightUrl(this.adapter.tuid);
                    chat.setZdType(this.adapter.uuid);
                    chat.setContent("");
                    this.adapter.sqlite.saveChat(chat);
                    return;
                }
                return;
            case 5:
                this.adapter.hideLP();
                NewToast.makeText(this.adapter.context, R.drawable.fail, this.adapter.errorMessage, Toast.LENGTH_SHORT).show();
                return;
            case 6:
                this.adapter.hideLP();
                NewToast.makeText(this.adapter.context, R.drawable.fail, "搭讪失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
