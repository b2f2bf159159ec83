/*
 * Holds a home-index response as public fields, with card, welcome and buoy-ad data in nested
 * classes and no behaviour of its own. Every nested class is a non-static inner class. So each
 * instance carries a hidden reference to its enclosing object and can only be created from one,
 * e.g. index.new CardInfo().
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class AppIndexBean extends BaseBean {
    public List<CardInfo> list;
    public UserBean user;
    public int unlockCardNum;
    public String canUnlock;
    public Welcome welcome;
    public String authStyle;
    public String scratchType;
    public String sceneIdToStay;
    public String toStayCoin;
    public BuoyAd buoyAd;
    public String cancelAlert;
    public String rankReward;
    public int curBatchNum;
    public int distributeTime;
    public String endlessCardStyle;
    public String passNoviceGuide;

    /**
     * Block lives inside CardInfo, so creating a Block needs a CardInfo instance, which in turn
     * needs an AppIndexBean. Block repeats most CardInfo fields but has no lock, order, style or
     * count fields.
     */
    public class CardInfo {
        public String img;
        public String tips;
        public String url;
        public String itemId;
        public String itemType;
        public String money;
        public String isLock;
        public String awardType;
        public String orderNum;
        public String name;
        public String style;
        public int unlockNum;
        public int lockNum;
        public List<Block> blocks;


        public class Block {
            public String img;
            public String tips;
            public String url;
            public String itemId;
            public String itemType;
            public String money;
            public String awardType;
            public String name;
        }
    }

    public class Welcome {
        public int cardCnt;
        public String img;
        public String url;
        public int displayNum;
        public String adId;
        public boolean hasSigned;

        /**
         * Although it declares no parameters, this inner-class constructor still receives the
         * enclosing AppIndexBean implicitly.
         */
        public Welcome() {
        }
    }

    public class BuoyAd {
        public BuoyAdInfo cardListBuoyOne;
        public BuoyAdInfo cardListBuoyTwo;
        public BuoyAdInfo cardFloatBottom;

        /**
         * One BuoyAdInfo shape is reused for all three buoy slots in BuoyAd, and each slot may be
         * null independently.
         */
        public class BuoyAdInfo {
            public String adSwitch;
            public String adId;
            public String img;
            public String url;
        }

    }
}
