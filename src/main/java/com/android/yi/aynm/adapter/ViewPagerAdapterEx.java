/*
 * Poster pager adapter that builds every page and its indicator dot up front, in the constructor.
 * Each page starts with the default photo and switches to the poster once AsyncImageLoader
 * delivers it; circleGroup is cleared and refilled with one dot per poster, the first one
 * selected. Pages live in the pages list and are only attached to and detached from the container
 * when the pager asks, so a page keeps its image while it is off screen.
 */
package com.android.yi.aynm.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.yi.aynm.R;
import com.android.yi.aynm.bean.TuiGuangItem;
import com.android.yi.aynm.utils.AsyncImageLoader;

import java.util.ArrayList;

/**
 * 海报轮播: 每张海报一页, 每页一个圆点
 * 
 * */
public class ViewPagerAdapterEx extends PagerAdapter {
	ArrayList<ImageView> pages = new ArrayList<ImageView>();

	public ViewPagerAdapterEx(Context context, int screenWidth, ArrayList<TuiGuangItem> list, LinearLayout circleGroup) {
		AsyncImageLoader imageLoader = new AsyncImageLoader();
		circleGroup.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final ImageView page = new ImageView(context);
			// Each page is exactly one screen wide.
			page.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			page.setScaleType(ImageView.ScaleType.FIT_XY);
			page.setImageResource(R.drawable.photo_default);
			Drawable cache = imageLoader.loadDrawable(context, list.get(i).getPicture(), new AsyncImageLoader.ImageCallback() {
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					if (imageDrawable != null) {
						page.setImageDrawable(imageDrawable);
					}
				}
			});
			// A drawable already in the loader's cache comes back at once and is shown
			// immediately; otherwise the placeholder stays until the callback runs.
			if (cache != null) {
				page.setImageDrawable(cache);
			}
			pages.add(page);
			ImageView dot = new ImageView(context);
			dot.setImageResource(R.drawable.dot);
			dot.setPadding(4, 4, 4, 4);
			// Only dot 0 starts selected, matching the first page.
			dot.setSelected(i == 0);
			circleGroup.addView(dot);
		}
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity decides the match.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same view object is added back each time it is needed, which works because
		// destroyItem removed it from the container first.
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
