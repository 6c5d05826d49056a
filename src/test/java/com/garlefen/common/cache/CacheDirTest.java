/*
 * Tests cache helpers over android-query's cache directory and the API cache directory: the size
 * report in megabytes, clearing each directory, moving the API cache, and CacheUtils copying
 * bundled assets into the app's cache.
 */
package com.garlefen.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import com.androidquery.util.AQUtility;
import com.garlefen.common.api.util.cache.ApiCacheOptions;
import com.garlefen.common.recompile.CacheUtils;
import com.lordevex.stub.Idle;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheDirTest {

	@Test
	public void reportsTheCacheSizeInMegabytesAndClearsIt() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Null resets android-query's cache directory to its default, empty location.
		AQUtility.setCacheDir(null);
		assertEquals("0.0", CacheDir.getCacheDirSize(ctx));
		File dir = AQUtility.getCacheDir(ctx);
		for (int i = 0; i < 5; i++) {
			FileOutputStream out = new FileOutputStream(new File(dir, "f" + i));
			out.write(new byte[500000]);
			out.close();
		}
		// Five files of 500000 bytes make 2500000 bytes. The expected 2.5 means the size is
		// divided by 1000000 per megabyte; dividing by 1048576 would give about 2.38.
		assertEquals("2.5", CacheDir.getCacheDirSize(ctx));

		// After clearing, the same directory must report 0.0 again.
		ApiCacheOptions.clearCacheDir(ctx);
		assertEquals("0.0", CacheDir.getCacheDirSize(ctx));
	}

	@Test
	public void movesAndClearsTheApiCacheDir() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// The previous directory is saved and restored at the end, because the setting outlives
		// this test.
		File old = ApiCacheOptions.getApiCacheDir(ctx);
		File dir = new File(ctx.getFilesDir(), "api");
		ApiCacheOptions.setApiCacheDir(dir);
		assertEquals(dir, ApiCacheOptions.getApiCacheDir(ctx));
		FileOutputStream out = new FileOutputStream(new File(dir, "old"));
		out.write(1);
		out.close();
		// Clearing runs in the background, so the test waits for the file to disappear rather than
		// checking at once.
		ApiCacheOptions.clearAsyncCache(ctx, 0, 0);
		assertTrue(Idle.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return new File(dir, "old").exists() == false;
			}
		}));
		ApiCacheOptions.setApiCacheDir(old);
	}

	@Test
	public void copiesTheAqueryAssetsIntoTheCache() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		// the app ships no such assets: a zip made here adds one to the activity's assets
		File zip = new File(act.getFilesDir(), "assets.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// The entry sits under assets/ so that, once the zip is added as an asset path, it reads
		// as cache/aquery/cached.
		out.putNextEntry(new ZipEntry("assets/cache/aquery/cached"));
		out.write("{}".getBytes());
		out.close();
		// addAssetPath is a hidden AssetManager method, so it is called through reflection.
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(act.getAssets(), zip.getPath());

		// execute().get() blocks until CacheUtils finishes, and its result must be true.
		assertTrue(new CacheUtils(act).execute().get());
		// The copy keeps the asset's relative path under the cache directory and its two bytes of
		// content.
		assertEquals(2, new File(act.getCacheDir(), "aquery/cached").length());
	}
}
