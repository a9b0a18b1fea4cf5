/*
 * Loads and shows the sound list's ads and keeps them in RingtonesApplication's static fields,
 * where any screen can reach them. loadIntersticialSoundList stores the interstitial when it loads
 * and clears the field when loading fails. showIntersticialSoundList shows whatever is stored and
 * reports whether it did. loadBannerSoundList needs bannerSoundListAdmob to be assigned first.
 */
package lanvitec.sirenringtones.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import lanvitec.sirenringtones.RingtonesApplication;

public class AdsManager {

    private static final String INTERSTITIAL_SOUND_LIST_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public static void loadBannerSoundList() {
        // Throws NullPointerException if bannerSoundListAdmob has not been assigned yet.
        RingtonesApplication.bannerSoundListAdmob.loadAd(new AdRequest.Builder().build());
    }

    public static void loadIntersticialSoundList(Context context) {
        InterstitialAd.load(context, INTERSTITIAL_SOUND_LIST_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Arrives asynchronously, so until then the field still holds the earlier
                        // ad, or null if none has loaded.
                        RingtonesApplication.interstitialSoundListAdmob = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        RingtonesApplication.interstitialSoundListAdmob = null;
                    }
                });
    }

    /**
     * Returns false without showing anything when no ad is stored, so the caller can open the
     * player at once. It leaves the field set after showing.
     */
    public static boolean showIntersticialSoundList(Activity activity) {
        if (RingtonesApplication.interstitialSoundListAdmob == null)
            return false;
        RingtonesApplication.interstitialSoundListAdmob.show(activity);
        return true;
    }
}
