package com.dq.rocq.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RQPushIntentReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the register action is handled; other broadcasts are ignored. The id comes from the
		// "registration_id" extra and is null when that extra is absent.
		if("com.dq.rocq.push.register".equals(intent.getAction()))
        {
			onRegistered(context, intent.getStringExtra("registration_id"));
        }
	}
	
	/**
	 * Public method for developers to override for capturing the registration Id.
	 * @param context
	 * @param registrationId
	 */
	public void onRegistered(Context context, String registrationId) {};

}
