package com.dallevex.oak.miniapp.delegate;

import com.duowan.MidExtComm.UserId;

/**
 * 请求所带的用户身份
 */
public interface IUserIdDelegate {
    UserId getUserId();
}
