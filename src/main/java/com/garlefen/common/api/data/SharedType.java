/*
 * Names the four value kinds a shared setting may hold.
 */
package com.garlefen.common.api.data;

public enum SharedType {
	BOOLEAN,INT,LONG,FLOAT;
}
