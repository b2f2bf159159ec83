/*
 * Builds and signs the query data sent to the API, and bridges Rx calls to the main thread. getUrl
 * and CommonInterceptor follow one order: append the caller's parameters, append the device and
 * session fields from addCommonParam, gather every query value into a map, then add a sig that
 * getSig computes over that map. toSubscribe unwraps the server envelope through
 * ResponseTransformer. getText packs a map as MessagePack text, and downloadFile fetches a file
 * over its own client and saves it before notifying the observer.
 */
package com.ralrobex.beltevio_api.net;

import android.os.Build;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.ChannelCheckUtil;
import com.ralrobex.lib_common.util.CryptoUtil;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.beltevio_api.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.msgpack.jackson.dataformat.MessagePackFactory;

public class ApiHelper {


    /**
     * Returns the shared service from NetWorkManager, which builds it on first use.
     */
    public static Request getRequest() {
        return NetWorkManager.getRequest();
    }


    public static <T extends BaseBean> Disposable
    toSubscribe(Observable<Response<T>> observable, Consumer<T> onNext, Consumer<Throwable> onError) {
        // The transformer runs first, so onNext receives only unwrapped data. onError gets server
        // failures as ApiException and transport failures as whatever
        // BaseException.handleException returns. The returned Disposable cancels the call.
        return observable.compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);

    }


    /**
     * Only values enter the signature. They are joined in ascending key order with no separator,
     * followed by a constant suffix and the login authkey (or -1 when that is empty), then hashed
     * and hashed again. Example: {b=2, a=1, c=null} sorts to a, b, c and gives "12", then the
     * suffix and authkey, before hashing. A null or empty map returns "" without hashing.
     */
    public static String getSig(Map<String, Object> map) {
        if (map == null || map.size() == 0) {
            return "";
        }

        List<String> keys = new ArrayList<String>(map.keySet());
        // Sorting makes the same parameters always give the same string, whatever order the map
        // iterates in.
        Collections.sort(keys);

        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object val = map.get(key);
            // A null value adds nothing but keeps its place in the order, so null and "" sign the
            // same.
            sb.append(val != null ? val : "");
        }
        sb.append("SIG_SECRET_PLACEHOLDER");

        String authkey = UserSession.getLoginInfo().authkey;
        // isEmpty treats null and "" alike; the int -1 is appended as the text "-1".
        sb.append(TextUtils.isEmpty(authkey) ? -1 : authkey);
        String sig = CryptoUtil.hash(sb.toString());
        return CryptoUtil.hash(sig);
    }

    /**
     * The map must not be null. The caller's parameters go in first, then the common ones. The sig
     * covers all of them, reading only the first value of a repeated name, and is added last so it
     * is not part of its own input.
     */
    public static String getUrl(String url, Map<String, String> map) {
        HttpUrl.Builder newBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            newBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        addCommonParam(newBuilder);
        HttpUrl httpUrl = newBuilder.build();
        Set<String> names = httpUrl.queryParameterNames();
        Map<String, Object> param = new HashMap<>();
        for (String name : names) {
            param.put(name, httpUrl.queryParameter(name));
        }

        newBuilder.addQueryParameter("sig", getSig(param));
        // The builder still holds every parameter added above, so this is the full signed URL.
        return newBuilder.toString();
    }


    /**
     * Appends device, session and app fields to the given builder and returns that same builder.
     * ctime is the current time in milliseconds, so two calls give different query strings and
     * therefore different signatures.
     */
    static public HttpUrl.Builder addCommonParam(HttpUrl.Builder requestBuilder) {
        // The OAID is read only when the stored sp_authorized_privacy flag equals "1"; otherwise
        // the field is sent empty. The four status fields are "1" or "0". device_name carries
        // Build.MODEL and device_model carries Build.BRAND, both with spaces removed.
        requestBuilder.addQueryParameter("uuid", ChannelUtil.getUuid())
                .addQueryParameter("imei", ChannelUtil.getImei(AppHolder.getContext().getApplicationContext(), 0))
                .addQueryParameter("imei_sub", ChannelUtil.getImei(AppHolder.getContext().getApplicationContext(), 1))
                .addQueryParameter("android_id", ChannelUtil.getAndroidId(AppHolder.getContext().getApplicationContext()))
                .addQueryParameter("oaid", "1".equals(SpUtils.getString(null, "sp_authorized_privacy", "")) ? ProviderLocator.getOaidProvider().getOAID() : "")
                .addQueryParameter("custom_imei", ChannelUtil.getCustomImei())
                .addQueryParameter("uid", UserSession.getLoginInfo().uid)
                .addQueryParameter("token", UserSession.getLoginInfo().token)
                .addQueryParameter("slot_id", "")
                .addQueryParameter("x1_did", AppConstants.KeyPair.keyValue)
                .addQueryParameter("scene", "50000")
                .addQueryParameter("sc", ChannelUtil.getSc())
                .addQueryParameter("trace_ids", "")
                .addQueryParameter("perform", "app")
                .addQueryParameter("path", "")
                .addQueryParameter("extra_data", "")
                .addQueryParameter("ctime", String.valueOf(System.currentTimeMillis()))
                .addQueryParameter("action", "")
                .addQueryParameter("device_name", Build.MODEL.replace(" ", ""))
                .addQueryParameter("device_model", Build.BRAND.replace(" ", ""))
                .addQueryParameter("screen_size", ChannelUtil.getScreenSize())
                .addQueryParameter("dpi", ChannelUtil.getDpi())
                .addQueryParameter("language", ChannelUtil.getLanguage())
                .addQueryParameter("country", ChannelUtil.getCountry())
                .addQueryParameter("network_state", ChannelUtil.getNetworkState())
                .addQueryParameter("os_version", Build.VERSION.RELEASE)
                .addQueryParameter("rom_version", ChannelUtil.getRomVersion())
                .addQueryParameter("app_version", AppConstants.sourceTag)
                .addQueryParameter("app_name", AppConstants.userToken)
                .addQueryParameter("sdk_int", String.valueOf(Build.VERSION.SDK_INT))
                .addQueryParameter("vs", "1.0")
                .addQueryParameter("time_zone", ChannelUtil.getTimeZone())
                .addQueryParameter("app_id", ChannelCheckUtil.getSecondaryKey())

                .addQueryParameter("app_spell", ChannelCheckUtil.getPrimaryKey())
                .addQueryParameter("szlm_did", AppConstants.SessionHolder.accessToken)
                .addQueryParameter("exp_id", "")
                .addQueryParameter("dev_status", ChannelUtil.isDeveloperModeEnabled(AppHolder.getContext().getApplicationContext()) ? "1" : "0")
                .addQueryParameter("adb_status", ChannelUtil.isAdbEnabled(AppHolder.getContext().getApplicationContext()) ? "1" : "0")
                .addQueryParameter("accessibility_status", ChannelUtil.isAccessibilityEnabled(AppHolder.getContext().getApplicationContext()) ? "1" : "0")
                .addQueryParameter("sim_status", ChannelUtil.hasSimCard(AppHolder.getContext().getApplicationContext()) ? "1" : "0");

        return requestBuilder;
    }

    /**
     * A shorter set that uses its own short names (dm, scr, tz). It has no token, and no sig is
     * added here.
     */
    static public HttpUrl.Builder addPVCommonParam(HttpUrl.Builder requestBuilder) {
        requestBuilder.addQueryParameter("vs", "1.0")
                .addQueryParameter("uuid", ChannelUtil.getUuid())
                .addQueryParameter("imei", ChannelUtil.getImei(AppHolder.getContext().getApplicationContext(), 0))
                .addQueryParameter("imei_sub", ChannelUtil.getImei(AppHolder.getContext().getApplicationContext(), 1))
                .addQueryParameter("android_id", ChannelUtil.getAndroidId(AppHolder.getContext().getApplicationContext()))
                .addQueryParameter("oaid", "1".equals(SpUtils.getString(null, "sp_authorized_privacy", "")) ? ProviderLocator.getOaidProvider().getOAID() : "")
                .addQueryParameter("custom_imei", ChannelUtil.getCustomImei())
                .addQueryParameter("uid", UserSession.getLoginInfo().uid)
                .addQueryParameter("scene", "50000")
                .addQueryParameter("sc", ChannelUtil.getSc())
                .addQueryParameter("dm", AppConstants.deviceId)
                .addQueryParameter("ctime", String.valueOf(System.currentTimeMillis()))
                .addQueryParameter("scr", ChannelUtil.getScreenSize())
                .addQueryParameter("tz", ChannelUtil.getTimeZone())
                .addQueryParameter("app_id", ChannelCheckUtil.getSecondaryKey())
                .addQueryParameter("app_spell", ChannelCheckUtil.getPrimaryKey())
                .addQueryParameter("szlm_did", AppConstants.SessionHolder.accessToken)
                .addQueryParameter("x1_did", AppConstants.KeyPair.keyValue)
                .addQueryParameter("rdm", "");
        return requestBuilder;
    }

    /**
     * Serializes the map as MessagePack through Jackson, turns the bytes into text with
     * CryptoUtil.encode and strips newlines. The map is logged first. A null or empty map, or any
     * failure, gives "".
     */
    public static String getText(Map<String, Object> map) {
        if (map == null || map.size() == 0) {
            return "";
        }
        Logger.log("text = " + map);
        try {
            ObjectMapper objectMapper = new ObjectMapper(new MessagePackFactory());
            byte[] bytes = objectMapper.writeValueAsBytes(map);
            return CryptoUtil.encode(bytes).replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses its own Retrofit and a bare OkHttpClient, so the download bypasses CommonInterceptor:
     * no User-Agent, common parameters, sig or reporting, and none of NetWorkManager's timeouts.
     */
    public static void downloadFile(@NonNull String url, String path, String name, FileDownLoadObserver<File> downLoadObserver) {
        Request request = new Retrofit.Builder().client(new OkHttpClient())
                .baseUrl(AppConstants.ItemKeys.apiBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build().create(Request.class);
        // The body is fetched on an io thread and written by saveFile on a computation thread.
        // Only the saved File, or an error from either step, reaches the observer, on the main
        // thread.
        request.downLoadFile(url).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                   @Override
                   public File apply(@NonNull ResponseBody responseBody)throws Exception {
                       return downLoadObserver.saveFile(responseBody, path, name);
                   }
               }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(downLoadObserver);

    }

}
