/*
 * Event reporting a login status with an optional user. It also has remember and auto-login flags
 * that default to false, set through setters that return this for chaining.
 */
package com.zalvadex.mobile.core.event;

import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.user.SimpleUserDto;

public class LoginEvent extends Event<Object> {

    private LoginStatus status;
    private SimpleUserDto user;
    private boolean remember = false;
    private boolean autoLogin = false;

    public LoginEvent(LoginStatus status) {
        // With no user given, getUser returns null, so callers must allow for null.
        this(status, null);
    }

    public LoginEvent(LoginStatus status, SimpleUserDto user) {
        this.status = status;
        this.user = user;
    }

    public LoginStatus getStatus() {
        return this.status;
    }

    public SimpleUserDto getUser() {
        return this.user;
    }

    public LoginEvent setRemember(boolean remember) {
        this.remember = remember;
        return this;
    }

    public LoginEvent setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        return this;
    }
}
