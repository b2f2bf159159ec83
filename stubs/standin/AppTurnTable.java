// Stand-in for the app's server (the real one can't be had): the App_TurnTable endpoints.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * App_TurnTable: the day's spins and milestone boxes, a spin drawn from the data file's prizes,
 * doubling a coin award once, and claiming a milestone box once. Configuration: "turntable".
 */
class AppTurnTable {

    static void register(StandInServer server) {
        server.register("App_TurnTable/index", AppTurnTable::index);
        server.register("App_TurnTable/drawAward", AppTurnTable::drawAward);
        server.register("App_TurnTable/coinDoubling", AppTurnTable::coinDoubling);
        server.register("App_TurnTable/getCumulative", AppTurnTable::getCumulative);
    }

    /** RoundInfo: cumulativeAward [{num, award, received}], used, surplus, user, scene ids. */
    static Object index(Call call) {
        Map<String, Object> config = config(call);
        Device device = today(call.device);
        List<Map<String, Object>> boxes = new ArrayList<>();
        int stage = 1;
        for (Map<String, Object> box : milestones(config)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("num", box.get("num"));
            item.put("award", box.get("award"));
            item.put("received", device.turntableBoxes.contains(stage++) ? "1" : "0");
            boxes.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cumulativeAward", boxes);
        info.put("used", device.turntableUsed);
        info.put("surplus", surplus(config, device));
        info.put("user", user(device));
        info.put("sceneIdCumulative", config.get("sceneIdCumulative"));
        info.put("sceneIdBotFlow", config.get("sceneIdBotFlow"));
        return info;
    }

    /**
     * One spin while spins are left today: a prize drawn by weight; its coins are added to the
     * balance, and a coin prize (type 1) gets a doublingId.
     */
    static Object drawAward(Call call) {
        Map<String, Object> config = config(call);
        Device device = today(call.device);
        if (surplus(config, device) <= 0) {
            throw new IllegalStateException("no spins left today");
        }
        Map<String, Object> prize = draw(config);
        int type = number(prize.get("type"));
        int coin = number(prize.get("coin"));
        device.turntableUsed++;
        device.coins += coin;
        String doublingId = "";
        if (type == 1) {
            doublingId = UUID.randomUUID().toString();
            device.turntableDoublings.put(doublingId, coin);
        }
        return step(config, device, type, number(prize.get("showButton")), coin, doublingId);
    }

    /** Text {doublingId}: adds the award's coins once more; coin is the doubled award. */
    static Object coinDoubling(Call call) {
        Map<String, Object> config = config(call);
        Integer coin = call.device.turntableDoublings.remove(call.textString("doublingId"));
        if (coin == null) {
            throw new IllegalStateException("award unknown or already doubled");
        }
        call.device.coins += coin;
        return step(config, call.device, 1, 0, coin * 2, "");
    }

    /** Text {stage}: claims milestone box stage (1..3) once, when today's spins reached its num. */
    static Object getCumulative(Call call) {
        Map<String, Object> config = config(call);
        Device device = today(call.device);
        int stage = Integer.parseInt(call.textString("stage"));
        List<Map<String, Object>> boxes = milestones(config);
        if (stage < 1 || stage > boxes.size()) {
            throw new IllegalArgumentException("no milestone box " + stage);
        }
        Map<String, Object> box = boxes.get(stage - 1);
        if (device.turntableUsed < number(box.get("num"))) {
            throw new IllegalStateException("milestone box " + stage + " not reached");
        }
        if (!device.turntableBoxes.add(stage)) {
            throw new IllegalStateException("milestone box " + stage + " already claimed");
        }
        int coin = number(box.get("award"));
        device.coins += coin;
        return step(config, device, 2, 0, coin, "");
    }

    /** RoundStep: type, showButton, coin, allCoin (the balance), sceneIdTurnTable, doublingId. */
    private static Map<String, Object> step(Map<String, Object> config, Device device, int type, int showButton, int coin, String doublingId) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("type", type);
        step.put("showButton", showButton);
        step.put("coin", coin);
        step.put("allCoin", device.coins);
        step.put("sceneIdTurnTable", config.get("sceneIdTurnTable"));
        step.put("doublingId", doublingId);
        return step;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> draw(Map<String, Object> config) {
        List<Map<String, Object>> prizes = (List<Map<String, Object>>) config.get("prizes");
        int total = 0;
        for (Map<String, Object> prize : prizes) {
            total += number(prize.get("weight"));
        }
        int pick = ThreadLocalRandom.current().nextInt(total);
        for (Map<String, Object> prize : prizes) {
            pick -= number(prize.get("weight"));
            if (pick < 0) {
                return prize;
            }
        }
        throw new IllegalStateException("no prizes");
    }

    /** The device with its turntable counts reset when the day changed. */
    private static Device today(Device device) {
        String date = LocalDate.now().toString();
        if (!date.equals(device.turntableDate)) {
            device.turntableDate = date;
            device.turntableUsed = 0;
            device.turntableBoxes.clear();
        }
        return device;
    }

    private static int surplus(Map<String, Object> config, Device device) {
        return Math.max(0, number(config.get("dailySpins")) - device.turntableUsed);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> milestones(Map<String, Object> config) {
        return (List<Map<String, Object>>) config.get("cumulativeAward");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> config(Call call) {
        return (Map<String, Object>) call.server.data("turntable");
    }

    private static Map<String, Object> user(Device device) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("coin", device.coins);
        user.put("coinCost", String.format("%.2f", device.coins / 10000.0));
        return user;
    }

    private static int number(Object value) {
        return ((Number) value).intValue();
    }
}
