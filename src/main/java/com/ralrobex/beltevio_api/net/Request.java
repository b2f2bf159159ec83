/*
 * Declares the server calls the app makes as a Retrofit service interface. Each method maps to one
 * route of a single api.php script, picked by fixed c and m query values written into its relative
 * path. Retrofit builds the implementation from these annotations. A call sends its request only
 * when the returned Observable is subscribed, and the reply body is converted into Response of the
 * named bean. Every method that takes an argument, except downLoadFile, takes one string sent
 * under the key text: as a form field on the form-encoded POSTs, or as a query parameter on the
 * GETs. Paths with a leading slash resolve from the host root, while those without it resolve
 * under the base URL's path.
 */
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
import com.ralrobex.beltevio_api.bean.main.GlobalFloatConf;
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

import io.reactivex.Observable;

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
    Observable<Response<ApiUrlBean>> apiUrl();

    /**
     * Common/appInit
     */
    @GET("api.php?c=App_Common&m=appInit")
    Observable<Response<AppInitBean>> appInit();

    /**
     * Common/sendSms
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Common&m=sendSms")
    Observable<Response<BaseBean>> sendSms(@Field("text") String text);

    /**
     * Common/newAppVersion
     *
     */
    @POST("api.php?c=App_Common&m=newAppVersion")
    Observable<Response<NewAppVersionBean>> newAppVersion();

    /**
     * Common/update
     */
    @POST("api.php?c=App_Common&m=update")
    Observable<Response<UpdateBean>> update();


    /**
     * 下载文件
     *
     */
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url @io.reactivex.annotations.NonNull String url);

    /**
     * Common/upload_token
     *
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Common&m=uploadToken")
    Observable<Response<UploadTokenBean>> uploadToken(@Field("text") String text);

    /**
     * Common/load
     */
    @GET("api.php?c=App_Common&m=load")
    Observable<Response<CommonLoadBean>> commonLoad();

    /**
     * Common/getDownloadUrl
     */
    @GET("api.php?c=App_Common&m=getDownloadUrl")
    Observable<Response<DownloadUrlBean>> getDownloadUrl();

    /**
     * 签到基础数据
     */
    @GET("api.php?c=App_Common&m=sign")
    Observable<Response<SignBean>> sign();

    /**
     * 获取广告组
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Common&m=growGroup")
    Observable<Response<AdGroupBean>> getAdGroup(@Field("text") String text);

    /**
     * Common/share
     */
    @GET("/api.php?c=App_Common&m=share")
    Observable<Response<ShareBean>> share(@Query("text") String text);
    
    /**
     * 游戏-获取配置
     */
    @GET("api.php?c=App_PlayGame&m=gameList")
    Observable<Response<GameListBean>> gameList();

    /**
     * 游戏-获取奖励
     */
    @FormUrlEncoded
    @POST("api.php?c=App_PlayGame&m=getAward")
    Observable<Response<GameGetAwardBean>> gameGetAward(@Field("text") String text);

    /**
     * 游戏-任务列表
     */
    @FormUrlEncoded
    @POST("api.php?c=App_PlayGame&m=gameTaskList")
    Observable<Response<com.ralrobex.beltevio_api.bean.game.GameTaskBean>> gameTaskList(@Field("text") String text);

    /**
     * Video/index
     */
    @GET("/api.php?c=App_Task&m=videoTaskInfo")
    Observable<Response<VideoTask>> videoTaskInfo();
    /**
     * Task/index
     */
    @GET("/api.php?c=App_Task&m=index")
    Observable<Response<AppTaskBean>> appTask();

    /**
     * Plain GET with no parameters, so the fixed c and m pairs are the whole query and the reply
     * is parsed as UnlockProgressBean. The path has no leading slash, so it resolves under the
     * base URL's path rather than at the host root.
     */
    @GET("api.php?c=App_Card&m=unlockProgress")
    Observable<Response<UnlockProgressBean>> getUnlockProgress();

    /**
     * index/index
     */
    @GET("api.php?c=App_Index&m=index")
    Observable<Response<AppIndexBean>> appIndex();


    // ---------------------------------------------------------------------------------------------
    /**
     * Member/login
     *
     */
    @GET("api.php?c=App_Member&m=login")
    Observable<Response<LoginInfoBean>> login(@Query("text") String text);

    /**
     * 三方登录
     *
     */
    @GET("api.php?c=App_Member&m=thirdLogin")
    Observable<Response<LoginInfoBean>> thirdLogin(@Query("text") String text);

    /**
     * Member/third_bind
     *
     */
    @GET("api.php?c=App_Member&m=thirdBind")
    Observable<Response<BaseBean>> thirdBind(@Query("text") String text);

    // ---------------------------------------------------------------------------------------------
    /**
     * 发起邀请
     *
     */
    @POST("api.php?c=App_Member&m=invite")
    Observable<Response<InviteBean>> invite();

    /**
     * Member/inviteDo
     *
     */
    @POST("api.php?c=App_Member&m=inviteDo")
    @FormUrlEncoded
    Observable<Response<BaseBean>> inviteDo(@Field("text") String text);

    /**
     * 邀请说明
     *
     */
    @GET("api.php?c=App_Member&m=inviteIntroduce")
    Observable<Response<InviteIntroduceBean>> inviteIntroduce();

    /**
     * 邀请头部
     *
     */
    @GET("api.php?c=App_Member&m=inviteHeader")
    Observable<Response<InviteHeaderBean>> inviteHeader();

    /**
     * 邀请列表
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Member&m=invitePupilList")
    Observable<Response<InvitePupilListBean>> invitePupilList(@Field("text") String text);

    /**
     * 签到
     *
     */
    @GET("api.php?c=App_Task&m=dailySign")
    Observable<Response<DailySignBean>> dailySign();

    /**
     * 翻倍奖励
     *
     */
    @POST("api.php?c=App_Task&m=dailySignAward")
    @FormUrlEncoded
    Observable<Response<DailySignAwardBean>> dailySignAward(@Field("text") String text);

    /**
     * Task/ddzList
     */
    @GET("api.php?c=App_Task&m=ddzList")
    Observable<Response<DDZListBean>> ddzList();


    /**
     * 奖励卡片-视频汇报
     *
     */
    @GET("api.php?c=App_Card&m=taskReport")
    Observable<Response<BaseBean>> taskReport(@Query("text") String text);

    /**
     * 奖励视频汇报
     */
    @GET("api.php?c=App_Card&m=lookGrow")
    Observable<Response<BaseBean>> lookAd(@Query("text") String text);

    /**
     * 奖励卡片-记录
     *
     */
    @GET("api.php?c=App_Card&m=record")
    Observable<Response<CardRecordBean>> cardRecord(@Query("text") String text);

    /**
     * 奖励卡片-券
     *
     */
    @GET("api.php?c=App_Card")
    Observable<Response<AppCardBean>> appCard(@Query("text") String text);

    /**
     * 奖励卡片-双倍任务
     *
     */
    @GET("api.php?c=App_Card&m=unlockCard")
    Observable<Response<UnlockCardsBean>> unlockCards();

    /**
     * 奖励卡片-双倍任务(广告)
     *
     */
    @GET("api.php?c=App_Card&m=unlockCardGrow")
    Observable<Response<UnlockCardsAdBean>> unlockCardsAd();

    /**
     * 再得一份记录
     *
     */
    @GET("api.php?c=App_Card&m=redoubleRecord")
    Observable<Response<RedoubleRecordBean>> redoubleRecord(@Query("text") String text);

    /**
     * 限时提现奖励领取
     *
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Award&m=dailyWithdraw")
    Observable<Response<WithdrawBean>> withdraw(@Field("text") String text);

    /**
     * 限时提现首页
     */
    @GET("api.php?c=App_Award&m=dailyWithdrawIndex")
    Observable<Response<WithdrawIndexBean>> dailyWithdrawIndex();

    /**
     * 限时提现领取金币
     */
    @GET("api.php?c=App_Award&m=dailyWithdrawGetCoin")
    Observable<Response<WithdrawGetCoinBean>> dailyWithdrawGetCoin();

    /**
     * 限时提现进度
     */
    @GET("api.php?c=App_Award&m=dailyWithdrawGetProgress")
    Observable<Response<WithdrawProgressBean>> dailyWithdrawGetProgress();

    /**
     * Member/home
     *
     */
    @POST("api.php?c=App_Member&m=home")
    Observable<Response<WalletIndexBean>> memberHome();

    /**
     * walletIndex
     *
     */
    @POST("api.php?c=App_Member&m=walletIndex")
    Observable<Response<WalletIndexBean>> walletIndex();

    /**
     * 获取提现区间数据
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Member&m=withdrawRange")
    Observable<Response<WithdrawRangeBean>> withdrawRange(@Field("text") String text);

    /**
     * 用户选择抽奖
     *
     */
    @GET("api.php?c=App_Member&m=withdrawLimitLottery")
    Observable<Response<WithdrawLimitLotteryBean>> withdrawLimitLottery(@Query("text") String text);

    /**
     * Mall/notify
     *
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=orderNotify")
    Observable<Response<BaseBean>> orderNotify(@Field("text") String text);

    /**
     * Order/list
     *
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=orderList")
    Observable<Response<OrderListBean>> orderList(@Field("text") String text);

    /**
     * Order/retrieve
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=orderRetrieve")
    Observable<Response<OrderRetrieveBean>> orderRetrieve(@Field("text") String text);

    @POST("api.php?c=App_Member&m=mallRedirect")
    Observable<Response<MallRedirectBean>> mallRedirect();

    /**
     * Mall/bindTaobao
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=bindTaobao")
    Observable<Response<BaseBean>> bindTaobao(@Field("text") String text);

    /**
     * Category/list
     *
     */
    @GET("/api.php?c=App_Mall&m=categoryList")
    Observable<Response<CategoryListBean>> categoryList(@Query("text") String text);

    /**
     * goods/list
     *
     */
    @GET("/api.php?c=App_Mall&m=goodsList")
    Observable<Response<GoodsBean>> goodsList(@Query("text") String text);

    /**
     * goods/detail
     *
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=goodsDetail")
    Observable<Response<GoodsDetailBean>> goodsDetail(@Field("text") String text);

    /**
     * Search/hot
     */
    @GET("/api.php?c=App_Mall&m=hotSearch")
    Observable<Response<SearchBean>> hotSearch();

    /**
     * Search/clear
     */
    @GET("/api.php?c=App_Mall&m=clearSearch")
    Observable<Response<BaseBean>> clearSearch();

    /**
     * Search/relation
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=searchRelation")
    Observable<Response<SearchBean>> searchRelation(@Field("text") String text);

    /**
     * Search
     */
    @GET("/api.php?c=App_Mall&m=search")
    Observable<Response<GoodsBean>> searchGoods(@Query("text") String text);

    /**
     * mall/index 导航模块
     */
    @POST("/api.php?c=App_Mall&m=index")
    Observable<Response<TbkNavigateBean>> getNavigation();


    /**
     * reward/query
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=rewardQuery")
    Observable<Response<RewardQueryBean>> rewardQuery(@Field("text") String text);

    /**
     * Mall/clipboard
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Mall&m=clipboard")
    Observable<Response<ClipboardBean>> clipboard(@Field("text") String text);




    /**
     * Member/setInfo
     */
    @FormUrlEncoded
    @POST("api.php?c=App_Member&m=setInfo")
    Observable<Response<UserBean>> setUserInfo(@Field("text") String text);


    /**
     * 青少年指导录入
     */
    @GET("api.php?c=App_Common&m=quite")
    Observable<Response<QuiteBean>> quite();

    /**
     * Weather/index
     *
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=index")
    Observable<Response<CityWeatherInfoBean>> loadCityInfo(@Field("text") String text);

    /**
     * The string goes out as the form field text in an application/x-www-form-urlencoded body.
     * Characters such as & or = inside it are percent-encoded rather than splitting it into extra
     * fields. The reply is parsed as TodayWeatherBean.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=todayWeatherDetail")
    Observable<Response<TodayWeatherBean>> loadTodayWeather(@Field("text") String text);

    /**
     * Same shape as the other weather POSTs: one text field in, SearchCityBean out. There is no
     * second parameter, so everything the server needs for the search has to travel inside that
     * single string.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=searchCity")
    Observable<Response<SearchCityBean>> searchCity(@Field("text") String text);

    /**
     * The leading slash makes this path absolute from the host root, which drops any path segment
     * in the base URL. For example, with a base URL ending in app/, this call reaches the root
     * api.php, while appIndex, which has no slash, reaches app/api.php.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=addCity")
    Observable<Response<AddCityBean>> addCity(@Field("text") String text);

    /**
     * POST to the selectedCity route with one form field. The reply is parsed as CityListBean, the
     * list model, rather than the single-city CityWeatherInfoBean used by loadCityInfo.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=selectedCity")
    Observable<Response<CityListBean>> loadSelectedCityList(@Field("text") String text);

    /**
     * The reply is typed as BaseBean, so callers get only what that shared base type declares. No
     * city-specific data comes back from this call in typed form.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=delCity")
    Observable<Response<BaseBean>> deleteCity(@Field("text") String text);

    /**
     * The route name randomBubble also appears under App_Walk below. Only the c value separates
     * the two, so changing c here would send this call to the walk handler while still parsing the
     * reply as RandomBubbleBean.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=randomBubble")
    Observable<Response<RandomBubbleBean>> randomBubbleClick(@Field("text") String text);

    /**
     * Form-encoded POST to the weather controller's coinBubbleRedouble route. Its reply is parsed
     * into CoinBubbleRedoubleBean from the weather bean package, not into the walk package's
     * StepRedoubleBean.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Weather&m=coinBubbleRedouble")
    Observable<Response<CoinBubbleRedoubleBean>> coinBubbleRedouble(@Field("text") String text);

    /**
     * Unlike the neighbouring weather routes, this GET takes no text argument. Its request is
     * therefore identical on every call apart from whatever headers the client adds elsewhere.
     */
    @GET("/api.php?c=App_Weather&m=fifteenDetail")
    Observable<Response<FifteenDetailBean>> fifteenDetail();

    /**
     * Same path and method as bubbleReport further down. The two differ only in the bean the reply
     * is converted into, RandomBubbleReportBean here and BubbleReportBean there, so the method a
     * caller picks decides which fields get filled.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=randomBubble")
    Observable<Response<RandomBubbleReportBean>> randomBubbleReport(@Field("text") String text);

    /**
     * Same path and method as milestoneReward just below. This variant converts the reply into the
     * weather package's RedEnvelopesRewardBean, so one server reply can be read through two
     * different models depending on the caller.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=milestoneReward")
    Observable<Response<RedEnvelopesRewardBean>> receiveRedEnvelopes(@Field("text") String text);

    /**
     * Twin of receiveRedEnvelopes on the identical route, typed as StepMilestoneBean. Changing the
     * path of one does not move the other; both would have to be edited to keep them on the same
     * route.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=milestoneReward")
    Observable<Response<StepMilestoneBean>> milestoneReward(@Field("text") String text);

    /**
     * Form-encoded POST carrying one text field to the walk controller's stepRedouble route. The
     * reply is parsed as StepRedoubleBean.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=stepRedouble")
    Observable<Response<StepRedoubleBean>> stepRedouble(@Field("text") String text);

    /**
     * Form-encoded POST whose reply is typed as BaseBean. Callers get back only the common fields,
     * not a walk-specific model.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=walkRecord")
    Observable<Response<BaseBean>> walkRecord(@Field("text") String text);

    /**
     * This is the only walk-related route served by the App_Rank controller, and it has no leading
     * slash. It therefore resolves under the base URL's path, unlike the App_Walk routes around
     * it.
     */
    @GET("api.php?c=App_Rank&m=walkRank")
    Observable<Response<WalkRankBean>> walkRank();

    /**
     * GET with no arguments to the walk controller, typed as BaseBean. Each call sends an
     * identical request, so nothing on the client side varies what is asked for.
     */
    @GET("/api.php?c=App_Walk&m=bubbleToSpeed")
    Observable<Response<BaseBean>> bubbleToSpeed();

    /**
     * Parameterless GET returning LoadWalkBean. The leading slash means it resolves from the host
     * root like the other App_Walk routes.
     */
    @GET("/api.php?c=App_Walk&m=loadWalk")
    Observable<Response<LoadWalkBean>> loadWalk();

    // 随机气泡
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=randomBubble")
    Observable<Response<BubbleReportBean>> bubbleReport(@Field("text") String text);

    /**
     * Shares its path and method with stepBubbleReport below. This one parses the reply as
     * StepCntBubbleBean and the other as StepBubbleBean; both hit the same server route.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=stepCntBubble")
    Observable<Response<StepCntBubbleBean>> stepCntBubble(@Field("text") String text);

    // 步数气泡
    @FormUrlEncoded
    @POST("/api.php?c=App_Walk&m=stepCntBubble")
    Observable<Response<StepBubbleBean>> stepBubbleReport(@Field("text") String text);

    /**
     * GET to the walk controller's config route with no arguments. The reply is parsed as
     * WalkConfigBean.
     */
    @GET("/api.php?c=App_Walk&m=config")
    Observable<Response<WalkConfigBean>> walkConfig();

    /**
     * Parameterless GET on the member controller, typed as NoviceGuidanceBean. passNoviceGuide
     * further down uses the same controller but returns only BaseBean.
     */
    @GET("/api.php?c=App_Member&m=noviceGuidance")
    Observable<Response<NoviceGuidanceBean>> noviceGuidance();

    // 签到
    @GET("/api.php?c=App_PatchBonus&m=patchSign")
    Observable<Response<SignResultBean>> patchSign();

    // 福利
    @GET("/api.php?c=App_Task&m=welfare")
    Observable<Response<WelfareBean>> welfare();

    // 定时任务
    @GET("api.php?c=App_Task&m=timingTask")
    Observable<Response<TimingTaskBean>> timingTask();

    // 任务完成
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=taskComplete")
    Observable<Response<BaseBean>> taskComplete(@Field("text") String text);

    // 定时任务客户端汇报
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=timingAdd")
    Observable<Response<BaseBean>> timingAdd(@Field("text") String text);

    // 单阶段任务奖励倍数
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=redoubleAward")
    Observable<Response<BaseBean>> redoubleAward(@Field("text") String text);

    // 单阶段任务奖励领取
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=taskSuccess")
    Observable<Response<ReceiveTaskRewardBean>> receiveTaskReward(@Field("text") String text);

    /**
     * Form POST to the App_PlayGame controller's lookAd route. It is distinct from lookAd in this
     * interface, which is a GET to App_Card's lookGrow with the text value in the query string.
     */
    @FormUrlEncoded
    @POST("api.php?c=App_PlayGame&m=lookAd")
    Observable<Response<BaseBean>> gameLookAd(@Field("text") String text);

    /**
     * Form POST to App_PlayGame's getRedoubleAward route. The reply is typed only as BaseBean,
     * unlike gameGetAward, which parses its reply into GameGetAwardBean.
     */
    @FormUrlEncoded
    @POST("api.php?c=App_PlayGame&m=getRedoubleAward")
    Observable<Response<BaseBean>> gameRedoubleAward(@Field("text") String text);

    /**
     * GameTaskBean here resolves through the import to the bean package's class. gameTaskList
     * instead names the game package's class by its full name, so the two similarly named return
     * types are different models and must not be swapped.
     */
    @GET("/api.php?c=App_Task&m=immediateTask")
    Observable<Response<GameTaskBean>> gameTask();

    // 快手配置
    @GET("/api.php?c=App_Task&m=ksConf")
    Observable<Response<KsConfigBean>> getKsConfig();

    /**
     * 绑定手机
     *
     */
    @GET("api.php?c=App_Member&m=bindMobile")
    Observable<Response<BaseBean>> bindMobile(@Query("text") String text);

    /**
     * Form POST to App_PatchBonus's patchBonus route, parsed as PatchBonusBean. It carries the one
     * text field like the other lottery calls that take an argument.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_PatchBonus&m=patchBonus")
    Observable<Response<PatchBonusBean>> patchBonus(@Field("text") String text);

    /**
     * Parameterless GET whose reply is parsed as PrizeCenterBean. It resolves from the host root
     * because of the leading slash.
     */
    @GET("/api.php?c=App_PatchBonus&m=patchBonusRecord")
    Observable<Response<PrizeCenterBean>> patchBonusRecord();

    /**
     * Unlike the other App_PatchBonus routes, this path has no leading slash. It resolves under
     * the base URL's path, so a base URL with a path segment sends it to a different location than
     * its neighbours.
     */
    @GET("api.php?c=App_PatchBonus&m=index")
    Observable<Response<LuckDrawIndexBean>> luckDrawIndex();

    /**
     * Form POST to the patchDetail route, with one text field in and PiecesDetailBean out.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_PatchBonus&m=patchDetail")
    Observable<Response<PiecesDetailBean>> getPatchDetail(@Field("text") String text);

    /**
     * The Java parameter is named message, but the form key is taken from the annotation. The body
     * still carries a single field called text, exactly as in the other calls.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_PatchBonus&m=firstPatchBonus")
    Observable<Response<NewcomerResultBean>> firstPatchBonus(@Field("text") String message);

    /**
     * Same pattern as firstPatchBonus: parameter named message, sent under form key text, with the
     * reply parsed as Bonus2CashResultBean.
     */
    @FormUrlEncoded
    @POST("/api.php?c=App_PatchBonus&m=bonus2Cash")
    Observable<Response<Bonus2CashResultBean>> bonus2Cash(@Field("text") String message);

    // 个人中心-角色设置
    @FormUrlEncoded
    @POST("/api.php?c=App_Member&m=roleSetting")
    Observable<Response<RoleBean>> roleSetting(@Field("text") String text);

    // 领取数据
    @GET("/api.php?c=App_Punch&m=index")
    Observable<Response<PunchInIndexBean>> punchInIndex();

    // 领取补签卡
    @GET("/api.php?c=App_Punch&m=addMendUsable")
    Observable<Response<BaseBean>> addMendUsable();

    // 完成打卡领取奖励
    @FormUrlEncoded
    @POST("/api.php?c=App_Punch&m=getAward")
    Observable<Response<PunchAwardBean>> getPunchAward(@Field("text") String text);

    // 领取无门槛红包奖励
    @GET("/api.php?c=App_Member&m=noviceAward")
    Observable<Response<BaseBean>> noviceAward();

    /**
     * GET without a leading slash, so it resolves under the base URL's path. noviceAward, on the
     * same member controller, uses a leading slash and resolves from the host root.
     */
    @GET("api.php?c=App_Member&m=noviceRedBagGet")
    Observable<Response<NoviceRedBagGetBean>> noviceRedBagGet();

    // 任务阶段性奖励
    @FormUrlEncoded
    @POST("/api.php?c=App_Task&m=progressAward")
    Observable<Response<BaseBean>> progressAward(@Field("text") String text);

    // 通过新手导引
    @GET("/api.php?c=App_Member&m=passNoviceGuide")
    Observable<Response<BaseBean>> passNoviceGuide();

    // 到点领取奖励
    @GET("/api.php?c=App_Member&m=toStayAwardReceive")
    Observable<Response<ToStayAwardBean>> toStayAwardReceive();

    // 广告位请求参数汇报
    @GET("api.php?c=App_Common&m=lookGrow")
    Observable<Response<BaseBean>> lookAdReport(@Query("text") String text);

    // 全局浮标领取
    @POST("api.php?c=App_Award&m=globalFloatReceive")
    Observable<Response<GlobalFloatReceive>> globalFloatReceive();

    // 全局浮标配置
    @POST("api.php?c=App_Award&m=globalFloatConf")
    Observable<Response<GlobalFloatConf>> globalFloatConf();

    // 绑定App
    @FormUrlEncoded
    @POST("/api.php?c=App_Member&m=aBind")
    Observable<Response<BaseBean>> aBind(@Field("text") String text);

    // 绑定微信
    @FormUrlEncoded
    @POST("/api.php?c=App_Member&m=wBind")
    Observable<Response<BaseBean>> wBind(@Field("text") String text);

    // 视频看完还原
    @POST("api.php?c=App_TurnTable&m=index")
    Observable<Response<RoundInfo>> roundInfo();

    /**
     * The getCumulative route returns the same RoundStep type as drawAward and coinDoubling below.
     * Any field change to RoundStep affects how all three replies are read.
     */
    @FormUrlEncoded
    @POST("api.php?c=App_TurnTable&m=getCumulative")
    Observable<Response<RoundStep>> roundStepAll(@Field("text") String text);

    // 获取转盘奖励
    @GET("api.php?c=App_TurnTable&m=drawAward")
    Observable<Response<RoundStep>> roundStep();

    // 转盘金币翻倍
    @FormUrlEncoded
    @POST("api.php?c=App_TurnTable&m=coinDoubling")
    Observable<Response<RoundStep>> roundStepDouble(@Field("text") String text);

    /**
     * Parameterless GET on the common controller's growPreloadConfig route, parsed as
     * ADPreloadConfig. Its path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("api.php?c=App_Common&m=growPreloadConfig")
    Observable<Response<ADPreloadConfig>> adPreloadConfig();

    // 请求配置
    @GET("/api.php?c=App_Award&m=requestConfig")
    Observable<Response<RequestConfigBean>> requestConfig();

    /**
     * GET with no arguments and no leading slash. The form-encoded App_Wifi POSTs that follow all
     * start with a slash, so this one alone resolves under the base URL's path.
     */
    @GET("api.php?c=App_Wifi&m=loadWifi")
    Observable<Response<LoadWifiBean>> loadWifi();

    // wifi页获取气泡
    @FormUrlEncoded
    @POST("/api.php?c=App_Wifi&m=getRandomBubble")
    Observable<Response<GetRandomBubbleBean>> getRandomBubble(@Field("text") String text);

    // wifi页 走路气泡翻倍
    @FormUrlEncoded
    @POST("/api.php?c=App_Wifi&m=getX2Bubble")
    Observable<Response<GetX2BubbleBean>> getX2Bubble(@Field("text") String text);

    // wifi页广告位
    @GET("api.php?c=App_Wifi&m=getWifiGrowPosition")
    Observable<Response<GetWifiAdPositionBean>> getWifiAdPosition();

    // 金币池子气泡
    @FormUrlEncoded
    @POST("/api.php?c=App_Wifi&m=getPoolBubble")
    Observable<Response<GetPoolBubbleBean>> getPoolBubble(@Field("text") String text);
}
