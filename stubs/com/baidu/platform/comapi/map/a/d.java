// Stand-in for the map SDK's map event listener (a renderer's SDK, not to be had here): it is
// bound to the map view that made it.
package com.baidu.platform.comapi.map.a;

public class d {
	private final com.baidu.platform.comapi.map.base.a mapView;

	public d(com.baidu.platform.comapi.map.base.a mapView) {
		this.mapView = mapView;
	}
}
