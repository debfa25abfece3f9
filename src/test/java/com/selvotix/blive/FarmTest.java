/*
 * Tests the farm screens. Watering asks the backend for recharge items and shows in an alert
 * whether the lookup failed, zhinenghengwen opens the detail screen by name, and a reply that
 * arrives after the screen finished must not show a new dialog. The detail tests check which
 * picture each action name and button shows, and that the name fenxi shows its own panel instead.
 */
package com.selvotix.blive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selvotix.blive.activity.KaiXinNonChangActivity;
import com.selvotix.blive.activity.kaixinnc_detail_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

public class FarmTest extends AppTest {

	@Test
	public void wateringAsksForTheRechargeItemsAndShowsWhetherItFailed() throws Exception {
		KaiXinNonChangActivity farm = Robolectric.buildActivity(KaiXinNonChangActivity.class).setup().get();
		farm.findViewById(R.id.zhinengjiaoshui).performClick();
		until(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof AlertDialog;
			}
		});
		// The alert reads false because the running backend answers the lookup.
		assertEquals("false", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
		farm.findViewById(R.id.zhinenghengwen).performClick();
		// The detail screen receives the action name as its name extra.
		assertEquals("hengwen", follow(farm, kaixinnc_detail_activity.class).getIntent().getStringExtra("name"));

		// Keeps the dialog now on screen, then starts a second lookup and finishes the activity
		// before its reply comes.
		Dialog shown = ShadowDialog.getLatestDialog();
		farm.findViewById(R.id.zhinengjiaoshui).performClick();
		farm.finish();
		until(new Callable<Boolean>() {
			public Boolean call() {
				// Two requests at the backend prove the second lookup was sent.
				return Collections.frequency(backend.requests, "/mobile/items") == 2;
			}
		});
		// Gives the reply time to return and runs whatever it posts; the latest dialog must still
		// be the old one.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(shown, ShadowDialog.getLatestDialog());
	}

	private static kaixinnc_detail_activity detail(String name) {
		// The name extra selects which action the detail screen shows.
		Intent intent = new Intent().setClassName("com.selvotix.blive", kaixinnc_detail_activity.class.getName());
		return Robolectric.buildActivity(kaixinnc_detail_activity.class, intent.putExtra("name", name)).setup().get();
	}

	private static int picture(kaixinnc_detail_activity detail) {
		// Reads which drawable resource the action view's background was created from.
		return shadowOf(detail.findViewById(R.id.action).getBackground()).getCreatedFromResId();
	}

	@Test
	public void detailShowsThePictureOfEachActionAndTheAnalysisButtonForFenxi() {
		kaixinnc_detail_activity detail = detail("shifei");
		assertEquals(R.drawable.shifei, picture(detail));
		assertEquals(R.drawable.hengwen, picture(detail("hengwen")));
		// An action button swaps the picture on the same screen.
		detail.findViewById(R.id.jiaoshui).performClick();
		assertEquals(R.drawable.jiaoshui, picture(detail));
		detail.findViewById(R.id.buguang).performClick();
		assertEquals(R.drawable.buguang, picture(detail));
		// Any name other than fenxi keeps the analysis panel gone.
		assertEquals(View.GONE, detail.findViewById(R.id.fenxi).getVisibility());

		kaixinnc_detail_activity fenxi = detail("fenxi");
		assertEquals(View.VISIBLE, fenxi.findViewById(R.id.fenxi).getVisibility());
		// For fenxi the analysis panel shows and the action picture is hidden.
		assertEquals(View.GONE, fenxi.findViewById(R.id.action).getVisibility());
	}
}
