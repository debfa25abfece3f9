/*
 * Tests the parcel screen. One test checks the head hint text and the red count inside it. The
 * other follows the send page into the sent list and back out, then checks that the inbox button
 * passes the remind count on.
 */
package com.selvotix.blive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.selvotix.blive.activity.ExpressSendActivity;
import com.selvotix.blive.activity.MyInboxActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


public class ExpressTest extends AppTest {

	private static ExpressSendActivity open(int remind) {
		// The explicit class name lets Robolectric build the activity from this intent, which
		// carries the remind extra that the home screen would pass.
		Intent intent = new Intent().putExtra("remind", remind);
		return Robolectric.buildActivity(ExpressSendActivity.class, intent.setClassName("com.selvotix.blive",
				ExpressSendActivity.class.getName())).setup().get();
	}

	private static String title(ExpressSendActivity express) {
		return ((TextView) express.findViewById(R.id.head_title)).getText().toString();
	}

	@Test
	public void hintTellsHowManyParcelsWait() {
		CharSequence hint = ((TextView) open(2).findViewById(R.id.head_hint)).getText();
		assertEquals("快递到达通知:您有2件快递到达物管中心", hint.toString());
		// Only the count is coloured: the first foreground span is red and starts at the 2 in the
		// text.
		ForegroundColorSpan red = ((Spanned) hint).getSpans(0, hint.length(), ForegroundColorSpan.class)[0];
		assertEquals(Color.RED, red.getForegroundColor());
		assertEquals(hint.toString().indexOf('2'), ((Spanned) hint).getSpanStart(red));
		// A count of 0 replaces the sentence with the no-parcel text.
		assertEquals("暂时没有您的快递！", ((TextView) open(0).findViewById(R.id.head_hint)).getText().toString());
	}

	@Test
	public void sendScreenListsTheSentParcelsAndBackWalksOut() throws Exception {
		// A login is needed because the sent list asks the backend for this user's parcels.
		login("13800000001", "123456");
		ExpressSendActivity express = open(2);
		shown(express, R.id.ems_list_btn).performClick();
		assertEquals("我的寄件列箱", title(express));
		ListView list = untilListed(express, R.id.ems_list);
		// The backend data holds two sent parcels for this user, the first with number SF4004.
		assertEquals(2, rows(list));
		assertTrue(list.getAdapter().getItem(0).toString().contains("SF4004"));

		// Return from the list goes back to the send page and restores its title instead of
		// finishing.
		express.findViewById(R.id.head_return).performClick();
		assertEquals("收发快递", title(express));
		// Runs queued main-thread work before the list is opened a second time.
		shadowOf(Looper.getMainLooper()).idle();
		shown(express, R.id.ems_list_btn).performClick();
		express.findViewById(R.id.head_return).performClick();
		// From the list, a first return goes back to the send page and a second finishes the
		// activity.
		express.findViewById(R.id.head_return).performClick();
		assertTrue(express.isFinishing());

		// The inbox button still starts its screen on the finishing activity and forwards the same
		// remind count.
		express.findViewById(R.id.my_boxs).performClick();
		Intent inbox = shadowOf(express).getNextStartedActivity();
		assertEquals(MyInboxActivity.class.getName(), inbox.getComponent().getClassName());
		assertEquals(2, inbox.getIntExtra("remind", 0));
	}
}
