/*
 * Inflates the sound list layout and looks up its toolbar, list and promotion bar once, so the
 * screen reaches them through fields instead of repeated findViewById calls.
 */
package lanvitec.sirenringtones.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import lanvitec.sirenringtones.R;

// View binding of res/layout/activity_sound_list.xml, as the build would generate it.
public final class ActivitySoundListBinding {

    private final LinearLayout rootView;
    public final LinearLayout linearLayoutMoreSounds;
    public final RecyclerView recyclerViewSoundList;
    public final Toolbar toolbar;

    /**
     * findViewById gives null for an id that is missing from the layout, so a renamed id shows up
     * as a null field, not as an error here.
     */
    private ActivitySoundListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.linearLayoutMoreSounds = rootView.findViewById(R.id.linearLayoutMoreSounds);
        this.recyclerViewSoundList = rootView.findViewById(R.id.recyclerViewSoundList);
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySoundListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot itself. The cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        return new ActivitySoundListBinding((LinearLayout) inflater.inflate(R.layout.activity_sound_list, null, false));
    }
}
