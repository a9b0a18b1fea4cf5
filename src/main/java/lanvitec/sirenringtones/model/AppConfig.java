/*
 * Holds the app's settings as values fixed at construction. They cover whether another app is
 * promoted and under what name and link, whether banner and list interstitial ads are on, the
 * player-opening threshold for interstitials, and the OneSignal app id.
 */
package lanvitec.sirenringtones.model;

// The settings in res/values/settings.xml.
public class AppConfig {

    /**
     * The tests show the promotion row and bar only when this is true and promotedAppLink is not
     * empty.
     */
    private final boolean showRefCruzada;
    private final String promotedAppName;
    private final String promotedAppLink;
    private final boolean showBannerAd;
    private final boolean showListAd;
    /**
     * Number of list-to-player openings that triggers an interstitial when list ads are on. The
     * shipped value, 3, shows one on every third opening.
     */
    private final int soundListToSoundPlayer;
    private final String oneSignalAppId;

    /**
     * Built from resources in RingtonesApplication.onCreate. Tests build their own and assign them
     * to RingtonesApplication.config before launching a screen.
     */
    public AppConfig(boolean showRefCruzada, String promotedAppName, String promotedAppLink,
                     boolean showBannerAd, boolean showListAd, int soundListToSoundPlayer,
                     String oneSignalAppId) {
        this.showRefCruzada = showRefCruzada;
        this.promotedAppName = promotedAppName;
        this.promotedAppLink = promotedAppLink;
        this.showBannerAd = showBannerAd;
        this.showListAd = showListAd;
        this.soundListToSoundPlayer = soundListToSoundPlayer;
        this.oneSignalAppId = oneSignalAppId;
    }

    public boolean isShowRefCruzada() {
        return showRefCruzada;
    }

    public String getPromotedAppName() {
        return promotedAppName;
    }

    public String getPromotedAppLink() {
        return promotedAppLink;
    }

    public boolean isShowBannerAd() {
        return showBannerAd;
    }

    public boolean isShowListAd() {
        return showListAd;
    }

    public int getSoundListToSoundPlayer() {
        return soundListToSoundPlayer;
    }

    public String getOneSignalAppId() {
        return oneSignalAppId;
    }
}
