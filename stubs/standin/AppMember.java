// Stand-in for the app's server (the real one can't be had): the App_Member endpoints.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * App_Member: third-party login.
 */
class AppMember {

    static void register(StandInServer server) {
        server.register("App_Member/thirdLogin", AppMember::thirdLogin);
    }

    /**
     * Text {code, uid, nickname, openType, avatar, sex}: finds or creates the account of the
     * third-party uid, issues a new authkey and token, and answers LoginInfoBean.
     */
    static Object thirdLogin(Call call) {
        String thirdId = call.textString("openType") + ":" + call.textString("uid");
        Account account = call.server.accountForThirdId(thirdId);
        boolean newUser = account.logins++ == 0;
        account.nickname = call.textString("nickname");
        account.avatar = call.textString("avatar");
        account.sex = call.textString("sex");
        account.authkey = UUID.randomUUID().toString().replace("-", "");
        account.token = UUID.randomUUID().toString().replace("-", "");
        call.device.uid = account.uid;

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", account.uid);
        info.put("nickname", account.nickname);
        info.put("avatar", account.avatar);
        info.put("sex", account.sex);
        info.put("mobile", "");
        info.put("authkey", account.authkey);
        info.put("token", account.token);
        info.put("needBind", "0");
        info.put("thirdId", call.textString("uid"));
        info.put("isVisitor", "0");
        info.put("mallRole", "0");
        info.put("newUser", newUser ? "1" : "0");
        return info;
    }
}
