/*
 * Holds one public static String key that is not final, so any class can read or reassign it.
 */
package com.lordevex.childrenlisten.data;

public class AdConstants
{
  public static String absoluteBannerKey = "absoluteBanner";
}
