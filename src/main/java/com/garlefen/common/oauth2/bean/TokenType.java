/*
 * Selects which token fetchToken reads from the stored token JSON.
 */
package com.garlefen.common.oauth2.bean;

/**
 * token的类型
 * */
public enum TokenType {
	ACCESS_TOKEN, REFRESH_TOKEN
}
