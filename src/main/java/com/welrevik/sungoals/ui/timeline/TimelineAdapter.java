/*
 * Base RecyclerView adapter over a timeline's teaser list. It reads item count and items from the
 * current timeline and delegates view types, holder creation and binding to subclasses. It
 * attaches a click listener on every bind and turns a click into onItemSelected with the teaser at
 * that position.
 */
package com.welrevik.sungoals.ui.timeline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrevik.sungoals.io.model.Timeline;

public abstract class TimelineAdapter<V, T extends Timeline<V>>
        extends RecyclerView.Adapter {

    /**
     * Set directly by TimelineViewController.showTimeline, followed by notifyDataSetChanged.
     */
    protected T items;

    public V getItem(int position) {
        return items.getTeasers().get(position);
    }

    @Override public int getItemViewType(int position) {
        return getTeaserViewType(position);
    }

    /**
     * The viewType is passed into the subclass method's parameter named position.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTeaserViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTeaserViewHolder(holder, position);
        // The position is captured when the row is bound; notifyDataSetChanged after a new
        // timeline rebinds visible rows with fresh positions.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    private void onItemClick(int position, View view) {
        V item = getItem(position);
        onItemSelected(item);
    }


    @Override public int getItemCount() {
        // With no timeline set yet the list is empty instead of failing.
        return items == null ? 0 : items.getTeasers().size();
    }

    protected abstract void onItemSelected(V item);
    protected abstract RecyclerView.ViewHolder createTeaserViewHolder(ViewGroup parent, int position);
    protected abstract void bindTeaserViewHolder(RecyclerView.ViewHolder holder, int position);
    protected abstract int getTeaserViewType(int position);

}
