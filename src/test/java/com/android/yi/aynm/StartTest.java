/*
 * Tests app start. The ad flag and ad id fetched from the server into preferences decide whether
 * the apps tab shows. The back key asks to confirm exit. Categories are stored in the local
 * database, and a newer server version offers an update whose button opens the download url.
 */
package com.android.yi.aynm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.android.yi.aynm.act.FrameAct;
import com.android.yi.aynm.act.HomePageAct;
import com.android.yi.aynm.db.BuyiDB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

	@Test
	public void startOpensHomeTabAndAppsTabFollowsTheServer() throws Exception {
		// Polled before any frame starts, so the app-info fetch must begin when the app itself
		// starts.
		waitFor(() -> prefs().getInt(Constants.IS_ALLOW_AD, 0) == 1);
		assertEquals("ad-1646", prefs().getString(Constants.AD_APP_ID, ""));
		FrameAct frame = startFrame();
		assertTrue(frame.getLocalActivityManager().getActivity("home") instanceof HomePageAct);
		View apps = frame.findViewById(R.id.app_layout);
		assertEquals(View.VISIBLE, apps.getVisibility());
		frame.apps$Click(apps);
		// The AppConnect stub's offers toast shows the tap reached showOffers.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("AppConnect offers"));

		// Server data changed mid-test: the next start stores 0 and a later frame hides the apps
		// tab; the flag is restored because the server lives for the whole class.
		server.data.getJSONObject("app").put("is_allow_ad", 0);
		startFrame();
		waitFor(() -> prefs().getInt(Constants.IS_ALLOW_AD, 1) == 0);
		assertEquals(View.GONE, startFrame().findViewById(R.id.app_layout).getVisibility());
		server.data.getJSONObject("app").put("is_allow_ad", 1);
	}

	@Test
	public void backKeyAsksToExitWithTheAppName() {
		FrameAct frame = startFrame();
		frame.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String name = frame.getString(R.string.app_name);
		// The message is exit_message formatted with the app name, plus "?".
		assertEquals(frame.getString(R.string.exit_message, name) + "?", shadowOf(dialog).getMessage().toString());
		// The negative button must close the dialog without finishing the frame.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing() || frame.isFinishing());
	}

	static int categories() {
		// Counts rows in BuyiDB's category table.
		Cursor cursor = new BuyiDB(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("SELECT name FROM category", null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/** The update dialog that this start showed, not one of an earlier test's starts */
	static AlertDialog updateDialog(FrameAct frame) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (((ContextWrapper) dialog.getContext()).getBaseContext() == frame) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	@Test
	public void startStoresCategoriesAndOffersNewerVersion() throws Exception {
		FrameAct frame = startFrame();
		// Both come from background requests, so one wait covers both; 4 is the category count in
		// the stub data.
		waitFor(() -> categories() == 4 && updateDialog(frame) != null);
		assertTrue(shadowOf(updateDialog(frame)).getMessage().toString().contains("Faster search"));
		nextStarted();
		updateDialog(frame).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button must start an intent whose data is the server's download url.
		assertEquals(server.data.getJSONObject("app").getString("url"), nextStarted().getDataString());
		FrameAct again = startFrame();
		waitFor(() -> updateDialog(again) != null);
		// A second start leaves 4 categories, so stored categories are not added twice.
		assertEquals(4, categories());
	}

	@Test
	public void sameVersionOffersNoUpdate() throws Exception {
		// With version 1 no update dialog is expected; the 500 ms sleep and one more looper pass
		// give the upgrade answer time to arrive before asserting none came.
		server.data.getJSONObject("app").put("version_code", 1);
		FrameAct frame = startFrame();
		waitFor(() -> categories() == 4);
		Thread.sleep(500);
		waitFor(() -> true);
		assertNull(updateDialog(frame));
		server.data.getJSONObject("app").put("version_code", 2);
	}
}
