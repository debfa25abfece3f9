/*
 * Builds the life-payment menu; the shouji and kuandai buttons open one portal page and the water
 * button opens another, each in WebView_activity through OpenWebView. OpenWebView adds the
 * signed-in user's id and phone to the target address before passing it on as the "url" extra.
 */
package com.selvotix.blive.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvotix.blive.R;
import com.selvotix.blive.app.AppContext;
import com.zthdev.activity.ZDevActivity;
import com.zthdev.annotation.BindID;

public class elifeActivity extends ZDevActivity {

	@BindID(id = R.id.head_return)
	private ImageButton head_return;
	@BindID(id = R.id.head_service)
	private ImageButton head_service;
	@BindID(id = R.id.head_title)
	private TextView head_title;

	@BindID(id = R.id.liuliang)
	private Button liuliang;
	@BindID(id = R.id.huafei)
	private Button shouji;
	@BindID(id = R.id.ranqi)
	private Button ranqi;
	@BindID(id = R.id.water)
	private Button water;
	@BindID(id = R.id.guhuakuandai)
	private Button kuandai;
	@BindID(id = R.id.dianfei)
	private Button dianfei;

	@Override
	public int initLayoutView() {
		return R.layout.activity_elife;
	}

	@Override
	public void initData() {
		head_title.setText("生活缴费");

	}

	@Override
	public void initViewListener() {
		head_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				elifeActivity.this.finish();
			}
		});
		shouji.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OpenWebView("http://api.pay-portal.example/V_PosJi/index");

			}
		});
		kuandai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OpenWebView("http://api.pay-portal.example/V_PosJi/index");
			}
		});
		water.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OpenWebView("http://www.home-portal.example");
			}
		});
	}

	/**
	 * 打开
	 * 
	 * @param url
	 */
	public void OpenWebView(String url) {

		// Values sent when no user is signed in: uid 0 and an empty mobile.
		int uid = 0;
		String mobile = "";
		AppContext app = (AppContext) AppContext.getInstance();

		if (app.user != null) {
			uid = app.user.id;
			mobile = app.user.tel;
		}

		Intent intent = new Intent(elifeActivity.this, WebView_activity.class);
		intent.putExtra("url", url.replace("http://", "https://") + "?uid=" + uid + "&mobile=" + mobile);

		this.startActivity(intent);

	}
}
