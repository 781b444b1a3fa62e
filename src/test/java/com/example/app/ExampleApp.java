/*
 * Sample of SDK use, run as a Robolectric test. It builds a search event and an item event, wraps
 * them with the app's id and a device name in a DeviceInfo envelope, and prints the envelope's
 * JSON. It then registers a push receiver subclass and sends it a register broadcast. Nothing is
 * asserted, so results show only in the printed output.
 */
package com.example.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dq.rocq.models.ActionProperties;
import com.dq.rocq.models.BaseEvent;
import com.dq.rocq.models.DeviceInfo;
import com.dq.rocq.models.ItemEvent;
import com.dq.rocq.models.SearchEvent;
import com.dq.rocq.push.RQPushIntentReciever;

/**
 * An app's use of the SDK, run under Robolectric: mvn -q test -Dtest=ExampleApp
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

	/** The app's own receiver for push registration. */
	public static class MyPushReceiver extends RQPushIntentReciever {
		/**
		 * Only onRegistered is overridden; the base class passes in the id taken from the
		 * broadcast.
		 */
		@Override
		public void onRegistered(Context context, String registrationId) {
			System.out.println("Registered with id: " + registrationId);
		}
	}

	@Test
	public void run() {
		Application app = RuntimeEnvironment.getApplication();

		// A null time becomes the current time, and label "none" is dropped as null would be; of
		// the campaign fields, only the non-empty ones are written.
		BaseEvent search = new SearchEvent("Home", null, "running shoes", "SearchPage", "search_box", "none",
				"newsletter", "email", null);
		// ActionProperties pairs sku and price as key and value; the final 1 is stored under "l".
		BaseEvent item = new ItemEvent("SearchPage", "add_to_cart", new ActionProperties("sku", "RS-42", "price", 59),
				null, "ProductPage", "cart_button", "Add", 1);
		DeviceInfo envelope = new DeviceInfo("com.example.app", "device-1", Arrays.asList(search, item), app);
		System.out.println(envelope.toString());

		app.registerReceiver(new MyPushReceiver(), new IntentFilter("com.dq.rocq.push.register"), Context.RECEIVER_EXPORTED);
		app.sendBroadcast(new Intent("com.dq.rocq.push.register").putExtra("registration_id", "reg-2026-abc"));
		// Idling the main looper delivers the broadcast, so the receiver prints its id before run
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
