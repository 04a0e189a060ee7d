package recycler;

/**
 * The track and queue lists' adapter base: an ItemAdapter over ItemViewHolder rows, with its
 * full-redraw helpers.
 */
public abstract class ItemListener extends ItemAdapter {
}
