package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * Walk tab payload: tips line, main button state ("1" receive, "2" accelerate, other keep up),
 * the reward bubbles and the tab's ad scenes.
 */
public class LoadWalkBean extends BaseBean {
    public String tips;
    /**
     * This is text, so compare it with "1".equals(...). Null and any unknown value fall into the
     * keep-up state.
     */
    public String buttonState;
    public List<RandomBubble> randomBubble;
    public AdScene adScene;

    /**
     * One reward bubble. type is "cash" (coin is money), "walk" (walk steps to exchange; used is
     * the steps already counted) or another coin bubble; showTime is the server time it opens.
     */
    public static class RandomBubble {
        public String bubbleId;
        public String type;
        public int walk;
        /**
         * For example, walk 3000 with used 1200 leaves 1800 steps not yet counted.
         */
        public int used;
        /**
         * A double because a cash bubble carries money, not whole coins.
         */
        public double coin;
        public long showTime;
    }

    public static class AdScene {
        public String adSceneIdAwardExchange;
        public String adSceneIdBubbleAlert;
        public String adSceneIdBubbleSpeed;
        public String adSceneIdKeepStriveFlow;
        public String adSceneIdKeepStrivePic;
        public String adSceneIdRedBagBubbleDoubling;
    }
}
