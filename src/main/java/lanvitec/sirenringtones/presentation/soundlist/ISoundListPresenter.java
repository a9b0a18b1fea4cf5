/*
 * Declares the list screen's presenter calls: setup with the activity, list building, navigation
 * requests, and the ad and exit decisions.
 */
package lanvitec.sirenringtones.presentation.soundlist;

import lanvitec.sirenringtones.model.SoundListItem;

public interface ISoundListPresenter {
    void initialize(SoundListActivity view);
    void populateRecyclerViewSoundList();
    void openPlayStoreOfPromotedApp();
    void changeToActivitySoundPlayer(SoundListItem soundListItem);
    boolean shouldShowInterstitial();
    void delayedExit();
    boolean shouldShowBannerAd();
}
