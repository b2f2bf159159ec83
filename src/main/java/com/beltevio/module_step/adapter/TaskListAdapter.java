/*
 * Shows AdInfo items as image rows and lets AdInfoDiffCallback match rows across submitted lists
 * by ad id. Each row's click handler looks up the row's current position, sends a click report
 * built from this adapter's rurl and title with that position and the row's link, then passes the
 * item to the listener if one is set.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_step.R;

/**
 * Task rows of the walk tab ("recommended activities", "limited-time tasks"): one image per row,
 * a tap hands the row to the item click listener. rurl is the page the list is on, title the
 * list's name; both go into the click report.
 */
public class TaskListAdapter extends ListAdapter<AdInfo, TaskListAdapter.TaskViewHolder> {

    final String rurl;
    final String title;
    /**
     * Optional; while it is null a tap is still reported but goes nowhere else.
     */
    OnItemClickListener onItemClickListener;

    public TaskListAdapter(String rurl, String title) {
        super(new AdInfoDiffCallback());
        this.rurl = rurl;
        this.title = title;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    AdInfo getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        AdInfo item = getItem(position);
        // Glide bound to the view itself cancels any earlier load for that view, so a recycled row
        // does not show a stale image.
        GlideApp.with(holder.imageView).load(item.img).into(holder.imageView);
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_step_item_task, parent, false);
        return new TaskViewHolder(itemView);
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        TaskViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A tap on a row that is being removed, or is waiting for layout after a list
                // change, has no position, so it is ignored instead of reading a wrong item.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                AdInfo item = getItemAt(position);
                ProviderLocator.getReportServiceProvider().reportClick(new TaskItemClickParams(TaskListAdapter.this, position, item));
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AdInfo imageAd);
    }
}
