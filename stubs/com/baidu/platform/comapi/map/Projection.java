// Stand-in for the map SDK's projection interface (a renderer's SDK, not to be had here): the
// members the map control implements.
package com.baidu.platform.comapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public interface Projection {
	GeoPoint fromPixels(int x, int y);

	float metersToEquatorPixels(float meters);

	Point toPixels(GeoPoint in, Point out);
}
