/*
 * Decides what the sound list shows and forwards navigation requests to the view. initialize must
 * be called first, since every other method except shouldShowBannerAd uses the stored view. Ad
 * decisions read RingtonesApplication's config and its shared transition counter, which the
 * activity increments and resets. delayedExit sends a message through a handler the view creates,
 * so the screen closes after a short delay.
 */
package lanvitec.sirenringtones.presentation.soundlist;

import java.util.ArrayList;
import java.util.List;

import lanvitec.sirenringtones.R;
import lanvitec.sirenringtones.RingtonesApplication;
import lanvitec.sirenringtones.model.SoundListItem;

public class SoundListPresenter implements ISoundListPresenter{

    /**
     * Set only by initialize and null before it.
     */
    ISoundListView view;

    @Override
    public void initialize(SoundListActivity view){
        this.view = view;
    }

    @Override
    public void populateRecyclerViewSoundList(){
        List<SoundListItem> soundList = getSoundList();
        view.createSoundListAdapter(soundList);
        view.setSoundListAdapter();
    }

    /**
     * Builds a fixed list in display order: Loud Horn at position 0, the promoted entry at
     * position 1 when enabled, then 35 more sounds, so 36 or 37 items.
     */
    private List<SoundListItem> getSoundList(){
        List<SoundListItem> lista = new ArrayList<>();
        lista.add(new SoundListItem("Loud Horn", R.raw.loudsiren_loud_horn_0));
        // The promoted entry needs the flag plus a non-null, non-empty link; a null link
        // short-circuits before equals is called.
        if (RingtonesApplication.config.isShowRefCruzada() &&
                (RingtonesApplication.config.getPromotedAppLink() != null &&
                        !RingtonesApplication.config.getPromotedAppLink().equals(""))){
            // Reveals the more-sounds layout as a side effect of building the list.
            view.showRefCruzada();
            // The configured name becomes the row title, and the sentinel resource id sends its
            // click to the store instead of the player.
            lista.add(new SoundListItem(RingtonesApplication.config.getPromotedAppName(), -99));
        }
        lista.add(new SoundListItem("Loud War Siren", R.raw.loudsiren_loud_war_siren));
        lista.add(new SoundListItem("Firefighter Loud Siren", R.raw.loudsiren_firefighter_siren2));
        lista.add(new SoundListItem("Ambulance Siren", R.raw.loudsiren_ambulance_siren));
        lista.add(new SoundListItem("Shop Alarm", R.raw.loudsiren_shop_alarm_siren));
        lista.add(new SoundListItem("Funny Alarm Remix Song", R.raw.loudsiren_funny_alarm_remix_song));
        lista.add(new SoundListItem("Long Ambulance Siren", R.raw.loudsiren_long_ambulance_siren));
        lista.add(new SoundListItem("Loud Annoying Siren", R.raw.loudsiren_loud_anoying_siren));
        lista.add(new SoundListItem("Loud War Alarm", R.raw.loudsiren_loud_war_alarm));
        lista.add(new SoundListItem("Loud Siren", R.raw.loudsiren_loud_siren6));
        lista.add(new SoundListItem("Really Loud War Siren", R.raw.loudsiren_really_loud_war_siren));
        lista.add(new SoundListItem("Truck Going Back Siren", R.raw.loudsiren_backwards_truck_siren));
        lista.add(new SoundListItem("Panic Siren", R.raw.loudsiren_panic_siren));
        lista.add(new SoundListItem("Jail Siren", R.raw.loudsiren_jail_siren));
        lista.add(new SoundListItem("Train Siren", R.raw.loudsiren_train_siren));
        lista.add(new SoundListItem("Submarine Siren", R.raw.loudsiren_submarine_siren));
        lista.add(new SoundListItem("Classic Police Siren", R.raw.loudsiren_police_siren3));
        lista.add(new SoundListItem("Car Alarm", R.raw.loudsiren_car_alarm));
        lista.add(new SoundListItem("Loud Horn 1", R.raw.loudsiren_loud_horn_1));
        lista.add(new SoundListItem("Shop Alarm Siren", R.raw.loudsiren_shop_alarm_siren));
        lista.add(new SoundListItem("Sms Siren", R.raw.loudsiren_sms_siren));
        lista.add(new SoundListItem("Short Police Siren", R.raw.loudsiren_short_police_siren));
        lista.add(new SoundListItem("Train Siren 2", R.raw.loudsiren_train_siren2));
        lista.add(new SoundListItem("Police Siren 3", R.raw.loudsiren_classical_police_siren));
        lista.add(new SoundListItem("Short Funny Siren", R.raw.loudsiren_short_funny_siren));
        lista.add(new SoundListItem("Siren Remix", R.raw.loudsiren_siren_remix));
        lista.add(new SoundListItem("Firefighter Siren", R.raw.loudsiren_firefighter_siren));
        lista.add(new SoundListItem("Siren Remix 2", R.raw.loudsiren_siren_remix2));
        lista.add(new SoundListItem("Loud Horn 2", R.raw.loudsiren_loud_horn_2));
        lista.add(new SoundListItem("Police Siren 2", R.raw.loudsiren_police_siren2));
        lista.add(new SoundListItem("Building Siren", R.raw.loudsiren_building_siren));
        lista.add(new SoundListItem("Police And Train Siren", R.raw.loudsiren_police_and_train_siren));
        lista.add(new SoundListItem("Police Siren Sound", R.raw.loudsiren_police_siren2));
        lista.add(new SoundListItem("Annoying Siren", R.raw.loudsiren_annoying_siren));
        lista.add(new SoundListItem("Second World War Alarm", R.raw.loudsiren_seccond_world_war_alarm));
        lista.add(new SoundListItem("War Alarm", R.raw.loudsiren_war_alarm));
        return lista;
    }

    @Override
    public void openPlayStoreOfPromotedApp() {
        // Both navigation methods pass straight to the view, which builds the intents.
        view.startActivityPromotedApp();
    }

    @Override
    public void changeToActivitySoundPlayer(SoundListItem soundListItem) {
        view.startActivitySoundPlayer(soundListItem);
    }

    @Override
    public boolean shouldShowInterstitial(){
        // True once the count reaches the configured threshold and list ads are enabled. With
        // threshold 4, the fourth tap after a reset qualifies.
        return RingtonesApplication.soundListToSoundPlayerTransitions >= RingtonesApplication.config.getSoundListToSoundPlayer() &&
                RingtonesApplication.config.isShowListAd();
    }

    @Override
    public void delayedExit(){
        // The handler comes from the view, so its message reaches the activity's handleMessage,
        // which finishes it.
        var exitHandler = view.initializeExitHandler();
        // Sends message code 200 after 500 ms; the receiver ignores the code, so only the delay
        // matters.
        exitHandler.sendEmptyMessageDelayed(200, 500);
    }

    @Override
    public boolean shouldShowBannerAd(){
        // Reads the banner flag from config on each call, with no local copy.
        return RingtonesApplication.config.isShowBannerAd();
    }
}
