/*
 * Contract for saving, loading, deleting and checking stored objects keyed by a type string.
 */
package com.garlefen.common.db;

import java.util.ArrayList;

public interface Database {
	public void save(Object obj,String type);
	public Object load(String type);
	public void delete(String type);
	public void isExistes(String type);
	public ArrayList getAvailableObject();
}
