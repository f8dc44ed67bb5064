/*
 * Robolectric tests of MainActivity's start screen: number checks, the network check, the points
 * flow and the launch of the locating screen. A fresh activity is built for each test through the
 * field initialisers, so the map manager setup and its toast happen before every test body. Points
 * are fed in by calling the activity's points callbacks directly.
 */
package com.lanvavan.gpsdingwei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.baidu.mapapi.BMapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Set up in a field initialiser, so onCreate, onStart and onResume have already run when each
	 * test begins.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();
	private final EditText phone = activity.findViewById(R.id.editText_phone);

	private void start(String number) {
		phone.setText(number);
		activity.findViewById(R.id.bt_start).performClick();
	}

	@Test
	public void launchInitialisesMapManagerOnceAndReportsRefusedKey() {
		BMapManager manager = GprsApplication.getInstance().mBMapManager;
		// BMapManager.init refuses every key with code 1, which MyGeneralListener shows as a
		// 地图授权失败 toast.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("地图授权失败"));
		Robolectric.buildActivity(MainActivity.class).setup();
		assertSame(manager, GprsApplication.getInstance().mBMapManager);
		// Still one toast after a second activity: the manager is expected to be created and its
		// key checked only once per application.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void resumeQueriesPointsAndShowsBanner() {
		activity.getUpdatePoints("积分", 150);
		controller.pause().resume();
		// The resume is expected to query points again, and the answer of 0 replaces the 150 fed
		// in.
		assertEquals(0, activity.point);
		activity.getUpdatePoints("积分", 150);
		activity.getUpdatePointsFailed("error");
		// After a failure the expected balance is 0, even though 150 was reported just before.
		assertEquals(0, activity.point);
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.AdLinearLayout)).getChildCount());
	}

	@Test
	public void startRejectsBadNumberAndMissingNetwork() {
		start("12812345678");
		assertEquals("输入的手机号码有误!", ShadowToast.getTextOfLatestToast());
		// Drops the network while the next number is valid, so only the network check can reject
		// it.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		start("13812345678");
		assertEquals("网络不可用!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void startWithoutPointsOffersThePointsWall() {
		start("13812345678");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("温馨提醒", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("积分墙在此不可用", ShadowToast.getTextOfLatestToast());
		// The positive button is expected to open the points wall, not the locating screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void startWithPointsSpendsThemAndOpensLocatingScreen() {
		activity.getUpdatePoints("积分", 150);
		((RadioButton) activity.findViewById(R.id.radio_jz)).setChecked(true);
		start("15812345678");
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(GprsActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("15812345678", it.getStringExtra("phonenum"));
		assertEquals("基站定位", it.getStringExtra("type"));
		// Started with 150 points; the test only requires the balance to fall below 100.
		assertTrue(activity.point < 100);
	}

	@Test
	public void clearEmptiesNumber() {
		phone.setText("13812345678");
		activity.findViewById(R.id.bt_clear).performClick();
		assertEquals("", phone.getText().toString());
	}

	@Test
	public void checksNumberAndCutoff() {
		assertTrue(MainActivity.isMobileNO("18912345678"));
		// 140 has eleven digits yet is rejected, so the check depends on the prefix as well as the
		// length.
		assertFalse(MainActivity.isMobileNO("14012345678"));
		assertFalse(MainActivity.isMobileNO("1381234567"));
		assertFalse(MainActivity.isMobileNO(null));
		assertTrue(activity.overtime());
	}
}
