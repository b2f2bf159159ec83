// Stand-in for the newbie-guide overlay library (view utilities), under the name its callers use.
package com.app.hubert.guide.util;

import android.graphics.Rect;
import android.view.View;

/**
 * View utilities.
 */
public class ViewUtils {

    /**
     * The bounds of child in the coordinates of parent, an ancestor of child.
     */
    public static Rect getLocationInView(View parent, View child) {
        int[] parentLocation = new int[2];
        int[] childLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        child.getLocationInWindow(childLocation);
        int left = childLocation[0] - parentLocation[0];
        int top = childLocation[1] - parentLocation[1];
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
