/*
 * The parcel-sending page. Its only behaviour is a button that asks the hosting
 * ExpressSendActivity to switch to the sent-parcel list.
 */
package com.selvotix.blive.fragment;

import android.view.View;
import android.widget.Button;

import com.selvotix.blive.R;
import com.selvotix.blive.activity.ExpressSendActivity;
import com.zthdev.annotation.BindID;
import com.zthdev.fragment.ZDevFragment;

/**
 * 寄件
 */
public class EmsSendFragment extends ZDevFragment {
	@BindID(id = R.id.ems_list_btn)
	private Button ems_list_btn;// 我的寄件列箱

	@Override
	public int initLayoutView() {
		return R.layout.fragment_ems_send;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initViewListener() {
		// The cast requires this fragment to be hosted by ExpressSendActivity.
		ems_list_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((ExpressSendActivity) getActivity()).showList();
			}
		});
	}
}
