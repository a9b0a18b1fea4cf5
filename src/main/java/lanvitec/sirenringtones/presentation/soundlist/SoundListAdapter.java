/*
 * Feeds a list of sound items to a RecyclerView, one title row per item. Every view holder gets
 * the single click listener passed in, and getItem lets that listener turn a clicked position back
 * into its item.
 */
package lanvitec.sirenringtones.presentation.soundlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lanvitec.sirenringtones.databinding.RecyclerViewItemBinding;
import lanvitec.sirenringtones.model.SoundListItem;

public class SoundListAdapter extends RecyclerView.Adapter<SoundListAdapter.SoundListViewHolder>{

    private View.OnClickListener listener;
    private List<SoundListItem> soundList;

    /**
     * Keeps the given list itself rather than a copy; its size and order define the rows.
     */
    public SoundListAdapter (List<SoundListItem> soundList, View.OnClickListener listener){
        this.soundList = soundList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SoundListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var itemBinding = RecyclerViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SoundListViewHolder(itemBinding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SoundListViewHolder holder, int position) {
        // The title is the only per-row data; the listener bindSound attaches is the same instance
        // for every position.
        holder.bindSound(soundList.get(position));
    }

    @Override
    public int getItemCount() {
        return soundList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus one, as List.get
     * does.
     */
    public SoundListItem getItem(int position){
        return soundList.get(position);
    }

    public static class SoundListViewHolder extends RecyclerView.ViewHolder implements ISoundListAdapter {

        TextView soundTittle;
        View root;
        View.OnClickListener listener;

        private SoundListViewHolder(RecyclerViewItemBinding itemBinding, View.OnClickListener listener) {
            super(itemBinding.getRoot());

            this.listener = listener;
            soundTittle = itemBinding.textViewSoundTittle;
            root = itemBinding.getRoot();
        }

        private void bindSound(SoundListItem soundListItem) {
            root.setOnClickListener(listener);
            soundTittle.setText(soundListItem.getSoundTitle());
        }
    }
}
