/*
 * Maps a completion broadcast's download id to the adapter's record and posts that record to the
 * adapter's handler as message 0.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the DownloadManager's completion broadcast and hands the app list's own downloads to its
 * handler; downloads the list did not start are ignored.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {
    final AppListAdapter adapter;

    DownloadCompleteReceiver(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Removing the entry makes a repeated broadcast for the same id do nothing; a broadcast
        // without the extra gives -1.
        DownloadRecord record = adapter.downloadRecords.remove(downloadId);
        if (record != null) {
            adapter.handler.sendMessage(adapter.handler.obtainMessage(0, record));
        }
    }
}
