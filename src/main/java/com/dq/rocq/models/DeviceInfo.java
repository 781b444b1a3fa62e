/*
 * Builds the batch envelope sent with queued events. The constructor stores the origin, the event
 * list as a JSON array, the device id, the platform string and a fixed SDK version string. It then
 * attaches an "ea" object of device identifiers collected from the Context, and each identifier is
 * gathered under its own permission or feature check.
 */
package com.dq.rocq.models;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dq.rocq.util.JsonMap;
import com.dq.rocq.util.PermissionChecker;

public class DeviceInfo extends JsonMap {
	
	/**
	 * The Context passed in is used only by buildDeviceIds and the helpers it calls.
	 */
	public DeviceInfo(String origin, String deviceId, List<BaseEvent> payload, Context mainActivity) {
		this.setOrigin(origin);
		this.setPayload(payload);
		this.setDeviceId(deviceId);
		this.addPlatform();
		this.addSdkVersion();
		this.setExtras(buildDeviceIds(mainActivity));
	}
	
	public void setExtras(JSONObject extras){
		this.put("ea", extras);
	}
	
	private void addPlatform() {
		this.put("h", "sparq-android");
	}
	
	private void addSdkVersion() {
		this.put("ca", "0.0.6");
	}
	
	public void setOrigin(String origin) {
		this.put("o", origin);
	}
	
	public void setDeviceId(String deviceId) {
		this.put("d", deviceId);
	}
	
	/**
	 * Each BaseEvent in the batch becomes one element of the "p" array, in list order.
	 */
	public void setPayload(List<BaseEvent> batchedQueue) {
		this.put("p", new JSONArray(batchedQueue));
	}
	
	public JSONObject buildDeviceIds(Context mainActivity) {		
		JsonMap deviceIds = new JsonMap();
		
		// Each identifier sits in its own try block, so an exception while reading one only drops
		// that key and the rest are still collected. A missing value is skipped rather than
		// stored.
		try {
			String hardwareId = buildHardwareId();
			if (hardwareId != null) {
				deviceIds.put("eb", hardwareId);
			}
		} catch (Exception ex) {}
		try {
			String androidId = getAndroidId(mainActivity);
			if (androidId != null) {
				deviceIds.put("ec", androidId);
			}
		} catch (Exception ex) {}
		try {
			String wifiMacAddress = getWifiMacAddress(mainActivity);
			if (wifiMacAddress != null) {
				deviceIds.put("ed", wifiMacAddress);
			}
		} catch (Exception ex) {}
		try {
			String bluetoothMacAddress = getBluetoothMacAddress(mainActivity);
			if (bluetoothMacAddress != null) {
				deviceIds.put("ee", bluetoothMacAddress);
			}
		} catch (Exception ex) {}
		try {
			// The phone-state permission and the telephony feature must both hold before
			// getDeviceId is called, so devices without telephony get no "ef".
			if (PermissionChecker.hasPermission(mainActivity, "android.permission.READ_PHONE_STATE")
					&& mainActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
				deviceIds.put("ef", getDeviceId(mainActivity));
			}
		} catch (Exception ex) {}
		
		return deviceIds;
	}
	
	// Digits derived from the lengths of the build properties
	private String buildHardwareId() {
		// The result is "35" followed by one decimal digit per property, each digit being the
		// string length mod 10. A BRAND 12 characters long, for example, contributes 2. The ten
		// fixed properties give 12 characters, and the SDK-dependent ones below can extend this to
		// 15.
		String hardwareId = null;

		try {
			hardwareId = "35" + (Build.BOARD.length() % 10)
					+ (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10)
					+ (Build.USER.length() % 10) + (Build.HOST.length() % 10)
					+ (Build.ID.length() % 10) + (Build.MODEL.length() % 10)
					+ (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
					+ (Build.TYPE.length() % 10);

			// The CPU_ABI digit is added on FROYO and later, except on exactly LOLLIPOP.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO && !(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP)) {
				hardwareId += (Build.CPU_ABI.length() % 10);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
				hardwareId += (Build.DISPLAY.length() % 10);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
				hardwareId += (Build.MANUFACTURER.length() % 10);
			}

		} catch (Exception ex) {
			// Any failure while reading the build properties makes the whole id null, which
			// buildDeviceIds then leaves out.
			hardwareId = null;
		}

		return hardwareId;
	}
	
	private String getAndroidId(Context mainActivity) {
		 return Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	private String getWifiMacAddress(Context mainActivity) {
		String macAddress = null;
		
		// Without ACCESS_WIFI_STATE this returns null and no Wi-Fi lookup is made.
		if(PermissionChecker.hasPermission(mainActivity, "android.permission.ACCESS_WIFI_STATE")) {
	    	WifiManager wifiManager = (WifiManager) mainActivity.getSystemService(Context.WIFI_SERVICE);
	    	WifiInfo wifiInfo = wifiManager.getConnectionInfo();

	    	macAddress = wifiInfo.getMacAddress();
		}
		
		return macAddress;
	}
	
	private String getBluetoothMacAddress(Context mainActivity) {
		String macAddress = null;
		
		if(PermissionChecker.hasPermission(mainActivity, "android.permission.BLUETOOTH")) {
			// getDefaultAdapter returns null on hardware without Bluetooth, so the next call
			// throws and the caller's catch skips "ee".
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	    	
	    	macAddress = bluetoothAdapter.getAddress();
		}
		
		return macAddress;
	}
	
	private String getDeviceId(Context mainActivity) {
		TelephonyManager telephonyManager = (TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}
}
