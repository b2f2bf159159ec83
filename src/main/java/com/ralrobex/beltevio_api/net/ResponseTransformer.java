/*
 * Turns the server's Response envelope into plain data for subscribers. Transport errors are
 * replaced by BaseException.handleException before flatMap, so ResponseFunction sees only
 * envelopes. It passes data downstream when ret and code are both 0, first swapping in the object
 * unpacked from the text field if there is one. ret 409, 403 and 301 each post a main-thread side
 * effect and then error out, and any other outcome becomes an ApiException with the server's code
 * and message.
 */
package com.ralrobex.beltevio_api.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.CryptoUtil;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.R;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.beltevio_api.net.exception.BaseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.Map;

import org.msgpack.jackson.dataformat.MessagePackFactory;

public class ResponseTransformer {

    //处理返回值为Observable<Response<T>>的情况
    public static <T extends BaseBean> ObservableTransformer<Response<T>, T> handleResult() {   //compose判断结果
        // onErrorResumeNext sits before flatMap, so errors thrown inside ResponseFunction do not
        // pass through handleException.
        return upstream -> upstream.onErrorResumeNext(new ErrorResumeFunction<>())         //异常
                .flatMap(new ResponseFunction<>());    //转换为数据

    }

    /**
     * 服务器结果是否正确，包括状态码和msg, 以及数据的转化
     */
    private static class ResponseFunction<T extends BaseBean> implements Function<Response<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(Response<T> response) throws Exception {
            // Success requires both ret and code to be 0. RxJava can't pass a null downstream, so a
            // reply without data passes a plain BaseBean carrying the envelope's message.
            int ret = response.getRet();
            int code = response.getCode();
            String message = response.getMsg();
            if (ret == 0 && code == 0) {
                T data = response.getData() != null ? response.getData() : (T) new BaseBean();
                if (data != null) {
                    // A non-empty text field replaces data. The text is decoded to bytes, read as
                    // a MessagePack map, written out as JSON by Gson and parsed into data's
                    // runtime class. Fields of the original object that are not in the text are
                    // therefore lost.
                    String text = data.getText();
                    if (!TextUtils.isEmpty(text)) {
                        byte[] decode = CryptoUtil.decode(text);
                        final ObjectMapper objectMapper = new ObjectMapper(new MessagePackFactory());
                        Map<String, Object> result = objectMapper.readValue(decode, new TypeReference<Map<String, Object>>() {
                        });
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        Logger.log(" ---- " + json);
                        Object object = gson.fromJson(json, data.getClass());
                        Logger.log(" ---- " + object);
                        data = (T) object;
                    }
                    // Set after any replacement, so the envelope's message survives the unpacking.
                    data.setMsg(response.getMsg());
                }
                Logger.log(response.toString());
                return Observable.just(data);
            } else if (ret == 409) {
                // The dialog event is posted to the main looper, while the error is returned at
                // once.
                new Handler(Looper.getMainLooper()).post(() -> {
                    RxBus.getDefault().post("show_setting_dialog", response);
                });
                return Observable.error(new ApiException(code, "----"));
            } else if (ret == 403) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the stored login, opens the login screen and shows the expired
                        // toast; the same text becomes the error message.
                        ProviderLocator.getLoginInfoProvider().clearLoginInfo();
                        Router.openLogin("", false, true);
                        ToastUtil.showShortToast(AppHolder.getContext().getString(R.string.login_status_expired));
                    }
                });
                return Observable.error(new ApiException(ret, AppHolder.getContext().getString(R.string.login_status_expired)));
            } else if (ret == 301) {
                // The update event carries the envelope's data, which may be null.
                T data = response.getData();
                new Handler(Looper.getMainLooper()).post(() -> {
                    RxBus.getDefault().post("show_update_app_dialog", data);
                });
                return Observable.error(new ApiException(code, "----"));
            }
            // Reached when ret is 0 but code is not, or for any ret not handled above.
            return Observable.error(new ApiException(code, message));
        }


    }


    /**
     * 异常判断
     */
    public static class ErrorResumeFunction<T extends BaseBean> implements Function<Throwable, ObservableSource<? extends Response<T>>> {
        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            // Each upstream failure is replaced by whatever BaseException.handleException returns
            // for it.
            return Observable.error(BaseException.handleException(throwable));
        }

    }
}
