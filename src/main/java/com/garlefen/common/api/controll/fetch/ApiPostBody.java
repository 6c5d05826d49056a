/*
 * Holds the headers and form params that ApiDataFetch.post sends together.
 */
package com.garlefen.common.api.controll.fetch;

import java.util.Map;

public class ApiPostBody {
	public Map heads;
	public Map params;
}
