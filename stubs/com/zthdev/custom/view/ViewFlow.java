/*
 * Stand-in for the zthdev framework (not served by any registry): a carousel that shows one view of
 * its adapter at a time, keeps the views within the side buffer of the shown one, moves on by itself
 * every time span once the auto flow starts, and tells its indicator where it is.
 */
package com.zthdev.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout implements Runnable {
	private final SparseArray<View> loaded = new SparseArray<View>();
	private Adapter adapter;
	private CircleFlowIndicator indicator;
	private int sideBuffer = 2;
	private int current;
	private long timeSpan = 3000;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		loaded.clear();
		setSelection(0);
	}

	public void setmSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
		setSelection(current);
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setCurrent(current);
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setSelection(int position) {
		int count = adapter.getCount();
		if (count == 0) {
			return;
		}
		current = position % count;
		for (int i = loaded.size() - 1; i >= 0; i--) {
			int distance = Math.abs(loaded.keyAt(i) - current);
			if (Math.min(distance, count - distance) > sideBuffer) {
				removeView(loaded.valueAt(i));
				loaded.removeAt(i);
			}
		}
		for (int d = -Math.min(sideBuffer, count); d <= Math.min(sideBuffer, count); d++) {
			int p = ((current + d) % count + count) % count;
			if (loaded.get(p) == null) {
				View view = adapter.getView(p, null, this);
				loaded.put(p, view);
				addView(view);
			}
		}
		for (int i = 0; i < loaded.size(); i++) {
			loaded.valueAt(i).setVisibility(loaded.keyAt(i) == current ? VISIBLE : GONE);
		}
		if (indicator != null) {
			indicator.setCurrent(current);
		}
	}

	public void startAutoFlowTimer() {
		removeCallbacks(this);
		postDelayed(this, timeSpan);
	}

	@Override
	public void run() {
		setSelection(current + 1);
		postDelayed(this, timeSpan);
	}
}
