/*
 * Stand-in for the zthdev framework (not served by any registry): loads a picture from a URL into an
 * ImageView off the main thread, or shows the error picture when that fails.
 */
package com.zthdev.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ZImgLoaders {
	private int errorResId;
	private String url;
	private ImageView view;

	public static ZImgLoaders with(Context context) {
		return new ZImgLoaders();
	}

	/** Starts a new request. */
	public ZImgLoaders prepare() {
		errorResId = 0;
		url = null;
		view = null;
		return this;
	}

	public ZImgLoaders errorLoadImg(int resId) {
		this.errorResId = resId;
		return this;
	}

	public ZImgLoaders load(String url) {
		this.url = url;
		return this;
	}

	public ZImgLoaders into(ImageView view) {
		this.view = view;
		return this;
	}

	public void start() {
		final Handler main = new Handler(Looper.getMainLooper());
		final String url = this.url;
		final ImageView view = this.view;
		final int errorResId = this.errorResId;
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try (InputStream in = new URL(url).openStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					bitmap = null;
				}
				final Bitmap loaded = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (loaded != null) {
							view.setImageBitmap(loaded);
						} else if (errorResId != 0) {
							view.setImageResource(errorResId);
						}
					}
				});
			}
		}.start();
	}
}
