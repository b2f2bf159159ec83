// Stand-in for the app's server (the real one can't be had): the endpoints of the splash and home screen.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The start (appInit, update, App_Common/load), the daily sign-in and the newcomer red envelope and
 * guide. Configuration: the "main" entry of the data file.
 */
class ModuleMain {

    static void register(StandInServer server) {
        server.register("App_Common/appInit", ModuleMain::appInit);
        server.register("App_Common/update", ModuleMain::update);
        server.register("App_Common/load", ModuleMain::commonLoad);
        server.register("App_Task/dailySign", ModuleMain::dailySign);
        server.register("App_Task/dailySignAward", ModuleMain::dailySignAward);
        server.register("App_Member/noviceRedBagGet", ModuleMain::noviceRedBagGet);
        server.register("App_Member/noviceGuidance", ModuleMain::noviceGuidance);
        server.register("App_Member/passNoviceGuide", ModuleMain::passNoviceGuide);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> config(Call call, String key) {
        return (Map<String, Object>) ((Map<String, Object>) call.server.data("main")).get(key);
    }

    /** AppInitBean: show_privacy, apply_privacy. */
    static Object appInit(Call call) {
        return config(call, "appInit");
    }

    /**
     * UpdateBean from the data file, with the account of the device as user: the one last logged
     * in from it, else (and for a request without uid, as after a logout) its visitor account.
     * A forced update above the request's app_version answers 301 with the newAppVersion info.
     */
    @SuppressWarnings("unchecked")
    static Object update(Call call) {
        Map<String, Object> config = config(call, "update");
        String version = String.valueOf(config.get("version"));
        if ("1".equals(config.get("forceUpdate")) && compareVersions(version, call.param("app_version")) > 0) {
            Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) call.server.data("newAppVersion"));
            info.put("version", version);
            throw new StandInServer.Answer(301, "version " + version + " is required", info);
        }
        String uid = call.param("uid");
        Account account = uid == null || uid.isEmpty() ? null : call.server.account(call.device.uid);
        if (account == null) {
            account = call.server.accountForThirdId("visitor:" + call.device.uuid);
            account.authkey = UUID.randomUUID().toString().replace("-", "");
            account.token = UUID.randomUUID().toString().replace("-", "");
            call.device.uid = account.uid;
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", account.uid);
        user.put("nickname", account.nickname);
        user.put("avatar", account.avatar);
        user.put("sex", account.sex);
        user.put("mobile", "");
        user.put("authkey", account.authkey);
        user.put("token", account.token);
        user.put("needBind", "0");
        user.put("thirdId", account.thirdId.startsWith("visitor:") ? "" : account.thirdId);
        user.put("isVisitor", account.thirdId.startsWith("visitor:") ? "1" : "0");
        user.put("mallRole", "0");
        Map<String, Object> answer = new LinkedHashMap<>(config);
        answer.put("user", user);
        return answer;
    }

    /** CommonLoadBean from the data file; noviceRedBag.canGet is "1" until the device claimed it. */
    static Object commonLoad(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>(config(call, "commonLoad"));
        Map<String, Object> redBag = new LinkedHashMap<>(config(call, "noviceRedBag"));
        redBag.put("canGet", call.device.noviceRedBagClaimed ? "0" : "1");
        answer.put("noviceRedBag", redBag);
        return answer;
    }

    /** DailySignBean: one sign-in a day, open until the day's award is claimed. */
    static Object dailySign(Call call) {
        Map<String, Object> sign = config(call, "dailySign");
        int remain = signedToday(call.device) ? 0 : 1;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("signSwitch", remain > 0 ? "1" : "0");
        answer.put("remainSignNum", remain);
        answer.put("remainTime", sign.get("remainTime"));
        answer.put("forceSign", sign.get("forceSign"));
        answer.put("sceneIdGetAward", sign.get("sceneIdGetAward"));
        answer.put("sceneIdAlert", sign.get("sceneIdAlert"));
        answer.put("sceneIdSignClose", sign.get("sceneIdSignClose"));
        return answer;
    }

    /**
     * Text {type}: "1" claims today's sign award (the next day of the cycle's coins, added to the
     * balance), "3" doubles it (once). Answers DailySignAwardBean; getAward is the coins of this
     * claim in total.
     */
    @SuppressWarnings("unchecked")
    static Object dailySignAward(Call call) {
        Device device = call.device;
        Map<String, Object> sign = config(call, "dailySign");
        List<Integer> awards = (List<Integer>) sign.get("awards");
        String type = call.textString("type");
        int got;
        if ("3".equals(type)) {
            if (!signedToday(device) || device.lastSignDoubled) {
                throw new IllegalStateException("nothing to double");
            }
            device.lastSignDoubled = true;
            device.coins += device.lastSignAward;
            got = device.lastSignAward * 2;
        } else {
            if (signedToday(device)) {
                throw new IllegalStateException("already signed in today");
            }
            int award = awards.get(device.signDays % awards.size());
            device.signDays++;
            device.lastSignDate = LocalDate.now().toString();
            device.lastSignAward = award;
            device.lastSignDoubled = false;
            device.coins += award;
            got = award;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int cycleDay = (device.signDays - 1) % awards.size() + 1;
        for (int day = 1; day <= awards.size(); day++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", "coin");
            item.put("num", String.valueOf(awards.get(day - 1)));
            item.put("selected", day <= cycleDay ? "1" : "0");
            item.put("dayNum", day);
            item.put("title", "Day " + day);
            list.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("title", "Day " + device.signDays + " signed: <b>+" + got + "</b> coins");
        answer.put("alertContent", "Balance <b>" + device.coins + "</b> coins");
        answer.put("signSwitch", "0");
        answer.put("sceneIdRedouble", sign.get("sceneIdRedouble"));
        answer.put("sceneIdAlert", sign.get("sceneIdAlert"));
        answer.put("remainSignNum", 0);
        answer.put("signNum", device.signDays);
        answer.put("remainTime", 0);
        answer.put("signAwardList", list);
        answer.put("commonBtn", "OK");
        answer.put("hasSignNum", device.signDays);
        answer.put("getAward", String.valueOf(got));
        return answer;
    }

    /** NoviceRedBagGetBean: the configured coins, once per device. */
    static Object noviceRedBagGet(Call call) {
        if (call.device.noviceRedBagClaimed) {
            throw new IllegalStateException("already claimed");
        }
        Map<String, Object> redBag = config(call, "noviceRedBag");
        call.device.noviceRedBagClaimed = true;
        call.device.coins += ((Number) redBag.get("coin")).longValue();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user", user(call.device));
        answer.put("sceneId", redBag.get("sceneIdReward"));
        return answer;
    }

    /** NoviceGuidanceBean (no fields). */
    static Object noviceGuidance(Call call) {
        return null;
    }

    /** Marks the newcomer guide passed. */
    static Object passNoviceGuide(Call call) {
        call.device.noviceGuidePassed = true;
        return null;
    }

    /** UserBean: coin and its cash value (10000 coins a yuan, as the turntable counts). */
    private static Map<String, Object> user(Device device) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("coin", device.coins);
        user.put("coinCost", String.format("%.2f", device.coins / 10000.0));
        return user;
    }

    /** Dotted versions compared number by number ("1.10" is above "1.9"); a missing one is 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static boolean signedToday(Device device) {
        return LocalDate.now().toString().equals(device.lastSignDate);
    }
}
