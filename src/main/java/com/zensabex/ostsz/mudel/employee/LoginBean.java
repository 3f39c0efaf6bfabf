package com.zensabex.ostsz.mudel.employee;

/**
 * Login result for the cs, employee and fls logins: the session cookie and the member id, both
 * as Strings. Either is null when the reply leaves it out, so callers check before storing.
 */
public class LoginBean {

    private String id;
    private String cookie;

    public String getId() {
        return id;
    }

    public String getCookie() {
        return cookie;
    }
}
