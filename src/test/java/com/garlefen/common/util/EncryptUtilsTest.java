package com.garlefen.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptUtilsTest {

	@Test
	public void md5OfThePasswordIsLowerCaseHex() {
		// what login and register send as the password
		assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtils.getMd5("123456".getBytes()));
	}
}
