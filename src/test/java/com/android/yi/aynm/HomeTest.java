/*
 * Tests the home tab inside the frame. It covers the poster pager with its indicator dots, the
 * product and business grids, the news list and the ad banner. It also covers taps and "more"
 * buttons that start detail and list screens, and search from the edit box through to the results
 * screen.
 */
package com.android.yi.aynm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.yi.aynm.act.HomePageAct;
import com.android.yi.aynm.act.SearchAct;
import com.android.yi.aynm.act.business.BusinessListAct;
import com.android.yi.aynm.act.product.ProductDetailAct;
import com.android.yi.aynm.act.product.ProductListAct;
import com.android.yi.aynm.act.zixun.ZiXunDetailAct;
import com.android.yi.aynm.act.zixun.ZiXunListAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

	/**
	 * Waits for all three adapters and the poster dots together, since each is filled only when
	 * its answer arrives in the background.
	 */
	static HomePageAct home() throws Exception {
		HomePageAct home = (HomePageAct) startFrame().getLocalActivityManager().getActivity("home");
		GridView products = (GridView) home.findViewById(R.id.product_gridview);
		GridView businesses = (GridView) home.findViewById(R.id.business_gridview);
		ListView news = (ListView) home.findViewById(R.id.zixun_listView);
		LinearLayout dots = (LinearLayout) home.findViewById(R.id.circleImagesGroup);
		waitFor(() -> products.getAdapter() != null && businesses.getAdapter() != null && news.getAdapter() != null
				&& dots.getChildCount() > 0);
		return home;
	}

	@Test
	public void homeShowsPostersProductsBusinessesNewsAndAd() throws Exception {
		HomePageAct home = home();
		LinearLayout dots = (LinearLayout) home.findViewById(R.id.circleImagesGroup);
		// 3 dots, one per poster; the first starts selected, and moving the pager to page 2 must
		// move the selection there.
		assertEquals(3, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isSelected());
		((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
		assertTrue(dots.getChildAt(2).isSelected());
		assertFalse(dots.getChildAt(0).isSelected());
		// 6 products, 6 businesses and 3 news rows are what home shows of the stub data.
		assertEquals(6, ((GridView) home.findViewById(R.id.product_gridview)).getAdapter().getCount());
		assertEquals(6, ((GridView) home.findViewById(R.id.business_gridview)).getAdapter().getCount());
		assertEquals(3, ((ListView) home.findViewById(R.id.zixun_listView)).getAdapter().getCount());
		LinearLayout ad = (LinearLayout) home.findViewById(R.id.appAdLayout);
		// The AppConnect stub's banner is a single TextView, so one child is expected; polled
		// because it may be added later.
		waitFor(() -> ad.getChildCount() == 1);
	}

	@Test
	public void itemTapsOpenTheirDetails() throws Exception {
		HomePageAct home = home();
		// Clears earlier starts so each nextStarted below returns the tap's intent.
		nextStarted();
		GridView products = (GridView) home.findViewById(R.id.product_gridview);
		// Product position 1 maps to id "12", business position 0 to "1" and news position 2 to
		// "23".
		products.performItemClick(null, 1, 1);
		Intent intent = nextStarted();
		assertEquals(ProductDetailAct.class.getName(), intent.getComponent().getClassName());
		assertEquals("12", intent.getStringExtra("pId"));
		((GridView) home.findViewById(R.id.business_gridview)).performItemClick(null, 0, 0);
		assertEquals("1", nextStarted().getStringExtra("bId"));
		((ListView) home.findViewById(R.id.zixun_listView)).performItemClick(null, 2, 2);
		intent = nextStarted();
		assertEquals(ZiXunDetailAct.class.getName(), intent.getComponent().getClassName());
		assertEquals("23", intent.getStringExtra("infoId"));
		home.moreProductClick(null);
		assertEquals(ProductListAct.class.getName(), nextStarted().getComponent().getClassName());
		home.moreBusinessClick(null);
		assertEquals(BusinessListAct.class.getName(), nextStarted().getComponent().getClassName());
		home.moreZixunClick(null);
		assertEquals(ZiXunListAct.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void searchListsMatchingNews() throws Exception {
		HomePageAct home = home();
		EditText edit = (EditText) home.findViewById(R.id.searchEdit);
		// An empty search box gives the search_txt_empty toast.
		home.searchBtn$Click(null);
		assertEquals(home.getString(R.string.search_txt_empty), ShadowToast.getTextOfLatestToast());
		edit.setText("steel");
		// Enter in the edit box also starts the search, passing the text as extra "q".
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Intent intent = nextStarted();
		assertEquals(SearchAct.class.getName(), intent.getComponent().getClassName());
		assertEquals("steel", intent.getStringExtra("q"));

		// The stub server matches "steel" against news titles ignoring case, giving 2 rows; the
		// second opens news id 25.
		SearchAct search = start(SearchAct.class, intent);
		ListView list = (ListView) search.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 1, 1);
		assertEquals("25", nextStarted().getStringExtra("infoId"));
	}
}
