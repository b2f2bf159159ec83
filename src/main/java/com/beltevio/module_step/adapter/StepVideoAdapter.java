/*
 * Lists exercise videos as rows with a title and a cover image that Glide loads, and
 * TipsDiffCallback does the diffing. Each holder gets its click listener once, when it is created,
 * tied to the holder and this adapter rather than to a fixed item, so recycled rows need no new
 * listener.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.step.TipsBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_step.R;

/**
 * 运动视频列表
 */
public class StepVideoAdapter extends ListAdapter<TipsBean, StepVideoAdapter.VideoViewHolder> {
    public StepVideoAdapter() {
        super(new TipsDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        TipsBean item = getItem(position);
        holder.titleView.setText(item.title);
        // Starting the request with the cover view ties it to that view. Calling into() on the
        // same view replaces any earlier load, so a recycled row does not keep the previous item's
        // cover.
        GlideApp.with(holder.coverView).load(item.img).into(holder.coverView);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_step_item_sport_video, parent, false);
        return new VideoViewHolder(itemView);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        private final ImageView coverView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            coverView = itemView.findViewById(R.id.iv_image);
            // The listener receives the holder and the outer adapter through
            // StepVideoAdapter.this. It is set here rather than in onBindViewHolder, so each row
            // gets it only once.
            itemView.setOnClickListener(new VideoItemClickListener(this, StepVideoAdapter.this));
        }
    }
}
