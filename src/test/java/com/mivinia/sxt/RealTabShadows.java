/*
 * None of the three classes has an @Implementation method, so every call on these classes reaches
 * the framework's own code. They extend ShadowActivityGroup and ShadowViewGroup, so the shadows of
 * the parent classes stay in force. They act only in tests whose config names them as shadows.
 */
package com.mivinia.sxt;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

// Robolectric's own TabActivity and TabHost shadows give a TabHost that is not in the window, so
// a tab screen's views can't be found. These empty shadows (for TabActivity, TabHost and TabSpec) let the framework's real code run.
public class RealTabShadows {
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
