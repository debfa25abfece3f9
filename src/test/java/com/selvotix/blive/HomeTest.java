/*
 * Tests the home screen against the backend server. It covers the advertisement carousel and its
 * cache, the login gate on web services and the pages they open, the navigation buttons, the
 * parcel reminder read when the screen comes back, and the life-payment portals.
 */
package com.selvotix.blive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvotix.blive.activity.AllianceBusinessActivity;
import com.selvotix.blive.activity.CommunicationServiceActivity;
import com.selvotix.blive.activity.ComplaintRepairsActivity;
import com.selvotix.blive.activity.ExpressSendActivity;
import com.selvotix.blive.activity.KaiXinNonChangActivity;
import com.selvotix.blive.activity.KaimenActivity;
import com.selvotix.blive.activity.MainActivity;
import com.selvotix.blive.activity.WebView_activity;
import com.selvotix.blive.activity.WuyePaymentActivity;
import com.selvotix.blive.activity.elifeActivity;
import com.selvotix.blive.bean.BLAdvertisement;
import com.selvotix.blive.net.service.BLBaseService;
import com.zthdev.app.ZDevCaches;
import com.zthdev.custom.view.ViewFlow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class HomeTest extends AppTest {

	/** The carousel's advertisement titles, the one showing first. */
	private static List<String> carousel(Activity home) {
		ViewFlow flow = home.findViewById(R.id.main_viewflow);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < flow.getChildCount(); i++) {
			View ad = flow.getChildAt(i);
			// The slide that is shown goes to the front and the others keep their order, so
			// element 0 is the one showing. With three children where the second shows, the titles
			// come out as second, first, third.
			titles.add(ad.isShown() ? 0 : titles.size(), ad.getContentDescription().toString());
		}
		return titles;
	}

	@Test
	public void carouselShowsTheBackendsAdvertisementsAndCachesThem() throws Exception {
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Slides arrive only after the background advertisement request, so the test waits until
		// there are three.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return carousel(home).size() == 3;
			}
		});
		// The first advertisement is the one showing, and the set check ignores the order of the
		// rest.
		assertEquals("社区团购开张", carousel(home).get(0));
		assertEquals(new HashSet<String>(Arrays.asList("社区团购开张", "物业费在线缴", "快递代收上线")),
				new HashSet<String>(carousel(home)));
		// The fetched list is also stored under key main of the slideCache cache, in the backend's
		// order.
		List<?> cached = (List<?>) ZDevCaches.get(home, "slideCache").getObject("main");
		assertEquals("快递代收上线", ((BLAdvertisement) cached.get(2)).title);
	}

	@Test
	public void carouselShowsTheCachedAdvertisementsFirst() throws Exception {
		BLAdvertisement ad = new BLAdvertisement();
		ad.title = "上次的广告";
		ZDevCaches cache = ZDevCaches.get(app(), "slideCache");
		cache.put("main", new ArrayList<BLAdvertisement>(Arrays.asList(ad)));
		// Closed before the screen is built, so the screen's own cache reads see the stored list.
		cache.close();
		// With the backend stopped, the advertisement request fails, so only the cached slide can
		// appear.
		backend.stop();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The cached slide is there at once, before the failed request's toast, and still there
		// after it.
		assertEquals(Arrays.asList("上次的广告"), carousel(home));
		untilToast("网络连接失败,请检查网络");
		assertEquals(Arrays.asList("上次的广告"), carousel(home));
	}

	@Test
	public void webServicesAskForLogInThenOpenTheirPageWithTheUser() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Without a login, jiaofei only shows the login dialog and starts no screen.
		home.findViewById(R.id.jiaofei).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());

		login("13800000001", "123456");
		home.findViewById(R.id.jiaofei).performClick();
		WebView_activity page = follow(home, WebView_activity.class);
		// The page address carries the stored user's uid and phone number.
		assertEquals("https://api.lifepay.example/api/index?uid=1&mobile=13800000001&os=Andriod",
				page.getIntent().getStringExtra("url"));
		assertEquals("小懒人生活缴费", ((TextView) page.findViewById(R.id.head_title)).getText().toString());
		home.findViewById(R.id.dianyingpiao).performClick();
		// dianyingpiao passes a fixed address with no user fields.
		assertEquals("http://m.maoyan.com/", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
		home.findViewById(R.id.tuijian).performClick();
		Intent browser = shadowOf(home).getNextStartedActivity();
		// tuijian hands its address to an outside viewer through ACTION_VIEW instead of
		// WebView_activity.
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.lifepay-home.example", browser.getDataString());
	}

	@Test
	public void navigationOpensEachScreen() throws Exception {
		// Logged in first, so the gated buttons start their screens instead of the login dialog.
		login("13800000001", "123456");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each pair is a home button and the screen class it must start; each click's intent is
		// checked before the next button is pressed.
		Object[][] buttons = { { R.id.alliance, AllianceBusinessActivity.class },
				{ R.id.bianming_service, CommunicationServiceActivity.class },
				{ R.id.kxnonchang, KaiXinNonChangActivity.class }, { R.id.main_wuye_btn, WuyePaymentActivity.class },
				{ R.id.repairs_btn, ComplaintRepairsActivity.class }, { R.id.main_elife_btn, elifeActivity.class },
				{ R.id.main_express_btn, ExpressSendActivity.class } };
		for (Object[] button : buttons) {
			home.findViewById((Integer) button[0]).performClick();
			assertEquals(((Class<?>) button[1]).getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		home.findViewById(R.id.main_kaimen_btn).performClick();
		// Only the door screen is actually built, to check its title and that return finishes it.
		KaimenActivity door = follow(home, KaimenActivity.class);
		assertEquals("电子开门", ((TextView) door.findViewById(R.id.head_title)).getText().toString());
		door.findViewById(R.id.head_return).performClick();
		assertTrue(door.isFinishing());
	}

	@Test
	public void homeReadsTheParcelReminderWhenItComesBack() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity home = controller.get();
		// The login comes after setup, so only the refresh on restart can send the reminder
		// request for this user.
		login("13800000001", "123456");
		// Stopping and restarting runs MainActivity.onRestart, which triggers the refresh.
		controller.pause().stop().restart().start().resume();
		until(new Callable<Boolean>() {
			public Boolean call() {
				// remind becomes 2 once the reminder reply has arrived, and the parcel button then
				// forwards it.
				return home.remind == 2;
			}
		});
		home.findViewById(R.id.main_express_btn).performClick();
		assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("remind", 0));

		ServerSocket silent = new ServerSocket(0);// takes the reminder's request and answers it only after the home is gone
		// The silent socket is never accepted on, so a request to it connects and then waits for
		// an answer.
		BLBaseService.API_URL = "http://127.0.0.1:" + silent.getLocalPort();
		// Restarts once more to send the reminder request, then destroys the home while that
		// request waits.
		controller.pause().stop().restart().stop().destroy();
		// Closing the socket ends the waiting request with an error, which must show the network
		// toast.
		silent.close();
		untilToast("网络连接失败,请检查网络");
		// Gives the failed task time to post its result and runs it, so any work aimed at the
		// destroyed home runs inside the test.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lifePaymentsOpenTheirPortalsWithTheUser() throws Exception {
		login("13800000001", "123456");
		elifeActivity life = Robolectric.buildActivity(elifeActivity.class).setup().get();
		// Each portal button adds the logged-in user's uid and phone number to its address.
		life.findViewById(R.id.huafei).performClick();
		assertEquals("https://api.pay-portal.example/V_PosJi/index?uid=1&mobile=13800000001",
				shadowOf(life).getNextStartedActivity().getStringExtra("url"));
		life.findViewById(R.id.water).performClick();
		// water opens its portal in WebView_activity, which follow builds from the started intent.
		assertEquals("https://www.home-portal.example?uid=1&mobile=13800000001",
				follow(life, WebView_activity.class).getIntent().getStringExtra("url"));
	}
}
