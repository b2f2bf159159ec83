// Stand-in for the app's server (the real one can't be had): the wallet and withdraw endpoints.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet tab index, the withdraw page (index, withdrawal, red envelope coins) and the WeChat
 * binding. Configuration: the "wallet" entry of the data file. A withdraw tier needs its coins,
 * a bound WeChat and its red envelope videos watched (times counts down with each claim).
 */
public class Wallet {

    static void register(StandInServer server) {
        server.register("App_Member/walletIndex", Wallet::walletIndex);
        server.register("App_Award/dailyWithdrawIndex", Wallet::dailyWithdrawIndex);
        server.register("App_Award/dailyWithdraw", Wallet::withdraw);
        server.register("App_Award/dailyWithdrawGetCoin", Wallet::dailyWithdrawGetCoin);
        server.register("App_Member/wBind", Wallet::wBind);
    }

    /** Coin balance of the device. */
    public static long coins(StandInServer server, String uuid) {
        synchronized (server) {
            return server.device(uuid).coins;
        }
    }

    /** Withdrawals of the device, oldest first: {id, money, coin} (a copy). */
    public static List<Map<String, Object>> withdrawals(StandInServer server, String uuid) {
        synchronized (server) {
            return new ArrayList<>(server.device(uuid).withdrawals);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> config(Call call) {
        return (Map<String, Object>) call.server.data("wallet");
    }

    private static Map<String, Object> user(Device device) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("coin", device.coins);
        user.put("coinCost", String.format("%.2f", device.coins / 10000.0));
        return user;
    }

    /** WalletIndexBean: the banners and ad scenes of the data file, the balance as user. */
    static Object walletIndex(Call call) {
        Map<String, Object> config = config(call);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("activeAdList", config.get("activeAdList"));
        answer.put("user", user(call.device));
        answer.put("sceneId", config.get("sceneId"));
        answer.put("sceneIdAlert", config.get("sceneIdAlert"));
        answer.put("alertDisplayNum", config.get("alertDisplayNum"));
        return answer;
    }

    /** The tiers of the data file, each with the videos it still needs after the claims made. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tiers(Call call) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (Map<String, Object> tier : (List<Map<String, Object>>) config(call).get("withdrawProgress")) {
            Map<String, Object> copy = new LinkedHashMap<>(tier);
            copy.put("times", Math.max(0, ((Number) tier.get("times")).intValue() - call.device.redbagClaims));
            tiers.add(copy);
        }
        return tiers;
    }

    /** WithdrawIndexBean: balance in coins and yuan, red envelopes left, tiers, binding, scenes. */
    @SuppressWarnings("unchecked")
    static Object dailyWithdrawIndex(Call call) {
        Map<String, Object> config = config(call);
        Map<String, Object> answer = new LinkedHashMap<>((Map<String, Object>) config.get("scenes"));
        answer.put("coin", call.device.coins);
        answer.put("money", call.device.coins / 10000.0);
        answer.put("look_ad_times", Math.max(0, ((Number) config.get("lookAdTimes")).intValue() - call.device.redbagClaims));
        answer.put("withdraw_progress", tiers(call));
        answer.put("bind_stats", call.device.wechatId != null ? "1" : "0");
        return answer;
    }

    /**
     * Text {id, money}: withdraws the tier when WeChat is bound, its videos are watched and the
     * balance covers its coins; the coins leave the balance and the withdrawal is recorded.
     */
    static Object withdraw(Call call) {
        Device device = call.device;
        Map<String, Object> tier = null;
        for (Map<String, Object> t : tiers(call)) {
            if (t.get("id").equals(call.textString("id"))) {
                tier = t;
            }
        }
        if (tier == null) {
            throw new IllegalStateException("no such withdraw tier");
        }
        int coin = ((Number) tier.get("coin")).intValue();
        if (device.wechatId == null) {
            throw new IllegalStateException("WeChat is not bound");
        }
        if (((Number) tier.get("times")).intValue() > 0) {
            throw new IllegalStateException("watch the videos of this tier first");
        }
        if (device.coins < coin) {
            throw new IllegalStateException("not enough coins");
        }
        device.coins -= coin;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", tier.get("id"));
        record.put("money", tier.get("money"));
        record.put("coin", coin);
        device.withdrawals.add(record);
        return null;
    }

    /**
     * The red envelope watched: adds its coins once per claim while claims are left today.
     * WithdrawGetCoinBean: award, scene_id of the reward dialog, user.
     */
    static Object dailyWithdrawGetCoin(Call call) {
        Map<String, Object> config = config(call);
        Device device = call.device;
        if (device.redbagClaims >= ((Number) config.get("lookAdTimes")).intValue()) {
            throw new IllegalStateException("no red envelopes left today");
        }
        int award = ((Number) config.get("redbagAward")).intValue();
        device.redbagClaims++;
        device.coins += award;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("award", award);
        answer.put("scene_id", config.get("redbagRewardSceneId"));
        answer.put("user", user(device));
        return answer;
    }

    /** Text {code, uid, nickname, avatar}: binds the WeChat account (uid) to the device. */
    static Object wBind(Call call) {
        String uid = call.textString("uid");
        if (uid.isEmpty()) {
            throw new IllegalStateException("no WeChat account");
        }
        call.device.wechatId = uid;
        return null;
    }
}
