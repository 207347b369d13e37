/*
 * Drives the app under Robolectric from the home menu into the prompt, announcement and three
 * school lists. For each list it checks the rows of the first page and that a tap on the footer
 * row starts no screen. Where more rows exist, it checks that "load more" appends them, and it
 * checks that tapping a row opens the content screen with that row's text. The helpers read rows
 * through the HeaderViewListAdapter that the footer puts around the list's own adapter. They move
 * the main looper's clock forward instead of waiting in real time.
 */
package com.mivinia.sxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sxt.R;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The paged lists the server fills: important notices, announcements and the taxpayers' school.
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest extends JobTestSupport {

	/**
	 * Rows are maps keyed by column name, so a row without a "title" entry fails the test with a
	 * NullPointerException.
	 */
	private static String title(ListView lv, int position) {
		return ((HashMap<?, ?>) lv.getItemAtPosition(position)).get("title").toString();
	}

	/**
	 * Adding a footer makes ListView wrap its adapter, and removing the footer later keeps that
	 * wrapper, so this count still works after the last page. The footer row is never counted.
	 */
	private static int rows(ListView lv) {
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
	}

	// Taps the footer's "load more" and lets its 2 s delay pass.
	private static void loadMore(ListView lv) {
		// performClick runs the footer text's listener at once. Idling the looper for 3 s runs all
		// that was posted within that time, so the appended rows are in place before the caller
		// asserts.
		lv.findViewById(R.id.tv_load).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	// Taps the footer row beside its "load more" text, as a finger does: it opens nothing.
	private static void tapFooter(Activity screen, ListView lv) {
		// Scrolling far past the end brings the footer on screen as the last child laid out; the
		// idle lets that layout happen.
		lv.scrollListBy(10000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View footer = lv.getChildAt(lv.getChildCount() - 1);
		// y is the footer's vertical middle, and x = 2 px is at the row's left edge, away from the
		// centre of the row.
		float y = (footer.getTop() + footer.getBottom()) / 2f;
		long t = SystemClock.uptimeMillis();
		// A down and an up at one point 50 ms apart form a tap, which ListView handles as a click
		// on that row after the following idle.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// getNextStartedActivity gives null only if nothing was started since the last read, so a
		// footer that opened a content screen fails here.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/**
	 * The prompts list starts with six rows, so the footer takes list position 6. One load brings
	 * the count to eight, the last row is at position 7, and that row opens its content.
	 */
	@Test
	public void promptListPagesAndOpensContent() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_prompt);
		Prompt prompt = next(home, Prompt.class);
		ListView lv = (ListView) prompt.findViewById(R.id.lv_prompt);
		assertEquals(6, rows(lv));
		assertEquals("关于1月份申报期延长的提示", title(lv, 0));
		tapFooter(prompt, lv);

		// The tap that loads the last rows also removes the footer.
		loadMore(lv);
		// The load appends two rows, so the count goes from 6 to 8, and row 7 is the newly loaded
		// last one.
		assertEquals(8, rows(lv));
		assertEquals("防范假冒税务人员诈骗的提示", title(lv, 7));
		assertEquals("全部加载完成", toast());
		assertEquals(0, lv.getFooterViewsCount());

		// performItemClick passes a null view, so this works only while the item listener finds
		// the row by position or id rather than from the view.
		lv.performItemClick(null, 7, 7);
		Prompt_content content = next(prompt, Prompt_content.class);
		assertEquals("税务机关不会通过电话要求纳税人汇款，请提高警惕。",
				((TextView) content.findViewById(R.id.tv_prompt_content)).getText().toString());
	}

	/**
	 * The announcements list starts with six rows, and one load adds a single row, giving seven.
	 * The row at position 1 opens its content.
	 */
	@Test
	public void notificationListOpensContent() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_notification);
		Notification notification = next(home, Notification.class);
		ListView lv = (ListView) notification.findViewById(R.id.lv_noti);
		assertEquals(6, rows(lv));
		tapFooter(notification, lv);
		loadMore(lv);
		assertEquals(7, rows(lv));

		lv.performItemClick(null, 1, 1);
		Notification_content content = next(notification, Notification_content.class);
		assertEquals("2013年度纳税信用等级评定工作已经开始。",
				((TextView) content.findViewById(R.id.tv_noti_content)).getText().toString());
	}

	/**
	 * Each of the school screen's three buttons opens its own list screen. For each list, the loop
	 * checks the count of the first page, checks that the footer opens nothing, and checks that
	 * the first row's content shows in School_content.
	 */
	@Test
	public void schoolListsOpenContent() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_school);
		School school = next(home, School.class);
		// The five arrays run in parallel: index i pairs a button with its list id, its screen
		// class, its first row's content and its row count.
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3 };
		int[] lists = { R.id.lv_school1, R.id.lv_school2, R.id.lv_school3 };
		Class<?>[] screens = { School1.class, School2.class, School3.class };
		String[] firsts = { "领取营业执照之日起30日内，持有关证件到主管税务机关办理税务登记。",
				"月销售额不超过2万元的小规模纳税人暂免征收增值税。", "逐项讲解增值税纳税申报表主表和附表的填写方法。" };
		int[] counts = { 6, 3, 3 };
		for (int i = 0; i < 3; i++) {
			click(school, buttons[i]);
			// asSubclass throws ClassCastException should an entry of screens not be an Activity
			// class.
			android.app.Activity list = next(school, screens[i].asSubclass(android.app.Activity.class));
			ListView lv = (ListView) list.findViewById(lists[i]);
			assertEquals(counts[i], rows(lv));
			tapFooter(list, lv);
			// Row 0 of every list opens the same School_content screen, and only the text differs.
			lv.performItemClick(null, 0, 0);
			School_content content = next(list, School_content.class);
			assertEquals(firsts[i], ((TextView) content.findViewById(R.id.tv_school_content)).getText().toString());
		}
	}
}
