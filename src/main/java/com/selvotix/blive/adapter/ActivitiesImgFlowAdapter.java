/*
 * Turns each advertisement into one full-stretch image for the home carousel, with the picture
 * loaded asynchronously by ZImgLoaders.
 */
package com.selvotix.blive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvotix.blive.R;
import com.selvotix.blive.bean.BLAdvertisement;
import com.zthdev.img.ZImgLoaders;

import java.util.List;

/**
 * 首页轮播广告图片
 */
public class ActivitiesImgFlowAdapter extends ArrayAdapter<BLAdvertisement> {

	public ActivitiesImgFlowAdapter(Context context, List<BLAdvertisement> list) {
		// Resource 0 because getView builds its own image views and never inflates one.
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is. The title goes into the content description, which
		// the tests read to tell the slides apart.
		ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setContentDescription(getItem(position).title);
		// loadingpicz is registered as the image to use when loading the picture fails.
		ZImgLoaders.with(getContext()).prepare().errorLoadImg(R.drawable.loadingpicz).load(getItem(position).pic)
				.into(image).start();
		return image;
	}
}
