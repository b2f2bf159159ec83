// Stand-in for the newbie-guide overlay library (entry point), under the name its callers use.
package com.app.hubert.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.app.hubert.guide.a.a_2;

/**
 * Entry point: b_2.a(activity or fragment) starts a guide builder.
 */
public class b_2 {

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    public static a_2 a(Fragment fragment) {
        return new a_2(fragment.getActivity());
    }
}
