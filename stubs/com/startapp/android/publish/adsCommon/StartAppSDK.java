// Stand-in for the StartApp SDK, which no registry here serves: there is no ad network to join.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {

    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
