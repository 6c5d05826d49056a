/*
 * Base type for builders that each map one JSON object onto a model object; subclasses narrow the
 * return type.
 */
package com.galribex.interstitial.obj;

import org.json.JSONObject;

public abstract class JSONBuilder
{
	public abstract Object build(JSONObject json);
}
