package com.priteren.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MainActivity: resends a purchase report that Pay recorded and no server answered.
 */
public class CheckService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Called on every start request, so each start triggers another resend attempt.
		Check.CheckOrderInfo(this);
		return super.onStartCommand(intent, flags, startId);
	}
}
