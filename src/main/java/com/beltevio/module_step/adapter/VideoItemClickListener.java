package com.beltevio.module_step.adapter;

import android.view.View;

/**
 * Click on a sport video row. TipsBean carries no link and the list has no host screen, so there
 * is no page to open: the click does nothing.
 */
class VideoItemClickListener implements View.OnClickListener {

    final StepVideoAdapter.VideoViewHolder holder;
    final StepVideoAdapter adapter;

    VideoItemClickListener(StepVideoAdapter.VideoViewHolder holder, StepVideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
