package com.ralrobex.lib_common.util;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;

public class TextFormatUtil {

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String getLocalizedString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * A number without trailing zeros, e.g. "12.00" gives "12" and "0.50" gives "0.5"; text that
     * is not a number comes back as it is, null as "".
     */
    public static String formatIntString(String number) {
        // Null and "" both give "".
        if (TextUtils.isEmpty(number)) {
            return nullToEmpty(number);
        }
        try {
            // trim lets " 3.0 " parse; toPlainString avoids exponent form, e.g. "100" strips to
            // 1E+2 but prints "100".
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // The untrimmed input is returned.
            return number;
        }
    }

    /**
     * The scrap card style must not name scratching: the word is taken out of the text, e.g.
     * "刮3张卡后解锁" gives "3张卡后解锁".
     */
    public static String replaceSpecialWord(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("刮", "");
    }

    /**
     * One decimal place, rounded half up, e.g. 12.345f gives "12.3" and 2f gives "2.0".
     */
    public static String formatOneDecimal(float value) {
        // Float.toString rounds the printed decimal, not the binary float: 1.05f gives "1.1",
        // where new BigDecimal(1.05f) would give "1.0".
        return new BigDecimal(Float.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
