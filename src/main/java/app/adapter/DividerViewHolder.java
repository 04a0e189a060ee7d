/*
 * Bare holder that passes its view to ItemViewHolder and adds no fields.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import recycler.ItemViewHolder;

public final class DividerViewHolder extends ItemViewHolder {
    public DividerViewHolder(@NonNull View view){super(view);}
}
