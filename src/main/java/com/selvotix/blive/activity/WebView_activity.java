/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript on, and lets that
 * page start payments through an object registered as "contact". initData loads the URL through
 * setUrl, which shows a progress dialog that onPageFinished dismisses, keeps same-host links
 * inside the WebView and sends other hosts to an ACTION_VIEW intent. A page script calls
 * contact.doPay, which builds the order bean, loads payment keys into AppContext if none are held
 * yet, and then calls doBuy. The payment result arrives in mHandler, which on success calls the
 * page's AppPay function with the bill number kept in billNo.
 */
package com.selvotix.blive.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alipay.android.msp.AlipayUtils;
import com.alipay.android.msp.Result;
import com.selvotix.blive.R;
import com.selvotix.blive.app.AppContext;
import com.selvotix.blive.net.service.BLPayService;
import com.zthdev.activity.ZDevActivity;
import com.zthdev.annotation.BindID;
import com.zthdev.app.ZDevAppContext;
import com.zthdev.app.ZDevAsyncExecutor;
import com.zthdev.bean.ZDevAlipayBean;
import com.zthdev.custom.view.NewDataToast;
import com.zthdev.exception.NetConnectErrorException;
import com.zthdev.util.DialogBuildUtils;

import java.text.DecimalFormat;

public class WebView_activity extends ZDevActivity {

	@BindID(id = R.id.web)
	private WebView web;
	/**
	 * URL taken from the intent; its host is what the link filter compares every navigation
	 * against.
	 */
	String _url;
	@BindID(id = R.id.head_title)
	private TextView head_title;

	@BindID(id = R.id.head_return)
	private ImageButton head_return;
	private Dialog progressDialog;
	/**
	 * Bill number of the most recent doPay call; mHandler hands it back to the page, so it must be
	 * set before the result arrives.
	 */
	String billNo = "";
	String webText = "";

	@Override
	public int initLayoutView() {
		return R.layout.activity_webview;
	}

	@Override
	public void initData() {
		web.getSettings().setJavaScriptEnabled(true);
		web.requestFocusFromTouch();
		_url = this.getIntent().getStringExtra("url");
		webText = this.getIntent().getStringExtra("textName");
		head_title.setText(webText);
		setUrl(_url);

		// Exposes contact to page scripts under the name "contact", through which pages reach
		// doPay, ErrorMsg and CallJs.
		web.addJavascriptInterface(contact, "contact");

	}

	@Override
	public void initViewListener() {
		head_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WebView_activity.this.finish();
			}
		});
	}

	public void setUrl(String url) {
		try {

			// A new dialog is built on each call and kept in progressDialog, the one field that
			// onPageFinished, doBuy and mHandler all dismiss.
			progressDialog = new DialogBuildUtils(this,
					DialogBuildUtils.DialogStyle.ProgressDialog).setMessage("正在加载...")
					.create();
			progressDialog.show();

			web.loadUrl(url);
			web.setWebViewClient(new WebViewClient() {
				public boolean shouldOverrideUrlLoading(WebView view,
						String url) {
					view.loadUrl(url);
					return true;
				}
			});

			// setWebViewClient keeps only the most recent client, so this client handles
			// navigation, page-finished and error events for the page.
			web.setWebViewClient(new WebViewClient() {

				public boolean shouldOverrideUrlLoading(WebView view,
						String url) {
					// Example: with _url on host A, a link to another path on host A loads here,
					// while a link to host B opens externally; returning true stops the WebView
					// from also loading it by itself.
					if (Uri.parse(_url).getHost().equals(Uri.parse(url).getHost())) {
						view.loadUrl(url);// 点击本站超链接后,自动跳转到指定网页
					} else {// 别的网站交给浏览器打开, 它的脚本调用不到contact
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
					return true;
				}

				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					progressDialog.dismiss();
				}

				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description,
							failingUrl);
					// Replaces the failed page with a short red failure message built from inline
					// HTML.
					view.loadDataWithBaseURL(null,
							"<span style='color:#FF0000'>网页加载失败</span>",
							"text/html", "utf-8", null);
				}
			});

		} catch (Exception e) {
		}
	}

	private Contact contact = new Contact();

	/**
	 * Object handed to page scripts; its public methods are the calls a page can make.
	 */
	private final class Contact {

		public void doPay(String billno, String subject, String money,
				String notify_url, String return_url) {

			final ZDevAlipayBean aliBean = new ZDevAlipayBean();
			aliBean.out_trade_no = billno;

			WebView_activity.this.billNo = billno;
			// 订单名称
			aliBean.subject = subject;
			// 订单内容
			aliBean.body = subject;
			// 价格
			DecimalFormat df = new DecimalFormat("#.00");
			// Amount formatted with two decimals: "12.5" becomes "12.50" and "3" becomes "3.00",
			// while "0.5" becomes ".50" because "#" prints no leading zero; a non-numeric string
			// throws NumberFormatException from Double.valueOf.
			aliBean.total_fee = df.format(Double.valueOf(money));
			// 后台通知地址
			aliBean.notify_url = notify_url;
			// 同步返回地址
			aliBean.return_url = return_url;
			// Keys are fetched only while AppContext holds none; once stored, every later payment
			// in the process reuses them.
			if (AppContext.getInstance().alipayKeys == null) {
				new ZDevAsyncExecutor() {

					@Override
					public int doBackgroundTask() {
						// Stays FAIL when the service returns null or the network call throws,
						// which makes doForegroundTask show the retry toast.
						int result = FAIL;
						try {
							BLPayService payService = new BLPayService();
							ZDevAppContext.AlipayKeys alipay = payService.getAlipay();
							if (alipay != null) {
								AppContext.getInstance().alipayKeys = alipay;
								result = OK;
							}
						} catch (NetConnectErrorException e) {
							e.showErrorToast();
						}
						return result;
					}

					@Override
					public void doForegroundTask(int statusCode) {
						if (statusCode == OK) {
							// Runs after the background task, so doBuy is only reached once the
							// keys are stored.
							doBuy(aliBean);
						} else {
							NewDataToast.makeText(WebView_activity.this,
									"支付失败,请重试.").show();
						}
					}
				}.execute();
			} else {
				doBuy(aliBean);
			}
		}

		public void ErrorMsg(String msg) {
			NewDataToast.makeText(WebView_activity.this, msg).show();
		}

		/**
		 * Calls the page's AppPay function with the bill number placed inside single quotes as a
		 * JavaScript string literal.
		 */
		public void CallJs(String billNo) {
			web.loadUrl("javascript:AppPay('" + billNo + "')");
		}

	}

	private void doBuy(ZDevAlipayBean aliBean) {
		try {
			// The payment result comes back later as a string in a Message delivered to mHandler.
			AlipayUtils.doPay(aliBean, this, mHandler);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			NewDataToast.makeText(WebView_activity.this, "支付出错.").show();
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Parses the raw result string so resultStatus can choose the outcome below.
			Result resultObj = new Result((String) msg.obj);
			resultObj.parseResult();
			progressDialog.dismiss();
			/**
			 * 判断resultStatus 为“9000”则代表支付成功， 具体状态码代表含义可参考接口文档
			 */
			if ("9000".equals(resultObj.resultStatus)) {// 支付成功
				contact.CallJs(billNo);
			} else if("6002".equals(resultObj.resultStatus)){
				// 6002 gets its own network-error toast; every other status that is not 9000 gets
				// the generic failure toast.
				NewDataToast.makeText(WebView_activity.this, "网络连接出错,请重试.").show();
			} else {					// 失败
				NewDataToast.makeText(WebView_activity.this, "支付出错,请重试.").show();
			}
		};
	};

}
