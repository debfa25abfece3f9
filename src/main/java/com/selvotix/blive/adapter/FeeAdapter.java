package com.selvotix.blive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvotix.blive.bean.BLFee;

import java.util.List;

/**
 * 缴费记录, 一条一行
 */
public class FeeAdapter extends BaseAdapter {
	private final Context context;
	private final List<BLFee> list;

	public FeeAdapter(Context context, List<BLFee> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_2, parent, false);
		BLFee fee = list.get(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(fee.fee_name + "  ￥" + fee.amount);
		((TextView) row.findViewById(android.R.id.text2)).setText(fee.addtime + "  " + fee.pay_status_text + "  " + fee.trade_no);
		return row;
	}
}
