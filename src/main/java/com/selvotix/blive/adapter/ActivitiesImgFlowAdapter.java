package com.selvotix.blive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selvotix.blive.R;
import com.selvotix.blive.bean.BLAdvertisement;
import com.zthdev.img.ZImgLoaders;

import java.util.List;

/**
 * 首页轮播广告图片
 */
public class ActivitiesImgFlowAdapter extends BaseAdapter {
	private final Context context;
	private final List<BLAdvertisement> list;

	public ActivitiesImgFlowAdapter(Context context, List<BLAdvertisement> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setContentDescription(list.get(position).title);
		ZImgLoaders.with(context).prepare().errorLoadImg(R.drawable.loadingpicz).load(list.get(position).pic)
				.into(image).start();
		return image;
	}
}
