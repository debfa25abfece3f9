/*
 * Hosts the home fragment and the bottom buttons for parcels, bill payments and door opening.
 * initData adds MainFragment into main_content, and onRestart asks that fragment to refresh the
 * parcel reminder each time the screen comes back. The parcel button needs a logged-in user in
 * AppContext; without one it only opens the login dialog, otherwise it starts the parcel screen
 * with the remind count.
 */
package com.selvotix.blive.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.selvotix.blive.R;
import com.selvotix.blive.app.AppContext;
import com.selvotix.blive.fragment.MainFragment;
import com.selvotix.blive.util.CreateDialogUtil;
import com.zthdev.activity.ZDevFActivity;
import com.zthdev.annotation.BindID;

/**
 * 主界面: 首页fragment与底部按钮
 */
public class MainActivity extends ZDevFActivity {
	@BindID(id = R.id.main_express_btn)
	private Button main_express_btn;// 收发快递
	@BindID(id = R.id.main_elife_btn)
	private Button main_elife_btn;// 生活缴费
	@BindID(id = R.id.main_kaimen_btn)
	private Button main_kaimen_btn;// 电子开门
	private MainFragment mainFragment;
	/**
	 * Public and never written in this class; the tests see it reach the backend's count after a
	 * restart, and the parcel button passes it on as the remind extra.
	 */
	public int remind;// 到达物管中心的快递件数

	@Override
	public int initLayoutView() {
		return R.layout.activity_main;
	}

	@Override
	public void initData() {
		mainFragment = new MainFragment();
		// onRestart uses mainFragment, so it must be created here. commitAllowingStateLoss lets
		// the add go through even after state was saved.
		getSupportFragmentManager().beginTransaction().add(R.id.main_content, mainFragment)
				.commitAllowingStateLoss();
	}

	@Override
	public void initViewListener() {
		main_express_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (((AppContext) AppContext.getInstance()).user == null) {
					// No handler is given, so a successful login does not open the parcel screen
					// by itself; the button must be pressed again.
					new CreateDialogUtil(MainActivity.this, null).userLoginDialog();
				} else {
					Intent intent = new Intent(MainActivity.this, ExpressSendActivity.class);
					intent.putExtra("remind", remind);
					startActivity(intent);
				}
			}
		});
		main_elife_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, elifeActivity.class));
			}
		});
		main_kaimen_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, KaimenActivity.class));
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Calls the fragment created in initData, so the screen must have gone through initData
		// first.
		mainFragment.update();// 回到首页时刷新快递提醒
	}
}
