// Stand-in for the ad and points-wall SDK, which is not served and whose servers can't be reached.
// It answers unpaid: the balance is always 0 points and every spend fails. The banner is a plain
// placeholder and the points wall only says by Toast that it can't be shown here.
package cn.waps;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AppConnect {
	private static final AppConnect INSTANCE = new AppConnect();

	public static AppConnect getInstance(Context context) {
		return INSTANCE;
	}

	public void initPopAd(Context context) {
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("积分", 0);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		notifier.getUpdatePointsFailed("积分不足");
	}

	public String getConfig(String key, String defaultValue) {
		return defaultValue;
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		TextView banner = new TextView(context);
		banner.setText("广告");
		banner.setBackgroundColor(Color.YELLOW);
		layout.removeAllViews();
		layout.addView(banner);
	}

	public void showOffers(Context context) {
		Toast.makeText(context, "积分墙在此不可用", Toast.LENGTH_SHORT).show();
	}
}
