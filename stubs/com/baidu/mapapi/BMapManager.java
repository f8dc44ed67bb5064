// Stand-in for the map SDK's manager; the SDK is not served and no key server can be reached, so
// every key is refused and the listener is told so.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(1); // non-zero: key refused
		return false;
	}
}
