/*
 * Maps one network entry from the JSON configuration onto a Ration; absent fields fall back to
 * empty strings or zero, while type2 and logo keep their constructor defaults.
 */
package com.galribex.interstitial.obj;

import org.json.JSONObject;

public class RationsBuilder extends JSONBuilder
{
	@Override
	public Ration build(JSONObject json)
	{
		Ration ration = new Ration();

		ration.nid = json.optString("nid");
		ration.type = json.optInt("type");
		// The display name is read from the key nname.
		ration.name = json.optString("nname");
		// Weight is read as an int and widened into the double field.
		ration.weight = json.optInt("weight");
		ration.priority = json.optInt("priority");
		ration.key = json.optString("key");
		ration.key2 = json.optString("key2");
		ration.key3 = json.optString("key3");

		return ration;
	}
}
