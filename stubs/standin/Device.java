// Stand-in for the app's server (the real one can't be had): the state kept for one device.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * State of one device, keyed by the "uuid" query parameter.
 */
class Device {
    final String uuid;
    /** Query (and form) parameters of every request to /report/, in arrival order. */
    final List<Map<String, String>> reports = new ArrayList<>();
    /** Decoded text of every App_Common/lookGrow (ad watched) report, in arrival order. */
    final List<Map<String, Object>> adReports = new ArrayList<>();
    /** uid of the account last logged in from this device, or null. */
    String uid;
    /** Coin balance. */
    long coins;
    /** Days signed in so far (each sign award claimed adds one), the day of the last one (ISO). */
    int signDays;
    String lastSignDate;
    /** Coins of the last sign award, and whether it has been doubled. */
    int lastSignAward;
    boolean lastSignDoubled;
    /** The newcomer red envelope has been claimed; the newcomer guide has been passed. */
    boolean noviceRedBagClaimed;
    boolean noviceGuidePassed;
    /** WeChat account bound for withdrawals (App_Member/wBind), or null. */
    String wechatId;
    /** Withdraw-page red envelopes claimed; withdrawals made ({id, money, coin}). */
    int redbagClaims;
    final List<Map<String, Object>> withdrawals = new ArrayList<>();

    /** Turntable: the day (ISO) the counts below belong to, spins used that day, milestone boxes
     *  (1..3) claimed that day, coins of each coin award not doubled yet by doublingId. */
    String turntableDate;
    int turntableUsed;
    final java.util.Set<Integer> turntableBoxes = new java.util.HashSet<>();
    final Map<String, Integer> turntableDoublings = new java.util.HashMap<>();

    /** Welfare cards (and little cards) scratched, those whose award is paid, and the decoded
     *  App_Card/lookGrow reports. */
    final java.util.Set<String> scratchedCards = new java.util.HashSet<>();
    final java.util.Set<String> paidCards = new java.util.HashSet<>();
    final List<Map<String, Object>> cardAdReports = new ArrayList<>();
    /** lib_task tasks completed, claimed and doubled (taskIds), stage rewards claimed (stages). */
    final java.util.Set<String> tasksCompleted = new java.util.HashSet<>();
    final java.util.Set<String> tasksClaimed = new java.util.HashSet<>();
    final java.util.Set<String> tasksDoubled = new java.util.HashSet<>();
    final java.util.Set<String> stagesClaimed = new java.util.HashSet<>();

    /** Walk tab: the four bubbles ({bubbleId, type, award, showTime}) and the serial of their ids;
     *  the day (ISO) of the steps reported (walkRecord) and exchanged; the last claimed bubble award
     *  and whether it was doubled; the day the buoy gift was received. */
    final List<Map<String, Object>> walkBubbles = new ArrayList<>();
    int walkBubbleSerial;
    String walkDate;
    int walkSteps;
    int walkExchanged;
    int lastBubbleAward;
    boolean lastBubbleDoubled;
    String floatReceivedDate;

    Device(String uuid) {
        this.uuid = uuid;
    }
}
