package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.lib_common.base.BaseBean;

public class WalkRankBean extends BaseBean {

    /**
     * One ranking row; walk is the step count as text.
     */
    public static class Item {
        public int rank;
        public String nickname;
        /**
         * This is text, not a number, so parse it before comparing or adding steps.
         */
        public String walk;
    }
}
