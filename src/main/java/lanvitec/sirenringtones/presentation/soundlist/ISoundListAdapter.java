package lanvitec.sirenringtones.presentation.soundlist;

/**
 * Has no members; SoundListViewHolder implements it as a marker.
 */
public interface ISoundListAdapter {
}
