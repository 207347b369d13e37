// Stand-in for the map SDK's native map engine (a renderer, not to be had here). It gives the
// named layers their ids and converts between screen pixels and E6 points from its centre and
// scale; it draws nothing, so showing, updating and bubble layers need no state.
package com.baidu.platform.comjni.map.basemap;

import java.util.ArrayList;
import java.util.List;

public class a {
	// centre of the map (E6) at the screen point (centreX, centreY)
	private final int centreLongitudeE6 = 117647000;
	private final int centreLatitudeE6 = 24513000;
	private final int centreX = 240;
	private final int centreY = 400;
	// E6 units per screen pixel
	private final int scale = 100;

	private final List<String> layers = new ArrayList<String>();

	// adds a named layer and gives its id (ids start at 1, so 0 means none)
	public int a(int type, int order, String name) {
		layers.add(name);
		return layers.size();
	}

	// shows or hides a layer
	public void a(int layerId, boolean show) {
	}

	// switches a layer's automatic updating on or off
	public void b(int layerId, boolean update) {
	}

	// asks for one update of a layer
	public void b(int layerId) {
	}

	// takes a bubble layer that draws on one of this map's layers
	public void a(com.baidu.platform.comapi.map.a.b bubble) {
	}

	// screen point to E6 point
	public String a(int x, int y) {
		long geox = centreLongitudeE6 + (long) (x - centreX) * scale;
		long geoy = centreLatitudeE6 - (long) (y - centreY) * scale;
		return "{\"geox\":" + geox + ",\"geoy\":" + geoy + "}";
	}

	// E6 point to screen point
	public String b(int longitudeE6, int latitudeE6) {
		long scrx = centreX + ((long) longitudeE6 - centreLongitudeE6) / scale;
		long scry = centreY - ((long) latitudeE6 - centreLatitudeE6) / scale;
		return "{\"scrx\":" + scrx + ",\"scry\":" + scry + "}";
	}

}
