/*
 * Main menu of the farm screen. Four of the buttons open kaixinnc_detail_activity through
 * OpenActivity, each passing its own key as the "name" extra. The watering button instead calls
 * BlAPIServices.GetMobileItems on a new worker thread and returns to the UI thread to show
 * IsError() in a dialog.
 */
package com.selvotix.blive.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvotix.blive.R;
import com.selvotix.blive.bean.BLMobileGetItemListResponse;
import com.selvotix.blive.net.service.BlAPIServices;
import com.zthdev.activity.ZDevActivity;
import com.zthdev.annotation.BindID;

/**
 * 开心农场主框架
 * 
 */
public class KaiXinNonChangActivity extends ZDevActivity {
	@BindID(id = R.id.head_return)
	private ImageButton head_return;// 返回按钮
	@BindID(id = R.id.head_title)
	private TextView head_title;// 开心农场
	@BindID(id = R.id.head_service)
	private ImageButton head_service;// 服务热线
	@BindID(id = R.id.zhinengbuguang)
	private Button buguang;//智能补光
	@BindID(id = R.id.turangfenxi)
	private Button fenxi;//土壤分析
	@BindID(id = R.id.zhinengjiaoshui)
	private Button jiaoshui;//智能浇水
	@BindID(id = R.id.zhinengshifei)
	private Button shifei;//智能施肥
	@BindID(id = R.id.zhinenghengwen)
	private Button hengwen;//智能恒温
	@BindID(id = R.id.shishijiankong)
	private Button shishi;//实时监控

	@Override
	public int initLayoutView() {
		System.out.print("显示页面");
		return R.layout.kxnonchang_activity;
	}

	@Override
	public void initData() {
		this.head_title.setText("开心农场");
		System.out.print("初始化");
	}

	@Override
	public void initViewListener() {
		this.head_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		this.jiaoshui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The service call runs on this worker thread, off the main thread; only the
				// dialog is posted back with runOnUiThread.
				new Thread(){
					@Override
					public void run()
					{
						final BLMobileGetItemListResponse resp = new   BlAPIServices().GetMobileItems("13900000000", "100");
						// 对话框须在主线程中显示
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								AlertDialog.Builder builder=new AlertDialog.Builder(KaiXinNonChangActivity.this);
							    builder.setMessage(resp.IsError()+"");
							     builder.setTitle("提示");
							     // Showing a dialog for an activity that is finishing fails with a
							     // window token error, so the dialog is skipped if the user has
							     // already left.
							     if (!isFinishing()) {// 离开页面后不再显示
							     	builder.create().show();
							     }
							}
						});
					    
					}
				}.start();
				
			}});
		
		this.shifei.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OpenActivity("shifei");
			}});
		
		this.hengwen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OpenActivity("hengwen");
			}});
		
		this.buguang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OpenActivity("buguang");
			}});
		
		this.fenxi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OpenActivity("fenxi");
			}});
		
		this.shishi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}});
	}

    /**
     * The detail screen gets one of "shifei", "hengwen", "buguang" or "fenxi" in the "name" extra
     * and is expected to use it to pick its content.
     */
    void OpenActivity(String _name)
    {
    	Intent intent = new Intent();
		intent.setClass(KaiXinNonChangActivity.this, kaixinnc_detail_activity.class); 
		intent.putExtra("name", _name);
		
		startActivity(intent);
    }
}
