/*
 * Fee page for property fees. initData sets the title, and the detail button calls openDetail,
 * which asks the hosting WuyePaymentActivity for the payment details. StopCarfeeFragment reuses
 * the layout and replaces both the title and that call.
 */
package com.selvotix.blive.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvotix.blive.R;
import com.selvotix.blive.activity.WuyePaymentActivity;
import com.zthdev.annotation.BindID;
import com.zthdev.fragment.ZDevFragment;

/**
 * 物业费
 */
public class PropertyCostsFragment extends ZDevFragment {
	/**
	 * Package-private so the parking-fee subclass can write its own title.
	 */
	@BindID(id = R.id.fee_title)
	TextView fee_title;
	@BindID(id = R.id.fee_detail_btn)
	private Button fee_detail_btn;// 缴费明细

	@Override
	public int initLayoutView() {
		return R.layout.fragment_fee;
	}

	@Override
	public void initData() {
		fee_title.setText("物业费");
	}

	@Override
	public void initViewListener() {
		// The click goes through openDetail so that the subclass override applies.
		fee_detail_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDetail();
			}
		});
	}

	/** 打开缴费明细 */
	void openDetail() {
		((WuyePaymentActivity) getActivity()).paymentDetail();
	}
}
