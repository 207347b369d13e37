/*
 * Drives login, the three inquiries, password change and logout through the real screens, against
 * the server that JobTestSupport starts. Helpers fill and submit the login and password forms,
 * read text views and fetch the LoginState. hold() and release() keep the server from answering,
 * so each inquiry is checked to show its screen first and fill it later from a worker thread.
 */
package com.mivinia.sxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.sxt.LoginState;
import com.example.sxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// Logging in, the taxpayer's own inquiries, changing the password and logging out.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabShadows.RealTabActivity.class, RealTabShadows.RealTabHost.class,
		RealTabShadows.RealTabSpec.class })
public class AccountJobsTest extends JobTestSupport {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static LoginState state(Activity screen) {
		return (LoginState) screen.getApplication();
	}

	// Opens the login screen from the home menu and fills in the user and password.
	private static Inquiry fillLogin(MainActivity home, String usr, String pwd) throws Exception {
		// This button opens Inquiry only while logged out; when logged in it shows a dialog
		// instead, as the first test checks.
		click(home, R.id.btn_login);
		Inquiry login = next(home, Inquiry.class);
		type(login, R.id.editText1, usr);
		type(login, R.id.editText2, pwd);
		return login;
	}

	// Submits a correct login and waits, through next(), for the worker to start Inquiry_main; the
	// finishing login screen shows the success path ran.
	private static Inquiry_main logIn(MainActivity home, String usr, String pwd) throws Exception {
		Inquiry login = fillLogin(home, usr, pwd);
		click(login, R.id.bn_inquiry_submit);
		Inquiry_main main = next(login, Inquiry_main.class);
		assertTrue(login.isFinishing());
		return main;
	}

	private static void fill(Password password, String old, String new1, String new2) {
		type(password, R.id.editText1, old);
		type(password, R.id.editText2, new1);
		type(password, R.id.editText3, new2);
	}

	// Returns the toast the confirm button brings, whether a form check shows it at once or the
	// server's reply posts it later.
	private static String change(Password password, String old, String new1, String new2) throws Exception {
		fill(password, old, new1, new2);
		return clickForToast(password, R.id.bn_password_determine);
	}

	@Test
	public void loginThenTheThreeInquiriesThenLogout() throws Exception {
		MainActivity home = open(MainActivity.class);
		Inquiry login = fillLogin(home, "350600000000001", "000000");
		// With a wrong password, the toast comes from the server's reply and no user is stored.
		assertEquals("用户名或密码错误，请重新输入！", clickForToast(login, R.id.bn_inquiry_submit));
		assertNull(state(login).getUsr());
		click(login, R.id.bn_inquiry_reset);
		assertEquals("", text(login, R.id.editText1));

		// The correct password stores the user on LoginState.
		Inquiry_main main = logIn(home, "350600000000001", "123456");
		assertEquals("350600000000001", state(main).getUsr());

		// The server is held so the check below sees the tabs before any data arrives.
		hold();
		click(main, R.id.button1);
		Inquiry_content_1 taxes = next(main, Inquiry_content_1.class);
		// The tabs are up while the server still holds its reply.
		assertEquals("", text(taxes, R.id.aic1_tv12));
		// After release, await() runs the main looper until the worker's posted update shows up.
		release();
		await(() -> !text(taxes, R.id.aic1_tv12).isEmpty());
		assertEquals("增值税", text(taxes, R.id.aic1_tv12));
		assertEquals("查账征收", text(taxes, R.id.aic1_tv14));
		assertEquals("12000.00", text(taxes, R.id.aic1_tv16));
		TabHost tabs = taxes.getTabHost();
		tabs.setCurrentTab(1);
		assertEquals("增值税专用发票", text(taxes, R.id.aic1_tv22));

		click(main, R.id.button2);
		Inquiry_content_2 payments = next(main, Inquiry_content_2.class);
		// A slash-separated start date is refused on the spot, and only that field is cleared.
		type(payments, R.id.aic2_et1, "2014/01/01");
		type(payments, R.id.aic2_et2, "2014-02-28");
		click(payments, R.id.btn_search);
		assertEquals("请按正确的格式填写所属日期，例如2013-01-01!", toast());
		assertEquals("", text(payments, R.id.aic2_et1));
		type(payments, R.id.aic2_et1, "2014-01-01");
		hold();
		click(payments, R.id.btn_search);
		assertEquals("", text(payments, R.id.aic_tv_result));
		release();
		await(() -> !text(payments, R.id.aic_tv_result).isEmpty());
		String nsqk = text(payments, R.id.aic_tv_result);
		// The result holds the two payment dates inside the range but not the later one, plus the
		// total line.
		assertTrue(nsqk, nsqk.contains("2014-01-15") && nsqk.contains("2014-02-14") && !nsqk.contains("2014-03-14"));
		assertTrue(nsqk, nsqk.contains("合计：7800.00元"));

		hold();
		click(main, R.id.button3);
		Inquiry_content_3 receipts = next(main, Inquiry_content_3.class);
		assertEquals("", text(receipts, R.id.aic3_tv1));
		release();
		await(() -> text(receipts, R.id.aic3_tv1).contains("增值税完税凭证 3600.00元"));

		// Logged in, the home menu's inquiry goes straight to the inquiries, and login only
		// tells the user so.
		click(home, R.id.btn_inquiry);
		next(home, Inquiry_main.class);
		click(home, R.id.btn_login);
		assertEquals("你已经登录", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());

		click(main, R.id.bn_pwd_logout);
		assertNull(state(main).getUsr());
		assertTrue(main.isFinishing());

		// Logged out, an inquiry sends the user to log in.
		Inquiry_content_3 again = open(Inquiry_content_3.class);
		assertEquals("你还未登陆，请先登陆", toast());
		next(again, Inquiry.class);
	}

	@Test
	public void passwordChangeChecksThenChanges() throws Exception {
		MainActivity home = open(MainActivity.class);
		// Each test gets a new server from JobTestSupport, so the changed password does not carry
		// into other tests.
		Inquiry_main main = logIn(home, "350600000000002", "654321");
		click(main, R.id.bn_pwd_modi);
		Password password = next(main, Password.class);

		// The checks, in order: new password too short, the two new entries differ, old password
		// wrong.
		assertEquals("密码长度必须大于六位！", change(password, "654321", "abc", "abc"));
		assertEquals("两次输入的新密码不一致，请重新输入！", change(password, "654321", "abcdef", "abcdeg"));
		assertEquals("密码输入错误，请重新输入！", change(password, "111111", "abcdef", "abcdef"));
		// The form waits for the server without holding up the screen.
		fill(password, "654321", "abcdef", "abcdef");
		hold();
		click(password, R.id.bn_password_determine);
		assertFalse(password.isFinishing());
		release();
		await(password::isFinishing);
		assertEquals("密码修改成功！", toast());

		// The old password no longer logs in; the new one does.
		click(main, R.id.bn_pwd_logout);
		Inquiry login = fillLogin(home, "350600000000002", "654321");
		assertEquals("用户名或密码错误，请重新输入！", clickForToast(login, R.id.bn_inquiry_submit));
		// This login succeeds only if the server now stores the new password.
		logIn(home, "350600000000002", "abcdef");
	}
}
