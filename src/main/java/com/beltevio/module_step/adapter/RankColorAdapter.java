/*
 * Shows ranking rows in a RecyclerView and colors the rank number by position: ranks 1, 2 and 3
 * each get their own text color and background tint, and every other rank shares one pair.
 * ListAdapter diffs each submitted list through RankColorDiffCallback, which matches rows by rank.
 * Each bind writes the item's rank, nickname and walk text into the holder's three views.
 */
package com.beltevio.module_step.adapter;

import android.content.res.ColorStateList;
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
 * 排名列表，前三名使用单独的颜色
 */
public class RankColorAdapter extends ListAdapter<WalkRankBean.Item, RankColorAdapter.RankColorViewHolder> {

    public RankColorAdapter() {
        // The diff callback matches rows by rank alone, so a new list where a rank has a different
        // nickname is bound into that same row rather than animated as a move.
        super(new RankColorDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull RankColorViewHolder holder, int position) {
        WalkRankBean.Item item = getItem(position);
        // The rank is an int, so it is turned into a string first; setText(int) would treat it as
        // a string resource id.
        holder.noView.setText(String.valueOf(item.rank));
        holder.nickView.setText(item.nickname);
        holder.stepView.setText(item.walk);

        // Every branch, including the else, sets both the text color and the tint because holders
        // are recycled. Without the else, a holder that last showed rank 1 and is reused for rank
        // 7 would keep the rank 1 colors.
        if (1 == item.rank) {
            holder.noView.setTextColor(0xFFDBAD37);
            holder.noView.setBackgroundTintList(ColorStateList.valueOf(0xFFFFE6A6));
        } else if (2 == item.rank) {
            holder.noView.setTextColor(0xFF86C6DB);
            holder.noView.setBackgroundTintList(ColorStateList.valueOf(0xFFC7F1FF));
        } else if (3 == item.rank) {
            holder.noView.setTextColor(0xFFB89B53);
            holder.noView.setBackgroundTintList(ColorStateList.valueOf(0xFFEBCCB7));
        } else {
            holder.noView.setTextColor(0xFFABB6B9);
            holder.noView.setBackgroundTintList(ColorStateList.valueOf(0xFFE9F0F2));
        }

    }

    @NonNull
    @Override
    public RankColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_step_item_step_rank, parent, false);
        return new RankColorViewHolder(itemView);
    }

    /**
     * Caches the row's three text views, looked up once when the row is inflated, so binds do not
     * repeat findViewById.
     */
    public class RankColorViewHolder extends RecyclerView.ViewHolder {
        private final TextView noView;
        private final TextView nickView;
        private final TextView stepView;

        public RankColorViewHolder(View itemView) {
            super(itemView);
            noView = itemView.findViewById(R.id.tv_no);
            nickView = itemView.findViewById(R.id.tv_nick);
            stepView = itemView.findViewById(R.id.tv_step);

        }

    }
}
