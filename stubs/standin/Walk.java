// Stand-in for the app's server (the real one can't be had): the walk tab's endpoints.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The walk tab (App_Walk), its withdraw progress, operating games (App_Task/welfare) and the
 * floating gift buoy (App_Award/globalFloat*). Configuration: the "walk" entry of the data file.
 * A device has four bubbles: the walk bubble offers today's reported steps (walkRecord, capped at
 * maxSteps) not exchanged yet, at stepsPerCoin steps a coin; a cash bubble opens at its showTime
 * (epoch ms), is claimed once and is then replaced by a new one that opens refillDelay seconds
 * later. Speeding up brings every closed bubble speedUpSeconds forward. The last claimed bubble
 * award can be doubled once; the buoy gift is received once a day.
 */
public class Walk {

    static void register(StandInServer server) {
        server.register("App_Walk/loadWalk", Walk::loadWalk);
        server.register("App_Walk/walkRecord", Walk::walkRecord);
        server.register("App_Walk/stepCntBubble", Walk::stepCntBubble);
        server.register("App_Walk/randomBubble", Walk::randomBubble);
        server.register("App_Walk/bubbleToSpeed", Walk::bubbleToSpeed);
        server.register("App_Walk/stepRedouble", Walk::stepRedouble);
        server.register("App_Award/dailyWithdrawGetProgress", Walk::withdrawProgress);
        server.register("App_Task/welfare", Walk::welfare);
        server.register("App_Award/globalFloatConf", Walk::globalFloatConf);
        server.register("App_Award/globalFloatReceive", Walk::globalFloatReceive);
    }

    /** The device's four bubbles as loadWalk last answered them: {bubbleId, type, coin, showTime}. */
    public static List<Map<String, Object>> bubbles(StandInServer server, String uuid) {
        synchronized (server) {
            return new ArrayList<>(server.device(uuid).walkBubbles);
        }
    }

    /** Today's steps the device reported (walkRecord). */
    public static int steps(StandInServer server, String uuid) {
        synchronized (server) {
            return server.device(uuid).walkSteps;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> config(Call call) {
        return (Map<String, Object>) call.server.data("walk");
    }

    private static int number(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    private static Map<String, Object> user(Device device) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("coin", device.coins);
        user.put("coinCost", String.format("%.2f", device.coins / 10000.0));
        return user;
    }

    /** The device's walk state, its steps starting again on a new day and its bubbles made once. */
    @SuppressWarnings("unchecked")
    private static Device walkState(Call call) {
        Device device = call.device;
        String today = LocalDate.now().toString();
        if (!today.equals(device.walkDate)) {
            device.walkDate = today;
            device.walkSteps = 0;
            device.walkExchanged = 0;
        }
        if (device.walkBubbles.isEmpty()) {
            for (Map<String, Object> bubble : (List<Map<String, Object>>) config(call).get("bubbles")) {
                device.walkBubbles.add(newBubble(call, bubble, number(bubble, "delay")));
            }
        }
        return device;
    }

    private static Map<String, Object> newBubble(Call call, Map<String, Object> kind, int delaySeconds) {
        Map<String, Object> bubble = new LinkedHashMap<>();
        String type = (String) kind.get("type");
        bubble.put("bubbleId", "walk".equals(type) ? "walk" : "b" + (++call.device.walkBubbleSerial));
        bubble.put("type", type);
        bubble.put("award", kind.containsKey("award") ? number(kind, "award") : 0);
        bubble.put("showTime", System.currentTimeMillis() + delaySeconds * 1000L);
        return bubble;
    }

    private static int exchangeable(Call call, Device device) {
        return Math.max(0, Math.min(device.walkSteps, number(config(call), "maxSteps")) - device.walkExchanged);
    }

    /**
     * LoadWalkBean: tips, the bubbles (a cash bubble's coin in yuan), the button state ("1" a
     * bubble can be opened, "2" a cash bubble is still closed, "3" neither) and the ad scenes.
     */
    static Object loadWalk(Call call) {
        Device device = walkState(call);
        long now = System.currentTimeMillis();
        boolean ready = false;
        boolean closed = false;
        List<Map<String, Object>> bubbles = new ArrayList<>();
        for (Map<String, Object> stored : device.walkBubbles) {
            Map<String, Object> bubble = new LinkedHashMap<>();
            bubble.put("bubbleId", stored.get("bubbleId"));
            bubble.put("type", stored.get("type"));
            bubble.put("showTime", stored.get("showTime"));
            if ("walk".equals(stored.get("type"))) {
                int walk = exchangeable(call, device);
                bubble.put("walk", walk);
                bubble.put("used", device.walkSteps);
                bubble.put("coin", 0);
                ready |= walk > 0;
            } else {
                bubble.put("walk", 0);
                bubble.put("used", 0);
                bubble.put("coin", number(stored, "award") / 10000.0);
                boolean open = ((Number) stored.get("showTime")).longValue() <= now;
                ready |= open;
                closed |= !open;
            }
            bubbles.add(bubble);
        }
        Map<String, Object> config = config(call);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("tips", config.get("tips"));
        answer.put("buttonState", ready ? "1" : closed ? "2" : "3");
        answer.put("randomBubble", bubbles);
        answer.put("adScene", config.get("adScene"));
        return answer;
    }

    /** Text {walk}: today's steps counted on the device. */
    static Object walkRecord(Call call) {
        Device device = walkState(call);
        device.walkSteps = Math.max(device.walkSteps, Integer.parseInt(call.textString("walk")));
        return null;
    }

    /** Text {walk}: exchanges that many of the exchangeable steps. StepCntBubbleBean: reward, user. */
    static Object stepCntBubble(Call call) {
        Device device = walkState(call);
        int walk = Integer.parseInt(call.textString("walk"));
        if (walk <= 0 || walk > exchangeable(call, device)) {
            throw new IllegalStateException("not so many steps to exchange");
        }
        int reward = walk / number(config(call), "stepsPerCoin");
        device.walkExchanged += walk;
        device.coins += reward;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("reward", reward);
        answer.put("user", user(device));
        return answer;
    }

    /**
     * Text {bubbleId}: claims the open cash bubble, which is replaced by a new closed one.
     * BubbleReportBean: user, award, doubleNum and the reward dialog's ad scenes.
     */
    @SuppressWarnings("unchecked")
    static Object randomBubble(Call call) {
        Device device = walkState(call);
        String bubbleId = call.textString("bubbleId");
        List<Map<String, Object>> bubbles = device.walkBubbles;
        for (int i = 0; i < bubbles.size(); i++) {
            Map<String, Object> bubble = bubbles.get(i);
            if (!bubbleId.equals(bubble.get("bubbleId")) || "walk".equals(bubble.get("type"))) {
                continue;
            }
            if (((Number) bubble.get("showTime")).longValue() > System.currentTimeMillis()) {
                throw new IllegalStateException("the bubble is not open yet");
            }
            Map<String, Object> config = config(call);
            int award = number(bubble, "award");
            bubbles.set(i, newBubble(call, bubble, number(config, "refillDelay")));
            device.coins += award;
            device.lastBubbleAward = award;
            device.lastBubbleDoubled = false;
            Map<String, Object> answer = new LinkedHashMap<>((Map<String, Object>) config.get("bubbleScenes"));
            answer.put("user", user(device));
            answer.put("award", award);
            answer.put("doubleNum", config.get("doubleNum"));
            return answer;
        }
        throw new IllegalStateException("no such bubble");
    }

    /** Brings every closed bubble speedUpSeconds nearer (not before now). */
    static Object bubbleToSpeed(Call call) {
        Device device = walkState(call);
        long now = System.currentTimeMillis();
        long speedUp = number(config(call), "speedUpSeconds") * 1000L;
        for (Map<String, Object> bubble : device.walkBubbles) {
            long showTime = ((Number) bubble.get("showTime")).longValue();
            if (showTime > now) {
                bubble.put("showTime", Math.max(now, showTime - speedUp));
            }
        }
        return null;
    }

    /** Text {award}: multiplies the last claimed bubble award by doubleNum, once. StepRedoubleBean: user. */
    static Object stepRedouble(Call call) {
        Device device = call.device;
        if (device.lastBubbleDoubled || device.lastBubbleAward <= 0
                || device.lastBubbleAward != Integer.parseInt(call.textString("award"))) {
            throw new IllegalStateException("no bubble award to double");
        }
        device.lastBubbleDoubled = true;
        device.coins += (long) device.lastBubbleAward * (number(config(call), "doubleNum") - 1);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user", user(device));
        return answer;
    }

    /** WithdrawProgressBean: the balance towards the coins of the first withdraw tier, in percent. */
    @SuppressWarnings("unchecked")
    static Object withdrawProgress(Call call) {
        Map<String, Object> tier = ((List<Map<String, Object>>) ((Map<String, Object>) call.server.data("wallet"))
                .get("withdrawProgress")).get(0);
        Map<String, Object> answer = new LinkedHashMap<>(tier);
        answer.put("progress", (int) Math.min(100, call.device.coins * 100 / number(tier, "coin")));
        answer.put("progress_scene_id", config(call).get("progressSceneId"));
        return answer;
    }

    /** WelfareBean: the operating games of the data file. */
    static Object welfare(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("gameList", config(call).get("gameList"));
        return answer;
    }

    /** GlobalFloatConf while today's buoy gift is not received; an error after. */
    static Object globalFloatConf(Call call) {
        if (LocalDate.now().toString().equals(call.device.floatReceivedDate)) {
            throw new IllegalStateException("the gift of today is received");
        }
        return config(call).get("floatConf");
    }

    /** Receives today's buoy gift. GlobalFloatReceive: coin, sceneId of the reward dialog, user. */
    @SuppressWarnings("unchecked")
    static Object globalFloatReceive(Call call) {
        Device device = call.device;
        String today = LocalDate.now().toString();
        if (today.equals(device.floatReceivedDate)) {
            throw new IllegalStateException("the gift of today is received");
        }
        device.floatReceivedDate = today;
        int coin = number(config(call), "floatCoin");
        device.coins += coin;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("coin", coin);
        answer.put("sceneId", ((Map<String, Object>) config(call).get("floatConf")).get("sceneId"));
        answer.put("user", user(device));
        return answer;
    }
}
