/*
 * Adapter for the little cards inside one outer row. setData gives it that row's blocks and the
 * row's position. Each bound block shows its formatted money, its name, an icon chosen by
 * awardType, and its image loaded by Glide with center-crop and rounded corners. Each holder gets
 * one click listener that reports the view, the outer position and the child's current position.
 * CardDecoration spaces the cards apart.
 */
package com.beltevio.module_welfare.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.TextFormatUtil;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_welfare.R;

import java.util.List;

/**
 * The little cards of one style "2" row. A tap reports the outer row and the block's index.
 */
public class LittleCardAdapter extends RecyclerView.Adapter<LittleCardAdapter.LittleCardViewHolder> {

    private final Context context;
    /**
     * null until setData; getItemCount reports 0 meanwhile.
     */
    private List<AppIndexBean.CardInfo.Block> blocks;
    /**
     * Position of the row owning these blocks, passed unchanged with every child click.
     */
    private int outerPosition;
    private OnChildClickListener childClickListener;

    public LittleCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the references only and makes no notify call, so rows already shown are not rebound
     * by this call alone.
     */
    public void setData(List<AppIndexBean.CardInfo.Block> blocks, int outerPosition) {
        this.blocks = blocks;
        this.outerPosition = outerPosition;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return blocks == null ? 0 : blocks.size();
    }

    @NonNull
    @Override
    public LittleCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LittleCardViewHolder holder = new LittleCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_little_child, parent, false));
        // Set once per holder, not per bind. Both positions are read at click time: outerPosition
        // from the field, so it follows the latest setData, and the child from the holder, so it
        // matches the current row. NO_POSITION taps are dropped.
        holder.itemView.setOnClickListener(v -> {
            int childPosition = holder.getAdapterPosition();
            if (childClickListener != null && childPosition != RecyclerView.NO_POSITION) {
                childClickListener.onChildClick(v, outerPosition, childPosition);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LittleCardViewHolder holder, int position) {
        AppIndexBean.CardInfo.Block block = blocks.get(position);
        holder.num.setText(TextFormatUtil.formatIntString(block.money));
        holder.desc.setText(block.name);
        // awardType "1" selects the RMB icon; any other value, including null, selects the token
        // icon.
        holder.icon.setImageResource("1".equals(block.awardType) ? R.mipmap.ic_rmb : R.mipmap.ic_token);
        // The placeholder shows until the image loads. CenterCrop runs before RoundedCorners, so
        // the corners are cut from the cropped image, using card_list_radius in pixels.
        GlideApp.with(context).load(block.img)
            .placeholder(R.mipmap.ic_card_def)
            .apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.card_list_radius))}))
            .into(holder.background);
    }

    static class LittleCardViewHolder extends RecyclerView.ViewHolder {

        final ImageView background;
        final ImageView icon;
        final TextView num;
        final TextView desc;

        LittleCardViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.iv_background);
            icon = itemView.findViewById(R.id.ic_icon);
            num = itemView.findViewById(R.id.tv_num);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int pos, int childPos);
    }

    /**
     * An 8dp gap between little cards; the first one keeps its left edge.
     */
    public static class CardDecoration extends RecyclerView.ItemDecoration {

        /**
         * Converted once, when the decoration is created, using the application context.
         */
        int spacing = DensityUtil.dp2px(AppHolder.getContext(), 8.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only items after the first get the left gap, so three cards get two gaps and no
            // outer margin; a view at NO_POSITION (-1) gets none.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = spacing;
            }
        }
    }
}
