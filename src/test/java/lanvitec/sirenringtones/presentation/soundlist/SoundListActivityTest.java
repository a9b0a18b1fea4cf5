/*
 * Tests the sound list screen under Robolectric. Each test launches the screen through the
 * package's launch intent and checks rows, started intents and RingtonesApplication's static
 * state. A config that differs from the shipped one is assigned before launch so the new screen
 * sees it. InterstitialAd posts its callbacks to the main looper, so tests idle the looper to let
 * them run.
 */
package lanvitec.sirenringtones.presentation.soundlist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import lanvitec.sirenringtones.R;
import lanvitec.sirenringtones.RingtonesApplication;
import lanvitec.sirenringtones.model.AppConfig;
import lanvitec.sirenringtones.presentation.soundplayer.SoundPlayerActivity;

// Each job from the launcher's intent, with the settings shipped (promotion, both ads, threshold 3) or others.
@RunWith(RobolectricTestRunner.class)
public class SoundListActivityTest {

    /**
     * Shadow of the most recently created MediaPlayer, set by the create listener in setUp.
     */
    private ShadowMediaPlayer sound;

    @Before
    public void setUp() {
        // The counter is static and RingtonesApplication.onCreate does not reset it, so without
        // this line its value would carry from one test into the next.
        RingtonesApplication.soundListToSoundPlayerTransitions = 0;
        // Gives every data source a 1000 ms duration and no preparation delay, because Robolectric
        // decodes no media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = shadow);
    }

    /**
     * First checks that the launcher intent resolves to SoundListActivity, then builds it with
     * that intent, so each test starts the screen as the launcher would.
     */
    private static SoundListActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SoundListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SoundListActivity.class, intent).setup().get();
    }

    /**
     * Every test config uses threshold 3 and the name "Promoted". Only the promotion flag, the
     * link and the two ad flags vary.
     */
    private static AppConfig config(boolean promotion, String link, boolean banner, boolean listAds) {
        return new AppConfig(promotion, "Promoted", link, banner, listAds, 3, "app-id");
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so only
     * positions on the first screen can be used.
     */
    private static View row(SoundListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewSoundList);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.textViewSoundTittle)).getText().toString();
    }

    /**
     * Takes the next recorded intent off the queue, so each call consumes one. null means nothing
     * started since the last call.
     */
    private static Intent started(SoundListActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheAppNameInTheActionBarAndTheSoundsInOrder() {
        SoundListActivity activity = launch();

        assertEquals("Siren Ringtones", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        SoundListAdapter adapter = (SoundListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerViewSoundList)).getAdapter();
        // The shipped promotion is on, so row 1 is the promoted app and Loud War Siren sits at
        // position 2. With promotion off it moves up to row 1, as the promotion test checks.
        assertEquals(37, adapter.getItemCount());
        assertEquals("Loud War Siren", adapter.getItem(2).getSoundTitle());
        assertEquals("War Alarm", adapter.getItem(36).getSoundTitle());
        assertEquals("Loud Horn", title(row(activity, 0)));
        assertEquals("More Sirens", title(row(activity, 1)));
    }

    @Test
    public void tappingASoundOpensThePlayerThatPlaysItUntilClosed() {
        SoundListActivity activity = launch();
        // One opening is below the threshold of 3, so the player starts at once with no ad.
        row(activity, 2).performClick();

        assertEquals(1, RingtonesApplication.soundListToSoundPlayerTransitions);
        // Robolectric only records the started intent, so the test builds the player from it to
        // check the extras it carries.
        ActivityController<SoundPlayerActivity> player = Robolectric.buildActivity(SoundPlayerActivity.class, started(activity)).setup();
        assertEquals("Loud War Siren", title(player.get().getWindow().getDecorView()));
        assertEquals(R.raw.loudsiren_loud_war_siren, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        // destroy runs onDestroy, whose release moves the shadow to END.
        player.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, sound.getState());
    }

    @Test
    public void promotionShowsItsRowAndBarOpeningTheStoreOnlyWhenOnWithALink() {
        RingtonesApplication.config = config(true, "com.example.promoted", false, false);
        SoundListActivity activity = launch();
        View bar = activity.findViewById(R.id.linearLayoutMoreSounds);
        Uri market = Uri.parse("market://details?id=com.example.promoted");

        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Promoted", title(row(activity, 1)));
        // The promoted row and the bar both open the store page for the link, and neither counts
        // as an opening of the player.
        row(activity, 1).performClick();
        assertEquals(market, started(activity).getData());
        bar.performClick();
        assertEquals(market, started(activity).getData());
        assertEquals(0, RingtonesApplication.soundListToSoundPlayerTransitions);
        // Where nothing handles market links, the tap is only logged.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        bar.performClick();
        assertNull(started(activity));

        // Promotion is hidden both when its flag is off and when its link is empty, and Loud War
        // Siren then moves up to row 1.
        for (AppConfig off : List.of(config(false, "link", false, false), config(true, "", false, false))) {
            RingtonesApplication.config = off;
            activity = launch();
            assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutMoreSounds).getVisibility());
            assertEquals("Loud War Siren", title(row(activity, 1)));
        }
    }

    @Test
    public void bannerLoadsOnlyWhenBannerAdsAreOn() {
        // Only the launch with banners on gives the banner its one loaded child. The second launch
        // assigns a banner that stays empty.
        RingtonesApplication.config = config(false, "", true, false);
        launch();
        assertEquals(1, RingtonesApplication.bannerSoundListAdmob.getChildCount());
        RingtonesApplication.config = config(false, "", false, false);
        launch();
        assertEquals(0, RingtonesApplication.bannerSoundListAdmob.getChildCount());
    }

    @Test
    public void everyThirdOpeningShowsTheInterstitialBeforeThePlayer() {
        // List ads are on in the shipped settings, and the load posted in onCreate has run by the
        // time setup returns, so an ad is already stored.
        SoundListActivity activity = launch();
        InterstitialAd first = RingtonesApplication.interstitialSoundListAdmob;
        assertNotNull(first);

        // From 1, the first tap makes 2, which is below the threshold, so the player starts. The
        // second tap reaches 3, resets the counter to 0 and shows the ad instead of starting the
        // player.
        RingtonesApplication.soundListToSoundPlayerTransitions = 1;
        row(activity, 0).performClick();
        assertNotNull(started(activity));
        row(activity, 0).performClick();
        assertEquals(0, RingtonesApplication.soundListToSoundPlayerTransitions);
        assertNull(started(activity));
        // Idling runs InterstitialAd's posted dismiss callback, and only after that is the player
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SoundPlayerActivity.class.getName(), started(activity).getComponent().getClassName());
        assertNotNull(RingtonesApplication.interstitialSoundListAdmob);

        // An ad not loaded at the threshold waits for the next opening; one that fails to show
        // (used) still opens the player.
        RingtonesApplication.interstitialSoundListAdmob = null;
        RingtonesApplication.soundListToSoundPlayerTransitions = 2;
        row(activity, 0).performClick();
        assertNotNull(started(activity));
        // The counter was not reset at 3, so the next tap meets the threshold again. first has
        // already been shown once, so its failure callback runs instead, and the player opens from
        // there.
        RingtonesApplication.interstitialSoundListAdmob = first;
        row(activity, 0).performClick();
        assertEquals(0, RingtonesApplication.soundListToSoundPlayerTransitions);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(started(activity));

        // With list ads off, the third opening is like any other.
        RingtonesApplication.config = config(false, "", false, false);
        RingtonesApplication.soundListToSoundPlayerTransitions = 2;
        row(activity, 0).performClick();
        // With no ad involved, the count passes the threshold and is not reset.
        assertEquals(3, RingtonesApplication.soundListToSoundPlayerTransitions);
        assertNotNull(started(activity));
    }

    @Test
    public void delayedExitFinishesTheListHalfASecondAfterTheCall() {
        SoundListActivity activity = launch();
        // A separate presenter bound to the launched activity, so only this delayedExit call is
        // being timed.
        ISoundListPresenter presenter = new SoundListPresenter();
        presenter.initialize(activity);
        presenter.delayedExit();
        // 499 ms of fake time leaves the finish pending, and one more millisecond reaches the 500
        // ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(activity.isFinishing());
    }
}
