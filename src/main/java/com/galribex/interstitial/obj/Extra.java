package com.galribex.interstitial.obj;

/**
 * The "extra" block of the config, filled by ExtraBuilder.
 */
public class Extra
{
	public int cycleTime;
	public int locationOn;
	public int transition;
	public String report;
	public int bgRed;
	public int bgGreen;
	public int bgBlue;
	public int bgAlpha;
	public int fgRed;
	public int fgGreen;
	public int fgBlue;
	public int fgAlpha;
}
