/*
 * Runs the main screen's upgrade download on its own thread, taking the URL from the update info
 * that VersionCheckCallback stored in configHelper.
 */
package com.quavinia.control.base;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import unnamed.FileDownloader;

/**
 * Downloads the new version with progress in the activity's progressDialog, then opens the
 * installer on the file.
 */
class ApkDownloadThread extends Thread {
    final MainLoveActivity activity;

    ApkDownloadThread(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        File file = FileDownloader.downloadFileWithProgress(activity.configHelper.getDownloadUrl(),
                activity.progressDialog);
        // The dialog is closed on both outcomes. A null file leaves nothing else done and sends no
        // message to the handler.
        activity.progressDialog.dismiss();
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
