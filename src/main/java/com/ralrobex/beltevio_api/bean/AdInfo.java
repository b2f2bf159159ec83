/*
 * An ad entry with an id, an image and a link that can travel in a Parcel. writeToParcel writes
 * the three strings in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * One operations/ad entry (image plus link). Parcelable because it travels inside
 * CommonLoadBean.NoviceRedBag.
 */
public class AdInfo extends BaseBean implements Parcelable {
    public String adId;
    public String img;
    public String url;

    /**
     * The read order must match writeToParcel exactly. A new field has to be added at the same
     * position in both methods, or the values are read back into the wrong fields.
     */
    protected AdInfo(Parcel in) {
        adId = in.readString();
        img = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adId);
        dest.writeString(img);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
