/*
 * Shows step ranking rows with rank, nickname and walk text. It inflates the same row layout as
 * RankColorAdapter but sets no per-rank colors, so the rank view keeps the layout's own colors.
 * Lists are diffed by WalkRankDiffCallback, which matches rows by rank.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.module_step.R;

/**
 * 步数排行列表
 */
public class WalkRankAdapter  extends ListAdapter<WalkRankBean.Item, WalkRankAdapter.WalkRankViewHolder> {

    public WalkRankAdapter() {
        super(new WalkRankDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull WalkRankViewHolder holder, int position) {
        WalkRankBean.Item item = getItem(position);
        // String.valueOf is needed because setText(int) would treat the rank as a string resource
        // id.
        holder.noView.setText(String.valueOf(item.rank));
        holder.nickView.setText(item.nickname);
        holder.stepView.setText(item.walk);
    }

    @NonNull
    @Override
    public WalkRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_step_item_step_rank, parent, false);
        return new WalkRankViewHolder(itemView);
    }

    /**
     * Holds the row's three text views, looked up once when the row is inflated.
     */
    public class WalkRankViewHolder extends RecyclerView.ViewHolder {
        private final TextView noView;
        private final TextView nickView;
        private final TextView stepView;

        public WalkRankViewHolder(View itemView) {
            super(itemView);
            noView = itemView.findViewById(R.id.tv_no);
            nickView = itemView.findViewById(R.id.tv_nick);
            stepView = itemView.findViewById(R.id.tv_step);
        }
    }
}
