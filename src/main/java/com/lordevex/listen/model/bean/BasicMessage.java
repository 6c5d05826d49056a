/*
 * Setters let fastjson fill the fields. data stays an untyped JSONObject that each caller reads on
 * its own, and it is null when a reply carries none.
 */
package com.lordevex.listen.model.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * The server's reply envelope {success, message, data}, parsed by fastjson.
 */
public class BasicMessage {
	private boolean success;
	private String message;
	private JSONObject data;

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public JSONObject getData() {
		return data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}
}
