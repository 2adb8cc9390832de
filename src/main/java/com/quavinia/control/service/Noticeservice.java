package com.quavinia.control.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.quavinia.control.activity.ChatActivity;
import com.quavinia.control.base.MyLoveApplication;

import java.util.Timer;

import unnamed.NotifyBean;
import unnamed.UserService;

/**
 * Polls the server for notices every "notifytime" seconds while it runs, and shows each one as a
 * notification that opens the chat with its sender.
 */
public class Noticeservice extends Service {

	private static final String CHANNEL_ID = "notice";

	private Timer timer;
	private int noticeCount = 0;
	SharedPreferences prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.createNotificationChannel(
					new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
		}
		String notifyTime = prefs.getString("notifytime", "60");
		if (!TextUtils.isEmpty(notifyTime) && !notifyTime.equals("0")) {
			timer = new Timer();
			timer.schedule(new NoticeTask(this), 0, Integer.valueOf(notifyTime) * 1000);
		}
	}

	final void fetchNotices() {
		UserService.getInstance().getNotifications(MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName, prefs.getString("uuid", "0"),
				new NoticeCallback(this));
	}

	final void showNotice(NotifyBean bean) {
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("tuid", bean.getTuid());
		intent.putExtra("from", "notify");
		intent.putExtra("name", bean.getTitle());
		intent.putExtra("type", bean.getNtType());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		noticeCount++;
		PendingIntent pendingIntent = PendingIntent.getActivity(this, noticeCount, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26
				? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
		Notification notification = builder.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(bean.getTitle()).setContentText(bean.getNtContent())
				.setContentIntent(pendingIntent).setAutoCancel(true).build();
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manager.notify(noticeCount, notification);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}
}
