// Stand-in for the map SDK's map controller (a renderer's SDK, not to be had here): it owns the
// native map and adds named layers to it.
package com.baidu.platform.comapi.map.base;

public class e {
	// the map's display mode
	public enum a {
		DEFAULT
	}

	// id of the Its layer
	public int a_3;

	private final com.baidu.platform.comjni.map.basemap.a map = new com.baidu.platform.comjni.map.basemap.a();
	private a mode;

	public com.baidu.platform.comjni.map.basemap.a b() {
		return map;
	}

	// adds a named layer and gives its id
	public int a(String name) {
		return map.a(0, 0, name);
	}

	public void a(a mode) {
		this.mode = mode;
	}

	// metres per pixel: the stand-in map shows 100 E6 units a pixel, about 11.1 m
	public double c() {
		return 11.1;
	}
}
