/*
 * Runs the settings screen's upgrade download off the main thread and reaches the screen through
 * the click listener's handler.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import unnamed.FileDownloader;

/**
 * Downloads the new version with progress in the settings screen's progressDialog, then opens the
 * installer on the file.
 */
class UpgradeDownloadThread extends Thread {
    final UpgradeClickListener listener;

    UpgradeDownloadThread(UpgradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SetActivity activity = listener.handler.activity;
        // This thread blocks until the download returns; the code treats a null file as a failed
        // download.
        File file = FileDownloader.downloadFileWithProgress(activity.jsBridge.getDownloadUrl(),
                activity.progressDialog);
        // The dialog is closed whether or not the download worked.
        activity.progressDialog.dismiss();
        if (file == null) {
            // Message 12 to the settings handler reports the failed download, and nothing is
            // installed.
            listener.handler.sendEmptyMessage(12);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
