/*
 * Base for screens that show only the head bar. A subclass passes a fixed title to the
 * constructor, initData writes it into head_title, and the return button finishes the activity.
 */
package com.selvotix.blive.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvotix.blive.R;
import com.zthdev.activity.ZDevActivity;
import com.zthdev.annotation.BindID;

/**
 * 只有标题与返回按钮的界面
 */
public class TitledScreenActivity extends ZDevActivity {
	@BindID(id = R.id.head_return)
	private ImageButton head_return;// 返回按钮
	@BindID(id = R.id.head_title)
	private TextView head_title;
	private final String title;

	/**
	 * Subclasses call this from their own no-argument constructors, which the system uses to
	 * create them.
	 */
	protected TitledScreenActivity(String title) {
		this.title = title;
	}

	@Override
	public int initLayoutView() {
		return R.layout.head;
	}

	@Override
	public void initData() {
		this.head_title.setText(title);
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
