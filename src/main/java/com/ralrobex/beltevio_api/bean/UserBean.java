package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * The user's balance as returned with most award answers: coin count and its cash value text.
 * Parcelable because it travels inside Parcelable beans.
 */
public class UserBean extends BaseBean implements Parcelable {
    public int coin;
    public String coinCost;

    /**
     * Reads coin as an int and then coinCost as a string, the same order writeToParcel uses.
     */
    protected UserBean(Parcel in) {
        coin = in.readInt();
        coinCost = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coin);
        dest.writeString(coinCost);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The Parcelable mechanism requires this static CREATOR field under this exact name.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
