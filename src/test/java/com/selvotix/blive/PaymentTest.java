/*
 * Checks the web payment page and the property and parking fee screen against the local backend.
 * The web test reaches the page's JavaScript bridge by reflection. Before each payment that should
 * get a given answer, it sets the Alipay answer with AlipayUtils.setResult, so the calls must stay
 * in this order. That answer is static, so it also holds for any later payment in the same JVM.
 */
package com.selvotix.blive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.msp.AlipayUtils;
import com.selvotix.blive.activity.WebView_activity;
import com.selvotix.blive.activity.WuyePaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.Collections;

public class PaymentTest extends AppTest {

	@Test
	public void pageFollowsOnlyItsOwnSiteAndPaysThroughAlipayWithTheBackendsKeysFetchedOnce() throws Exception {
		Intent intent = new Intent().setClassName("com.selvotix.blive", WebView_activity.class.getName())
				.putExtra("url", "http://api.lifepay.example/V_HuaFei/index").putExtra("textName", "手机缴费");
		WebView_activity page = Robolectric.buildActivity(WebView_activity.class, intent).setup().get();
		WebView web = page.findViewById(R.id.web);
		assertEquals("http://api.lifepay.example/V_HuaFei/index", shadowOf(web).getLastLoadedUrl());
		assertEquals("手机缴费", ((TextView) page.findViewById(R.id.head_title)).getText().toString());
		// A link on the same site loads in the page itself. A link to another host leaves the last
		// loaded URL alone and is handed to a new activity as its data.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://api.lifepay.example/V_HuaFei/list");
		assertEquals("http://api.lifepay.example/V_HuaFei/list", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/");
		assertEquals("http://api.lifepay.example/V_HuaFei/list", shadowOf(web).getLastLoadedUrl());
		assertEquals("http://other.example/", shadowOf(page).getNextStartedActivity().getDataString());
		Object contact = shadowOf(web).getJavascriptInterface("contact");
		// getMethod finds only public methods. setAccessible still lets invoke reach this one even
		// if the bridge's class, from another package, is not public.
		Method doPay = contact.getClass().getMethod("doPay", String.class, String.class, String.class,
				String.class, String.class);
		doPay.setAccessible(true);

		// No answer has been set yet, so this payment gets the default unpaid answer and shows the
		// generic error. This first payment is also the one that fetches the keys from the
		// backend.
		doPay.invoke(contact, "B1", "话费", "100", "http://n.example/notify", "http://n.example/return");
		untilToast("支付出错,请重试.");
		assertEquals("2088000000000001", app().alipayKeys.partner);
		AlipayUtils.setResult("resultStatus={9000};memo={};result={success=\"true\"}");
		doPay.invoke(contact, "B2", "话费", "100", "http://n.example/notify", "http://n.example/return");
		// The payment answer is queued as a Handler message, so the main looper runs first. A paid
		// answer then makes the page call AppPay with the order number.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:AppPay('B2')", shadowOf(web).getLastLoadedUrl());
		AlipayUtils.setResult("resultStatus={6002};memo={网络连接出错};result={}");
		doPay.invoke(contact, "B3", "话费", "100", "http://n.example/notify", "http://n.example/return");
		// A failed answer that carries a memo shows that memo followed by the retry text.
		untilToast("网络连接出错,请重试.");
		// Three payments made only one key request, because the keys kept on the application after
		// the first are reused.
		assertEquals(1, Collections.frequency(backend.requests, "/pay/alipay"));

		Method errorMsg = contact.getClass().getMethod("ErrorMsg", String.class);
		errorMsg.setAccessible(true);
		errorMsg.invoke(contact, "余额不足");
		untilToast("余额不足");
	}

	@Test
	public void propertyAndParkingRecordsListUnderTheUserAndBackWalksOut() throws Exception {
		login("13800000001", "123456");
		WuyePaymentActivity pay = Robolectric.buildActivity(WuyePaymentActivity.class).setup().get();
		assertEquals("物业费", ((TextView) shown(pay, R.id.fee_title)).getText().toString());
		shown(pay, R.id.fee_detail_btn).performClick();
		assertEquals(2, rows(untilListed(pay, R.id.fee_list)));
		assertEquals("张三", ((TextView) shown(pay, R.id.user_name)).getText().toString());
		assertEquals("(13800000001)", ((TextView) shown(pay, R.id.user_cell)).getText().toString());
		assertEquals("3栋201", ((TextView) shown(pay, R.id.user_add)).getText().toString());
		// Back from a list returns to the fee view of the same kind. Only back from the fee view
		// itself finishes the screen, as checked at the end.
		pay.findViewById(R.id.head_return).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("物业费", ((TextView) shown(pay, R.id.fee_title)).getText().toString());

		// Switching to parking changes the title, and the list then holds only parking records.
		pay.findViewById(R.id.stop_RadioButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("停车费", ((TextView) shown(pay, R.id.fee_title)).getText().toString());
		shown(pay, R.id.fee_detail_btn).performClick();
		assertEquals(1, rows(untilListed(pay, R.id.fee_list)));
		assertEquals("我的停车费清单", ((TextView) shown(pay, R.id.text_title)).getText().toString());
		pay.findViewById(R.id.head_return).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("停车费", ((TextView) shown(pay, R.id.fee_title)).getText().toString());
		pay.findViewById(R.id.head_return).performClick();
		assertTrue(pay.isFinishing());
	}

	@Test
	public void aUserWithNoRecordsIsToldSo() throws Exception {
		login("13800000002", "654321");
		WuyePaymentActivity pay = Robolectric.buildActivity(WuyePaymentActivity.class).setup().get();
		shown(pay, R.id.fee_detail_btn).performClick();
		// A user whose fee list comes back empty gets a toast instead of a list.
		untilToast("没有您的缴费记录");
	}
}
