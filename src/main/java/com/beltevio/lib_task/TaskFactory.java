package com.beltevio.lib_task;

/**
 * Maps a task key from the server's custom protocol to the router that opens its page. A key
 * with no page in the app gives null, which callers check.
 */
public class TaskFactory {

    /**
     * Keys must match the constants exactly, including case.
     */
    public static ITaskRouter create(String task) {
        if (ITaskRouter.INDEX.equals(task)) {
            return new IndexTaskRouter();
        } else if (ITaskRouter.TBK_INDEX.equals(task)) {
            return new TbkIndexTaskRouter();
        } else if (ITaskRouter.FREE_BUY.equals(task)) {
            return new FreeBuyTaskRouter();
        } else if (ITaskRouter.SET_WALLPAPER.equals(task)) {
            return new SetWallpaperTaskRouter();
        } else if (ITaskRouter.NEW_WALK.equals(task)) {
            return new NewWalkTaskRouter();
        }
        // Any unknown key ends here, so callers must check for null before calling finish.
        return null;
    }
}
