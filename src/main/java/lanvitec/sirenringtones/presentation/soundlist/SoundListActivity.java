/*
 * Shows the siren list screen and carries out the navigation its presenter asks for. onCreate
 * hands the activity to SoundListPresenter, then asks it to build the list, which calls back into
 * createSoundListAdapter and then setSoundListAdapter. Row taps go through the presenter and come
 * back here as a store intent or a SoundPlayerActivity launch, which may first show an
 * interstitial based on a counter shared through RingtonesApplication.
 */
package lanvitec.sirenringtones.presentation.soundlist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.onesignal.Continue;
import com.onesignal.OneSignal;

import java.util.List;

import lanvitec.sirenringtones.R;
import lanvitec.sirenringtones.RingtonesApplication;
import lanvitec.sirenringtones.databinding.ActivitySoundListBinding;
import lanvitec.sirenringtones.model.SoundListItem;
import lanvitec.sirenringtones.presentation.soundplayer.SoundPlayerActivity;
import lanvitec.sirenringtones.utils.AdsManager;

public class SoundListActivity extends AppCompatActivity implements ISoundListView, Handler.Callback {

    private SoundListAdapter soundListAdapter;
    private ISoundListPresenter presenter = new SoundListPresenter();
    private ActivitySoundListBinding binding;

    /**
     * Registered disabled, so back presses keep their default handling until it is enabled; when
     * enabled it just finishes.
     */
    final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Drops the binding so no views stay referenced after destruction.
        binding = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySoundListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

        // Must run before populateRecyclerViewSoundList, since the presenter calls back into this
        // view while building the list.
        presenter.initialize(this);

        setSupportActionBar(binding.toolbar);

        // The banner view goes into a static application field before any load is requested.
        RingtonesApplication.bannerSoundListAdmob = findViewById(R.id.adView_banner_soundList);
        if (presenter.shouldShowBannerAd())
            AdsManager.loadBannerSoundList();

        binding.linearLayoutMoreSounds.setOnClickListener(listenerMoreSoundsButton());
        // Runs after the binding exists because building the list may call showRefCruzada, which
        // touches the more-sounds layout.
        presenter.populateRecyclerViewSoundList();
        // Requests notification permission with no continuation, so nothing here waits for or
        // reacts to the answer.
        OneSignal.getNotifications().requestPermission(false, Continue.none());
    }

    private View.OnClickListener listenerMoreSoundsButton(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openPlayStoreOfPromotedApp();
            }
        };
    }

    @Override
    public void showRefCruzada() {
        binding.linearLayoutMoreSounds.setVisibility(View.VISIBLE);
    }

    @Override
    public void createSoundListAdapter(List<SoundListItem> sounds){
        // Only builds the adapter; setSoundListAdapter must follow to attach it. Every row shares
        // the one listener made here.
        soundListAdapter = new SoundListAdapter(sounds, listenerSoundListItem());
    }

    @Override
    public void setSoundListAdapter() {
        binding.recyclerViewSoundList.setAdapter(soundListAdapter);
        binding.recyclerViewSoundList.setLayoutManager(new LinearLayoutManager(
                        RingtonesApplication.getContext(),
                        LinearLayoutManager.VERTICAL,
                        false)
        );
    }

    private View.OnClickListener listenerSoundListItem(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked row view is mapped back to its adapter position, so one listener
                // serves every row.
                SoundListItem soundListItem = soundListAdapter.getItem(binding.recyclerViewSoundList.getChildAdapterPosition(view));
                // -99 marks the promoted app entry
                if (soundListItem.getSongResourceId() == -99)
                    presenter.openPlayStoreOfPromotedApp();
                else
                    presenter.changeToActivitySoundPlayer(soundListItem);
            }
        };
    }

    @Override
    public void startActivityPromotedApp() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The promoted app link is used as the package id in a market details URI; any
            // failure, such as no activity handling the intent, is logged and swallowed.
            i.setData(Uri.parse(String.format("market://details?id=%s", RingtonesApplication.config.getPromotedAppLink())));
            startActivity(i);
        } catch (Exception e) {
            Log.e("RINGTONES", "Error!! " + e);
        }
    }

    @Override
    public void startActivitySoundPlayer(SoundListItem soundListItem) {
        // The counter rises on every tap before the check. With a threshold of 3 and a count of 2
        // it becomes 3; if list ads are on and an ad is loaded, the ad is tried and the count
        // resets to 0.
        RingtonesApplication.soundListToSoundPlayerTransitions = RingtonesApplication.soundListToSoundPlayerTransitions + 1;
        Intent intent = new Intent(this, SoundPlayerActivity.class);
        intent.putExtra("SOUND_TITTLE", soundListItem.getSoundTitle());
        intent.putExtra("SOUND_RESOURCE_ID", soundListItem.getSongResourceId());
        if (presenter.shouldShowInterstitial() && RingtonesApplication.interstitialSoundListAdmob != null) {
            RingtonesApplication.soundListToSoundPlayerTransitions = 0;
            Context context = this;
            // Set before showing so that whether the ad closes or fails to show, the used ad is
            // dropped, a new one is requested and only then does the player open.
            RingtonesApplication.interstitialSoundListAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    RingtonesApplication.interstitialSoundListAdmob = null;
                    AdsManager.loadIntersticialSoundList(context);
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    RingtonesApplication.interstitialSoundListAdmob = null;
                    AdsManager.loadIntersticialSoundList(context);
                    startActivity(intent);
                }
            });
            // When showing reports false, a new ad is requested and the player opens right away.
            if (!AdsManager.showIntersticialSoundList(this)) {
                AdsManager.loadIntersticialSoundList(this);
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }
    }

    @Override
    public Handler initializeExitHandler(){
        // The Handler uses the calling thread's looper and hands each message to handleMessage
        // below.
        return new Handler(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        // Finishes whatever the message code is; returning false lets the Handler's own
        // handleMessage run as well.
        finish();
        return false;
    }
}
