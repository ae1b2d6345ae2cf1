/*
 * Splits the raw string at semicolons and keeps the values of resultStatus and result. Other keys,
 * such as memo, are ignored, and either field stays null if its key is absent or the raw string is
 * empty.
 */
package cn.rentafen.kuaixiyi.pay;

import android.text.TextUtils;

/**
 * Alipay's result string, e.g. resultStatus={9000};memo={};result={...}, split into its parts.
 */
public class PayResult {
	private final String rawResult;
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
		parse();
	}

	public void parse() {
		if (TextUtils.isEmpty(rawResult))
			return;

		String[] resultParams = rawResult.split(";");
		for (String resultParam : resultParams) {
			if (resultParam.startsWith("resultStatus=")) {
				resultStatus = getValue(resultParam, "resultStatus");
			}
			if (resultParam.startsWith("result=")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	private String getValue(String content, String key) {
		String prefix = key + "={";
		// Takes the text between "key={" and the last "}", e.g. "resultStatus={9000}" gives
		// "9000".
		return content.substring(content.indexOf(prefix) + prefix.length(),
				content.lastIndexOf("}"));
	}

	/**
	 * 9000 paid, 8000 waiting for confirmation, anything else not paid.
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
