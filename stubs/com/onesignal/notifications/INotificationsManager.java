// Stand-in for the OneSignal SDK: the members the app calls (README).
package com.onesignal.notifications;

import com.onesignal.Continue;

public interface INotificationsManager {
    void requestPermission(boolean fallbackToSettings, Continue<? super Boolean> continuation);
}
