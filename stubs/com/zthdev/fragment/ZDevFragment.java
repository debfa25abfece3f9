/*
 * Stand-in for the zthdev framework (not served by any registry): a support Fragment that inflates
 * initLayoutView(), binds the @BindID fields, then calls initData() and initViewListener().
 */
package com.zthdev.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zthdev.activity.ZDevActivity;

public abstract class ZDevFragment extends Fragment {

	public abstract int initLayoutView();

	public abstract void initData();

	public abstract void initViewListener();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(initLayoutView(), container, false);
		ZDevActivity.bindViews(this, view);
		initData();
		initViewListener();
		return view;
	}
}
