/*
 * Stand-in for the zthdev framework (not served by any registry): string rules.
 */
package com.zthdev.util;

public class ZDevStringUtils {

	/** An 11-digit mainland China mobile number: 1, then 3 to 9, then nine digits. */
	public static boolean validateMobileNO(String mobile) {
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}
}
