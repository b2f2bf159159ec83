package com.beltevio.module_wallet.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

/**
 * Tiers are the same row when their ids match, and unchanged while amount, coins and counter are.
 */
class WithdrawProgressDiff extends DiffUtil.ItemCallback<WithdrawProgressBean> {

    @Override
    public boolean areItemsTheSame(@NonNull WithdrawProgressBean oldItem, @NonNull WithdrawProgressBean newItem) {
        // TextUtils.equals also treats two null ids as the same tier.
        return TextUtils.equals(oldItem.id, newItem.id);
    }

    @Override
    public boolean areContentsTheSame(@NonNull WithdrawProgressBean oldItem, @NonNull WithdrawProgressBean newItem) {
        // Only money, coin and times are compared, so a change in any other field does not rebind
        // the row.
        return oldItem.money == newItem.money && oldItem.coin == newItem.coin && oldItem.times == newItem.times;
    }
}
