package com.dallevex.component.user.module;

import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.user.api.IUserService;

public class UserService implements IUserService {

    @Override
    public long getUid() {
        return LoginProperties.uid.get();
    }

    @Override
    public boolean isLogin() {
        return LoginProperties.loginState.get() == LoginProperties.LoginState.LoggedIn;
    }
}
