/*
 * Holds daily sign-in award data, with its list of SignAward entries, that can travel between
 * Android components as a Parcelable. writeToParcel and the protected constructor share one field
 * order that differs from declaration order, and each class exposes a CREATOR used to rebuild
 * instances. The outer object writes its award list with writeTypedList and reads it back with
 * SignAward.CREATOR.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class DailySignAwardBean extends BaseBean implements Parcelable {
    public String title;
    public String alertContent;
    public String signSwitch;
    public String sceneIdRedouble;
    public String sceneIdAlert;
    public int remainSignNum;//剩余签到次数
    public int signNum;
    public int remainTime;
    public List<SignAward> signAwardList;
    public String commonBtn;
    public int hasSignNum;
    public String getAward;

    /**
     * Order is signSwitch, remainSignNum, five strings, the award list, three ints and getAward,
     * matching writeToParcel. remainTime, signNum and hasSignNum are adjacent ints, so reordering
     * them would not fail but would silently swap their values.
     */
    protected DailySignAwardBean(Parcel in) {
        signSwitch=in.readString();
        remainSignNum = in.readInt();
        title = in.readString();
        alertContent = in.readString();
        commonBtn = in.readString();
        sceneIdRedouble = in.readString();
        sceneIdAlert = in.readString();
        // A null list, written as length -1, reads back as null rather than an empty list.
        signAwardList = in.createTypedArrayList(SignAward.CREATOR);
        remainTime = in.readInt();
        signNum = in.readInt();
        hasSignNum = in.readInt();
        getAward = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signSwitch);
        dest.writeInt(remainSignNum);
        dest.writeString(title);
        dest.writeString(alertContent);
        dest.writeString(commonBtn);
        dest.writeString(sceneIdRedouble);
        dest.writeString(sceneIdAlert);
        dest.writeTypedList(signAwardList);
        dest.writeInt(remainTime);
        dest.writeInt(signNum);
        dest.writeInt(hasSignNum);
        dest.writeString(getAward);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must remain public
     * static final.
     */
    public static final Creator<DailySignAwardBean> CREATOR = new Creator<DailySignAwardBean>() {
        @Override
        public DailySignAwardBean createFromParcel(Parcel in) {
            return new DailySignAwardBean(in);
        }

        @Override
        public DailySignAwardBean[] newArray(int size) {
            return new DailySignAwardBean[size];
        }
    };

    public static class SignAward implements Parcelable {
        public String type;
        public String num;
        public String selected;
        public int dayNum;
        public String title;

        /**
         * Reads type, num, selected, dayNum and title in writeToParcel order. dayNum is the only
         * int, so moving it would shift every later read.
         */
        protected SignAward(Parcel in) {
            type = in.readString();
            num = in.readString();
            selected = in.readString();
            dayNum = in.readInt();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(num);
            dest.writeString(selected);
            dest.writeInt(dayNum);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SignAward> CREATOR = new Creator<SignAward>() {
            @Override
            public SignAward createFromParcel(Parcel in) {
                return new SignAward(in);
            }

            @Override
            public SignAward[] newArray(int size) {
                return new SignAward[size];
            }
        };
    }

}
