/*
 * Robolectric shadows that add no behaviour to the tab classes, so the framework's real code
 * creates each tab's activity. Activity.getParent falls back to the real mParent field. The SDK
 * sandbox intent check is forced to false.
 */
package com.android.yi.aynm;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own shadows of the tab classes only record tabs, so no tab's activity starts: these add
 * nothing, and the framework's real TabActivity, ActivityGroup and TabHost code runs.
 */
public class TabShadows {

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivity {
	}

	/** A tab's activity has the real mParent that LocalActivityManager gave it */
	@Implements(Activity.class)
	public static class ActivityShadow extends ShadowActivity {
		@RealObject
		Activity realActivity;

		@Implementation
		protected Activity getParent() {
			// Uses the parent Robolectric recorded if any, else reads mParent by reflection, so a
			// tab's activity finds its FrameAct.
			Activity parent = super.getParent();
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
		}
	}

	/** Its context is null here */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", minSdk = 34, isInAndroidSdk = false)
	public static class SdkSandboxShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always false, so no intent is treated as a sandbox one and the real check, which
			// would need the null context, never runs.
			return false;
		}
	}
}
