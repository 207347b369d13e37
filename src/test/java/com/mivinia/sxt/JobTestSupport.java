/*
 * Gives each test a fresh server on a free port and points sxt.server at it, so ServerUrl.get() in
 * the app reaches it. hold() puts a delaying proxy in front of that server, and release() lets its
 * requests through. The click, type, toast and next helpers drive screens, while await() and
 * next() pump the main looper so that replies worker threads post through runOnUiThread get
 * applied.
 */
package com.mivinia.sxt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sxtserver.SXTServer;

// Starts the SXTServer stand-in for each test, points the app's server setting at it, and walks
// the app's screens as a user does.
public abstract class JobTestSupport {
	protected SXTServer server;
	private HttpServer gate;
	/**
	 * Starts at count zero, so requests pass at once until hold() is called; it is volatile
	 * because the proxy's handler thread reads it.
	 */
	private volatile CountDownLatch held = new CountDownLatch(0);

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, so tests don't collide.
		server = SXTServer.start(0);
		System.setProperty("sxt.server", server.address());
	}

	@After
	public void stopServer() {
		// Cleared first, so later code falls back to ServerUrl's default.
		System.clearProperty("sxt.server");
		server.stop();
		if (gate != null) {
			gate.stop(0);
		}
	}

	// From now on the server answers, as a slow one does, only after release() (5 s at most).
	protected void hold() throws IOException {
		held = new CountDownLatch(1);
		if (gate == null) {
			// Created once per test; later calls to hold() only swap the latch, and sxt.server
			// stays on the proxy until stopServer.
			gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			gate.createContext("/", ex -> {
				try {
					// Each request waits at most 5 seconds, so a test that forgets release() still
					// gets an answer.
					held.await(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				HttpURLConnection c = (HttpURLConnection) new URL(server.address() + ex.getRequestURI()).openConnection();
				// setDoOutput makes HttpURLConnection send a POST carrying the copied body to the
				// same path on the real server.
				c.setDoOutput(true);
				try (InputStream in = ex.getRequestBody(); OutputStream out = c.getOutputStream()) {
					in.transferTo(out);
				}
				byte[] body = c.getInputStream().readAllBytes();
				ex.getResponseHeaders().set("Content-Type", c.getContentType());
				// Status, Content-Type and body are copied back, so the app sees the real server's
				// answer.
				ex.sendResponseHeaders(c.getResponseCode(), body.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			});
			gate.start();
			System.setProperty("sxt.server", "http://127.0.0.1:" + gate.getAddress().getPort());
		}
	}

	protected void release() {
		held.countDown();
	}

	// Runs the main looper until done holds, as the app's worker threads finish.
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 50 ms give up after about 10 seconds.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", done.getAsBoolean());
	}

	// Clicks and gives the text of the toast that the click brings, at once or from a worker.
	protected static String clickForToast(Activity activity, int id) throws InterruptedException {
		// Counted before the click, so an older toast can't satisfy the wait.
		int shown = ShadowToast.shownToastCount();
		click(activity, id);
		await(() -> ShadowToast.shownToastCount() > shown);
		return toast();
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
			// getNextStartedActivity removes the intent it returns, so each started screen is
			// found once.
			intent = shadowOf(activity).getNextStartedActivity();
			if (intent == null) {
				Thread.sleep(50);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull("no screen started", intent);
		assertNotNull(intent.getComponent());
		org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Built with the captured intent, so extras such as JSONSTR reach the new screen.
		return (T) Robolectric.buildActivity(screen, intent).setup().get();
	}
}
