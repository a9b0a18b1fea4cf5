package lanvitec.sirenringtones.presentation.soundlist;

/**
 * Has no members; SoundLIstViewHolder implements it as a marker.
 */
public interface ISoundListAdapter {
}
