package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Login session. Every field is a string because UserSession stores and loads them as strings
 * in the global table; flags such as isVisitor are "1"/"0".
 */
public class LoginInfoBean extends BaseBean {
    /**
     * A field that is never set stays null. Test flags as strings, for example
     * "1".equals(isVisitor).
     */
    public String uid;
    public String nickname;
    public String avatar;
    public String sex;
    public String mobile;
    public String authkey;
    public String token;
    public String needBind;
    public String thirdId;
    public String isVisitor;
    public String mallRole;
    public String newUser;
    public String blockFlag;
}
