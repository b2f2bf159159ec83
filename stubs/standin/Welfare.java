// Stand-in for the app's server (the real one can't be had): the welfare card endpoints.
package standin;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The welfare card list (App_Index/index) and the scratch page's App_Card calls. Configuration:
 * the "welfare" entry of the data file. A card (or a little card of a row) is scratched once
 * (App_Card), and its award is paid once, by the report of its video (App_Card/taskReport). A card
 * with lockNum stays locked until that many cards have been scratched.
 */
public class Welfare {

    static void register(StandInServer server) {
        server.register("App_Index/index", Welfare::index);
        server.register("App_Card", Welfare::scratch);
        server.register("App_Card/lookGrow", Welfare::lookGrow);
        server.register("App_Card/taskReport", Welfare::taskReport);
        // The task endpoints of lib_task, which the scratch page shares.
        Tasks.register(server);
    }

    /** Decoded text of every App_Card/lookGrow report of the device, oldest first (a copy). */
    public static List<Map<String, Object>> cardAdReports(StandInServer server, String uuid) {
        synchronized (server) {
            return new ArrayList<>(server.device(uuid).cardAdReports);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> config(Call call) {
        return (Map<String, Object>) call.server.data("welfare");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cards(Call call) {
        return (List<Map<String, Object>>) config(call).get("cards");
    }

    /** The card or little card of this id that can be scratched (styles "1", "2" blocks, "3"). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> scratchable(Call call, String cardId) {
        for (Map<String, Object> card : cards(call)) {
            String style = (String) card.get("style");
            if (("1".equals(style) || "3".equals(style)) && cardId.equals(card.get("itemId"))) {
                return card;
            }
            if ("2".equals(style)) {
                for (Map<String, Object> block : (List<Map<String, Object>>) card.get("blocks")) {
                    if (cardId.equals(block.get("itemId"))) {
                        return block;
                    }
                }
            }
        }
        return null;
    }

    private static int lockNum(Map<String, Object> card) {
        Object lockNum = card.get("lockNum");
        return lockNum == null ? 0 : ((Number) lockNum).intValue();
    }

    /** An award in coins: money in yuan (awardType "1") at 10000 coins a yuan, or coins. */
    private static long coins(Map<String, Object> card) {
        double money = Double.parseDouble((String) card.get("money"));
        return Math.round("1".equals(card.get("awardType")) ? money * 10000 : money);
    }

    /**
     * AppIndexBean: the cards not scratched yet (rows keep their unscratched little cards), the
     * lock state from the cards scratched so far, the rank card's seconds to the end of the day,
     * the balance as user.
     */
    @SuppressWarnings("unchecked")
    static Object index(Call call) {
        Device device = call.device;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> card : cards(call)) {
            Map<String, Object> copy = new LinkedHashMap<>(card);
            String style = (String) card.get("style");
            if (("1".equals(style) || "3".equals(style)) && device.scratchedCards.contains(card.get("itemId"))) {
                continue;
            }
            if ("2".equals(style)) {
                List<Map<String, Object>> blocks = new ArrayList<>();
                for (Map<String, Object> block : (List<Map<String, Object>>) card.get("blocks")) {
                    if (!device.scratchedCards.contains(block.get("itemId"))) {
                        blocks.add(block);
                    }
                }
                if (blocks.isEmpty()) {
                    continue;
                }
                copy.put("blocks", blocks);
            }
            if ("5".equals(style)) {
                LocalDateTime now = LocalDateTime.now();
                copy.put("tips", String.valueOf(now.until(now.toLocalDate().atTime(LocalTime.MAX), ChronoUnit.SECONDS)));
            }
            int lockNum = lockNum(card);
            copy.put("isLock", device.scratchedCards.size() < lockNum ? "5" : "0");
            copy.put("lockNum", lockNum);
            copy.put("unlockNum", Math.min(device.scratchedCards.size(), lockNum));
            list.add(copy);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("coin", device.coins);
        user.put("coinCost", String.format("%.2f", device.coins / 10000.0));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", list);
        answer.put("user", user);
        answer.put("rankReward", config(call).get("rankReward"));
        answer.put("scratchType", config(call).get("scratchType"));
        return answer;
    }

    /** Text {cardId}: scratches the card, once, if it is unlocked. Answers AppCardBean. */
    static Object scratch(Call call) {
        String cardId = call.textString("cardId");
        Map<String, Object> card = scratchable(call, cardId);
        if (card == null) {
            throw new IllegalArgumentException("no card " + cardId);
        }
        if (call.device.scratchedCards.contains(cardId)) {
            throw new IllegalStateException("card already scratched");
        }
        if (call.device.scratchedCards.size() < lockNum(card)) {
            throw new IllegalStateException("card locked");
        }
        call.device.scratchedCards.add(cardId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("name", card.get("name"));
        answer.put("money", card.get("money"));
        answer.put("awardType", card.get("awardType"));
        answer.put("sceneId", config(call).get("sceneId"));
        return answer;
    }

    /** Text {cardId, sceneId}: a card's reward video was played; recorded. */
    static Object lookGrow(Call call) {
        call.device.cardAdReports.add(new LinkedHashMap<>(call.text));
        return null;
    }

    /** Text {cardId}: the video of a scratched card is done; pays its award, once. */
    static Object taskReport(Call call) {
        String cardId = call.textString("cardId");
        if (!call.device.scratchedCards.contains(cardId)) {
            throw new IllegalStateException("card not scratched");
        }
        if (!call.device.paidCards.add(cardId)) {
            throw new IllegalStateException("award already paid");
        }
        call.device.coins += coins(scratchable(call, cardId));
        return null;
    }
}
