/*
 * Turns a reminder broadcast into a notification that shows the intent's "msg" extra under the app
 * name and opens MainActivity when tapped.
 */
package com.cz.for9413wan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 收到 MainActivity 設定的提醒後顯示通知，點擊後開啟遊戲
public class NoticeReceiver extends BroadcastReceiver {

	/**
	 * Every notice is posted under this one id, so a newer notice replaces one still on screen
	 * instead of adding another.
	 */
	static final int NOTICE_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("msg");

		Intent open = new Intent(context, MainActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for all notices.
		PendingIntent pi = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.app_icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(msg)
				.setContentIntent(pi)
				.setAutoCancel(true)
				.build();

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(NOTICE_ID, notification);
	}
}
