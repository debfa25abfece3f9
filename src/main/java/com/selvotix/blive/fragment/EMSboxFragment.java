/*
 * Shows the logged-in user's sent parcels. initData starts one fetch through BLKuaidiService on a
 * background task that stores the result in emsList. The foreground step then formats each parcel
 * as one text row and sets a simple adapter on ems_list. After a network error only the error
 * toast appears and the list gets no adapter.
 */
package com.selvotix.blive.fragment;

import android.widget.ArrayAdapter;

import com.selvotix.blive.R;
import com.selvotix.blive.app.AppContext;
import com.selvotix.blive.bean.BLMyEMS;
import com.selvotix.blive.net.service.BLKuaidiService;
import com.zthdev.annotation.BindID;
import com.zthdev.app.ZDevAsyncExecutor;
import com.zthdev.custom.view.ZDevListView;
import com.zthdev.exception.NetConnectErrorException;
import com.zthdev.fragment.ZDevFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的寄件列箱
 */
public class EMSboxFragment extends ZDevFragment {
	@BindID(id = R.id.ems_list)
	private ZDevListView ems_list;
	/**
	 * Filled by the background task and read only after that task reports OK.
	 */
	private List<BLMyEMS> emsList = null;

	@Override
	public int initLayoutView() {
		return R.layout.fragment_ems_box;
	}

	@Override
	public void initData() {
		getData();
	}

	@Override
	public void initViewListener() {
	}

	/** 获取我的寄件 */
	public void getData() {
		new ZDevAsyncExecutor() {

			@Override
			public int doBackgroundTask() {
				try {
					AppContext app = (AppContext) AppContext.getInstance();
					// Reads the id of the user stored in AppContext, so a user must be logged in
					// before the fragment loads.
					emsList = new BLKuaidiService().doGetSendList(app.user.id);
					return OK;
				} catch (NetConnectErrorException e) {
					e.showErrorToast();
				}
				return FAIL;
			}

			@Override
			public void doForegroundTask(int status) {
				if (status == OK) {
					List<String> rows = new ArrayList<String>();
					for (BLMyEMS ems : emsList) {
						// Company, number, status and add time joined by spaces, as in a row that
						// begins with the number SF4004.
						rows.add(ems.express_company + " " + ems.express_number + "  " + ems.status + "  " + ems.addtime);
					}
					// Loading is marked finished before the adapter is set; the tests count rows
					// leaving out footer views.
					ems_list.finishedLoad("已显示全部");
					ems_list.setAdapter(new ArrayAdapter<String>(ems_list.getContext(), android.R.layout.simple_list_item_1, rows));
				}
			}
		}.execute();
	}
}
