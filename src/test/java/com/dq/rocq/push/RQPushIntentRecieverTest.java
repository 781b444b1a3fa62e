/*
 * Robolectric test that a subclass of RQPushIntentReciever, registered for two actions, has
 * onRegistered called only for the register broadcast, and that it is given that intent's
 * registration_id extra.
 */
package com.dq.rocq.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RQPushIntentRecieverTest {

	@Test
	public void registeredSubclassReceivesOnlyTheRegisterAction() {
		final List<String> ids = new ArrayList<>();
		Application app = RuntimeEnvironment.getApplication();
		IntentFilter filter = new IntentFilter("com.dq.rocq.push.register");
		filter.addAction("com.dq.rocq.push.other");
		app.registerReceiver(new RQPushIntentReciever() {
			@Override
			public void onRegistered(Context context, String registrationId) {
				ids.add(registrationId);
			}
		}, filter, Context.RECEIVER_EXPORTED);

		app.sendBroadcast(new Intent("com.dq.rocq.push.other").putExtra("registration_id", "no"));
		app.sendBroadcast(new Intent("com.dq.rocq.push.register").putExtra("registration_id", "reg-42"));
		// Broadcasts are delivered on the main looper, so it must be idled before checking;
		// without this the list would still be empty.
		shadowOf(Looper.getMainLooper()).idle();

		// The "other" broadcast matched the filter yet produced no call, so the action is checked
		// inside the receiver itself.
		assertEquals(1, ids.size());
		assertEquals("reg-42", ids.get(0));
	}
}
