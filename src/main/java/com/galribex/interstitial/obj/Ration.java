/*
 * Holds one ad network entry from the configuration, with empty-string and zero defaults, and
 * orders entries by priority.
 */
package com.galribex.interstitial.obj;

public class Ration implements Comparable
{
	public String nid;
	public int type;
	public String name;
	public double weight;
	public String key;
	public String key2;
	public String key3;
	public int type2;
	public int priority;
	public String logo;

	public Ration()
	{
		this.nid = "";
		this.type = 0;
		this.name = "";
		this.weight = 0.0D;
		this.key = "";
		this.key2 = "";
		this.key3 = "";
		this.type2 = 1;
		this.priority = 0;
		this.logo = "";
	}

	/**
	 * Ascending by priority: a lower priority sorts first, and equal priorities compare as 0
	 * whatever the weight.
	 */
	public int compareTo(Ration another)
	{
		int otherPriority = another.priority;
		if (this.priority < otherPriority)
			return -1;
		if (this.priority > otherPriority) {
			return 1;
		}
		return 0;
	}

	@Override
	public int compareTo(Object another)
	{
		// The raw Comparable entry point casts, so comparing against a non-Ration throws
		// ClassCastException.
		return compareTo((Ration)another);
	}
}
