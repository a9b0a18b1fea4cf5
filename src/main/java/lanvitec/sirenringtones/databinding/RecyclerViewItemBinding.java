/*
 * Wraps one list row whose layout is a single TextView, so the root and the title field are the
 * same view.
 */
package lanvitec.sirenringtones.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import lanvitec.sirenringtones.R;

// View binding of res/layout/recycler_view_item.xml, as the build would generate it.
public final class RecyclerViewItemBinding {

    private final TextView rootView;
    public final TextView textViewSoundTittle;

    private RecyclerViewItemBinding(TextView rootView) {
        this.rootView = rootView;
        // There is no lookup because the root is the title. Wrapping the text in a container
        // layout would break both the cast and this assignment.
        this.textViewSoundTittle = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static RecyclerViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate returns the parent when attachToParent is true, and that would fail this cast,
        // so adapters must pass false.
        return new RecyclerViewItemBinding((TextView) inflater.inflate(R.layout.recycler_view_item, parent, attachToParent));
    }
}
