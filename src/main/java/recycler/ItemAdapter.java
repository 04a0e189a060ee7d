package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters whose rows are ItemViewHolder subclasses.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
}
