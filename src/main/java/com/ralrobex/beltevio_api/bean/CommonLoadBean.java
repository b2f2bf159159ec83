/*
 * Groups startup settings as public fields, split into nested static types. NoviceRedBag,
 * NoviceGuide and GlobalToStay implement Parcelable by hand. Each writeToParcel writes fields in a
 * fixed order, the matching protected constructor reads them back in that same order, and a static
 * CREATOR builds instances and arrays from a Parcel. The outer class and the other nested types
 * carry data only.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.main.DailyManySign;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;

import java.util.List;

public class CommonLoadBean extends BaseBean {

    public String mainFullSceneId;
    public List<String> errorPreloadCode;
    public AdInfo forceAlertAdInfo;//强弹窗广告信息

    public String back30Switch;
    public String lockScreenFloatSceneId;//锁屏浮窗广告场景ID
    public String lockScreenSceneId;//锁屏瀑布流场景ID
    public List<NotificationBean.GuideInfo> lockScreenList;//锁屏瀑布流数据
    public ScreenFloat lockScreenFloat;
    public SwitchHomeAlert switch_home_alert;//主页切后台弹窗

    public List<NoviceGuide> noviceGuideList;//新手引导信息
    public NoviceRedBag noviceRedBag;//新手红包
    public DailyManySign dailyManySign;//每日加倍签到
    public GlobalToStay globalToStay;//首页挽留
    public SubPackage sub_package;

    public AppOGraw appOGraw;

    /**
     * Only fields, no logic. homeBackVideoTime is the one long here, the other timing values are
     * int, and every numeric field defaults to 0 when unset.
     */
    public static class AppOGraw {
        public String sceneId;
        public String sceneIdQuite;
        public String homeBackFlowSceneID;
        public int homeBackVideoNum;
        public long homeBackVideoTime;
        public int initAppCheckTime;
        public String initAppCheckType;
        public int showNum;
        public int goBackAppTime;
        public String sceneIdUnlock;
        public int goBackAppShowNum;
        public int unlockMaxShow;
        public int unlockTime;

        public int everyUnlockTime;
        public String everyUnlockSceneID;
        public int everyUnlockShow;
        public String everyUnlockType;

        public int codeTime;
        public int quiteTime;
        public String homeBackVideoSceneID;
        public int growStartTime;

    }

    public static class SubPackage {
        public String name;
        public String url;
        public int version;
    }

    public static class ScreenFloat {
        public String adId;
        public String adSwitch;
        public String img;
        public String url;
    }

    public static class SwitchHomeAlert {
        public String sceneId;
        public int times;
        public String fire;
    }


    public static class NoviceRedBag implements Parcelable {
        public double money;//红包金额
        public int coin;//现金币金额
        public String canGet;//是否可领取
        public String sceneIdGetAward;
        public String sceneIdAlert;
        public List<AdInfo> adList;//广告列表
        public String forceSign;
        public String newTips;
        public String sceneIdNRBClose;

        /**
         * As the only constructor, this also removes the implicit no-arg one. The reads must
         * mirror writeToParcel step for step, since a Parcel carries no field names and a shifted
         * read would hand one field's bytes to another.
         */
        protected NoviceRedBag(Parcel in) {
            money = in.readDouble();
            coin = in.readInt();
            canGet = in.readString();
            sceneIdGetAward = in.readString();
            sceneIdAlert = in.readString();
            // Reads the list written by writeTypedList, using AdInfo.CREATOR for each element. A
            // null list is written as a length of -1 and comes back as null.
            adList = in.createTypedArrayList(AdInfo.CREATOR);
            forceSign = in.readString();
            newTips = in.readString();
            sceneIdNRBClose = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here is a double, an int, three strings, the typed list, then three strings.
            // Changing it requires the same change in the constructor above.
            dest.writeDouble(money);
            dest.writeInt(coin);
            dest.writeString(canGet);
            dest.writeString(sceneIdGetAward);
            dest.writeString(sceneIdAlert);
            dest.writeTypedList(adList);
            dest.writeString(forceSign);
            dest.writeString(newTips);
            dest.writeString(sceneIdNRBClose);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android unparcels by looking up this public static field named CREATOR, so its name and
         * modifiers must stay as they are.
         */
        public static final Creator<NoviceRedBag> CREATOR = new Creator<NoviceRedBag>() {
            @Override
            public NoviceRedBag createFromParcel(Parcel in) {
                return new NoviceRedBag(in);
            }

            @Override
            public NoviceRedBag[] newArray(int size) {
                // Returns an array of the given size filled with nulls.
                return new NoviceRedBag[size];
            }
        };

    }

    public static class NoviceGuide implements Parcelable {
        public String adId;
        public String type;
        public String img;
        public String url;
        public String title;
        public String info;

        /**
         * Reads six strings in the same order writeToParcel writes them. Because all six are
         * strings, a swapped pair would not fail but would silently exchange values.
         */
        protected NoviceGuide(Parcel in) {
            adId = in.readString();
            type = in.readString();
            img = in.readString();
            url = in.readString();
            title = in.readString();
            info = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adId);
            dest.writeString(type);
            dest.writeString(img);
            dest.writeString(url);
            dest.writeString(title);
            dest.writeString(info);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NoviceGuide> CREATOR = new Creator<NoviceGuide>() {
            @Override
            public NoviceGuide createFromParcel(Parcel in) {
                return new NoviceGuide(in);
            }

            @Override
            public NoviceGuide[] newArray(int size) {
                return new NoviceGuide[size];
            }
        };
    }

    public static class GlobalToStay implements Parcelable {
        public String toStaySceneId;
        public String leftButton;
        public String rightButton;

        /**
         * Reads toStaySceneId, leftButton and rightButton in writeToParcel order. Swapping left
         * and right here would quietly exchange the two button values.
         */
        protected GlobalToStay(Parcel in) {
            toStaySceneId = in.readString();
            leftButton = in.readString();
            rightButton = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(toStaySceneId);
            dest.writeString(leftButton);
            dest.writeString(rightButton);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GlobalToStay> CREATOR = new Creator<GlobalToStay>() {
            @Override
            public GlobalToStay createFromParcel(Parcel in) {
                return new GlobalToStay(in);
            }

            @Override
            public GlobalToStay[] newArray(int size) {
                return new GlobalToStay[size];
            }
        };
    }
}
