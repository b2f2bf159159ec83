package com.ralrobex.beltevio_api.net;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.ADPreloadConfig;
import com.ralrobex.beltevio_api.bean.ApiUrlBean;
import com.ralrobex.beltevio_api.bean.AppCardBean;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.bean.AppInitBean;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.CardRecordBean;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.DDZListBean;
import com.ralrobex.beltevio_api.bean.GameTaskBean;
import com.ralrobex.beltevio_api.bean.InviteBean;
import com.ralrobex.beltevio_api.bean.InviteHeaderBean;
import com.ralrobex.beltevio_api.bean.InviteIntroduceBean;
import com.ralrobex.beltevio_api.bean.InvitePupilListBean;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.beltevio_api.bean.MallRedirectBean;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.beltevio_api.bean.NoviceGuidanceBean;
import com.ralrobex.beltevio_api.bean.QuiteBean;
import com.ralrobex.beltevio_api.bean.ReceiveTaskRewardBean;
import com.ralrobex.beltevio_api.bean.RequestConfigBean;
import com.ralrobex.beltevio_api.bean.RoleBean;
import com.ralrobex.beltevio_api.bean.ShareBean;
import com.ralrobex.beltevio_api.bean.SignBean;
import com.ralrobex.beltevio_api.bean.TimingTaskBean;
import com.ralrobex.beltevio_api.bean.UpdateBean;
import com.ralrobex.beltevio_api.bean.UploadTokenBean;
import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.WithdrawRangeBean;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.bean.game.GameGetAwardBean;
import com.ralrobex.beltevio_api.bean.game.GameListBean;
import com.ralrobex.beltevio_api.bean.ks.KsConfigBean;
import com.ralrobex.beltevio_api.bean.luck_draw.Bonus2CashResultBean;
import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;
import com.ralrobex.beltevio_api.bean.luck_draw.NewcomerResultBean;
import com.ralrobex.beltevio_api.bean.luck_draw.PatchBonusBean;
import com.ralrobex.beltevio_api.bean.luck_draw.PiecesDetailBean;
import com.ralrobex.beltevio_api.bean.luck_draw.PrizeCenterBean;
import com.ralrobex.beltevio_api.bean.luck_draw.SignResultBean;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.main.DownloadUrlBean;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;
import com.ralrobex.beltevio_api.bean.punch_in.PunchAwardBean;
import com.ralrobex.beltevio_api.bean.punch_in.PunchInIndexBean;
import com.ralrobex.beltevio_api.bean.round.RoundInfo;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.step.RandomBubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.StepBubbleBean;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.ralrobex.beltevio_api.bean.step.StepMilestoneBean;
import com.ralrobex.beltevio_api.bean.step.StepRedoubleBean;
import com.ralrobex.beltevio_api.bean.step.WalkConfigBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.ralrobex.beltevio_api.bean.task.VideoTask;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.bean.tbk.CategoryListBean;
import com.ralrobex.beltevio_api.bean.tbk.ClipboardBean;
import com.ralrobex.beltevio_api.bean.tbk.GoodsBean;
import com.ralrobex.beltevio_api.bean.tbk.GoodsDetailBean;
import com.ralrobex.beltevio_api.bean.tbk.OrderListBean;
import com.ralrobex.beltevio_api.bean.tbk.OrderRetrieveBean;
import com.ralrobex.beltevio_api.bean.tbk.RewardQueryBean;
import com.ralrobex.beltevio_api.bean.tbk.SearchBean;
import com.ralrobex.beltevio_api.bean.tbk.TbkNavigateBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawLimitLotteryBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.ralrobex.beltevio_api.bean.weather.AddCityBean;
import com.ralrobex.beltevio_api.bean.weather.CityListBean;
import com.ralrobex.beltevio_api.bean.weather.CityWeatherInfoBean;
import com.ralrobex.beltevio_api.bean.weather.CoinBubbleRedoubleBean;
import com.ralrobex.beltevio_api.bean.weather.FifteenDetailBean;
import com.ralrobex.beltevio_api.bean.weather.RandomBubbleBean;
import com.ralrobex.beltevio_api.bean.weather.RedEnvelopesRewardBean;
import com.ralrobex.beltevio_api.bean.weather.SearchCityBean;
import com.ralrobex.beltevio_api.bean.weather.TodayWeatherBean;
import com.ralrobex.beltevio_api.bean.welfare.RedoubleRecordBean;
import com.ralrobex.beltevio_api.bean.welfare.ToStayAwardBean;
import com.ralrobex.beltevio_api.bean.welfare.UnlockCardsAdBean;
import com.ralrobex.beltevio_api.bean.welfare.UnlockCardsBean;
import com.ralrobex.beltevio_api.bean.welfare.UnlockProgressBean;
import com.ralrobex.beltevio_api.bean.wifi.GetPoolBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetRandomBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;
import com.ralrobex.beltevio_api.bean.wifi.GetX2BubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.LoadWifiBean;

import g.a.C;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * 公共入口接口
 */
public interface Request {

    /**
     * Common/apiUrl
     *
     */
    @GET("api.php?c=App_Common&m=apiUrl")
    C<Response<ApiUrlBean>> apiUrl();

    /**
     * Common/appInit
     */
    @GET("api.php?c=App_Common&m=appInit")
    C<Response<AppInitBean>> appInit();

    /**
     * Common/sendSms
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Common&m=sendSms")
    C<Response<BaseBean>> send_sms(@Field("text") String text);

    /**
     * Common/newAppVersion
     *
     */
    @POST("api.php?c=App_Common&m=newAppVersion")
    C<Response<NewAppVersionBean>> newAppVersion();

    /**
     * Common/update
     */
    @POST("api.php?c=App_Common&m=update")
    C<Response<UpdateBean>> update();


    /**
     * 下载文件
     *
     */
    @Streaming
    @GET
    C<ResponseBody> downLoadFile(@Url @g.a.b.f_2 String url);

    /**
     * Common/upload_token
     *
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Common&m=uploadToken")
    C<Response<UploadTokenBean>> uploadToken(@Field("text") String text);

    /**
     * Common/load
     */
    @GET("api.php?c=App_Common&m=load")
    C<Response<CommonLoadBean>> commonLoad();

    /**
     * Common/getDownloadUrl
     */
    @GET("api.php?c=App_Common&m=getDownloadUrl")
    C<Response<DownloadUrlBean>> getDownloadUrl();

    /**
     * 签到基础数据
     */
    @GET("api.php?c=App_Common&m=sign")
    C<Response<SignBean>> sign();

    /**
     * 获取广告组
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Common&m=growGroup")
    C<Response<AdGroupBean>> getAdGroup(@Field("text") String text);

    /**
     * Common/share
     */
    @GET("/api.php?c=App_Common&m=share")
    C<Response<ShareBean>> share(@Query("text") String text);
    
    /**
     * 游戏-获取配置
     */
    @GET("api.php?c=App_PlayGame&m=gameList")
    C<Response<GameListBean>> gameList();

    /**
     * 游戏-获取奖励
     */
    @FormUrlEncoded
    @POST("api.php?c=App_PlayGame&m=getAward")
    C<Response<GameGetAwardBean>> gameGetAward(@Field("text") String text);

    /**
     * 游戏-任务列表
     */
    @FormUrlEncoded
    @POST("api.php?c=App_PlayGame&m=gameTaskList")
    C<Response<com.ralrobex.beltevio_api.bean.game.GameTaskBean>> gameTaskList(@Field("text") String text);

    /**
     * Video/index
     */
    @GET("/api.php?c=App_Task&m=videoTaskInfo")
    C<Response<VideoTask>> videoTaskInfo();
    /**
     * Task/index
     */
    @GET("/api.php?c=App_Task&m=index")
    C<Response<AppTaskBean>> appTask();

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL and keeps
     * any path segment the base URL has. Paths starting with "/" resolve from the host root
     * instead. The file mixes both forms, which is only equivalent while the base URL has no path.
     */
    @GET("api.php?c=App_Card&m=unlockProgress")
    C<Response<UnlockProgressBean>> getUnlockProgress();

    /**
     * index/index
     */
    @GET("api.php?c=App_Index&m=index")
    C<Response<AppIndexBean>> appIndex();


    // ---------------------------------------------------------------------------------------------
    /**
     * Member/login
     *
     */
    @GET("api.php?c=App_Member&m=login")
    C<Response<LoginInfoBean>> login(@Query("text") String text);

    /**
     * 三方登录
     *
     */
    @GET("api.php?c=App_Member&m=thirdLogin")
    C<Response<LoginInfoBean>> thirdLogin(@Query("text") String text);

    /**
     * Member/third_bind
     *
     */
    @GET("api.php?c=App_Member&m=thirdBind")
    C<Response<BaseBean>> thirdBind(@Query("text") String text);

    // ---------------------------------------------------------------------------------------------
    /**
     * 发起邀请
     *
     */
    @POST("api.php?c=App_Member&m=invite")
    C<Response<InviteBean>> invite();

    /**
     * Member/inviteDo
     *
     */
    @POST("api.php?c=App_Member&m=inviteDo")
    @FormUrlEncoded
    C<Response<BaseBean>> inviteDo(@Field("text") String text);

    /**
     * 邀请说明
     *
     */
    @GET("api.php?c=App_Member&m=inviteIntroduce")
    C<Response<InviteIntroduceBean>> inviteIntroduce();

    /**
     * 邀请头部
     *
     */
    @GET("api.php?c=App_Member&m=inviteHeader")
    C<Response<InviteHeaderBean>> inviteHeader();

    /**
     * 邀请列表
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Member&m=invitePupilList")
    C<Response<InvitePupilListBean>> invitePupilList(@Field("text") String text);

    /**
     * 签到
     *
     */
    @GET("api.php?c=App_Task&m=dailySign")
    C<Response<DailySignBean>> dailySign();

    /**
     * 翻倍奖励
     *
     */
    @POST("api.php?c=App_Task&m=dailySignAward")
    @FormUrlEncoded
    C<Response<DailySignAwardBean>> dailySignAward(@Field("text") String text);

    /**
     * Task/ddzList
     */
    @GET("api.php?c=App_Task&m=ddzList")
    C<Response<DDZListBean>> ddzList();


    /**
     * 奖励卡片-视频汇报
     *
     */
    @GET("api.php?c=App_Card&m=taskReport")
    C<Response<BaseBean>> taskReport(@Query("text") String text);

    /**
     * 奖励视频汇报
     */
    @GET("api.php?c=App_Card&m=lookGrow")
    C<Response<BaseBean>> lookAd(@Query("text") String text);

    /**
     * 奖励卡片-记录
     *
     */
    @GET("api.php?c=App_Card&m=record")
    C<Response<CardRecordBean>> cardRecord(@Query("text") String text);

    /**
     * 奖励卡片-券
     *
     */
    @GET("api.php?c=App_Card")
    C<Response<AppCardBean>> appCard(@Query("text") String text);

    /**
     * 奖励卡片-双倍任务
     *
     */
    @GET("api.php?c=App_Card&m=unlockCard")
    C<Response<UnlockCardsBean>> unlockCards();

    /**
     * 奖励卡片-双倍任务(广告)
     *
     */
    @GET("api.php?c=App_Card&m=unlockCardGrow")
    C<Response<UnlockCardsAdBean>> unlockCardsAd();

    /**
     * 再得一份记录
     *
     */
    @GET("api.php?c=App_Card&m=redoubleRecord")
    C<Response<RedoubleRecordBean>> redoubleRecord(@Query("text") String text);

    /**
     * 限时提现奖励领取
     *
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Award&m=dailyWithdraw")
    C<Response<WithdrawBean>> withdraw(@Field("text") String text);

    /**
     * 限时提现首页
     */
    @GET("api.php?c=App_Award&m=dailyWithdrawIndex")
    C<Response<WithdrawIndexBean>> dailyWithdrawIndex();

    /**
     * 限时提现领取金币
     */
    @GET("api.php?c=App_Award&m=dailyWithdrawGetCoin")
    C<Response<WithdrawGetCoinBean>> dailyWithdrawGetCoin();

    /**
     * 限时提现进度
     */
    @GET("api.php?c=App_Award&m=dailyWithdrawGetProgress")
    C<Response<WithdrawProgressBean>> dailyWithdrawGetProgress();

    /**
     * Member/home
     *
     */
    @POST("api.php?c=App_Member&m=home")
    C<Response<WalletIndexBean>> walletIndex1();

    /**
     * walletIndex
     *
     */
    @POST("api.php?c=App_Member&m=walletIndex")
    C<Response<WalletIndexBean>> walletIndex();

    /**
     * 获取提现区间数据
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Member&m=withdrawRange")
    C<Response<WithdrawRangeBean>> withdrawRange(@Field("text") String text);

    /**
     * 用户选择抽奖
     *
     */
    @GET("api.php?c=App_Member&m=withdrawLimitLottery")
    C<Response<WithdrawLimitLotteryBean>> withdrawLimitLottery(@Query("text") String text);

    /**
     * Mall/notify
     *
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=orderNotify")
    C<Response<BaseBean>> orderNotify(@Field("text") String text);

    /**
     * Order/list
     *
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=orderList")
    C<Response<OrderListBean>> orderList(@Field("text") String text);

    /**
     * Order/retrieve
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=orderRetrieve")
    C<Response<OrderRetrieveBean>> orderRetrieve(@Field("text") String text);

    @POST("api.php?c=App_Member&m=mallRedirect")
    C<Response<MallRedirectBean>> mallRedirect();

    /**
     * Mall/bindTaobao
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=bindTaobao")
    C<Response<BaseBean>> bindTaobao(@Field("text") String text);

    /**
     * Category/list
     *
     */
    @GET("/api.php?c=App_Mall&m=categoryList")
    C<Response<CategoryListBean>> categoryList(@Query("text") String text);

    /**
     * goods/list
     *
     */
    @GET("/api.php?c=App_Mall&m=goodsList")
    C<Response<GoodsBean>> goodsList(@Query("text") String text);

    /**
     * goods/detail
     *
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=goodsDetail")
    C<Response<GoodsDetailBean>> goodsDetail(@Field("text") String text);

    /**
     * Search/hot
     */
    @GET("/api.php?c=App_Mall&m=hotSearch")
    C<Response<SearchBean>> hotSearch();

    /**
     * Search/clear
     */
    @GET("/api.php?c=App_Mall&m=clearSearch")
    C<Response<BaseBean>> clearSearch();

    /**
     * Search/relation
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=searchRelation")
    C<Response<SearchBean>> searchRelation(@Field("text") String text);

    /**
     * Search
     */
    @GET("/api.php?c=App_Mall&m=search")
    C<Response<GoodsBean>> searchGoods(@Query("text") String text);

    /**
     * mall/index 导航模块
     */
    @POST("/api.php?c=App_Mall&m=index")
    C<Response<TbkNavigateBean>> getNavigation();


    /**
     * reward/query
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=rewardQuery")
    C<Response<RewardQueryBean>> rewardQuery(@Field("text") String text);

    /**
     * Mall/clipboard
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=clipboard")
    C<Response<ClipboardBean>> clipboard(@Field("text") String text);




    /**
     * Member/setInfo
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Member&m=setInfo")
    C<Response<UserBean>> setUserInfo(@Field("text") String text);


    /**
     * 青少年指导录入
     */
    @GET("api.php?c=App_Common&m=quite")
    C<Response<QuiteBean>> quite();

    /**
     * Weather/index
     *
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=index")
    C<Response<CityWeatherInfoBean>> loadCityInfo(@Field("text") String text);

    /**
     * Like the other weather calls, the whole request payload travels as the single form field
     * "text". The server reads no other named parameters from this method.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=todayWeatherDetail")
    C<Response<TodayWeatherBean>> loadTodayWeather(@Field("text") String text);

    /**
     * Search input goes inside the "text" field, as for addCity and deleteCity. The path is
     * root-relative because of the leading "/".
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=searchCity")
    C<Response<SearchCityBean>> searchCity(@Field("text") String text);

    /**
     * Returns AddCityBean. The list of chosen cities comes separately from loadSelectedCityList.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=addCity")
    C<Response<AddCityBean>> addCity(@Field("text") String text);

    /**
     * Returns CityListBean for the cities already chosen. Its input is still the single "text"
     * field.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=selectedCity")
    C<Response<CityListBean>> loadSelectedCityList(@Field("text") String text);

    /**
     * Only a BaseBean comes back, so callers get status and no updated list. Reload with
     * loadSelectedCityList if the list is needed.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=delCity")
    C<Response<BaseBean>> deleteCity(@Field("text") String text);

    /**
     * Weather-page bubble. It is a different controller (App_Weather) from the walk and wifi
     * randomBubble calls, despite the similar name.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=randomBubble")
    C<Response<RandomBubbleBean>> randomBubbleClick(@Field("text") String text);

    /**
     * Doubling call for a weather coin bubble. Its parameters go in "text" like every other form
     * POST here.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=coinBubbleRedouble")
    C<Response<CoinBubbleRedoubleBean>> coinBubbleRedouble(@Field("text") String text);

    /**
     * A GET with no parameters, so the server decides which city's fifteen-day data to return.
     */
    @GET("/api.php?c=App_Weather&m=fifteenDetail")
    C<Response<FifteenDetailBean>> fifteenDetail();

    /**
     * Same server action as bubbleReport below (c=App_Walk&m=randomBubble) but decoded as
     * RandomBubbleReportBean. Keep both paths in step if the endpoint moves, and pick the method
     * whose bean matches the fields the caller reads.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=randomBubble")
    C<Response<RandomBubbleReportBean>> randomBubbleReport(@Field("text") String text);

    /**
     * Shares c=App_Walk&m=milestoneReward with milestoneReward below. Only the response type
     * differs: this one yields RedEnvelopesRewardBean, the other StepMilestoneBean. Both send the
     * one "text" form field.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=milestoneReward")
    C<Response<RedEnvelopesRewardBean>> receiveRedEnvelopes(@Field("text") String text);

    /**
     * Same endpoint as receiveRedEnvelopes above, decoded as StepMilestoneBean. Changing the path
     * here without changing it there would split one server action across two URLs.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=milestoneReward")
    C<Response<StepMilestoneBean>> milestoneReward(@Field("text") String text);

    /**
     * Step reward doubling. The input is packed into "text"; the result is StepRedoubleBean.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=stepRedouble")
    C<Response<StepRedoubleBean>> stepRedouble(@Field("text") String text);

    /**
     * Reporting only: the response is a BaseBean with no payload type of its own.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=walkRecord")
    C<Response<BaseBean>> walkRecord(@Field("text") String text);

    /**
     * Relative path (no leading slash), unlike the neighbouring App_Walk calls. It resolves
     * differently only if the base URL carries a path.
     */
    @GET("api.php?c=App_Rank&m=walkRank")
    C<Response<WalkRankBean>> walkRank();

    /**
     * A parameterless GET, so the server must already know which bubble to convert.
     */
    @GET("/api.php?c=App_Walk&m=bubbleToSpeed")
    C<Response<BaseBean>> bubbleToSpeed();

    /**
     * Initial walk-page data. It takes no parameters.
     */
    @GET("/api.php?c=App_Walk&m=loadWalk")
    C<Response<LoadWalkBean>> loadWalk();

    // 随机气泡
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=randomBubble")
    C<Response<BubbleReportBean>> bubbleReport(@Field("text") String text);

    /**
     * Shares c=App_Walk&m=stepCntBubble with stepBubbleReport below. This one decodes
     * StepCntBubbleBean, the other StepBubbleBean.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=stepCntBubble")
    C<Response<StepCntBubbleBean>> stepCntBubble(@Field("text") String text);

    // 步数气泡
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=stepCntBubble")
    C<Response<StepBubbleBean>> stepBubbleReport(@Field("text") String text);

    /**
     * Walk configuration. It is fetched separately from loadWalk.
     */
    @GET("/api.php?c=App_Walk&m=config")
    C<Response<WalkConfigBean>> walkConfig();

    /**
     * Guidance state. passNoviceGuide further down is the call that marks it passed.
     */
    @GET("/api.php?c=App_Member&m=noviceGuidance")
    C<Response<NoviceGuidanceBean>> noviceGuidance();

    // 签到
    @GET("/api.php?c=App_PatchBonus&m=patchSign")
    C<Response<SignResultBean>> patchSign();

    // 福利
    @GET("/api.php?c=App_Task&m=welfare")
    C<Response<WelfareBean>> welfare();

    // 定时任务
    @GET("api.php?c=App_Task&m=timingTask")
    C<Response<TimingTaskBean>> timingTask();

    // 任务完成
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=taskComplete")
    C<Response<BaseBean>> taskComplete(@Field("text") String text);

    // 定时任务客户端汇报
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=timingAdd")
    C<Response<BaseBean>> timingAdd(@Field("text") String text);

    // 单阶段任务奖励倍数
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=redoubleAward")
    C<Response<BaseBean>> redoubleAward(@Field("text") String text);

    // 单阶段任务奖励领取
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=taskSuccess")
    C<Response<ReceiveTaskRewardBean>> receiveTaskReward(@Field("text") String text);

    /**
     * Ad-view report for the game module. It is distinct from lookAd (App_Card&m=lookGrow) and
     * lookAdReport (App_Common&m=lookGrow).
     */
    @FormUrlEncoded
    @POST("api.php?c=App_PlayGame&m=lookAd")
    C<Response<BaseBean>> gameLookAd(@Field("text") String text);

    /**
     * Game reward doubling. Only status comes back, as a BaseBean.
     */
    @FormUrlEncoded
    @POST("api.php?c=App_PlayGame&m=getRedoubleAward")
    C<Response<BaseBean>> gameRedoubleAward(@Field("text") String text);

    /**
     * Named gameTask, but it calls App_Task&m=immediateTask. It decodes the top-level bean
     * GameTaskBean, not bean.game.GameTaskBean, which gameTaskList uses.
     */
    @GET("/api.php?c=App_Task&m=immediateTask")
    C<Response<GameTaskBean>> gameTask();

    // 快手配置
    @GET("/api.php?c=App_Task&m=ksConf")
    C<Response<KsConfigBean>> getKsConfig();

    /**
     * 绑定手机
     *
     */
    @GET("api.php?c=App_Member&m=bindMobile")
    C<Response<BaseBean>> bindMobile(@Query("text") String text);

    /**
     * Claims a patch bonus. The parameters go in the "text" field.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_PatchBonus&m=patchBonus")
    C<Response<PatchBonusBean>> patchBonus(@Field("text") String text);

    /**
     * Record list, decoded as PrizeCenterBean.
     */
    @GET("/api.php?c=App_PatchBonus&m=patchBonusRecord")
    C<Response<PrizeCenterBean>> patchBonusRecord();

    /**
     * Relative path, unlike the other App_PatchBonus calls, which start with "/".
     */
    @GET("api.php?c=App_PatchBonus&m=index")
    C<Response<LuckDrawIndexBean>> luckDrawIndex();

    /**
     * Piece detail. The piece selection is passed inside "text".
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_PatchBonus&m=patchDetail")
    C<Response<PiecesDetailBean>> getPatchDetail(@Field("text") String text);

    /**
     * The Java parameter is named message but is still sent as the form field "text", so renaming
     * it changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_PatchBonus&m=firstPatchBonus")
    C<Response<NewcomerResultBean>> firstPatchBonus(@Field("text") String message);

    @FormUrlEncoded
    @POST("/api.php?c=App_PatchBonus&m=bonus2Cash")
    C<Response<Bonus2CashResultBean>> bonus2Cash(@Field("text") String message);

    // 个人中心-角色设置
    @FormUrlEncoded
    @POST("/api.php?c=App_Member&m=roleSetting")
    C<Response<RoleBean>> roleSetting(@Field("text") String text);

    // 领取数据
    @GET("/api.php?c=App_Punch&m=index")
    C<Response<PunchInIndexBean>> punchInIndex();

    // 领取补签卡
    @GET("/api.php?c=App_Punch&m=addMendUsable")
    C<Response<BaseBean>> addMendUsable();

    // 完成打卡领取奖励
    @FormUrlEncoded
    @POST("/api.php?c=App_Punch&m=getAward")
    C<Response<PunchAwardBean>> getPunchAward(@Field("text") String text);

    // 领取无门槛红包奖励
    @GET("/api.php?c=App_Member&m=noviceAward")
    C<Response<BaseBean>> noviceAward();

    /**
     * Separate from noviceAward: this one returns NoviceRedBagGetBean, while noviceAward returns a
     * BaseBean.
     */
    @GET("api.php?c=App_Member&m=noviceRedBagGet")
    C<Response<NoviceRedBagGetBean>> noviceRedBagGet();

    // 任务阶段性奖励
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=progressAward")
    C<Response<BaseBean>> progressAward(@Field("text") String text);

    // 通过新手导引
    @GET("/api.php?c=App_Member&m=passNoviceGuide")
    C<Response<BaseBean>> passNoviceGuide();

    // 到点领取奖励
    @GET("/api.php?c=App_Member&m=toStayAwardReceive")
    C<Response<ToStayAwardBean>> toStayAwardReceive();

    // 广告位请求参数汇报
    @GET("api.php?c=App_Common&m=lookGrow")
    C<Response<BaseBean>> lookAdReport(@Query("text") String text);

    // 全局浮标领取
    @POST("api.php?c=App_Award&m=globalFloatReceive")
    C<Response<GlobalFloatReceive>> globalFloatReceive();

    // 全局浮标配置
    @POST("api.php?c=App_Award&m=globalFloatConf")
    C<Response<GlobalFlatConf>> globalFloatConf();

    // 绑定App
    @FormUrlEncoded
    @POST("/api.php?c=App_Member&m=aBind")
    C<Response<BaseBean>> aBind(@Field("text") String text);

    // 绑定微信
    @FormUrlEncoded
    @POST("/api.php?c=App_Member&m=wBind")
    C<Response<BaseBean>> wBind(@Field("text") String text);

    // 视频看完还原
    @POST("api.php?c=App_TurnTable&m=index")
    C<Response<RoundInfo>> roundInfo();

    /**
     * Accumulated turntable progress, decoded as RoundStep, the same type roundStep and
     * roundStepDouble use.
     */
    @FormUrlEncoded
    @POST("api.php?c=App_TurnTable&m=getCumulative")
    C<Response<RoundStep>> roundStepAll(@Field("text") String text);

    // 获取转盘奖励
    @GET("api.php?c=App_TurnTable&m=drawAward")
    C<Response<RoundStep>> roundStep();

    // 转盘金币翻倍
    @FormUrlEncoded
    @POST("api.php?c=App_TurnTable&m=coinDoubling")
    C<Response<RoundStep>> roundStepDouble(@Field("text") String text);

    /**
     * Ad preload settings. It is a parameterless relative GET.
     */
    @GET("api.php?c=App_Common&m=growPreloadConfig")
    C<Response<ADPreloadConfig>> adPreloadConfig();

    // 请求配置
    @GET("/api.php?c=App_Award&m=requestConfig")
    C<Response<RequestConfigBean>> requestConfig();

    /**
     * Wifi page data. The bubble calls below each send their own "text" payload.
     */
    @GET("api.php?c=App_Wifi&m=loadWifi")
    C<Response<LoadWifiBean>> loadWifi();

    // wifi页获取气泡
    @FormUrlEncoded
    @POST("/api.php?c=App_Wifi&m=getRandomBubble")
    C<Response<GetRandomBubbleBean>> getRandomBubble(@Field("text") String text);

    // wifi页 走路气泡翻倍
    @FormUrlEncoded
    @POST("/api.php?c=App_Wifi&m=getX2Bubble")
    C<Response<GetX2BubbleBean>> getX2Bubble(@Field("text") String text);

    // wifi页广告位
    @GET("api.php?c=App_Wifi&m=getWifiGrowPosition")
    C<Response<GetWifiAdPositionBean>> getWifiAdPosition();

    // 金币池子气泡
    @FormUrlEncoded
    @POST("/api.php?c=App_Wifi&m=getPoolBubble")
    C<Response<GetPoolBubbleBean>> getPoolBubble(@Field("text") String text);
}
