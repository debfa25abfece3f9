/*
 * Stand-in for the zthdev framework (not served by any registry): a short toast of a message.
 */
package com.zthdev.custom.view;

import android.content.Context;
import android.widget.Toast;

public class NewDataToast {

	public static Toast makeText(Context context, CharSequence text) {
		return Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}
}
