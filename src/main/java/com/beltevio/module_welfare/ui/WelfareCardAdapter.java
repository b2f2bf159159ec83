/*
 * Feeds a RecyclerView of welfare cards, picking one of five layouts from each card's style string
 * and binding name, amount, lock state and image. Row clicks and clicks inside the nested
 * small-card list both end in dispatchClick, which reads the position and child position stored as
 * view tags. A list that holds a style "5" card starts one shared ticker counting elapsed seconds.
 * Each ranking row subtracts that count from its server countdown and runs its own interval, which
 * is disposed on rebind and on recycle. Ad rows are reported each time they attach.
 */
package com.beltevio.module_welfare.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.Transformation;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.lib_common.util.TextFormatUtil;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_welfare.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The adapter is raw, so onBindViewHolder casts each holder to the class that onCreateViewHolder
 * built for the same view type.
 */
public class WelfareCardAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType. TYPE_CARD and TYPE_CARD_MULTIPLE share
     * CardViewHolder but inflate different layouts.
     */
    public static final int TYPE_CARD = 0;
    public static final int TYPE_CARD_LITTLE = 1;
    public static final int TYPE_CARD_MULTIPLE = 2;
    public static final int TYPE_CARD_AD = 3;
    public static final int TYPE_CARD_RANK = 4;

    private Context context;
    private List<AppIndexBean.CardInfo> cards;
    /**
     * Kept so that a new list can dispose the previous ticker before starting another.
     */
    private Disposable countdownDisposable; // 排行榜倒计时
    /**
     * volatile because Observable.interval emits on RxJava's computation scheduler, while
     * bindRankCard reads this value on the main thread.
     */
    private volatile int elapsedSeconds = 0; // 从开始显示到现在经过的时间

    private OnItemClickListener clickListener;
    private String rankTitle; // 排行榜标题
    /**
     * One pool is shared by every nested small-card list, so their item views can be reused across
     * rows.
     */
    private RecyclerView.RecycledViewPool recycledPool;

    public WelfareCardAdapter(Context context, List<AppIndexBean.CardInfo> cards) {
        this.context = context;
        this.cards = cards;
        this.recycledPool = new RecyclerView.RecycledViewPool();
        startCountdown(cards);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown(List<AppIndexBean.CardInfo> cards) {
        // A null list returns before the old ticker is disposed or the count reset, so any earlier
        // ticker keeps running.
        if (cards == null) {
            return;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // The reset happens before the scan. A list without a style "5" card therefore leaves the
        // count at 0 with no ticker running.
        elapsedSeconds = 0;
        for (AppIndexBean.CardInfo card : cards) {
            // One ticker serves every ranking card, so the loop stops at the first one. Its
            // Disposable is also added to the host, which means context must be a BaseActivity.
            if ("5".equals(card.style)) {
                // 每秒生成一次数据
                countdownDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(second -> {
                        // Counts whole seconds since the list was set, so a ranking row bound
                        // later shows the remaining time rather than the original value.
                        elapsedSeconds++;
                    });
                ((BaseActivity) context).addDisposable(countdownDisposable);
                break;
            }
        }
    }

    /**
     * 设置新的列表数据
     */
    public void setCards(List<AppIndexBean.CardInfo> cards) {
        // Only swaps the reference and restarts the ticker from 0. No notify call is made here.
        this.cards = cards;
        // 开始倒计时
        startCountdown(cards);
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Missing data or an out-of-range position falls back to the plain card type instead of
        // throwing.
        if (cards == null) {
            return WelfareCardAdapter.TYPE_CARD;
        }
        if (position >= cards.size()) {
            return WelfareCardAdapter.TYPE_CARD;
        }
        String style = cards.get(position).style;
        // A card with no style falls back to the ad layout, as any other unknown style does.
        if (style == null) {
            return WelfareCardAdapter.TYPE_CARD_AD;
        }
        // For example, style "3" maps to TYPE_CARD_MULTIPLE, while "7" takes the default branch
        // and is laid out as an ad card.
        switch (style) {
            case "1":
                return WelfareCardAdapter.TYPE_CARD;
            case "2":
                return WelfareCardAdapter.TYPE_CARD_LITTLE;
            case "3":
                return WelfareCardAdapter.TYPE_CARD_MULTIPLE;
            case "4":
                return WelfareCardAdapter.TYPE_CARD_AD;
            case "5":
                return WelfareCardAdapter.TYPE_CARD_RANK;
            default:
                return WelfareCardAdapter.TYPE_CARD_AD;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // dispatchClick reads both tags. The child position of -1 marks a row-level click, and
        // bindLittleCards overwrites both tags just before it dispatches a nested click.
        holder.itemView.setTag(position);
        holder.itemView.setTag(R.id.child_position, -1);
        // The type is worked out again from position, and the casts below depend on it matching
        // the type the holder was created with.
        int type = getItemViewType(position);
        Logger.log(" -------------- bind position " + position);
        switch (type) {
            case WelfareCardAdapter.TYPE_CARD:
                // 普通卡片
                bindCard((CardViewHolder) holder, position);
                break;
            case WelfareCardAdapter.TYPE_CARD_LITTLE:
                // 小卡片组合
                bindLittleCards((LittleCardsViewHolder) holder, position);
                break;
            case WelfareCardAdapter.TYPE_CARD_MULTIPLE:
                // 多规则卡片
                bindMultipleCard((CardViewHolder) holder, position);
                break;
            case WelfareCardAdapter.TYPE_CARD_AD:
                // 广告卡片
                bindAdCard((AdViewHolder) holder, position);
                break;
            case WelfareCardAdapter.TYPE_CARD_RANK:
                // 好运榜
                bindRankCard((RankViewHolder) holder, position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only the five TYPE_ constants create a holder.
        switch (viewType) {
            case WelfareCardAdapter.TYPE_CARD: {
                viewHolder = new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card, parent, false));
                // Listeners are attached once per holder. They read the position from the tag at
                // click time, so they stay correct after the holder is rebound to another row.
                viewHolder.itemView.setOnClickListener(v -> {
                    dispatchClick(v);
                });
                break;
            }
            case WelfareCardAdapter.TYPE_CARD_LITTLE: {
                LittleCardsViewHolder holder = new LittleCardsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_little, parent, false));
                viewHolder = holder;
                // The small-card row gets no row listener. Its clicks arrive through the nested
                // adapter's child listener, which bindLittleCards sets.
                holder.list.setRecycledViewPool(recycledPool);
                // The nested adapter is created once per holder, and binding only replaces its
                // data and listener.
                holder.list.setAdapter(new LittleCardAdapter(context));
                holder.list.addItemDecoration(new LittleCardAdapter.CardDecoration());
                break;
            }
            case WelfareCardAdapter.TYPE_CARD_MULTIPLE: {
                CardViewHolder holder = new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_multiple, parent, false));
                viewHolder = holder;
                holder.itemView.setOnClickListener(v -> {
                    dispatchClick(v);
                });
                break;
            }
            case WelfareCardAdapter.TYPE_CARD_AD: {
                viewHolder = new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_ad, parent, false));
                viewHolder.itemView.setOnClickListener(v -> {
                    dispatchClick(v);
                });
                break;
            }
            case WelfareCardAdapter.TYPE_CARD_RANK: {
                viewHolder = new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_rank, parent, false));
                viewHolder.itemView.setOnClickListener(v -> {
                    dispatchClick(v);
                });
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        // A view attached while its position is unknown (NO_POSITION) is not reported. Each time
        // an ad card is attached, it is reported with action 100.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The card is read for every holder type, but only ad holders are reported.
        AppIndexBean.CardInfo card = cards.get(position);
        if (holder instanceof AdViewHolder) {
            ProviderLocator.getReportServiceProvider().reportClick(new CardReportParams(this, card));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        Logger.log(" ---------------- view recycled " + holder);
        // Only ranking holders own a subscription. Disposing it stops ticks from writing text into
        // a holder that is about to show another row.
        if (holder instanceof RankViewHolder) {
            RankViewHolder rankHolder = (RankViewHolder) holder;
            if (rankHolder.countdown != null) {
                rankHolder.countdown.dispose();
            }
        }
    }

    /**
     * Applies only to ranking rows bound after this call, since nothing here triggers a rebind.
     */
    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    /**
     * 普通卡片
     */
    private void bindCard(CardViewHolder holder, int position) {
        AppIndexBean.CardInfo card = cards.get(position);
        holder.desc.setText(card.name);
        holder.num.setText(TextFormatUtil.formatIntString(card.money));
        // 锁定状态
        String desc;
        // Any isLock other than "0", including null, counts as locked. Value "5" shows scratch
        // progress: for example, lockNum 3 and unlockNum 1 fill the template with "3" and "1/3".
        // Other locked values show the card's tips.
        if (!"0".equals(card.isLock)) {
            if ("5".equals(card.isLock)) {
                desc = String.format(context.getString(R.string.unlock_after_scratching), String.valueOf(card.lockNum), card.unlockNum + "/" + card.lockNum);
            } else {
                desc = card.tips;
            }
            // The replacement runs only when the stored sp_scrap_style preference is "1". The
            // default "0" keeps the text unchanged.
            if ("1".equals(SpUtils.getString(context, "sp_scrap_style", "0"))) {
                // 文案需要换掉
                desc = TextFormatUtil.replaceSpecialWord(desc);
            }
            holder.lockDesc.setText(desc);
            holder.backgroundTop.setVisibility(View.VISIBLE);
            holder.lockDesc.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_lock), null, null, null);
        } else {
            holder.lockDesc.setText("");
            holder.backgroundTop.setVisibility(View.GONE);
            holder.lockDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // awardType "1" shows the yuan label and the RMB icon. Any other value, including null,
        // shows the token icon.
        if ("1".equals(card.awardType)) {
            holder.yuan.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.ic_rmb);
        } else {
            holder.yuan.setVisibility(View.GONE);
            holder.icon.setImageResource(R.mipmap.ic_token);
        }
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image. The placeholder shows until loading completes.
        GlideApp.with(context).load(card.img)
            .placeholder(R.mipmap.ic_card_def)
            .apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.card_list_radius))}))
            .into(holder.background);
    }

    /**
     * 多规则卡片
     */
    private void bindMultipleCard(CardViewHolder holder, int position) {
        AppIndexBean.CardInfo card = cards.get(position);
        // Only the first block is shown, so blocks must be non-null and non-empty or this line
        // throws.
        AppIndexBean.CardInfo.Block block = card.blocks.get(0);
        holder.lockDesc.setText(block.tips);
        holder.desc.setText(block.name);
        holder.num.setText(TextFormatUtil.formatIntString(block.money));
        // 锁定状态
        if (!"0".equals(card.isLock)) {
            holder.lockDesc.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_lock), null, null, null);
        } else {
            holder.lockDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if ("1".equals(block.awardType)) {
            holder.yuan.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.ic_rmb);
        } else {
            holder.yuan.setVisibility(View.GONE);
            holder.icon.setImageResource(R.mipmap.ic_token);
        }
        GlideApp.with(context).load(block.img)
            .placeholder(R.mipmap.ic_card_def)
            .apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.card_list_radius))}))
            .into(holder.background);
    }

    /**
     * 小卡片组合
     */
    private void bindLittleCards(LittleCardsViewHolder holder, int position) {
        RecyclerView.Adapter rawAdapter = holder.list.getAdapter();
        if (rawAdapter instanceof LittleCardAdapter) {
            LittleCardAdapter littleCardAdapter = (LittleCardAdapter) rawAdapter;
            // The parent position is passed along so that nested clicks can hand it back as pos.
            littleCardAdapter.setData(cards.get(position).blocks, position);
            // Replaced on each bind. It stores the clicked pos and childPos on the row's tags,
            // then dispatches the row view, so the outer listener gets the child index instead of
            // -1.
            littleCardAdapter.setOnChildClickListener((view, pos, childPos) -> {
                Logger.log(" ----------- little click " + pos + "  " + childPos + " ------------- " + position);
                holder.itemView.setTag(pos);
                holder.itemView.setTag(R.id.child_position, childPos);
                dispatchClick(holder.itemView);
            });
            // Refreshes the whole nested list after its data and listener change.
            littleCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 广告卡片
     */
    private void bindAdCard(AdViewHolder holder, int position) {
        AppIndexBean.CardInfo card = cards.get(position);
        // A null or empty name hides the caption. Otherwise the caption is set and made visible
        // again, which a reused holder may need.
        if (TextUtils.isEmpty(card.name)) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setText(card.name);
            holder.desc.setVisibility(View.VISIBLE);
        }
        GlideApp.with(context).load(card.img)
            .placeholder(R.mipmap.ic_card_def)
            .apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(),
                new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.card_list_radius))})
            )
            .into(holder.background);
    }

    /**
     * 好运榜
     */
    private void bindRankCard(RankViewHolder holder, int position) {
        Logger.log(" -------- \u521d\u59cb\u5316\u597d\u8fd0\u699cview ------- ");
        AppIndexBean.CardInfo card = cards.get(position);
        // rankTitle comes from setRankTitle and may still be null if that was never called.
        holder.rewardText.setText(String.format(context.getString(R.string.module_welfare_rank_reward), rankTitle));
        // 结算时间倒计时
        int countdownTime = 0;
        try {
            // tips carries the settlement countdown in seconds for this card. A null or
            // non-numeric value is printed and leaves the countdown at 0.
            countdownTime = Integer.parseInt(card.tips);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: tips "120" with elapsedSeconds 30 gives 90. The range then emits 0 to 89,
        // starting at once and then every second, which shows 90 down to 1. A negative result
        // becomes a count of 0, which emits nothing and leaves the text as it was.
        int finalTime = countdownTime - elapsedSeconds;
        // Disposing first keeps two countdowns from writing to the same TextView after a rebind.
        if (holder.countdown != null) {
            holder.countdown.dispose();
        }
        // Ticks are timed on the computation scheduler but delivered on the main thread, because
        // they set view text.
        holder.countdown = Observable.intervalRange(0L, finalTime < 0 ? 0L : finalTime, 0L, 1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(second -> {
                holder.countdownText.setText(String.format(context.getString(R.string.this_settlement), DensityUtil.formatCountdown(AppHolder.getContext(), finalTime - (second))));
            });
        ((BaseActivity) context).addDisposable(holder.countdown);
        // 用户头像
        GlideApp.with(context).load(card.img)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.ic_header_def)
            .into(holder.avatar);
    }

    /**
     * Both tags are unboxed to int, so every view passed here must carry Integer tags, as
     * onBindViewHolder and the nested listener provide. Without a listener, the click is dropped.
     */
    private void dispatchClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag(R.id.child_position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    class LittleCardsViewHolder extends RecyclerView.ViewHolder {

        final RecyclerView list;

        public LittleCardsViewHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.rv_card_little);
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {

        final ImageView background;
        final TextView desc;

        public AdViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.iv_background);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    class RankViewHolder extends RecyclerView.ViewHolder {

        final ImageView avatar;
        final TextView countdownText;
        final TextView rewardText;
        Disposable countdown;

        public RankViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            countdownText = itemView.findViewById(R.id.tv_countdown);
            rewardText = itemView.findViewById(R.id.tv_rank_Reward);
        }
    }

    class CardViewHolder extends RecyclerView.ViewHolder {

        final ImageView background;
        final ImageView icon;
        final TextView num;
        final TextView yuan;
        final TextView desc;
        final TextView lockDesc;
        final ImageView backgroundTop;
        final ImageView backgroundBottom;

        public CardViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.iv_background);
            icon = itemView.findViewById(R.id.ic_icon);
            num = itemView.findViewById(R.id.tv_num);
            yuan = itemView.findViewById(R.id.tv_yuan);
            desc = itemView.findViewById(R.id.tv_desc);
            lockDesc = itemView.findViewById(R.id.tv_lock_desc);
            backgroundTop = itemView.findViewById(R.id.iv_background_top);
            backgroundBottom = itemView.findViewById(R.id.iv_background_bottom);
        }
    }

    /**
     * 此接口暴露给最终调用者 点击事件的处理
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, int childPosition);
    }

    /**
     * Adds top spacing only before adapter position 0. Every other item keeps the default offsets
     * from super.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Converted from 30dp once per decoration instance, using the application context.
         */
        int topSpacing = DensityUtil.dp2px(AppHolder.getContext(), 30.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.top = topSpacing;
            }
        }
    }
}
