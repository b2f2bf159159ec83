/*
 * Declares the ad plugin contract: show an attached or alert ad by id and report the outcome
 * through the success/error listener.
 */
package com.dalsanex.common.plugin;

public interface IAdUtil {

    interface IAdListener{
        void onSuccess();

        void onError();
    }

    void showAttachAd( boolean isPortrait, String adid, Object container, Object activity, IAdListener listener);

    void showAlertAd(String adid, Object activity, IAdListener listener);

}
