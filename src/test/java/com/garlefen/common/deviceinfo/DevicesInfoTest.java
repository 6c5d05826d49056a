/*
 * Tests the device info helpers: buildDevicesInfo returns a JSON string describing the device, and
 * getPhoneNum reads the line number from the telephony service. The qualifiers fix the screen at
 * 320 by 480 dp at mdpi.
 */
package com.garlefen.common.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w320dp-h480dp-mdpi")
public class DevicesInfoTest {

	@Test
	public void buildsTheHeaderJson() throws Exception {
		JSONObject info = new JSONObject(DevicesInfo.buildDevicesInfo(
				Robolectric.buildActivity(Activity.class).setup().get()));
		assertTrue(info.has("device-id"));
		assertEquals(Build.MODEL, info.getString("device-name"));
		assertEquals("Android", info.getString("os-name"));
		assertEquals("" + Build.VERSION.SDK_INT, info.getString("os-version"));
		// Robolectric reports no known mobile network type, which comes out as UNKNOWN.
		assertEquals("UNKNOWN", info.getString("network-model"));
		// mdpi scales by 1, so the 320 by 480 dp screen reads as 320 by 480 pixels.
		assertEquals(320, info.getInt("screen-px-x"));
		assertEquals(480, info.getInt("screen-px-y"));

		// no Activity: no screen size
		info = new JSONObject(DevicesInfo.buildDevicesInfo(RuntimeEnvironment.getApplication()));
		assertEquals(0, info.getInt("screen-px-x"));
		// Code 10 is the same value as TelephonyManager.NETWORK_TYPE_HSPA and must map to HSPA.
		assertEquals("HSPA", DevicesInfo.getNetworkMode(10));
	}

	@Test
	public void readsThePhoneNumber() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		// The shadow supplies the line number that the real service would report.
		shadowOf((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800000001");
		assertEquals("13800000001", DevicesInfo.getPhoneNum(act));
	}
}
