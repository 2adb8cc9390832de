/*
 * Runs on the handler's thread for each finished download. It restores the row's button and, when
 * the downloaded file exists, opens the package installer on it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.io.File;

/**
 * A finished download: the row's button shows "安装" again and the installer opens on the file.
 */
class DownloadHandler extends Handler {
    final AppListAdapter adapter;

    DownloadHandler(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DownloadRecord record = (DownloadRecord) msg.obj;
        // Buttons are keyed by the row position as a string, so position 3 becomes "3"; removing
        // the entry drops the reference once it is used.
        TextView button = adapter.pendingViews.remove("" + record.getPosition());
        if (button != null) {
            button.setText("安装");
            button.setClickable(true);
        }
        File file = new File(record.getFilePath());
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // Lets startActivity work even when adapter.context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
