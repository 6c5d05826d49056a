package com.umeng.newxp.c;

/**
 * Stand-in for the Umeng app-recommendation SDK's ExchangeDataService (obfuscated
 * com.umeng.newxp.c.a); the service is not reachable here, it holds no data.
 */
public class a {
}
