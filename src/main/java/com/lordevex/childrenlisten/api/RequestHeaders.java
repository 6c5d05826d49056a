/*
 * Builds the header map sent with every API and login request. It starts from
 * ListenApp.buildAuthParams and adds the channel from the manifest's UMENG_CHANNEL meta-data, the
 * package name and the version code. It adds network-model WIFI only when the network type is 1.
 * If the package lookup fails, only the auth entries are returned.
 */
package com.lordevex.childrenlisten.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lordevex.childrenlisten.app.ListenApp;

import java.util.Map;

public class RequestHeaders
{
  public static Map build(Context context)
  {
    // The returned map is filled in place, so the caller gets the auth entries plus any added
    // below.
    Map headers = ListenApp.buildAuthParams(context);
    ApplicationInfo applicationInfo;
    try
    {
      // Without GET_META_DATA metaData would be null.
      applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
      applicationInfo = null;
    }
    if (applicationInfo != null)
    {
      headers.put("channel-id", applicationInfo.metaData.getString("UMENG_CHANNEL"));
      headers.put("app-id", ListenApp.getInstance().getPackageName());
      headers.put("app-version", ListenApp.getInstance().getVersionCode());
      // Type 1 adds the header, and any other type leaves network-model out entirely.
      if (ListenApp.getInstance().getNetworkType() == 1)
        headers.put("network-model", "WIFI");
    }
    return headers;
  }
}
