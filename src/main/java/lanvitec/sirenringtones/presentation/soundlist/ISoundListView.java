/*
 * Declares the callbacks the list presenter makes on its screen: revealing the promoted area,
 * building and attaching the adapter, starting activities and supplying the exit handler.
 */
package lanvitec.sirenringtones.presentation.soundlist;

import android.os.Handler;

import java.util.List;

import lanvitec.sirenringtones.model.SoundListItem;

public interface ISoundListView {

    void showRefCruzada();
    void createSoundListAdapter(List<SoundListItem> sounds);
    void setSoundListAdapter();
    void startActivitySoundPlayer(SoundListItem soundListItem);
    void startActivityPromotedApp();
    Handler initializeExitHandler();

}
