// Stand-in for the map SDK's logo item (a renderer's SDK, not to be had here): the logo's size,
// taken from its bitmap.
package com.baidu.platform.comapi.map.a;

import android.graphics.Bitmap;

public class o {
	int width;
	int height;

	public void b(Bitmap bitmap) {
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}
}
