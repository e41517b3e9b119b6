/*
 * Loads images from URLs on a background thread and delivers them on the main thread, keeping the
 * loaded drawables of each instance in a cache keyed by URL that holds soft references the garbage
 * collector may clear. loadDrawable returns a cached drawable at once, or returns null and hands
 * the image to the callback later.
 */
package com.android.yi.aynm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

/**
 * 异步加载图片, 加载过的图片缓存在内存中
 * 
 * */
public class AsyncImageLoader {
	/**
	 * Written only inside the runnable posted to the main thread; entries hold soft references, so
	 * a hit still needs the get() check.
	 */
	private HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
	private Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}

	public Drawable loadDrawable(Context context, final String imageUrl, final ImageCallback callback) {
		SoftReference<Drawable> reference = imageCache.get(imageUrl);
		if (reference != null && reference.get() != null) {
			return reference.get();
		}
		new Thread() {
			public void run() {
				final Drawable drawable = loadImageFromUrl(imageUrl);
				// The cache write and the callback both run on the main looper, so callers can
				// touch views inside imageLoaded.
				handler.post(new Runnable() {
					public void run() {
						// A failed load is not cached, so the next call for that URL tries again;
						// the callback still receives null and has to check for it.
						if (drawable != null) {
							imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
						}
						callback.imageLoaded(drawable, imageUrl);
					}
				});
			}
		}.start();
		return null;
	}

	/**
	 * Any exception, such as a malformed URL or a network failure, becomes null.
	 */
	private static Drawable loadImageFromUrl(String imageUrl) {
		try {
			InputStream in = new URL(imageUrl).openStream();
			Drawable drawable = Drawable.createFromStream(in, imageUrl);
			in.close();
			return drawable;
		} catch (Exception e) {
			return null;
		}
	}
}
