/*
 * Stand-in for the zthdev framework (not served by any registry): a ListView whose finishedLoad(text)
 * shows the text under the list.
 */
package com.zthdev.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

public class ZDevListView extends ListView {
	private TextView footer;

	public ZDevListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void finishedLoad(String text) {
		if (footer == null) {
			footer = new TextView(getContext());
			footer.setGravity(Gravity.CENTER);
			addFooterView(footer, null, false);
		}
		footer.setText(text);
	}
}
