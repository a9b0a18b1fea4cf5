/*
 * Builds one AppConfig from resource values when the process starts, initializes OneSignal with
 * its app id, and starts loading an interstitial if list ads are on. The static fields are state
 * shared across classes. AdsManager writes the interstitial field and reads the banner field. The
 * list screen and the tests read and reset the transition counter, and the tests also replace
 * config directly.
 */
package lanvitec.sirenringtones;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.onesignal.OneSignal;

import lanvitec.sirenringtones.model.AppConfig;
import lanvitec.sirenringtones.utils.AdsManager;

public class RingtonesApplication extends Application {

    public static AppConfig config;
    /**
     * Counts openings of the player from the list. onCreate never sets it, so it starts at 0 and
     * only other code resets it.
     */
    public static int soundListToSoundPlayerTransitions;
    public static AdView bannerSoundListAdmob;
    public static InterstitialAd interstitialSoundListAdmob;
    /**
     * Application context set in onCreate; getContext returns null until onCreate has run.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Resources res = getResources();
        config = new AppConfig(
                res.getBoolean(R.bool.show_ref_cruzada),
                res.getString(R.string.promoted_app_name),
                res.getString(R.string.promoted_app_link),
                res.getBoolean(R.bool.show_banner_ad),
                res.getBoolean(R.bool.show_list_ad),
                res.getInteger(R.integer.sound_list_to_sound_player),
                res.getString(R.string.onesignal_app_id));
        // Before the list screen asks for notification permission.
        OneSignal.initWithContext(this, config.getOneSignalAppId());
        // The first interstitial; each one shown requests the next.
        if (config.isShowListAd())
            AdsManager.loadIntersticialSoundList(this);
    }

    public static Context getContext() {
        return context;
    }
}
