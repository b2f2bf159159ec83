/*
 * Binds withdraw tiers into rows through ListAdapter, so each submitted list is diffed with
 * WithdrawProgressDiff before rows change. Each bind formats the amount and coins into string
 * resources and labels the button. A tap hands the row's current position and item to the
 * listener.
 */
package com.beltevio.module_wallet.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevio.module_wallet.R;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

/**
 * One row per withdraw tier: the amount, the coins it takes and its withdraw button, which shows
 * how many more videos the tier still needs while its counter is not 0.
 */
public class WithdrawListAdapter extends ListAdapter<WithdrawProgressBean, WithdrawListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int pos, WithdrawProgressBean bean);
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public WithdrawListAdapter() {
        super(new WithdrawProgressDiff());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_wallet_item_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithdrawProgressBean bean = getItem(position);
        holder.tvMoney.setText(holder.itemView.getContext().getString(R.string.module_wallet_item_money, String.valueOf(bean.money)));
        holder.tvCoin.setText(holder.itemView.getContext().getString(R.string.module_wallet_item_coin, bean.coin));
        // Example: times 0 shows the plain withdraw label; times 3 puts 3 into the times string
        // instead.
        holder.tvReceive.setText(bean.times == 0 ? holder.itemView.getContext().getString(R.string.module_wallet_withdraw)
                : holder.itemView.getContext().getString(R.string.module_wallet_item_times, bean.times));
        holder.receiveView.setOnClickListener(v -> {
            // The position is read at click time, not captured from the bind, so the item stays
            // correct after inserts or removals shift the row; NO_POSITION means the row is being
            // removed and the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos, getItem(pos));
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so callers can reach the clickable view; it is the same view as tvReceive.
         */
        public final View receiveView;
        final TextView tvMoney;
        final TextView tvCoin;
        final TextView tvReceive;

        ViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvCoin = itemView.findViewById(R.id.tv_coin);
            tvReceive = itemView.findViewById(R.id.tv_receive);
            receiveView = tvReceive;
        }
    }
}
