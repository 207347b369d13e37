/*
 * Drives the server-backed forms through the real screens: each test fills fields, clicks, and
 * reads the toast or the next screen. Local checks are shown to stop a request before it starts.
 * hold() with release() shows that a submitted form waits for the server without blocking the
 * screen. The records and messages found come from the test server's data.
 */
package com.mivinia.sxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.sxt.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The forms that post to the server: invoice lookup, evaluation, search and the public notices.
@RunWith(RobolectricTestRunner.class)
public class FormJobsTest extends JobTestSupport {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void invoiceLookupChecksFieldsAndShowsTheRecord() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_invoice);
		Invoice invoice = next(home, Invoice.class);
		// Checks run in field order, each naming the first empty or bad field: invoice code,
		// number, seller registration number, then total.
		click(invoice, R.id.bn_submit);
		assertEquals("请填写发票代码！", toast());
		type(invoice, R.id.editText1, "135061320011");
		click(invoice, R.id.bn_submit);
		assertEquals("请填写发票号码!", toast());
		type(invoice, R.id.editText2, "00012345");
		type(invoice, R.id.editText3, "35060000000");
		click(invoice, R.id.bn_submit);
		// An 11-digit number fails the 15-digit minimum and is cleared; the next click then
		// reports only the missing total.
		assertTrue(toast().startsWith("销方税务登记号必须大于等于15位!"));
		assertEquals("", text(invoice, R.id.editText3));
		click(invoice, R.id.bn_submit);
		assertEquals("请填写合计金额！", toast());

		type(invoice, R.id.editText3, "350600000000001");
		type(invoice, R.id.editText5, "1180");
		click(invoice, R.id.bn_submit);
		Invoice_Content result = next(invoice, Invoice_Content.class);
		assertTrue(text(result, R.id.tv_result).contains("销方名称：漳州市华安茶叶有限公司"));

		// A total that doesn't match the record is told apart from a found invoice.
		type(invoice, R.id.editText5, "1000");
		click(invoice, R.id.bn_submit);
		result = next(invoice, Invoice_Content.class);
		// Resubmitting the same form with a wrong total still opens the result screen, which
		// reports the mismatch.
		assertTrue(text(result, R.id.tv_result).contains("合计金额不符"));
	}

	@Test
	public void evaluationIsStoredAndTheFormReset() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_evaluate);
		Evaluate evaluate = next(home, Evaluate.class);
		Spinner offices = (Spinner) evaluate.findViewById(R.id.spinner1);
		Spinner windows = (Spinner) evaluate.findViewById(R.id.spinner2);
		// The window spinner follows the office: it lists 2 windows for the first office and 3
		// after the second is chosen.
		assertEquals("芗城区国家税务局办税服务厅", offices.getSelectedItem());
		assertEquals(2, windows.getCount());
		offices.setSelection(1);
		// Idling runs the selection callback that Spinner posts to the main looper, which reloads
		// the windows.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, windows.getCount());
		windows.setSelection(2);
		((RatingBar) evaluate.findViewById(R.id.ratingBar1)).setRating(3);
		type(evaluate, R.id.editText1, "办事很快");
		hold();
		click(evaluate, R.id.bn_evaluate_submit);
		// The form waits for the server's answer without holding up the screen.
		assertEquals("办事很快", text(evaluate, R.id.editText1));
		release();
		// The reply clears the comment, resets the rating to 5 and returns the office spinner to
		// its first item.
		await(() -> text(evaluate, R.id.editText1).isEmpty());
		assertEquals("提交成功", toast());
		assertEquals(5f, ((RatingBar) evaluate.findViewById(R.id.ratingBar1)).getRating(), 0f);
		assertEquals(0, offices.getSelectedItemPosition());
	}

	@Test
	public void searchFindsItemsOrSaysNone() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_search);
		Search search = next(home, Search.class);
		type(search, R.id.editText1, "税");
		// A one-character keyword is refused before any request, so no screen starts.
		click(search, R.id.button1);
		assertEquals("搜索关键词必须大于或等于两个字", toast());
		assertNull(shadowOf(search).getNextStartedActivity());

		type(search, R.id.editText1, "发票");
		hold();
		click(search, R.id.button1);
		// While the server is held, the result screen does not start until the reply comes.
		assertNull(shadowOf(search).getNextStartedActivity());
		release();
		Search_Result result = next(search, Search_Result.class);
		ListView lv = (ListView) result.findViewById(R.id.lv_search_result);
		assertEquals(2, lv.getCount());
		// Each list row is a HashMap whose title key holds the item's title.
		assertEquals("发票领购须知", ((HashMap<?, ?>) lv.getItemAtPosition(0)).get("title"));
		lv.performItemClick(null, 0, 0);
		School_content content = next(result, School_content.class);
		assertEquals("领购发票须携带税务登记证副本和发票领购簿。", text(content, R.id.tv_school_content));

		// The category chosen is the one searched: guidance (3) holds 设立登记, notices (0) don't.
		type(search, R.id.editText1, "设立登记");
		((Spinner) search.findViewById(R.id.search_spinner)).setSelection(3);
		click(search, R.id.button1);
		result = next(search, Search_Result.class);
		assertEquals(3, ((ListView) result.findViewById(R.id.lv_search_result)).getCount());
		((Spinner) search.findViewById(R.id.search_spinner)).setSelection(0);
		click(search, R.id.button1);
		// With no hits, the search opens School_content directly with a no-results text instead of
		// an empty list.
		content = next(search, School_content.class);
		assertEquals("没有相应的搜索结果", text(content, R.id.tv_school_content));

		// A reply without the ssjg array shows an empty list.
		result = Robolectric.buildActivity(Search_Result.class, new Intent().putExtra("JSONSTR", "{}")).setup().get();
		assertEquals(0, ((ListView) result.findViewById(R.id.lv_search_result)).getCount());
	}

	@Test
	public void publicityNoticesFindTaxpayers() throws Exception {
		MainActivity home = open(MainActivity.class);
		click(home, R.id.btn_publicity);
		Publicity publicity = next(home, Publicity.class);
		// Parallel arrays: button i opens screens[i], which is searched with keywords[i] and must
		// return found[i] as its only row.
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };
		Class<?>[] screens = { Publicity1.class, Publicity2.class, Publicity3.class, Publicity4.class };
		String[] keywords = { "明华", "龙海建材", "南靖陶瓷", "蜜柚" };
		String[] found = { "芗城区明华五金店", "漳州市龙海建材有限公司", "漳州市南靖陶瓷有限公司", "漳州市平和蜜柚专业合作社" };
		for (int i = 0; i < 4; i++) {
			click(publicity, buttons[i]);
			// asSubclass turns the Class<?> into a Class<? extends Activity>, so next() accepts
			// it.
			Activity screen = next(publicity, screens[i].asSubclass(Activity.class));
			type(screen, R.id.editText2, keywords[i]);
			hold();
			click(screen, R.id.bn_submit);
			// No result screen starts before release, which shows the search waits on the server.
			assertNull(shadowOf(screen).getNextStartedActivity());
			release();
			Search_Result result = next(screen, Search_Result.class);
			ListView lv = (ListView) result.findViewById(R.id.lv_search_result);
			assertEquals(1, lv.getCount());
			assertEquals(found[i], ((HashMap<?, ?>) lv.getItemAtPosition(0)).get("title"));
		}

		click(publicity, R.id.button2);
		Publicity2 credit = next(publicity, Publicity2.class);
		// Publicity2 needs at least one of number and name, then checks each: the number must have
		// at least 15 digits, and the name at least two characters and not be too general.
		click(credit, R.id.bn_submit);
		assertEquals("请输入纳税人识别号和纳税人名称中的至少一项", toast());
		type(credit, R.id.editText1, "35060000000");
		click(credit, R.id.bn_submit);
		assertEquals("纳税人识别号必须大于等于15位", toast());
		type(credit, R.id.editText1, "");
		type(credit, R.id.editText2, "漳");
		click(credit, R.id.bn_submit);
		assertEquals("纳税人名称必须大于或等于两个字", toast());
		type(credit, R.id.editText2, "有限公司");
		click(credit, R.id.bn_submit);
		assertEquals("纳税人名称过于模糊，请输入具体的关键字进行搜索", toast());
		// None of these inputs opens a result screen.
		assertNull(shadowOf(credit).getNextStartedActivity());

		// By taxpayer number, through to the record's content.
		type(credit, R.id.editText2, "");
		type(credit, R.id.editText1, "350600000000001");
		click(credit, R.id.bn_submit);
		Search_Result result = next(credit, Search_Result.class);
		((ListView) result.findViewById(R.id.lv_search_result)).performItemClick(null, 0, 0);
		School_content content = next(result, School_content.class);
		assertTrue(text(content, R.id.tv_school_content).contains("2013年度纳税信用等级：A级"));

		// No match: the server's plain message is shown, and no screen opens.
		type(credit, R.id.editText1, "350600000009999");
		// Waits for the toast that the worker posts from the server's reply.
		assertEquals("没有查询到符合条件的纳税人信息", clickForToast(credit, R.id.bn_submit));
		assertNull(shadowOf(credit).getNextStartedActivity());
	}
}
