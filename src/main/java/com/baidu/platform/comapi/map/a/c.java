/*
 * Sets up a map view. The constructor builds a screen-to-geo projection over the controller in
 * a_3. When the event callback a(mapEvent) runs, it asks the controller for four named layers,
 * then adds a compass, a logo and one more overlay, in that order. The compass position is kept in
 * compassX/compassY and sent to bubbleLayer as a JSON dataset. MapProjection converts between
 * screen pixels and E6 coordinates by parsing JSON strings from the native map object that the
 * controller returns.
 */
package com.baidu.platform.comapi.map.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.AttributeSet;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.Projection;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图控件：添加基础图层、罗盘、Logo 与 Its 图层，并提供屏幕坐标与经纬度之间的投影转换。
 */
public class c extends  com.baidu.platform.comapi.map.base.a{
	
	p logoLayer;
	b bubbleLayer;
	/**
	 * This stays 0 when the native map returns no compass layer. In that case bubbleLayer also
	 * stays null.
	 */
	int compassLayerId ;
	int compassX;
	int compassY;
	
	public f m;
	
	
    /**
     * 构造方法
     * 
     * @param context
     */
    public c(Context context) {
        this(context,null);
    }
    
    /**
     * 构造方法
     * 
     * @param context
     * @param attrs
     */
    public c(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.a(new d(this));
        // The projection wraps the same controller that the event callback uses later. i() returns
        // this instance.
        this.projection = new MapProjection(a_3);
        this.a_3.a(com.baidu.platform.comapi.map.base.e.a.DEFAULT);
    }
    
    
    /**
     * 向地图添加一个Logo图层
     */
    private void addLogo() {
    	 try {
             AssetManager am = d.getAssets(); 
             InputStream is;
             // The logo is chosen by a threshold on c.o(). A value of 180 or more picks
             // logo_h.png; for example, 120 picks logo_l.png.
             if(com.baidu.platform.comapi.c.c.o()>=180){
             	is = am.open("logo_h.png");
             }else{
             	is = am.open("logo_l.png");
             }
             if (is != null) {
                 Bitmap bmpLogo = BitmapFactory.decodeStream(is);
                 // The stream is closed right after decoding, before any layer work.
                 is.close();
                 o li = new o();
                 li.b(bmpLogo);
                 this.logoLayer = new p(this);
                 getOverlays().add(this.logoLayer);
                 this.logoLayer.a(li);
                 a_3.b().b(this.logoLayer.mLayerID);
                 bmpLogo.recycle();
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
    }
    
    /**
     * 向地图添加一个Its图层
     */
    private void addItsLayer(){
    	m = new f(this);
    	this.getOverlays().add(m);
    	// The new overlay's layer id is written back onto the controller field a_3.
    	a_3.a_3 = m.mLayerID;
    }
    
    /**
     * 向地图添加罗盘
     */
    private void addCompass() {
        com.baidu.platform.comjni.map.basemap.a mb = this.a_3.b();
        int layerId = mb.a(0, 0, "compass");
        // A zero id means no native compass layer. Then no bubble layer is built, and b(x, y) only
        // stores coordinates.
        if (0!=layerId) {
            this.compassLayerId = layerId;
            mb.b(layerId, true);
            mb.a(compassLayerId, true);
            this.bubbleLayer = new b(20);
            this.bubbleLayer.a(compassLayerId,
                            b());
            b_2.a(this.bubbleLayer);
        }
        // The default offsets 36 and 40 are scaled by E. For example, E = 1.5 puts the compass at
        // (54, 60).
        this.compassX = (int)(36f * com.baidu.platform.comapi.c.c.E ); 
        this.compassY = (int) (40f * com.baidu.platform.comapi.c.c.E ); 
        b(compassX, compassY);
    }
	
    /**
     * The superclass handler runs first. If any of the four layer requests returns 0, this throws
     * RuntimeException, so the compass, logo and extra overlay are added only after all four
     * layers exist.
     */
    @Override
    public void a(com.baidu.platform.comapi.map.base.h.a mapEvent) {
        super.a(mapEvent);
        if (this.a_3.a("map") == 0) {
            throw new RuntimeException("add base map layer failed");
        } 
        if (this.a_3.a("its") == 0) {
			throw new RuntimeException("add its layer failed");
		} 
        if (this.a_3.a("mappoi") == 0) {
			throw new RuntimeException("add poimark layer failed");
		} 
        if (this.a_3.a("itsevent") == 0) {
			throw new RuntimeException("add itsevent layer failed");
		}
        
        addCompass();
        addLogo();
        
        addItsLayer();
    }
    
    /**
     * 设置罗盘位置
     * 
     * @param x
     * @param y
     */
    public void b(int x, int y) {
        // The coordinates are stored even when bubbleLayer is null. A later addCompass call
        // overwrites them with the scaled defaults.
        compassX = x;
        compassY = y;
        // For (54, 60) this builds {"dataset":[{"x":54,"y":60,"hidetime":1000}]}.
        String str = String.format("{\"dataset\":[{\"x\":%d,\"y\":%d,\"hidetime\":1000}]}", compassX, compassY);
        if (this.bubbleLayer != null) {
            this.bubbleLayer.a(str);
            this.bubbleLayer.c();
        }
    }
    
    /**
     * 屏幕坐标与经纬度相互转换的工具类
     * 
     *
     */
    static class MapProjection implements Projection {
        private com.baidu.platform.comapi.map.base.e mapController = null;
      
        public MapProjection(com.baidu.platform.comapi.map.base.e mc) {
            this.mapController = mc;
        }
        
        /**
         * This returns null when the native string is null or lacks integer geox/geoy. Otherwise
         * geox becomes longitude and geoy latitude, both in E6.
         */
        @Override
        public GeoPoint fromPixels(int x, int y) {
            String str = this.mapController.b().a(x, y);
            GeoPoint pt = new GeoPoint(0, 0);
            if (str != null) {
                try {
                    JSONObject jb = new JSONObject(str);
                    pt.setLongitudeE6(jb.getInt("geox"));
                    pt.setLatitudeE6(jb.getInt("geoy"));
                    return pt;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        
        /**
         * This divides meters by the controller's c() value. For example, 100 meters with c() =
         * 2.0 gives 50. A c() of 0 gives infinity, or NaN when meters is also 0.
         */
        @Override
        public float metersToEquatorPixels(float meters) {
            double z = this.mapController.c();
            return (float) (((double) meters) / z);
        }
        
        /**
         * A null in returns null, and a null out is replaced by a new Point. If the native object
         * or string is null, or the JSON fails to parse, out comes back unchanged: a caller's
         * point keeps its old values and a fresh one stays (0, 0).
         */
        @Override
        public Point toPixels(GeoPoint in, Point out) {
            if (in == null) {
                return null;
            } else {
                if (out == null) {
                    out = new Point(0, 0);
                }
                com.baidu.platform.comjni.map.basemap.a mb = this.mapController.b();
                if (mb != null) {
                    String str = mb.b(in.getLongitudeE6(), in.getLatitudeE6());
                    if (str != null) {
                        try {
                            JSONObject jb = new JSONObject(str);
                            out.x = jb.getInt("scrx");
                            out.y = jb.getInt("scry");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return out;
            }
           
        }
    
    }

    
    @Override
	public Projection i() {
		return projection;
	}
    MapProjection projection;
    
    
}
