// Stand-in for the map SDK's map view: a plain placeholder, as no map renderer is rebuilt here. It
// shows the point it is centred on as text.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MapView extends TextView {
	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCenter(double latitude, double longitude) {
		setText(latitude + "," + longitude);
	}
}
