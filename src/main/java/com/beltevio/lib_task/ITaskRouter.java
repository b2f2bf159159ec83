/*
 * Groups page-name string constants with one finish callback that takes a page string;
 * implementations decide what closing a page means.
 */
package com.beltevio.lib_task;

public interface ITaskRouter {


    String INDEX = "index";

    /**
     * 关闭参数
     */
    void finish(String page);

    String TBK_INDEX = "tbk_index";


    /**
     * 免费购
     */
    String FREE_BUY = "free_buy";


    /**
     * 视频
     */
    String VIDEO = "video";

    /**
     * 更换壁纸
     */
    String SET_WALLPAPER = "set_wallpaper";

    /**
     * 新步行
     */
    String NEW_WALK = "new_walk";


}
