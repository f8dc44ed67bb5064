// Stand-in for the map SDK's listener of network and key-check results; the SDK is not served.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
