// Stand-in for the OneSignal SDK (README, "Stand-ins"): the members the app calls.
package com.onesignal.notifications;

import com.onesignal.Continue;

public interface INotificationsManager {
    void requestPermission(boolean fallbackToSettings, Continue<? super Boolean> continuation);
}
