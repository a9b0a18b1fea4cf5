/*
 * Pairs a sound's display title with the raw resource id of its audio, forming one entry of the
 * sound list.
 */
package lanvitec.sirenringtones.model;

public class SoundListItem {

    private final String soundTitle;
    private final int songResourceId;

    public SoundListItem(String soundTitle, int songResourceId) {
        this.soundTitle = soundTitle;
        this.songResourceId = songResourceId;
    }

    public String getSoundTitle() {
        return soundTitle;
    }

    public int getSongResourceId() {
        return songResourceId;
    }
}
