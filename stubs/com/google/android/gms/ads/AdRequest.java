// Stand-in for the Google Mobile Ads SDK: the members the app calls (README).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
