// Stand-in for the map SDK's bubble layer (a renderer's SDK, not to be had here): it keeps its
// JSON data set and asks the native map to update the layer it draws on.
package com.baidu.platform.comapi.map.a;

public class b {
	private final int size;
	private int layerId;
	private com.baidu.platform.comjni.map.basemap.a map;
	private String dataset;

	public b(int size) {
		this.size = size;
	}

	// binds the bubble to a layer of a native map
	public void a(int layerId, com.baidu.platform.comjni.map.basemap.a map) {
		this.layerId = layerId;
		this.map = map;
	}

	public void a(String dataset) {
		this.dataset = dataset;
	}

	// updates the bound layer
	public void c() {
		if (map != null) {
			map.b(layerId);
		}
	}
}
