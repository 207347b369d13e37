// Stand-in for the map SDK's map event holder (a renderer's SDK, not to be had here).
package com.baidu.platform.comapi.map.base;

public class h {
	// the event that tells the map control that the map is ready
	public static class a {
	}
}
