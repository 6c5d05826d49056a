/*
 * Tests the SharedPreferences wrapper. A doc from SharedDocFactory with a null name maps onto the
 * default preferences, and a named doc onto a separate store. Values are written with
 * insertOrUpdateDoc, read back by key or by key and SharedType, and removed by key or cleared as a
 * whole.
 */
package com.garlefen.common.api.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedDocTest {

	@Test
	public void storesReadsAndRemovesTypedValues() {
		Context ctx = RuntimeEnvironment.getApplication();
		SharedDoc doc = SharedDocFactory.newInstanceSharedDoc(ctx, null);
		// missing keys: null text, false, -1 (the callers unbox these)
		assertNull(doc.getDataValue("config"));
		assertEquals(false, doc.getDataValue("firstrun", SharedType.BOOLEAN));
		// An absent int reads as -1 rather than 0.
		assertEquals(-1, doc.getDataValue("stoptimeindex", SharedType.INT));

		doc.insertOrUpdateDoc("config", "{}");
		doc.insertOrUpdateDoc("firstrun", true);
		doc.insertOrUpdateDoc("stoptimeindex", 2);
		assertEquals("{}", doc.getDataValue("config"));
		assertEquals(true, doc.getDataValue("firstrun", SharedType.BOOLEAN));
		assertEquals(2, doc.getDataValue("stoptimeindex", SharedType.INT));
		// the null doc is the default preferences
		assertEquals("{}", PreferenceManager.getDefaultSharedPreferences(ctx).getString("config", null));

		// removeDoc takes several keys at once; a key it does not name, such as stoptimeindex,
		// survives.
		doc.removeDoc("config", "firstrun");
		assertNull(doc.getDataValue("config"));
		assertEquals(2, doc.getDataValue("stoptimeindex", SharedType.INT));
	}

	@Test
	public void namedDocsAreSeparateAndClear() {
		Context ctx = RuntimeEnvironment.getApplication();
		SharedDoc baby = SharedDocFactory.newInstanceSharedDoc(ctx, "babyInfo");
		baby.insertOrUpdateDoc("babyinfo", "x");
		// A value in the named doc is not visible from the default doc.
		assertNull(SharedDocFactory.newInstanceSharedDoc(ctx, null).getDataValue("babyinfo"));
		baby.clearDoc();
		// A fresh doc for the same name reads nothing after clearDoc.
		assertNull(SharedDocFactory.newInstanceSharedDoc(ctx, "babyInfo").getDataValue("babyinfo"));
	}
}
