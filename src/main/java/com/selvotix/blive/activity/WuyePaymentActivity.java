/*
 * Hosts four fee fragments in one container and switches between them by hiding and showing. The
 * isOpen intent extra picks the starting fragment: 1 starts on the parking-fee fragment, and any
 * other value on the property-costs fragment. Each fragment field is created on first use and
 * reused after that, and hideFragments hides every existing one before another is added or shown.
 * The back button reads the public flags isExit and isCarfeeExit; when either is false, back
 * returns to a fragment instead of closing. Umeng session tracking is bracketed by onResume and
 * onPause.
 */
package com.selvotix.blive.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvotix.blive.R;
import com.selvotix.blive.fragment.PaymentCharFeeFragment;
import com.selvotix.blive.fragment.PaymentDetailFragment;
import com.selvotix.blive.fragment.PropertyCostsFragment;
import com.selvotix.blive.fragment.StopCarfeeFragment;
import com.zthdev.activity.ZDevFActivity;
import com.zthdev.annotation.BindID;

public class WuyePaymentActivity extends ZDevFActivity {

	@BindID(id = R.id.content_fragment)
	private FrameLayout content_fragment;
	/**
	 * Fragment fields stay null until first needed; null is the signal to create and add a new
	 * instance instead of showing the kept one.
	 */
	private PropertyCostsFragment costsFragment = null; // 物业费
	private StopCarfeeFragment carfeeFragment = null; // 停车费
	private PaymentDetailFragment detailFragment = null;
	private PaymentCharFeeFragment charFeeFragment = null;
	private FragmentManager fragmentManager;
	@BindID(id = R.id.head_return)
	private ImageButton head_return;
	@BindID(id = R.id.head_title)
	private TextView head_title;
	/**
	 * Defaults to 0 when the extra is missing, which selects the property-costs fragment.
	 */
	private int isOpen;
	@BindID(id = R.id.stop_RadioButton)
	private RadioButton stop_RadioButton;
	/**
	 * Both true means back closes the activity; isExit is checked first, so when both are false
	 * back goes to the property fragment.
	 */
	public boolean isExit = true,isCarfeeExit = true;

	@Override
	public int initLayoutView() {
		return R.layout.activity_property_payment;
	}

	@Override
	public void initData() {
		isOpen = this.getIntent().getIntExtra("isOpen", 0);// 是否开通物业服务
		head_title.setText("小懒人 懒生活");
		fragmentManager = getSupportFragmentManager();
		initFragment();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1000 drops every cached fragment and rebuilds the start fragment with
		// replace, which removes whatever fragments the container still held.
		if (resultCode == 1000) {
			carfeeFragment = null;
			costsFragment = null;
			detailFragment = null;
			charFeeFragment = null;
			initFragment();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 初始化fragment
	 */
	private void initFragment() {
		// Uses replace rather than add, so a rebuild after the fields are cleared leaves only the
		// fresh fragment in the container.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (isOpen == 1) {
			if (carfeeFragment == null) {
				carfeeFragment = new StopCarfeeFragment();
				transaction.replace(R.id.content_fragment, carfeeFragment);
			} else {
				transaction.show(carfeeFragment);
			}
		} else {
			if (costsFragment == null) {
				costsFragment = new PropertyCostsFragment();
				transaction.replace(R.id.content_fragment, costsFragment);
			} else {
				transaction.show(costsFragment);
			}
		}
		// commitAllowingStateLoss avoids the IllegalStateException that commit throws once state
		// has been saved; the change can be lost if the activity is later recreated.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void initViewListener() {
		// 返回按钮监听
		head_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isExit) {
					// When isCarfeeExit is false, back shows the parking fragment and resets the
					// flag, so a second back closes the activity.
					if (isCarfeeExit) {
						finish();
					} else {
						FragmentTransaction transaction = fragmentManager
								.beginTransaction();
						hideFragments(transaction);
						if (carfeeFragment == null) {
							carfeeFragment = new StopCarfeeFragment();
							transaction.add(R.id.content_fragment,
									carfeeFragment);
						} else {
							transaction.show(carfeeFragment);
						}
						transaction.commitAllowingStateLoss();
						isCarfeeExit = true;
					}
				} else {
					// When isExit is false, back shows the property fragment and sets isExit, so
					// the next back goes on to check isCarfeeExit.
					FragmentTransaction transaction = fragmentManager
							.beginTransaction();
					hideFragments(transaction);
					if (costsFragment == null) {
						costsFragment = new PropertyCostsFragment();
						transaction.add(R.id.content_fragment, costsFragment);
					} else {
						transaction.show(costsFragment);
					}
					transaction.commitAllowingStateLoss();
					isExit = true;
				}
			}
		});
	}

	/**
	 * 底部按钮点击事件
	 * 
	 * @param v
	 */
	public void bottomClick(View v) {
		// Any view id other than the two cases still commits the transaction, leaving every
		// fragment hidden.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (v.getId()) {
		case R.id.wuye_RadioButton:
			if (costsFragment == null) {
				costsFragment = new PropertyCostsFragment();
				transaction.add(R.id.content_fragment, costsFragment);
			} else {
				transaction.show(costsFragment);
			}
			break;
		case R.id.stop_RadioButton:
			if (carfeeFragment == null) {
				carfeeFragment = new StopCarfeeFragment();
				transaction.add(R.id.content_fragment, carfeeFragment);
			} else {
				transaction.show(carfeeFragment);
			}
			break;

		}
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Hides rather than removes, so each fragment keeps its views and state while another one is
	 * shown.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (costsFragment != null) {
			transaction.hide(costsFragment);
		}
		if (carfeeFragment != null) {
			transaction.hide(carfeeFragment);
		}
		if (detailFragment != null) {
			transaction.hide(detailFragment);
		}
		if (charFeeFragment != null) {
			transaction.hide(charFeeFragment);
		}
	}

	/** 跳转到物业缴费明细 */
	public void paymentDetail() {
		// Same hide, then add-or-show steps as bottomClick, applied to the property payment detail
		// fragment.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		if (detailFragment == null) {
			detailFragment = new PaymentDetailFragment();
			transaction.add(R.id.content_fragment, detailFragment);
		} else {
			transaction.show(detailFragment);
		}
		transaction.commitAllowingStateLoss();
	}

	/** 跳转到停车缴费明细 */
	public void paymentCharDetail() {
		// Same steps for the parking payment detail fragment, cached in charFeeFragment.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		if (charFeeFragment == null) {
			charFeeFragment = new PaymentCharFeeFragment();
			transaction.add(R.id.content_fragment, charFeeFragment);
		} else {
			transaction.show(charFeeFragment);
		}
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the MobclickAgent.onPause call below to bracket the time this screen is in
		// the foreground.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	// 友盟统计结束
}
