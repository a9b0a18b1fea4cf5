/*
 * Starts playback as soon as the screen is created and frees the player when the screen is
 * destroyed, so each visit plays the sound once from its start.
 */
package lanvitec.sirenringtones.presentation.soundplayer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lanvitec.sirenringtones.R;

/**
 * Shows the title in SOUND_TITTLE and plays the raw resource in SOUND_RESOURCE_ID.
 */
public class SoundPlayerActivity extends AppCompatActivity {

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_player);
        ((TextView) findViewById(R.id.textViewSoundTittle)).setText(getIntent().getStringExtra("SOUND_TITTLE"));
        // MediaPlayer.create returns null when the id does not name a playable resource, for
        // example the default 0 when the extra is missing, and start then throws.
        mediaPlayer = MediaPlayer.create(this, getIntent().getIntExtra("SOUND_RESOURCE_ID", 0));
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native player. The tests see its state reach END here.
        mediaPlayer.release();
    }
}
