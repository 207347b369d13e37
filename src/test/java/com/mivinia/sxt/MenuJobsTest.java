/*
 * Opens the home menu under Robolectric and checks the jobs that work from the app's own data or
 * the device. These are the calendar's month text, the compass map's layers and its pixel round
 * trip, and the 12366 dial intents. They also cover the settings list, the login prompt before
 * inquiry, the menu button's pressed image and exit. One test points the sxt.server setting at a
 * path that answers 404, to check that each download's progress dialog closes and that no screen
 * opens.
 */
package com.mivinia.sxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.a.c;
import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

// The home menu's jobs that need no server.
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest extends JobTestSupport {

	@Test
	public void calendarShowsTheChosenMonth() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_calendar);
		Calendar calendar = next(home, Calendar.class);
		TextView tv2 = (TextView) calendar.findViewById(R.id.textView2);
		// java.util.Calendar is written out in full because the app's own Calendar screen takes
		// the short name in this package. MONTH counts from 0, so March gives 2 and the heading
		// reads 3月.
		int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
		// The calendar holds 2014's dates, and its headings say so.
		assertTrue(tv2.getText().toString().contains("2014年" + (month + 1) + "月应申报税种："));

		// May shows both of its rows; December reads the last row.
		Spinner spinner = (Spinner) calendar.findViewById(R.id.calendar_spinner);
		// Spinner positions run from January at 0, so 4 is May. The selection listener fires after
		// layout, not inside setSelection, so the looper is idled before tv2 is read.
		spinner.setSelection(4);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(tv2.getText().toString().contains("2013年度企业所得税年度申报和汇算清缴"));
		assertTrue(tv2.getText().toString().contains("劳动节"));
		// Position 11 is December.
		spinner.setSelection(11);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(tv2.getText().toString().contains("2014年12月应申报税种：增值税、消费税、按月预申报企业所得税"));
		assertTrue(tv2.getText().toString().contains("1-5、8-12、15日"));
	}

	@Test
	public void failedDownloadClosesItsProgressDialog() throws Exception {
		MainActivity home = open(MainActivity.class);
		// Under this address the server answers every action with 404.
		System.setProperty("sxt.server", server.address() + "/none");
		// Each of these four buttons starts a server download behind a progress dialog. Every
		// reply fails, so each dialog must close and no screen may start.
		for (int id : new int[] { R.id.btn_prompt, R.id.btn_notification, R.id.btn_policy, R.id.btn_guidance }) {
			click(home, id);
			// The latest dialog is read right after the click, so it is the one that this click
			// showed.
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The failure arrives some time after the click, so the condition is awaited instead
			// of asserted once.
			await(() -> !dialog.isShowing());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	@Test
	public void compassShowsTheMapWithItsLayers() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_compass);
		Compass compass = next(home, Compass.class);
		// The map view is found by id and cast to the class imported as c.
		c map = (c) compass.findViewById(R.id.bmapsView);
		// Attached: the logo and Its layers were added after the four base layers.
		assertEquals(2, map.getOverlays().size());
		assertTrue(map.m.mLayerID != 0);
		// Converting a pixel to a point and back must give the same pixel, (100, 200).
		GeoPoint point = map.i().fromPixels(100, 200);
		Point back = map.i().toPixels(point, null);
		assertEquals(new Point(100, 200), back);
		// A null point gives null even when an out Point is passed to fill.
		assertEquals(null, map.i().toPixels(null, back));
	}

	@Test
	public void complaintsAndConsultingDial12366() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_complaints);
		Complaints complaints = next(home, Complaints.class);
		assertTrue(((TextView) complaints.findViewById(R.id.tv_complaints1)).getText().toString().contains("12366"));
		click(complaints, R.id.bn_phone_num);
		// ACTION_DIAL only fills the dialer with the number and needs no call permission. The
		// Intent is read from the screen that started it.
		Intent dial = shadowOf(complaints).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:12366", dial.getDataString());

		// Consulting is reached from the home menu too, not from Complaints.
		click(home, R.id.btn_consulting);
		Consulting consulting = next(home, Consulting.class);
		click(consulting, R.id.btn_call);
		dial = shadowOf(consulting).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:12366", dial.getDataString());
	}

	@Test
	public void settingsChangesPasswordOrExitsEveryScreen() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_settings);
		Settings settings = next(home, Settings.class);
		ListView lv = (ListView) settings.findViewById(R.id.lv_settings);
		// Item 0 of the settings list opens the password screen.
		lv.performItemClick(null, 0, 0);
		next(settings, Password.class);

		// Publicity is opened so that several screens are open when exit is chosen.
		click(home, R.id.btn_publicity);
		Publicity publicity = next(home, Publicity.class);
		// The list is copied before the exit click so that the loop checks the screens open at
		// that moment, whatever exit does to ExitUtil.activityList.
		java.util.List<Activity> open = new java.util.ArrayList<Activity>(ExitUtil.activityList);
		// Item 1 of the settings list, which still belongs to the Settings screen behind
		// Publicity, finishes every screen. performItemClick calls its listener directly.
		lv.performItemClick(null, 1, 1);
		for (Activity a : open) {
			// The screen's class name is the failure message, so a screen left open is named.
			assertTrue(a.getClass().getSimpleName(), a.isFinishing());
		}
		// Publicity is checked on its own as well, so the test fails should it be missing from the
		// copied list.
		assertTrue(publicity.isFinishing());
	}

	@Test
	public void inquiryAsksToLogInWhenLoggedOut() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_inquiry);
		// The newest AlertDialog is the login prompt that the inquiry button shows while no user
		// is logged in.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("请先登录", shadowOf(dialog).getMessage().toString());
		// Pressing the positive button must lead on to the Inquiry screen.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		next(home, Inquiry.class);
	}

	@Test
	public void exitFinishesHomeAndTouchSwapsTheMenuImage() {
		MainActivity home = open(MainActivity.class);
		ImageButton login = (ImageButton) home.findViewById(R.id.btn_login);
		// getCreatedFromResId tells which drawable resource the button's current image came from.
		assertEquals(R.drawable.menu01, shadowOf(login.getDrawable()).getCreatedFromResId());
		long t = SystemClock.uptimeMillis();
		// A down event alone swaps in the pressed image menu01_.
		login.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(R.drawable.menu01_, shadowOf(login.getDrawable()).getCreatedFromResId());
		login.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		// After the up event, the image only has to differ from the pressed one and is not
		// required to be menu01 again.
		assertNotEquals(R.drawable.menu01_, shadowOf(login.getDrawable()).getCreatedFromResId());

		click(home, R.id.btn_exit);
		assertTrue(home.isFinishing());
	}
}
