// Stand-in for the map SDK's logo overlay (a renderer's SDK, not to be had here): a layer of
// its own on the native map, holding the logo item.
package com.baidu.platform.comapi.map.a;

public class p {
	public int mLayerID;
	private o logo;

	public p(com.baidu.platform.comapi.map.base.a mapView) {
		mLayerID = mapView.b().a(0, 0, "logo");
	}

	public void a(o logo) {
		this.logo = logo;
	}
}
