package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.ralrobex.beltevio_api.bean.AdInfo;

/**
 * Task rows are identified by their ad id; the content compares image and link.
 */
class AdInfoDiffCallback extends DiffUtil.ItemCallback<AdInfo> {
    @Override
    public boolean areItemsTheSame(@NonNull AdInfo oldItem, @NonNull AdInfo newItem) {
        // TextUtils.equals treats two null ids as equal, so rows without an id all count as the
        // same item.
        return TextUtils.equals(oldItem.adId, newItem.adId);
    }

    @Override
    public boolean areContentsTheSame(@NonNull AdInfo oldItem, @NonNull AdInfo newItem) {
        // A row with a changed image or link is rebound in place rather than moved.
        return TextUtils.equals(oldItem.img, newItem.img) && TextUtils.equals(oldItem.url, newItem.url);
    }
}
