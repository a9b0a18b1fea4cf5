// Stand-in for the OneSignal SDK: the members the app calls (README).
package com.onesignal;

import android.content.Context;
import android.util.Log;

import com.onesignal.notifications.INotificationsManager;

public final class OneSignal {

    private static String appId;

    public static void initWithContext(Context context, String appId) {
        OneSignal.appId = appId;
    }

    public static INotificationsManager getNotifications() {
        if (appId == null)
            throw new IllegalStateException("Must call 'initWithContext' before use");
        // requestPermission only logs here; the SDK prompts for permission.
        return (fallbackToSettings, continuation) -> Log.i("OneSignal", "notification permission requested");
    }
}
