/*
 * Builds the request headers on an app whose stored device info is not JSON. The headers must
 * carry a rebuilt device id with its MD5 as the authentication code, plus the fixed OS, channel,
 * app id and version values. The code must also be written to shared storage under the device id.
 */
package com.lordevex.childrenlisten.api;

import static org.junit.Assert.assertEquals;

import com.garlefen.common.util.EncryptUtils;
import com.lordevex.childrenlisten.app.ListenApp;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestHeadersTest {

	@Test
	public void sendsTheDeviceInfoWithItsAuthCode() throws Exception {
		ListenApp app = (ListenApp) RuntimeEnvironment.getApplication();
		// stored device info that is not JSON is rebuilt
		ListenApp.getSharedDoc(app).insertOrUpdateDoc("deviceinfo", "garbage");
		Map headers = RequestHeaders.build(app);
		String deviceId = (String) headers.get("device-id");
		// The authentication code is the MD5 hex of the device id's UTF-8 bytes, computed here the
		// same way.
		assertEquals(EncryptUtils.getMd5(deviceId.getBytes("UTF-8")), headers.get("authentication-code"));
		assertEquals("Android", headers.get("os-name"));
		assertEquals("default", headers.get("channel-id"));
		assertEquals("com.lordevex.childrenlisten", headers.get("app-id"));
		assertEquals("1", headers.get("app-version"));
		// the code is kept under the device id in table "key"
		assertEquals(headers.get("authentication-code"), ListenApp.getSharedValue(app, deviceId));
	}
}
