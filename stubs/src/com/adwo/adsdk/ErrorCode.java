package com.adwo.adsdk;

/**
 * Stand-in for the Adwo SDK's ErrorCode.
 */
public class ErrorCode {
	private int code;

	public ErrorCode(int code) {
		this.code = code;
	}

	public int getErrorCode() {
		return code;
	}
}
