/*
 * Shows a detail screen whose picture is a drawable resource chosen by name. The "name" intent
 * extra picks the first picture in initData, and the jiaoshui, shifei and buguang buttons swap it
 * through setImage. setImage shows the fenxi button in place of the picture when the name is
 * "fenxi"; for any other name it looks up a drawable with that name and sets it as the dongzuo
 * button's background.
 */
package com.selvotix.blive.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvotix.blive.R;
import com.zthdev.activity.ZDevActivity;
import com.zthdev.annotation.BindID;

public class kaixinnc_detail_activity extends ZDevActivity {

	@BindID(id = R.id.head_return)
	private ImageButton head_return;
	@BindID(id = R.id.head_title)
	private TextView head_title;
	@BindID(id = R.id.fenxi)
	private Button fenxi;
	@BindID(id = R.id.shifei)
	private Button shifei;
	@BindID(id = R.id.jiaoshui)
	private Button jiaoshui;
	@BindID(id = R.id.buguang)
	private Button buguang;
	@BindID(id = R.id.action)
	private Button dongzuo;

	/**
	 * initLayoutView skips setImage while this field still holds the initial literal; initData
	 * then replaces it with the intent extra.
	 */
	String _name = "shishi";

	@Override
	public int initLayoutView() {
		if (_name != null && _name != "shishi")
			this.setImage(_name);
		return R.layout.kaixinnc_detail_activity;

	}

	@Override
	public void initData() {
		_name = this.getIntent().getStringExtra("name");
		head_title.setText("开心农场");
		this.setImage(_name);
	}

	@Override
	public void initViewListener() {
		head_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				kaixinnc_detail_activity.this.finish();
			}
		});
		jiaoshui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each action button passes a drawable name that setImage resolves at run time.
				setImage("jiaoshui");
			}
		});
		shifei.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setImage("shifei");
			}
		});
		buguang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setImage("buguang");
			}
		});
	}

	/**
	 * 
	 * 设置图片
	 * 
	 * @param name
	 */
	void setImage(String name) {
		// Only the exact name "fenxi" takes this branch; it hides the picture button and shows
		// fenxi in its place.
		if ("fenxi".equals(name)) {
			dongzuo.setVisibility(View.GONE);
			fenxi.setVisibility(View.VISIBLE);
		} else {
			fenxi.setVisibility(View.GONE);
			dongzuo.setVisibility(View.VISIBLE);
			// getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
			// throws Resources.NotFoundException.
			int id = getResources().getIdentifier(name, "drawable",
					getApplicationInfo().packageName);
			Log.d("id:", id + "");
			dongzuo.setBackgroundDrawable(getResources().getDrawable(id));

		}
	}
}
