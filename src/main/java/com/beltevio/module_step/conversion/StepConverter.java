/*
 * Static conversions from a step count to a distance, a calorie figure and half the count, plus
 * one-decimal string forms of the first two.
 */
package com.beltevio.module_step.conversion;

import com.ralrobex.lib_common.util.TextFormatUtil;

/**
 * @description 步数数据转换工具
 */
public class StepConverter {

    /**
     * 格式化卡路里消耗
     */
    public static String formatCalories(int steps) {
        // Zero returns the literal "0" rather than a one-decimal form of zero.
        if (steps == 0) {
            return "0";
        }
        return TextFormatUtil.formatOneDecimal(calories(steps));
    }

    /**
     * 格式化距离
     */
    public static String formatDistance(int steps) {
        if (steps == 0) {
            return "0";
        }
        return TextFormatUtil.formatOneDecimal(distance(steps));
    }

    /**
     * 计算一半的步数
     */
    public static int halfSteps(int steps) {
        if (steps == 0) {
            return 0;
        }
        // Integer division drops the remainder, so 7 steps give 3.
        return steps / 2;
    }

    /**
     * 根据步数计算卡路里消耗
     */
    public static float calories(int steps) {
        if (steps == 0) {
            return 0;
        }
        // 2000 steps count as one distance unit and each unit as 250 calories, so 4000 steps give
        // 2.0 × 250 = 500.0.
        return steps / 2000f * 250f;
    }

    /**
     * 根据步数算距离
     */
    public static float distance(int steps) {
        if (steps == 0) {
            return 0;
        }
        // Float division keeps the fraction, so 3000 steps give 1.5 where integer division would
        // give 1.
        return steps / 2000f;
    }
}
