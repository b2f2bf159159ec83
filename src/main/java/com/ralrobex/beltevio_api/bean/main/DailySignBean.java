/*
 * Carries the daily sign-in state across an Intent as a single Parcel. writeToParcel writes the
 * seven fields in one fixed order, and the protected constructor, which CREATOR calls when the
 * Parcel is unpacked, reads them back in that same order.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Daily sign-in state. Parcelable so the sign dialog gets it as an Intent extra. signSwitch and
 * forceSign are "1"/"0" strings; remainTime is in seconds.
 */
public class DailySignBean extends BaseBean implements Parcelable {
    public String signSwitch;
    public int remainSignNum;
    public int remainTime;
    public String forceSign;
    public String sceneIdGetAward;
    public String sceneIdAlert;
    public String sceneIdSignClose;

    /**
     * Reads a string, two ints and then four strings, exactly as writeToParcel writes them; a
     * swapped or missing read shifts every later field, so both sides must change together.
     */
    protected DailySignBean(Parcel in) {
        signSwitch = in.readString();
        remainSignNum = in.readInt();
        remainTime = in.readInt();
        forceSign = in.readString();
        sceneIdGetAward = in.readString();
        sceneIdAlert = in.readString();
        sceneIdSignClose = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signSwitch);
        dest.writeInt(remainSignNum);
        dest.writeInt(remainTime);
        dest.writeString(forceSign);
        dest.writeString(sceneIdGetAward);
        dest.writeString(sceneIdAlert);
        dest.writeString(sceneIdSignClose);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of these fields holds a file descriptor.
        return 0;
    }

    public static final Creator<DailySignBean> CREATOR = new Creator<DailySignBean>() {
        @Override
        public DailySignBean createFromParcel(Parcel in) {
            return new DailySignBean(in);
        }

        @Override
        public DailySignBean[] newArray(int size) {
            return new DailySignBean[size];
        }
    };
}
