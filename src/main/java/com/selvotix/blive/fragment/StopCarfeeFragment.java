/*
 * Parking-fee variant of the fee page: same layout and button, its own title, and the parking
 * detail call on the host.
 */
package com.selvotix.blive.fragment;

import com.selvotix.blive.activity.WuyePaymentActivity;

/**
 * 停车费
 */
public class StopCarfeeFragment extends PropertyCostsFragment {

	@Override
	public void initData() {
		fee_title.setText("停车费");
	}

	@Override
	void openDetail() {
		((WuyePaymentActivity) getActivity()).paymentCharDetail();
	}
}
