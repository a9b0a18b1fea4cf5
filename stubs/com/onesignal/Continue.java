// Stand-in for the OneSignal SDK (README, "Stand-ins"): the members the app calls.
package com.onesignal;

public final class Continue<R> {

    // Ignores the result.
    public static <R> Continue<R> none() {
        return new Continue<>();
    }
}
