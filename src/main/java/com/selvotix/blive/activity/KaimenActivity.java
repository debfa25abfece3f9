/*
 * Shows the electronic door-opening screen. initLayoutView logs under the tag "dianzikaimen" and
 * returns its layout, initData sets the title, and the return button only finishes the activity.
 */
package com.selvotix.blive.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvotix.blive.R;
import com.zthdev.activity.ZDevActivity;
import com.zthdev.annotation.BindID;

/**
 * 电子开门
 * 
 */
public class KaimenActivity extends ZDevActivity {
	@BindID(id=R.id.head_return)
	private ImageButton head_return;//返回按钮
	@BindID(id=R.id.head_title)
	private TextView head_title;//电子开门

	@Override
	public int initLayoutView() {
		Log.d("dianzikaimen", "电子开门");
		return R.layout.dianzikaimen_activity;
	}

	@Override
	public void initData() {
		this.head_title.setText("电子开门");
	}

	@Override
	public void initViewListener() {
		this.head_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
