/*
 * Shows location fixes for the number and mode passed in the launching intent. onCreate picks the
 * provider from the mode text and shows whether it is enabled. It then registers for updates at
 * once, or first asks for fine location, in which case onRequestPermissionsResult registers them
 * on a grant. Each fix fills the coordinate fields, bumps the fix count, centres the map and plays
 * a sound. onDestroy unregisters and releases the sound player.
 */
package com.lanvavan.gpsdingwei;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.lanvavan.gpsdingwei.sound.SoundPlayer;

/**
 * 定位界面：按所选方式取定位结果并显示
 */
public class GprsActivity extends Activity implements LocationListener {
	private LocationManager locationManager;
	private String provider;
	private SoundPlayer soundPlayer;
	/**
	 * Fixes received by this activity instance; never reset, so the first fix shows 1.
	 */
	private int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gprs);
		Intent it = getIntent();
		String type = it.getStringExtra("type");
		((TextView) findViewById(R.id.phoneNum)).setText(it.getStringExtra("phonenum"));
		((TextView) findViewById(R.id.locationCategory)).setText(type);
		// Only the exact text 基站定位 selects the network provider; any other value, null included,
		// falls back to GPS.
		provider = "基站定位".equals(type) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		((TextView) findViewById(R.id.phoneStatus)).setText(locationManager.isProviderEnabled(provider) ? "已开启" : "未开启");
		((TextView) findViewById(R.id.status)).setText("正在定位...");
		// Created before the permission branch, so onDestroy can release it even when no updates
		// were ever registered.
		soundPlayer = new SoundPlayer(this);
		if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			requestUpdates();
		} else {
			requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// requestCode is not checked; a denial or an empty result registers nothing, and the
		// status stays at 正在定位....
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			requestUpdates();
		}
	}

	private void requestUpdates() {
		// At most one fix per 1000 ms, with no minimum distance between fixes.
		locationManager.requestLocationUpdates(provider, 1000, 0, this);
	}

	@Override
	public void onLocationChanged(Location location) {
		count++;
		((TextView) findViewById(R.id.lon)).setText(String.valueOf(location.getLongitude()));
		((TextView) findViewById(R.id.lat)).setText(String.valueOf(location.getLatitude()));
		((TextView) findViewById(R.id.locationNum)).setText(String.valueOf(count));
		((TextView) findViewById(R.id.status)).setText("定位成功");
		findViewById(R.id.progress).setVisibility(View.GONE);
		((MapView) findViewById(R.id.bmapsView)).setCenter(location.getLatitude(), location.getLongitude());
		soundPlayer.play(R.raw.sound);
	}

	@Override
	protected void onDestroy() {
		locationManager.removeUpdates(this);
		soundPlayer.destroy();
		super.onDestroy();
	}
}
