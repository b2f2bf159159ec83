/*
 * Tells DiffUtil that items with the same title are the same video, and unchanged only if the
 * cover image matches too.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.ralrobex.beltevio_api.bean.step.TipsBean;

/**
 * Videos are identified by title; the content also compares the cover image.
 */
class TipsDiffCallback extends DiffUtil.ItemCallback<TipsBean> {
    @Override
    public boolean areItemsTheSame(@NonNull TipsBean oldItem, @NonNull TipsBean newItem) {
        return TextUtils.equals(oldItem.title, newItem.title);
    }

    @Override
    public boolean areContentsTheSame(@NonNull TipsBean oldItem, @NonNull TipsBean newItem) {
        // Rechecks the title alongside the image, so a changed cover rebinds the row in place
        // rather than removing it.
        return TextUtils.equals(oldItem.title, newItem.title) && TextUtils.equals(oldItem.img, newItem.img);
    }
}
