package com.mivinia.sxt;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sxtserver.SXTServer;

// Starts the SXTServer stand-in for each test, points the app's server setting at it, and walks
// the app's screens as a user does.
public abstract class JobTestSupport {
	protected SXTServer server;

	@Before
	public void startServer() throws Exception {
		server = SXTServer.start(0);
		System.setProperty("sxt.server", server.address());
	}

	@After
	public void stopServer() {
		System.clearProperty("sxt.server");
		server.stop();
	}

	protected static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	// The next screen that activity started, waiting for a worker thread that starts it; the
	// screen is then built with that intent.
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity activity, Class<T> screen) throws InterruptedException {
		Intent intent = null;
		for (int i = 0; i < 200 && intent == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(activity).getNextStartedActivity();
			if (intent == null) {
				Thread.sleep(50);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull("no screen started", intent);
		assertNotNull(intent.getComponent());
		org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
		return (T) Robolectric.buildActivity(screen, intent).setup().get();
	}
}
