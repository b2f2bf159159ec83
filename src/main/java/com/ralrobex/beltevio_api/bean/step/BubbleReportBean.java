/*
 * Carries a bubble award across an Intent as a single Parcel. writeToParcel writes the nested user
 * first, then the two ints and the three scene strings, and the protected constructor, called by
 * CREATOR, reads them back in that same order.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * A claimed bubble: coins awarded, the doubling factor, the new balance and the ad scenes of the
 * reward dialogs. Parcelable so the doubling dialog gets it as an Intent extra.
 */
public class BubbleReportBean extends BaseBean implements Parcelable {
    public UserBean user;
    public int award;
    public int doubleNum;
    public String adSceneIdRedBagBubbleFlow;
    public String adSceneIdRedBagBubblePic;
    public String adSceneIdRedBagBubbleDoubling;

    protected BubbleReportBean(Parcel in) {
        // UserBean's class loader lets the Parcel find UserBean's CREATOR; a null user is written
        // as null and read back as null.
        user = in.readParcelable(UserBean.class.getClassLoader());
        award = in.readInt();
        doubleNum = in.readInt();
        adSceneIdRedBagBubbleFlow = in.readString();
        adSceneIdRedBagBubblePic = in.readString();
        adSceneIdRedBagBubbleDoubling = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to UserBean's writeToParcel.
        dest.writeParcelable(user, flags);
        dest.writeInt(award);
        dest.writeInt(doubleNum);
        dest.writeString(adSceneIdRedBagBubbleFlow);
        dest.writeString(adSceneIdRedBagBubblePic);
        dest.writeString(adSceneIdRedBagBubbleDoubling);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here holds a file descriptor.
        return 0;
    }

    public static final Creator<BubbleReportBean> CREATOR = new Creator<BubbleReportBean>() {
        @Override
        public BubbleReportBean createFromParcel(Parcel in) {
            return new BubbleReportBean(in);
        }

        @Override
        public BubbleReportBean[] newArray(int size) {
            return new BubbleReportBean[size];
        }
    };
}
