/*
 * Stand-in for the ad SDK's AppConnect (not the real SDK): it shows no ads and fetches nothing,
 * it only lets the app's code run, with a plain banner view and an "offers" toast in their place.
 */
package android.openapi.v1;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AppConnect {
	private static AppConnect instance;
	private String appId;

	public static AppConnect getInstance(String appId, Context context) {
		getInstance(context).appId = appId;
		return instance;
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void showOffers(Context context) {
		Toast.makeText(context, "AppConnect offers " + appId, Toast.LENGTH_SHORT).show();
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		TextView banner = new TextView(context);
		banner.setText("AppConnect banner " + appId);
		layout.addView(banner);
	}

	public void close() {
		instance = null;
	}
}
