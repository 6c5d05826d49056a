/*
 * Holds the merchant key, merchant id and pay code as public string constants.
 */
package com.garlefen.common.mm.iap;

public class IAPConstant {
	/**商户APIKEY**/
	public static final String APPKEY = "YOUR_APP_KEY";
	
	/**商户ID**/
	public static final String APPID = "YOUR_APP_ID";
	/**计费代码**/
	public static final String CLASSIFY_PAY_CODE = "YOUR_PAY_CODE";
}
