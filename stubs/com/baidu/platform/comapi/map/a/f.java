// Stand-in for the map SDK's Its overlay (a renderer's SDK, not to be had here): a layer of its
// own on the native map.
package com.baidu.platform.comapi.map.a;

public class f {
	public int mLayerID;

	public f(com.baidu.platform.comapi.map.base.a mapView) {
		mLayerID = mapView.b().a(0, 0, "itsoverlay");
	}
}
