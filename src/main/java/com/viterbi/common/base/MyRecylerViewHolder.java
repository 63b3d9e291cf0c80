/*
 * Row holder whose helpers look up views in itemView by id on every call, with nothing cached. The
 * typed getters cast the result, so an id of the wrong view type fails at that cast.
 */
package com.viterbi.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    /**
     * This throws if viewId is not in the row, because the lookup then gives null.
     */
    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public View getHolderView() {
        return itemView;
    }
}
