package com.ralrobex.beltevio_api.bean.round;

import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * Turntable state: spins used and left, the milestone boxes, the balance and two ad scenes.
 */
public class RoundInfo extends BaseBean {
    public List<CumulativeAward> cumulativeAward;
    public int used;
    public int surplus;
    public UserBean user;
    public String sceneIdCumulative;
    public String sceneIdBotFlow;

    /**
     * A milestone box: opens after num spins, grants award coins; received is "1" once claimed.
     */
    public static class CumulativeAward {
        public int num;
        public int award;
        /**
         * Text, not a flag: test it with "1".equals(received), which is also false when received
         * is null.
         */
        public String received;
    }
}
