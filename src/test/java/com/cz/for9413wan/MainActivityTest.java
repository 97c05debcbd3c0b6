/*
 * Robolectric checks of MainActivity's own calls: the network check at start, local notices, the
 * Wi-Fi address query and the back-key dialog. Each test starts the activity through
 * Host.startMain, so CheckService runs as well, and assertions read Android's state through
 * Robolectric shadows.
 */
package com.cz.for9413wan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.net.InetAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** MainActivity's own jobs: the start, notices, the Wi-Fi query and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startRunsCheckServiceAndAsksForSettingsWhenOffline() throws Exception {
		Host.startMain();
		// With the default connected network, no settings dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the second start is expected to ask the player to set one up.
		shadowOf(network).setActiveNetworkInfo(null);
		MainActivity main = Host.startMain();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("網路未連接,請設置網路", shadowOf(dialog).getMessage());
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The positive button must open the system settings screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void noticesAreScheduledPostedAndCancelled() throws Exception {
		MainActivity main = Host.startMain();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));

		// Taken before PushNotice so the trigger time can be bounded from below.
		long now = System.currentTimeMillis();
		main.PushNotice(11, 60, "a");
		ScheduledAlarm once = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, once.getType());
		assertEquals(0, once.getIntervalMs());
		// A 60-second delay must land between now + 60 000 and now + 61 000 ms, which allows up to
		// a second for the call itself.
		assertTrue(once.getTriggerAtMs() >= now + 60000 && once.getTriggerAtMs() < now + 61000);
		// Firing the alarm delivers the broadcast that NoticeReceiver turns into a notice with the
		// text "a".
		alarms.fireAlarm(once);
		Host.idle();
		NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice = shadowOf(notices).getAllNotifications().get(0);
		assertEquals("a", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(main.getString(R.string.app_name), notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(MainActivity.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

		// After two more notices, cancelling 11 must leave exactly two alarms scheduled.
		main.PushNotice(31, 30, "b");
		main.PushNotice(12, 5, "c");
		main.CancelNotice(11);
		assertEquals(2, alarms.getScheduledAlarms().size());
		main.CancelNotice(12);
		List<ScheduledAlarm> left = alarms.getScheduledAlarms();
		assertEquals(1, left.size());
		// The notice left, id 31, is expected as a repeating ELAPSED_REALTIME alarm every 30 000
		// ms, unlike the one-shot RTC alarm of id 11.
		assertEquals(AlarmManager.ELAPSED_REALTIME, left.get(0).getType());
		assertEquals(30000, left.get(0).getIntervalMs());
		main.CancelAllNotice();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void queryMacIpAddressReadsTheWifiConnection() throws Exception {
		MainActivity main = Host.startMain();
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		// Shadow Wi-Fi values; the query must return the MAC and the IPv4 address joined by "|".
		shadowOf(wifi).setMacAddress("02:1a:2b:3c:4d:5e");
		shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
		shadowOf((WifiManager) main.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

		assertEquals("02:1a:2b:3c:4d:5e|192.168.1.23", main.QueryMacIpAddress());
	}

	@Test
	public void keyBackAlertOffersLeaveAndCancel() throws Exception {
		MainActivity main = Host.startMain();
		main.ShowKeyBackAlert();
		Host.idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("英雄，這世界還是需要您！", shadowOf(dialog).getMessage());
		assertEquals("離開", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// Cancel must close the dialog and keep the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}
}
