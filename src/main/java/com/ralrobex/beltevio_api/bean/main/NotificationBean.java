/*
 * Carries the notification's text and its guide list across an Intent as a single Parcel.
 * writeToParcel writes the title, the content and the list in that order, and the protected
 * constructor, reached through CREATOR, reads them back in the same order. Each GuideInfo flattens
 * itself the same way, with its four strings read in the order they are written.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * Content of the ongoing notification: title, text and the guide entries shown under it.
 * Parcelable so the notification service gets it as an Intent extra.
 */
public class NotificationBean extends BaseBean implements Parcelable {
    public String title;
    public String content;
    public List<GuideInfo> infoList;

    protected NotificationBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        // createTypedArrayList must use GuideInfo.CREATOR to rebuild the entries that
        // writeTypedList wrote; a null infoList is written as a null marker and comes back null,
        // not empty.
        infoList = in.createTypedArrayList(GuideInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeTypedList(infoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationBean> CREATOR = new Creator<NotificationBean>() {
        @Override
        public NotificationBean createFromParcel(Parcel in) {
            return new NotificationBean(in);
        }

        @Override
        public NotificationBean[] newArray(int size) {
            return new NotificationBean[size];
        }
    };

    /**
     * One guide entry: image, title, and the page (url, type) it opens.
     */
    public static class GuideInfo implements Parcelable {
        public String img;
        public String title;
        public String url;
        public String type;

        /**
         * Reads img, title, url and type in the write order; reordering only one side swaps values
         * between fields.
         */
        protected GuideInfo(Parcel in) {
            img = in.readString();
            title = in.readString();
            url = in.readString();
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GuideInfo> CREATOR = new Creator<GuideInfo>() {
            @Override
            public GuideInfo createFromParcel(Parcel in) {
                return new GuideInfo(in);
            }

            @Override
            public GuideInfo[] newArray(int size) {
                return new GuideInfo[size];
            }
        };
    }
}
