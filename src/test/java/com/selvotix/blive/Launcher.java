/*
 * Drives the home activity once and prints its carousel items and every visible text to standard
 * output. It asserts nothing beyond the carousel getting at least one child.
 */
package com.selvotix.blive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvotix.blive.activity.MainActivity;
import com.zthdev.custom.view.ViewFlow;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/**
 * The start: does the host's part for the app under Robolectric. Starts the backend stand-in, creates the
 * launcher activity through the manifest's Application, lets its first loads finish, and prints what the
 * home screen shows. Run: mvn -q test -Dtest=Launcher
 */
public class Launcher extends AppTest {

	@Test
	public void start() throws Exception {
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewFlow carousel = home.findViewById(R.id.main_viewflow);
		// The carousel gets children only once its adapter has items, so printing before this
		// would show an empty carousel.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return carousel.getChildCount() > 0;
			}
		});
		System.out.println("Home screen (backend stand-in at " + backend.url() + "):");
		for (int i = 0; i < carousel.getChildCount(); i++) {
			View ad = carousel.getChildAt(i);
			// Only the selected item is VISIBLE and the others kept around it are GONE, so isShown
			// marks the current ad.
			System.out.println("  carousel: " + ad.getContentDescription() + (ad.isShown() ? "  (showing)" : ""));
		}
		print(home.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth first in child order. A hidden TextView, or any view under a
	 * hidden parent, prints nothing, because isShown checks every ancestor too.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
