/*
 * Diff rules for the step ranking list: two entries are the same row when their ranks are equal,
 * and unchanged when their walk and nickname strings are equal.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.step.WalkRankBean;

class WalkRankDiffCallback extends DiffUtil.ItemCallback<WalkRankBean.Item> {
    @Override
    public boolean areItemsTheSame(@NonNull WalkRankBean.Item oldItem, @NonNull WalkRankBean.Item newItem) {
        return oldItem.rank == newItem.rank;
    }

    @Override
    public boolean areContentsTheSame(@NonNull WalkRankBean.Item oldItem, @NonNull WalkRankBean.Item newItem) {
        // Both strings on the old item must be non-null because equals is called on them. A row
        // with the same rank and the same text counts as no change, so it is not rebound.
        return oldItem.walk.equals(newItem.walk) && oldItem.nickname.equals(newItem.nickname);
    }
}
