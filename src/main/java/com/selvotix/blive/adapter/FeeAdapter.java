/*
 * Shows payment records in the platform's two-line list row: fee name and amount on top, time,
 * payment status text and trade number underneath.
 */
package com.selvotix.blive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvotix.blive.bean.BLFee;

import java.util.List;

/**
 * 缴费记录, 一条一行
 */
public class FeeAdapter extends ArrayAdapter<BLFee> {

	public FeeAdapter(Context context, List<BLFee> list) {
		super(context, android.R.layout.simple_list_item_2, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated without being attached to parent, because the list attaches
		// returned rows itself.
		View row = convertView != null ? convertView : LayoutInflater.from(getContext())
				.inflate(android.R.layout.simple_list_item_2, parent, false);
		// A record with amount 120 shows its first line as the fee name, two spaces, then ￥120; a
		// null field is printed as null.
		BLFee fee = getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(fee.fee_name + "  ￥" + fee.amount);
		((TextView) row.findViewById(android.R.id.text2)).setText(fee.addtime + "  " + fee.pay_status_text + "  " + fee.trade_no);
		return row;
	}
}
