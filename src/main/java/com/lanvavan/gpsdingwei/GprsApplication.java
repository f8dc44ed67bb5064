/*
 * Keeps the running Application in a static field once onCreate runs, so static code such as
 * MyGeneralListener can reach a Context. The listener toasts any non-zero network or key-check
 * code; a callback arriving before onCreate would pass a null context.
 */
package com.lanvavan.gpsdingwei;

import android.app.Application;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;

public class GprsApplication extends Application {
	private static GprsApplication instance;
	public static boolean showad;
	public BMapManager mBMapManager;

	public static GprsApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	// 地图SDK的网络与授权结果
	public static class MyGeneralListener implements MKGeneralListener {
		@Override
		public void onGetNetworkState(int error) {
			if (error != 0)
				Toast.makeText(instance, "网络出错，错误码：" + error, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onGetPermissionState(int error) {
			if (error != 0)
				Toast.makeText(instance, "地图授权失败，错误码：" + error, Toast.LENGTH_LONG).show();
		}
	}
}
