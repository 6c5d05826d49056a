/*
 * Turns a configuration JSON object into an Extra, reading timing, transition and report settings
 * plus two color groups. As a side effect, it re-points the SDK's reporting URLs at the parsed
 * report host.
 */
package com.galribex.interstitial.obj;

import com.galribex.interstitial.util.AdInstlUtil;

import org.json.JSONObject;

public class ExtraBuilder extends JSONBuilder
{
	@Override
	public Extra build(JSONObject json)
	{
		Extra extra = new Extra();

		extra.cycleTime = json.optInt("cycle_time");
		extra.locationOn = json.optInt("loacation_on");
		extra.transition = json.optInt("transition");
		extra.report = json.optString("report");
		//初始化上报地址
		AdInstlUtil.initConfigUrls(extra.report);
		JSONObject bgColorRBGJson = json.optJSONObject("background_color_rgb");
		extra.bgRed = bgColorRBGJson.optInt("red");
		extra.bgGreen = bgColorRBGJson.optInt("green");
		extra.bgBlue = bgColorRBGJson.optInt("blue");
		// Alpha is read as a number and scaled by 255, so an alpha of 1 becomes 255 and 0 stays 0;
		// the text alpha below works the same way.
		extra.bgAlpha = bgColorRBGJson.optInt("alpha") * 255;
		JSONObject fgColorRBGJson = json.optJSONObject("text_color_rgb");
		extra.fgRed = fgColorRBGJson.optInt("red");
		extra.fgGreen = fgColorRBGJson.optInt("green");
		extra.fgBlue = fgColorRBGJson.optInt("blue");
		extra.fgAlpha = fgColorRBGJson.optInt("alpha") * 255;
		return extra;
	}
}
