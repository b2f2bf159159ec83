// Stand-in for the app's server (the real one can't be had): the App_Common endpoints.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App_Common: app version, ad groups per scene, ad-watched reports and the ad preload config.
 */
class AppCommon {

    static void register(StandInServer server) {
        server.register("App_Common/newAppVersion", AppCommon::newAppVersion);
        server.register("App_Common/growGroup", AppCommon::growGroup);
        server.register("App_Common/lookGrow", AppCommon::lookGrow);
        server.register("App_Common/growPreloadConfig", AppCommon::growPreloadConfig);
    }

    /** NewAppVersionBean: versionCode, alert, download. */
    static Object newAppVersion(Call call) {
        return call.server.data("newAppVersion");
    }

    /** AdGroupBean of the text's sceneId: completeType, adGroupList (empty for an unknown scene). */
    @SuppressWarnings("unchecked")
    static Object growGroup(Call call) {
        Map<String, Object> groups = (Map<String, Object>) call.server.data("adGroups");
        Object group = groups.get(call.textString("sceneId"));
        if (group != null) {
            return group;
        }
        Map<String, Object> empty = new LinkedHashMap<>();
        empty.put("completeType", "");
        empty.put("adGroupList", new ArrayList<>());
        return empty;
    }

    /** Records {sceneId, adType, adPlatform, valid, closeByBtn} for the device. */
    static Object lookGrow(Call call) {
        call.device.adReports.add(new LinkedHashMap<>(call.text));
        return null;
    }

    /** ADPreloadConfig: preload, adConfig, toponAd, callback_source. */
    static Object growPreloadConfig(Call call) {
        return call.server.data("adPreloadConfig");
    }
}
