// Stand-in for the map SDK's screen-metrics holder (a renderer's SDK, not to be had here): the
// display's dpi and density, read from the system's display metrics.
package com.baidu.platform.comapi.c;

import android.content.res.Resources;

public class c {
	// density: 1.0 at 160 dpi
	public static float E = Resources.getSystem().getDisplayMetrics().density;

	// the screen's dpi
	public static int o() {
		return Resources.getSystem().getDisplayMetrics().densityDpi;
	}
}
