package com.garlefen.common.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.androidquery.util.AQUtility;
import com.garlefen.common.api.util.cache.ApiCacheOptions;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheDirTest {

	@Test
	public void reportsTheCacheSizeInMegabytesAndClearsIt() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		assertEquals("0.0", CacheDir.getCacheDirSize(ctx));
		File dir = AQUtility.getCacheDir(ctx);
		for (int i = 0; i < 5; i++) {
			FileOutputStream out = new FileOutputStream(new File(dir, "f" + i));
			out.write(new byte[500000]);
			out.close();
		}
		assertEquals("2.5", CacheDir.getCacheDirSize(ctx));

		ApiCacheOptions.clearCacheDir(ctx);
		assertEquals("0.0", CacheDir.getCacheDirSize(ctx));
	}
}
