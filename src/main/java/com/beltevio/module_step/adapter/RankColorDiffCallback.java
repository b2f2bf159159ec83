/*
 * Tells the ranking adapter's diff which rows are the same entry, keyed on rank alone, and whether
 * their shown text changed, by comparing walk and nickname.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.step.WalkRankBean;

class RankColorDiffCallback extends DiffUtil.ItemCallback<WalkRankBean.Item> {
    @Override
    public boolean areItemsTheSame(@NonNull WalkRankBean.Item oldItem, @NonNull WalkRankBean.Item newItem) {
        return oldItem.rank == newItem.rank;
    }

    @Override
    public boolean areContentsTheSame(@NonNull WalkRankBean.Item oldItem, @NonNull WalkRankBean.Item newItem) {
        // equals is called on the old item's walk and nickname, so both must be non-null. Rank is
        // not compared here because areItemsTheSame has already matched it.
        return oldItem.walk.equals(newItem.walk) && oldItem.nickname.equals(newItem.nickname);
    }
}
