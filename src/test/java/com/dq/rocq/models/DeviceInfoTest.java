/*
 * Robolectric tests of the DeviceInfo envelope. It is built from an origin, a device name, a list
 * of events and the application context. The tests check its top-level keys, the order of events
 * under "p", and which ids under "ea" appear depending on granted permissions and the telephony
 * feature. Each check reads a freshly built envelope, so permission or feature changes made just
 * before it take effect.
 */
package com.dq.rocq.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The shadow telephony manager is given a fixed device id so the telephony test can
		// compare the exact value it expects under "ef".
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
	}

	/**
	 * Builds an envelope with no events and returns only its "ea" object; every call builds anew,
	 * so the result reflects the permissions and features set at that moment.
	 */
	private JSONObject ids() throws Exception {
		return new DeviceInfo("shop", "dev1", Arrays.<BaseEvent>asList(), app).getJSONObject("ea");
	}

	@Test
	public void envelopeCarriesEventsInOrderAndDeviceIds() throws Exception {
		CartEvent cart = new CartEvent("a", null, "b", null, null, "c1");
		FeedbackEvent feedback = new FeedbackEvent("a", null, "b", null, null, "ok");
		DeviceInfo info = new DeviceInfo("shop", "dev1", Arrays.<BaseEvent>asList(cart, feedback), app);
		assertEquals("shop", info.getString("o"));
		assertEquals("dev1", info.getString("d"));
		assertEquals("sparq-android", info.getString("h"));
		assertEquals("0.0.6", info.getString("ca"));
		// The envelope is reparsed from its string form, so the order check covers the serialized
		// output: the cart event's "cb" comes first, then the feedback event's "cf".
		JSONArray p = new JSONObject(info.toString()).getJSONArray("p");
		assertEquals(2, p.length());
		assertEquals("cb", p.getJSONObject(0).getString("bc"));
		assertEquals("cf", p.getJSONObject(1).getString("bc"));
		assertTrue(info.getJSONObject("ea").getString("eb").matches("35\\d+"));
	}

	@Test
	public void wifiMacNeedsItsPermission() throws Exception {
		shadowOf(app).denyPermissions("android.permission.ACCESS_WIFI_STATE");
		assertFalse(ids().has("ed"));
		shadowOf(app).grantPermissions("android.permission.ACCESS_WIFI_STATE");
		assertTrue(ids().has("ed"));
	}

	@Test
	public void telephonyIdNeedsPermissionAndFeature() throws Exception {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		// With the feature on but READ_PHONE_STATE not yet granted, the id is still left out, so
		// both the feature and the permission are needed.
		assertFalse(ids().has("ef"));
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
		assertEquals("356938035643809", ids().getString("ef"));
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
		assertFalse(ids().has("ef"));
	}
}
