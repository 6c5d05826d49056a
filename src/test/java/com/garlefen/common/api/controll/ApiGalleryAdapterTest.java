package com.garlefen.common.api.controll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Checks the gallery adapter built from a JSON array of image urls. It must report one item per
 * url, return the url string itself as the item, and, when getView is called, load an image from
 * the stub server into the row's icon view. The AQuery it is given is bound to the application
 * context rather than to a view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiGalleryAdapterTest {

	@Test
	public void loadsEachUrlIntoItsRow() throws Exception {
		StubServer.start();
		Context ctx = RuntimeEnvironment.getApplication();
		ApiGalleryAdapter adapter = new ApiGalleryAdapter(ctx,
				// urls of its own: AQuery holds back a url that an earlier test's fetch left in flight
				new JSONArray("[\"http://files.media.example/img/voice101_1.png?gallery\",\"http://files.media.example/img/voice101_2.png?gallery\"]"),
				android.R.layout.activity_list_item, android.R.id.icon, new AQuery(ctx));
		// Two urls give a count of 2.
		assertEquals(2, adapter.getCount());
		assertEquals("http://files.media.example/img/voice101_2.png?gallery", adapter.getItem(1));
		// Row 1 is inflated fresh, with no convert view and no parent. The image arrives
		// asynchronously, so the check waits until the ImageView has a drawable.
		final ImageView image = (ImageView) adapter.getView(1, null, null).findViewById(android.R.id.icon);
		assertTrue(Idle.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return image.getDrawable() != null;
			}
		}));
	}
}
