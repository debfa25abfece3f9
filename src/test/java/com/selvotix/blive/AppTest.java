/*
 * Base for the app's Robolectric tests. Before each test a backend server starts on a free port
 * with the data in stubs/backend/backend.json, and the services are pointed at it. Afterwards the
 * server stops and the payment result is reset. The helpers run main-thread work while background
 * requests go on, wait for toasts or filled lists, log a user in directly, follow started
 * activities and find the visible view with a given id.
 */
package com.selvotix.blive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.msp.AlipayUtils;
import com.selvotix.blive.app.AppContext;
import com.selvotix.blive.net.service.BLBaseService;
import com.selvotix.blive.net.service.BLUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Starts the backend stand-in on this machine, points the app at it, and drives the app as its host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		// Port 0 lets the system choose a free port, so tests do not clash over a fixed one.
		backend = BackendServer.start(0, new File("stubs/backend/backend.json"));
		// API_URL is static, so this redirects every service, including the ones the app's screens
		// create.
		BLBaseService.API_URL = backend.url();
	}

	@After
	public void stopBackend() {
		backend.stop();
		// The payment result is static as well; resetting it to UNPAID keeps one test's outcome
		// out of the next.
		AlipayUtils.setResult(AlipayUtils.UNPAID);
	}

	/** Runs the main thread's work until the condition holds, while background work goes on. */
	protected static void until(Callable<Boolean> condition) throws Exception {
		// Polls every 10 ms for up to 10 s. Each pass first runs queued main-thread work, so
		// results posted by background tasks get delivered.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
		}
		fail("condition not met in time");
	}

	protected static void untilToast(final String text) throws Exception {
		try {
			until(new Callable<Boolean>() {
				public Boolean call() {
					return text.equals(ShadowToast.getTextOfLatestToast());
				}
			});
		} catch (AssertionError e) {
			// On timeout the plain failure is replaced by an equality check, so the report shows
			// the expected text next to the latest toast.
			assertEquals("the latest toast", text, ShadowToast.getTextOfLatestToast());
		}
	}

	/** Waits for the showing list of that id to get its rows, and gives it. */
	protected static ListView untilListed(final Activity activity, final int id) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = shown(activity, id);
				// Having an adapter means the rows arrived; a list that is hidden or not yet built
				// is not ready.
				return list != null && list.getAdapter() != null;
			}
		});
		return shown(activity, id);
	}

	/** How many rows the list shows, its footer left out. */
	protected static int rows(ListView list) {
		// An adapter of 3 items with one footer view gives 2.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	protected static AppContext app() {
		return (AppContext) AppContext.getInstance();
	}

	protected static void login(String tel, String pwd) throws Exception {
		// Skips the dialog and stores the service's reply in AppContext directly; status 1 marks a
		// successful login.
		app().user = new BLUserService().doLogin(tel, pwd);
		assertEquals(1, app().user.status);
	}

	/** Creates, starts and resumes the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// Takes the started intent from the shadow and checks its class before building the
		// activity from that same intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The view of that id which is showing (hidden fragments keep views of the same ids). */
	@SuppressWarnings("unchecked")
	protected static <V extends View> V shown(Activity activity, int id) {
		return (V) shown(activity.getWindow().getDecorView(), id);
	}

	private static View shown(View view, int id) {
		// A hidden view hides its whole subtree, so the search skips it; the search is depth-first
		// and the first visible match wins.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = shown(((ViewGroup) view).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
