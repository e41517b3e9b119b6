/*
 * Tests the friends tab. Each test seeds the login flag and a user code into preferences before
 * starting the frame, then opens the tab. It checks paging by ten rows and the reload on a second
 * tab tap. It also checks detail opening by each row's action, the empty tip, failure toasts and
 * the no-network toast.
 */
package com.android.yi.aynm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AbsListView;

import com.android.yi.aynm.act.FrameAct;
import com.android.yi.aynm.act.ListViewEx;
import com.android.yi.aynm.act.business.BusinessDetailAct;
import com.android.yi.aynm.act.product.ProductDetailAct;
import com.android.yi.aynm.act.zixun.ZiXunDetailAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FriendsTest extends AppTest {

	static FrameAct frame;

	/**
	 * The login flag and code must be written before the frame starts, so the tab tap opens the
	 * "friend" activity instead of asking for login; its list is returned.
	 */
	static ListViewEx friends(String code) {
		prefs().edit().putBoolean("login", true).putString("code", code).commit();
		frame = startFrame();
		frame.friends$Click(null);
		return (ListViewEx) frame.getLocalActivityManager().getActivity("friend").findViewById(R.id.friendsLv);
	}

	/** Rows without the footer */
	static int rows(ListViewEx list) {
		// Subtracts footer views so only data rows count; no adapter yet counts as 0.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	@Test
	public void friendsPageByPageAndRefreshOnTabTap() throws Exception {
		ListViewEx list = friends("c-trader");
		// The server pages friend_action by 10, so page 1 has 10 rows, and "c-trader" has one more
		// for page 2.
		waitFor(() -> rows(list) == 10);
		// Scrolls until the last item is visible, then reports the idle scroll state by hand,
		// which the test relies on to fetch page 2.
		list.setSelection(list.getCount() - 2);
		waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> rows(list) == 11);
		// A second tap on the tab reloads from page 1, back to 10 rows.
		frame.friends$Click(null);
		waitFor(() -> rows(list) == 10);
	}

	@Test
	public void rowsOpenTheirDetailByAction() throws Exception {
		ListViewEx list = friends("c-trader");
		waitFor(() -> rows(list) == 10);
		// Clears earlier starts so each nextStarted below is the tap's.
		nextStarted();
		// Each entry is position, expected activity, extra name and id; the server marks business,
		// product and news rows with actions "1", "2" and "4".
		Object[][] taps = { { 0, BusinessDetailAct.class, "bId", "1" }, { 1, ProductDetailAct.class, "pId", "11" },
				{ 4, ZiXunDetailAct.class, "infoId", "21" } };
		for (Object[] tap : taps) {
			list.performItemClick(null, (Integer) tap[0], 0);
			Intent intent = nextStarted();
			assertEquals(((Class<?>) tap[1]).getName(), intent.getComponent().getClassName());
			assertEquals(tap[3], intent.getStringExtra((String) tap[2]));
		}
	}

	@Test
	public void nothingFollowedShowsTheEmptyTip() throws Exception {
		ListViewEx list = friends("c-loner");
		View tip = frame.getLocalActivityManager().getActivity("friend").findViewById(R.id.emptyTips);
		waitFor(() -> tip.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void failedLoadShowsTheToasts() throws Exception {
		friends("c-nobody");
		// A code the server doesn't know makes friend_action answer 404; both the load-failed
		// toast and, last, the tap-to-refresh toast are expected.
		waitFor(() -> "点击商友圈刷新数据".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ShadowToast.showedToast("获取商友圈信息失败"));
	}

	@Test
	public void noNetworkShowsTheToast() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the no_net toast is asserted right after start, with no polling.
		shadowOf(manager).setActiveNetworkInfo(null);
		friends("c-trader");
		assertEquals(frame.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
	}
}
