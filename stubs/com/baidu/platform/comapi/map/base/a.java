// Stand-in for the map SDK's map view base class (a renderer's SDK, not to be had here). It holds
// the context, the map controller and the overlays, and reports the map ready through a(h.a) when
// the view is attached to a window; it draws nothing.
package com.baidu.platform.comapi.map.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.platform.comapi.map.Projection;

import java.util.ArrayList;
import java.util.List;

public abstract class a extends View {
	protected Context d;
	// the map controller
	protected e a_3;
	// the native map, which takes the bubble layers
	protected com.baidu.platform.comjni.map.basemap.a b_2;
	private final List<Object> overlays = new ArrayList<Object>();
	private com.baidu.platform.comapi.map.a.d listener;

	public a(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.d = context;
		this.a_3 = new e();
		this.b_2 = a_3.b();
	}

	public void a(com.baidu.platform.comapi.map.a.d listener) {
		this.listener = listener;
	}

	// the map is ready
	public void a(h.a mapEvent) {
	}

	public com.baidu.platform.comjni.map.basemap.a b() {
		return a_3.b();
	}

	public List<Object> getOverlays() {
		return overlays;
	}

	public abstract Projection i();

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		a(new h.a());
	}
}
