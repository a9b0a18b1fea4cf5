// Stand-in for the OneSignal SDK: the members the app calls (README).
package com.onesignal;

public final class Continue<R> {

    // Ignores the result.
    public static <R> Continue<R> none() {
        return new Continue<>();
    }
}
