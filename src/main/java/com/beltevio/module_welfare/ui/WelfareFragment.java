/*
 * Shows the index card list. The presenter's loadIndex runs on each applyStatusBarColor call and
 * on retry, and answers through showIndex or showIndexError. showIndex keeps the bean in appIndex,
 * and both the click handler and the scroll event look up cards in appIndex.list by adapter
 * position, so the adapter's cards and that list must stay the same list. A tap opens a web view
 * when the chosen card or block has a url, and otherwise opens the scratch page.
 */
package com.beltevio.module_welfare.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.net.exception.NetworkException;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.WelfareContract;
import com.beltevio.module_welfare.presenter.WelfarePresenter;

import java.util.Collections;
import java.util.List;

/**
 * The welfare card tab ("index"): the card list of the index, reloaded on every page show. A tap
 * on a card opens its link, or its scratch page when it has none.
 */
@Route(path = "/welfare/fragment_welfare")
public class WelfareFragment extends BaseFragment implements WelfareContract.View {

    /**
     * Request code passed to Router.openScratchCard for scratch pages opened from this list.
     */
    static final int REQUEST_SCRATCH_CARD = 1001;

    private WelfareContract.Presenter presenter;
    private RecyclerView cardList;
    private WelfareCardAdapter adapter;
    /**
     * Last index shown; it is null until the first showIndex, which onCustomEvent checks for.
     */
    private AppIndexBean appIndex;

    @Override
    public String getPath() {
        return "index";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_fragment_welfare;
    }

    @Override
    protected List createPresenters() {
        presenter = new WelfarePresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initViews(View root) {
        cardList = root.findViewById(R.id.rv_card_list);
        adapter = new WelfareCardAdapter(getActivity(), null);
        adapter.setOnItemClickListener(this::onCardClick);
        cardList.addItemDecoration(new WelfareCardAdapter.SpacingDecoration());
        cardList.setAdapter(adapter);
    }

    @Override
    public void applyStatusBarColor() {
        super.applyStatusBarColor();
        presenter.loadIndex();
    }

    @Override
    public void showIndex(AppIndexBean appIndexBean) {
        // Clears any error view left by a failed load before the new cards are drawn.
        removeOverlayView();
        appIndex = appIndexBean;
        adapter.setRankTitle(appIndexBean.rankReward);
        adapter.setCards(appIndexBean.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showIndexError(Throwable throwable) {
        // The second argument is true only for a NetworkException and false for any other failure.
        showErrorView(STATE_DEFAULT, throwable instanceof NetworkException);
    }

    @Override
    protected void onRetry() {
        removeOverlayView();
        presenter.loadIndex();
    }

    /**
     * childPosition is the block of a little-card row, or -1 for the card itself.
     */
    private void onCardClick(View v, int position, int childPosition) {
        AppIndexBean.CardInfo card = appIndex.list.get(position);
        String itemId = card.itemId;
        String url = card.url;
        String name = card.name;
        // A block's itemId, url and name replace the card's as a set. For example, childPosition 2
        // takes card.blocks.get(2) even when that block's url is empty and the card's is not.
        if (childPosition >= 0) {
            AppIndexBean.CardInfo.Block block = card.blocks.get(childPosition);
            itemId = block.itemId;
            url = block.url;
            name = block.name;
        }
        // A null or empty url falls through to the scratch page, keyed by itemId.
        if (!TextUtils.isEmpty(url)) {
            Router.openWebView(url, name, getPath());
        } else {
            Router.openScratchCard(getActivity(), REQUEST_SCRATCH_CARD, itemId, getPath(), appIndex.scratchType, false);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * "move_first_scratchable" (the card tab tapped again) scrolls to the first unlocked card.
     */
    @Override
    protected void onCustomEvent(String event, Object params) {
        if ("move_first_scratchable".equals(event) && appIndex != null && appIndex.list != null) {
            for (int i = 0; i < appIndex.list.size(); i++) {
                AppIndexBean.CardInfo card = appIndex.list.get(i);
                // Style and lock are compared as the strings "1" and "0". The first match in list
                // order wins, and if nothing matches the list does not move.
                if ("1".equals(card.style) && "0".equals(card.isLock)) {
                    cardList.smoothScrollToPosition(i);
                    return;
                }
            }
        }
    }
}
