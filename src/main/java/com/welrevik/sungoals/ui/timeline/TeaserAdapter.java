/*
 * Adapts a timeline into teaser rows of a single type whose text comes from the title function,
 * and hands a selected item to the open action. Both functions come from the caller, so this class
 * does nothing type-specific with the items.
 */
package com.welrevik.sungoals.ui.timeline;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.Timeline;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * One teaser row per timeline item, showing its title; a row opens its item.
 */
public class TeaserAdapter<V, T extends Timeline<V>> extends TimelineAdapter<V, T> {

    private final Func1<V, String> title;
    private final Action1<V> open;

    public TeaserAdapter(Func1<V, String> title, Action1<V> open) {
        this.title = title;
        this.open = open;
    }

    @Override
    protected void onItemSelected(V item) {
        open.call(item);
    }

    @Override
    protected RecyclerView.ViewHolder createTeaserViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // inflated root must be a TextView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_teaser, parent, false)) {
        };
    }

    @Override
    protected void bindTeaserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(title.call(getItem(position)));
    }

    @Override
    protected int getTeaserViewType(int position) {
        // Every teaser uses view type 0, so all rows share one layout and any row can be recycled
        // for any other.
        return 0;
    }
}
