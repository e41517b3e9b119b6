/*
 * Checks the news, product and business detail screens against the stub server's data for a given
 * id. It also checks the failure toast for an unknown id, and that tapping a business list row
 * opens that row's detail.
 */
package com.android.yi.aynm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.yi.aynm.act.business.BusinessDetailAct;
import com.android.yi.aynm.act.business.BusinessListAct;
import com.android.yi.aynm.act.product.ProductDetailAct;
import com.android.yi.aynm.act.zixun.ZiXunDetailAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DetailListTest extends AppTest {

	/**
	 * Starts a detail activity with the id under the given extra name. It waits until the title
	 * has text or any toast has appeared, so both the success and the failure case return without
	 * running to the timeout.
	 */
	static <T extends Activity> T detail(Class<T> type, String extra, String id) throws Exception {
		T act = start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, id));
		TextView title = (TextView) act.findViewById(R.id.detail_title);
		waitFor(() -> title.length() > 0 || ShadowToast.getTextOfLatestToast() != null);
		return act;
	}

	static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	@Test
	public void detailScreensShowTheItemOfTheirId() throws Exception {
		Activity news = detail(ZiXunDetailAct.class, "infoId", "22");
		assertEquals("Acme opens a plant", text(news, R.id.detail_title));
		assertTrue(text(news, R.id.detail_content).contains("In the north"));
		Activity product = detail(ProductDetailAct.class, "pId", "14");
		assertEquals("Cotton roll", text(product, R.id.detail_title));
		assertEquals("100 m", text(product, R.id.detail_content));
		Activity business = detail(BusinessDetailAct.class, "bId", "3");
		assertEquals("Cedar Wood", text(business, R.id.detail_title));
		assertEquals("Timber", text(business, R.id.detail_content));
	}

	@Test
	public void unknownIdShowsTheFailureToast() throws Exception {
		// Id 999 has no item, so the server answers 404; the request then reports failure, leaving
		// the title empty with the load_failed toast.
		Activity act = detail(ProductDetailAct.class, "pId", "999");
		assertEquals(act.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(act, R.id.detail_title));
	}

	@Test
	public void listScreenOpensTheTappedItem() throws Exception {
		BusinessListAct act = start(BusinessListAct.class, new Intent());
		ListView list = (ListView) act.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter() != null);
		// 7 rows are expected from the stub data's businesses once the adapter is set.
		assertEquals(7, list.getAdapter().getCount());
		// Tapping position 4 must start BusinessDetailAct with that row's id, "5" in the stub
		// data.
		list.performItemClick(null, 4, 4);
		Intent intent = nextStarted();
		assertEquals(BusinessDetailAct.class.getName(), intent.getComponent().getClassName());
		assertEquals("5", intent.getStringExtra("bId"));
	}
}
