// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base), which no registry here serves
// (version 4, served, has another API): the members the app's adapters use.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row's holder that finds the row's views by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        T view = (T) itemView.findViewById(viewId);
        if (view == null) throw new IllegalStateException("No view found with id " + viewId);
        return view;
    }
}
