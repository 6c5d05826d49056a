package com.lordevex.childrenlisten.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lordevex.childrenlisten.app.ListenApp;

import java.util.Map;

public class RequestHeaders
{
  /**
   * Starts from ListenApp.buildAuthParams and adds the app headers to that same map.
   */
  public static Map build(Context paramContext)
  {
    Map localMap = ListenApp.buildAuthParams(paramContext);
    ApplicationInfo applicationInfo;
    try
    {
      // 128 is PackageManager.GET_META_DATA. Without that flag metaData would be null.
      applicationInfo = paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), 128);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      localNameNotFoundException.printStackTrace();
      applicationInfo = null;
    }
    // If the package lookup fails, only the auth params are sent.
    if (applicationInfo != null)
    {
      localMap.put("channel-id", applicationInfo.metaData.getString("UMENG_CHANNEL"));
      localMap.put("app-id", ListenApp.getInstance().getPackageName());
      localMap.put("app-version", ListenApp.getInstance().getVersionCode());
      // network-model is added only when getNetworkType() returns 1. Otherwise the header is left
      // out.
      if (ListenApp.getInstance().getNetworkType() == 1)
        localMap.put("network-model", "WIFI");
    }
    return localMap;
  }
}
