/*
 * Shows the parcel send/collect screen, which hosts one of two fragments in kuaidi_content.
 * initData builds the header hint from the "remind" intent extra and uses the "isOpen" extra to
 * choose which fragment to show first. showList and the return button switch between the two
 * fragments through hideFragment, and the isExit flag records which one is visible so that return
 * either goes back to the send fragment or finishes the activity. A result code of 1000 from a
 * started activity drops both fragment references and rebuilds the container through initFragment.
 */
package com.selvotix.blive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvotix.blive.R;
import com.selvotix.blive.fragment.EMSboxFragment;
import com.selvotix.blive.fragment.EmsSendFragment;
import com.zthdev.activity.ZDevFActivity;
import com.zthdev.annotation.BindID;

/**
 * 快递代收 寄件
 * 
 */
public class ExpressSendActivity extends ZDevFActivity {

	@BindID(id = R.id.head_hint)
	private TextView head_hint;// header提示文本
	@BindID(id = R.id.head_title)
	private TextView head_title;// header标题
	@BindID(id = R.id.my_boxs)
	private LinearLayout my_boxs;// 快递列箱按钮
	@BindID(id = R.id.head_return)
	private ImageButton head_return;// 返回按钮
	private FragmentManager fragmentManager;
	/**
	 * Each fragment is created lazily and then reused through show/hide, so a null reference means
	 * that fragment has not been added since the last reset.
	 */
	private EmsSendFragment emsSendFragment = null;
	private EMSboxFragment emsBoxFragment = null;
	/**
	 * Parcel count passed in by the caller; 0 means none, and it is forwarded to MyInboxActivity
	 * when the boxes button is tapped.
	 */
	private int remind;
	/**
	 * True while the send fragment is showing, so return finishes the activity; showList sets it
	 * to false and the return handler sets it back to true.
	 */
	private boolean isExit = true;

	@Override
	public int initLayoutView() {
		return R.layout.activity_kuaidi_send;
	}

	@Override
	public void initData() {
		this.head_title.setText("收发快递");
		this.remind = getIntent().getIntExtra("remind", 0);
		if (this.remind != 0) {
			String hint = String.format("快递到达通知:您有%d件快递到达物管中心", remind);
			// The text before the number contains no digits, so indexOf finds the count itself.
			// For example, with remind = 12 the span covers the two characters "12", since end =
			// start + 2.
			int start = hint.indexOf(remind + "");
			int end = start + (remind + "").length();
			SpannableString msp = new SpannableString(hint);
			// The three spans share the same range, so the count appears 1.5 times larger, red and
			// bold, while the rest of the hint keeps its normal style.
			msp.setSpan(new RelativeSizeSpan(1.5f), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			msp.setSpan(new ForegroundColorSpan(Color.RED), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			msp.setSpan(new StyleSpan(Typeface.BOLD), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 加粗
			this.head_hint.setText(msp);
		} else {
			this.head_hint.setText("暂时没有您的快递！");
		}
		this.fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		if (getIntent().getIntExtra("isOpen", 0) == 1) {
			if (this.emsBoxFragment == null) {
				this.emsBoxFragment = new EMSboxFragment();
				fragmentTransaction.add(R.id.kuaidi_content, emsBoxFragment);
			} else {
				fragmentTransaction.show(emsBoxFragment);
			}
		} else {
			if (this.emsSendFragment == null) {
				this.emsSendFragment = new EmsSendFragment();
				fragmentTransaction.add(R.id.kuaidi_content, emsSendFragment);
			} else {
				fragmentTransaction.show(emsSendFragment);
			}
		}
		// commitAllowingStateLoss does not throw if the activity state has already been saved; the
		// catch is that a commit made at that point may be lost on restore.
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On 1000 both references are cleared, so initFragment always builds a new fragment; any
		// other result goes to the base class.
		if (resultCode == 1000) {
			this.emsSendFragment = null;
			this.emsBoxFragment = null;
			initFragment();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Same choice as initData, but it uses replace, so whatever fragment is currently in
	 * kuaidi_content is removed before the new one goes in.
	 */
	private void initFragment() {
		this.fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		if (getIntent().getIntExtra("isOpen", 0) == 1) {
			if (this.emsBoxFragment == null) {
				this.emsBoxFragment = new EMSboxFragment();
				fragmentTransaction.replace(R.id.kuaidi_content, emsBoxFragment);
			} else {
				fragmentTransaction.show(emsBoxFragment);
			}
		} else {
			if (this.emsSendFragment == null) {
				this.emsSendFragment = new EmsSendFragment();
				fragmentTransaction.replace(R.id.kuaidi_content, emsSendFragment);
			} else {
				fragmentTransaction.show(emsSendFragment);
			}
		}
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	public void initViewListener() {
		this.head_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isExit) {
					finish();
				} else {
					head_title.setText("收发快递");
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					// Hides both fragments first so that only the send fragment is visible after
					// this commit.
					hideFragment(fragmentTransaction);
					if (emsSendFragment == null) {
						emsSendFragment = new EmsSendFragment();
						fragmentTransaction.add(R.id.kuaidi_content,
								emsSendFragment);
					} else {
						fragmentTransaction.show(emsSendFragment);
					}
					fragmentTransaction.commit();
					isExit = true;
				}
			}
		});

		this.my_boxs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ExpressSendActivity.this,
						MyInboxActivity.class);
				intent.putExtra("remind", remind);
				startActivity(intent);
			}
		});
	}

	/**
	 * Switches to the box fragment and sets isExit to false, so the next return tap comes back to
	 * the send fragment. An existing box fragment has its data reloaded before it is shown.
	 */
	public void showList() {
		head_title.setText("我的寄件列箱");
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		hideFragment(fragmentTransaction);
		if (emsBoxFragment == null) {
			emsBoxFragment = new EMSboxFragment();
			fragmentTransaction.add(R.id.kuaidi_content, emsBoxFragment);
		} else {
			emsBoxFragment.getData();// 刷新一次数据
			fragmentTransaction.show(emsBoxFragment);
		}
		fragmentTransaction.commit();
		isExit = false;
	}

	/**
	 * Either fragment may still be null, so each one is hidden only if it has been created.
	 */
	private void hideFragment(FragmentTransaction fragmentTransaction) {
		if (emsSendFragment != null) {
			fragmentTransaction.hide(emsSendFragment);
		}
		if (emsBoxFragment != null) {
			fragmentTransaction.hide(emsBoxFragment);
		}
	}

	// 友盟
	public void onResume() {
		// Each lifecycle call is paired with MobclickAgent so that page sessions are tracked.
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
