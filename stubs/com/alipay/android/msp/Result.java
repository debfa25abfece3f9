/*
 * Stand-in for the Alipay payment SDK's result (not served by any registry): reads resultStatus out of
 * an answer of the form resultStatus={..};memo={..};result={..}.
 */
package com.alipay.android.msp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Result {
	private static final Pattern STATUS = Pattern.compile("resultStatus=\\{(.*?)\\}(;|$)");
	private final String answer;
	public String resultStatus;

	public Result(String answer) {
		this.answer = answer;
	}

	public void parseResult() {
		Matcher matcher = STATUS.matcher(answer);
		resultStatus = matcher.find() ? matcher.group(1) : null;
	}
}
