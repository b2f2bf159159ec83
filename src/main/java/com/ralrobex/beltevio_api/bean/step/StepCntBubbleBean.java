package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * Steps exchanged for coins: the reward and the new balance. Parcelable so the step reward
 * dialog gets it as an Intent extra.
 */
public class StepCntBubbleBean extends BaseBean implements Parcelable {
    public int reward;
    public UserBean user;

    /**
     * The order here is reward and then user, the reverse of BubbleReportBean. It must match
     * writeToParcel below.
     */
    protected StepCntBubbleBean(Parcel in) {
        reward = in.readInt();
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reward);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when reading the Intent extra, so it must stay public
     * static final CREATOR.
     */
    public static final Creator<StepCntBubbleBean> CREATOR = new Creator<StepCntBubbleBean>() {
        @Override
        public StepCntBubbleBean createFromParcel(Parcel in) {
            return new StepCntBubbleBean(in);
        }

        @Override
        public StepCntBubbleBean[] newArray(int size) {
            return new StepCntBubbleBean[size];
        }
    };
}
