/*
 * Downloads the file at the bridge's download address on a background thread, then hands it to the
 * system package installer. A failed download returns a null file. That case is reported to the
 * handler as message 12, and no installer is opened. NEW_TASK is added so the installer can be
 * started from this intent.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import unnamed.FileDownloader;

/**
 * Downloads the new version without a dialog, then opens the installer on the file.
 */
class BackgroundUpgradeThread extends Thread {
    final SetActivityHandler handler;

    BackgroundUpgradeThread(SetActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        File file = FileDownloader.downloadFile(handler.activity.jsBridge.getDownloadUrl());
        if (file == null) {
            handler.sendEmptyMessage(12);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.activity.startActivity(intent);
    }
}
