/*
 * Robolectric tests of the locating screen and the sound player it uses. They drive GprsActivity
 * through intents, the shadow LocationManager and the main looper. They read the sound player's
 * effects as service intents queued on the shadow Application, taking each started and stopped
 * intent in order.
 */
package com.lanvavan.gpsdingwei;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.lanvavan.gpsdingwei.sound.MediaPlayerService;
import com.lanvavan.gpsdingwei.sound.SoundPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GprsActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final LocationManager lm = app.getSystemService(LocationManager.class);

	private ActivityController<GprsActivity> open(String type) {
		Intent it = new Intent(app, GprsActivity.class).putExtra("phonenum", "13812345678").putExtra("type", type);
		return Robolectric.buildActivity(GprsActivity.class, it).setup();
	}

	private static String text(GprsActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void locatesWithEachModesProvider() {
		shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
		String[][] modes = { { "卫星定位", LocationManager.GPS_PROVIDER }, { "基站定位", LocationManager.NETWORK_PROVIDER } };
		for (String[] mode : modes) {
			// Identity compare, true only for the first row: GPS is enabled and expected as 已开启,
			// while the network provider is disabled and expected as 未开启.
			boolean gps = mode == modes[0];
			shadowOf(lm).setProviderEnabled(mode[1], gps);
			ActivityController<GprsActivity> controller = open(mode[0]);
			GprsActivity activity = controller.get();
			assertEquals("13812345678", text(activity, R.id.phoneNum));
			assertEquals(mode[0], text(activity, R.id.locationCategory));
			assertEquals(gps ? "已开启" : "未开启", text(activity, R.id.phoneStatus));
			assertEquals("正在定位...", text(activity, R.id.status));
			Location location = new Location(mode[1]);
			// 39.5 and 116.25 are exact in binary, so String.valueOf gives exactly "39.5" and
			// "116.25".
			location.setLatitude(39.5);
			location.setLongitude(116.25);
			shadowOf(lm).simulateLocation(location);
			// Runs what is queued on the main looper so the listener has handled the fix before
			// the checks.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("116.25", text(activity, R.id.lon));
			assertEquals("39.5", text(activity, R.id.lat));
			assertEquals("1", text(activity, R.id.locationNum));
			assertEquals("定位成功", text(activity, R.id.status));
			// MapView.setCenter writes latitude, then longitude, as text.
			assertEquals("39.5,116.25", text(activity, R.id.bmapsView));
			// Takes the oldest unread started-service intent; each pass reads one started and one
			// stopped intent, so the second pass does not see the first pass's intents.
			Intent sound = shadowOf(app).getNextStartedService();
			assertEquals(R.raw.sound, sound.getIntExtra("id", 0));
			assertEquals("PLAY", sound.getStringExtra("operation"));
			controller.destroy();
			// Checks that onDestroy removed the only listener registered in this pass.
			assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
			assertNotNull(shadowOf(app).getNextStoppedService());
		}
	}

	@Test
	public void locatesOnlyOnceLocationPermissionIsGranted() {
		// No permission is granted in this test, so onCreate may only request it.
		GprsActivity activity = open("卫星定位").get();
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
		assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
		// 0 is PackageManager.PERMISSION_GRANTED; the callback is invoked directly rather than
		// through a dialog.
		activity.onRequestPermissionsResult(0, new String[] { ACCESS_FINE_LOCATION }, new int[] { 0 });
		// 卫星定位 is not 基站定位, so the single listener is on the GPS provider.
		assertEquals(1, shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
	}

	@Test
	public void soundPlayerDrivesMediaPlayerService() {
		// Registers the raw sound's resource URI with the shadow player as 300 ms long with no
		// preparation delay, so preparing it succeeds.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.sound), new ShadowMediaPlayer.MediaInfo(300, 0));
		SoundPlayer player = new SoundPlayer(app);
		player.play(R.raw.sound);
		// Builds the service from the intent that play queued and delivers it as start id 1.
		ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		MediaPlayer mp = ReflectionHelpers.getField(service.get(), "mp");
		assertEquals(State.STARTED, shadowOf(mp).getState());
		player.stop();
		service.get().onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
		assertEquals(State.STOPPED, shadowOf(mp).getState());
		// From here, calls that are invalid for the player's state are emulated as a real
		// MediaPlayer treats them, so playing again after stop has to succeed under real-player
		// rules.
		shadowOf(mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		player.play(R.raw.sound);
		service.get().onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
		// Read again so the check covers whatever player the field holds after the replay.
		mp = ReflectionHelpers.getField(service.get(), "mp");
		assertEquals(State.STARTED, shadowOf(mp).getState());
		player.destroy();
		assertEquals(MediaPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
