// Stand-in for the app's server (the real one can't be had): the task endpoints of lib_task.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App, game and "ddz" task lists, task completion, stage rewards, claiming and doubling task
 * rewards, and the sign-in base data. Configuration: the "tasks" entry of the data file. A task is
 * claimed once after it is completed and doubled once after it is claimed (a claim with "twice"
 * is both); a stage reward is claimed once when enough game tasks are completed.
 */
public class Tasks {

    static void register(StandInServer server) {
        server.register("App_Task/index", call -> taskList(call, "appTasks"));
        server.register("App_Task/immediateTask", Tasks::immediateTask);
        server.register("App_Task/ddzList", call -> taskList(call, "ddzTasks"));
        server.register("App_Task/taskComplete", Tasks::taskComplete);
        server.register("App_Task/progressAward", Tasks::progressAward);
        server.register("App_Task/taskSuccess", Tasks::taskSuccess);
        server.register("App_Task/redoubleAward", Tasks::redoubleAward);
        server.register("App_Common/sign", Tasks::sign);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> configList(Call call, String key) {
        return (List<Map<String, Object>>) ((Map<String, Object>) call.server.data("tasks")).get(key);
    }

    /** The task of this id in any list, or a refusal. */
    private static Map<String, Object> task(Call call, String taskId) {
        for (String key : new String[]{"appTasks", "gameTasks", "ddzTasks"}) {
            for (Map<String, Object> task : configList(call, key)) {
                if (taskId.equals(task.get("taskId"))) {
                    return task;
                }
            }
        }
        throw new IllegalArgumentException("no task " + taskId);
    }

    private static int coin(Map<String, Object> item) {
        return ((Number) item.get("coin")).intValue();
    }

    /** The tasks of the list with status "0" to do, "1" completed, "2" claimed, and doubled. */
    private static List<Map<String, Object>> withStatus(Call call, String key) {
        Device device = call.device;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> task : configList(call, key)) {
            Map<String, Object> copy = new LinkedHashMap<>(task);
            Object taskId = task.get("taskId");
            copy.put("status", device.tasksClaimed.contains(taskId) ? "2" : device.tasksCompleted.contains(taskId) ? "1" : "0");
            copy.put("doubled", device.tasksDoubled.contains(taskId) ? "1" : "0");
            list.add(copy);
        }
        return list;
    }

    static Object taskList(Call call, String key) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", withStatus(call, key));
        return answer;
    }

    /** The game tasks and their stage rewards (need = game tasks completed). */
    static Object immediateTask(Call call) {
        List<Map<String, Object>> stages = new ArrayList<>();
        for (Map<String, Object> stage : configList(call, "stages")) {
            Map<String, Object> copy = new LinkedHashMap<>(stage);
            copy.put("claimed", call.device.stagesClaimed.contains(stage.get("stage")) ? "1" : "0");
            stages.add(copy);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", withStatus(call, "gameTasks"));
        answer.put("stages", stages);
        return answer;
    }

    /** Text {taskId}: the task is completed. */
    static Object taskComplete(Call call) {
        String taskId = call.textString("taskId");
        task(call, taskId);
        call.device.tasksCompleted.add(taskId);
        return null;
    }

    /** Text {stage}: the stage reward, once, when enough game tasks are completed. */
    static Object progressAward(Call call) {
        String stageId = call.textString("stage");
        for (Map<String, Object> stage : configList(call, "stages")) {
            if (!stageId.equals(stage.get("stage"))) {
                continue;
            }
            int completed = 0;
            for (Map<String, Object> task : configList(call, "gameTasks")) {
                completed += call.device.tasksCompleted.contains(task.get("taskId")) ? 1 : 0;
            }
            if (completed < ((Number) stage.get("need")).intValue()) {
                throw new IllegalStateException("stage " + stageId + " not reached");
            }
            if (!call.device.stagesClaimed.add(stageId)) {
                throw new IllegalStateException("stage " + stageId + " already claimed");
            }
            call.device.coins += coin(stage);
            return award(coin(stage));
        }
        throw new IllegalArgumentException("no stage " + stageId);
    }

    /** Text {taskId[, twice]}: the reward of a completed task, once; doubled at once with twice. */
    static Object taskSuccess(Call call) {
        String taskId = call.textString("taskId");
        Map<String, Object> task = task(call, taskId);
        Device device = call.device;
        if (!device.tasksCompleted.contains(taskId)) {
            throw new IllegalStateException("task not completed");
        }
        if (!device.tasksClaimed.add(taskId)) {
            throw new IllegalStateException("already claimed");
        }
        int award = coin(task);
        if (!call.textString("twice").isEmpty()) {
            device.tasksDoubled.add(taskId);
            award *= 2;
        }
        device.coins += award;
        return award(award);
    }

    /** Text {taskId}: the reward of a claimed task once more, once. */
    static Object redoubleAward(Call call) {
        String taskId = call.textString("taskId");
        Map<String, Object> task = task(call, taskId);
        Device device = call.device;
        if (!device.tasksClaimed.contains(taskId)) {
            throw new IllegalStateException("task reward not claimed");
        }
        if (!device.tasksDoubled.add(taskId)) {
            throw new IllegalStateException("already doubled");
        }
        device.coins += coin(task);
        return award(coin(task));
    }

    private static Map<String, Object> award(int coin) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("coin", coin);
        return answer;
    }

    /** The sign-in base data: days signed so far, whether today is signed, the cycle's awards. */
    @SuppressWarnings("unchecked")
    static Object sign(Call call) {
        Map<String, Object> dailySign = (Map<String, Object>) ((Map<String, Object>) call.server.data("main")).get("dailySign");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("signDays", call.device.signDays);
        answer.put("signedToday", LocalDate.now().toString().equals(call.device.lastSignDate) ? "1" : "0");
        answer.put("awards", dailySign.get("awards"));
        return answer;
    }
}
