package com.lordevex.walk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.stub.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from the launcher its manifest names, with the stub server up, and walks on
 * as a user would. Each screen reached is printed (activity and visible texts) and drawn to
 * target/screens/NAME.png. The walks extend this class; `mvn -q test -Dtest='*Walk'` runs them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppWalk {

	@BeforeClass
	public static void startServer() {
		StubServer.start();
	}

	/** Each test starts as a new process would: the app's static flags at their first values. */
	@Before
	public void freshProcess() {
		// the native graphics' JNI constants are set up here, on the main thread, before the app's
		// worker threads first decode an image (set up on a worker, they can abort the JVM)
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
		ListenApp.resetAutoFlags();
		ListenApp.homeTabIndex = 0;
		ListenApp.docCache.clear();
		ListenApp.isUnicomCarrier = true;
		ListenApp.isMobileCarrier = false;
	}

	protected Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the launcher activity from the manifest's MAIN/LAUNCHER entry. */
	protected Activity launch() throws Exception {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return open(intent);
	}

	/** Creates, starts and resumes the activity that the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the activity that the app started last; fails when it started none. */
	protected Activity follow() throws Exception {
		Intent next = shadowOf(app()).getNextStartedActivity();
		if (next == null)
			throw new AssertionError("no activity was started");
		return open(next);
	}

	/** Lets the clock run on by the given time, handling what the main looper has to do. */
	protected void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	/** Drags a finger across the view by dx pixels (negative: to the left), as a swipe. */
	protected void swipe(View view, int dx) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], x + (i == 0 ? 0 : dx), y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		idle(500);
	}

	/** Prints the screen's activity and visible texts and writes target/screens/NAME.png. */
	protected String show(Activity activity, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("[screen " + name + "] " + activity.getClass().getName() + ":" + texts);
		int w = root.getWidth() > 0 ? root.getWidth() : 360, h = root.getHeight() > 0 ? root.getHeight() : 640;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return texts.toString();
	}

	private void collect(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.append(" [").append(((TextView) view).getText()).append(']');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}
}
