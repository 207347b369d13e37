/*
 * Builds the first screen from the package manager's launch intent, so the test checks that the
 * manifest's launcher entry names MainActivity. It also checks that the app runs with LoginState
 * as its application and that the home menu's views are present. The server from JobTestSupport is
 * up, and its address is printed.
 */
package com.mivinia.sxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;

import com.example.sxt.LoginState;
import com.example.sxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as the launcher does, against the SXTServer stand-in (the README's start command).
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTestSupport {

	@Test
	public void launcherStartsTheHomeMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.sxt");
		MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertTrue(home.getApplication() instanceof LoginState);
		assertTrue(home.findViewById(R.id.btn_prompt) instanceof ImageButton);
		System.out.println("SXT started: " + home.getClass().getName() + " against " + server.address());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
	}
}
