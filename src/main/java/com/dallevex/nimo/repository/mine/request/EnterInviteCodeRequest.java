/*
 * Sends an invitation code, and the device's Android id as mid, with the account base parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;

/**
 * 描述： 绑定邀请码接口
 */
public class EnterInviteCodeRequest extends AccountBaseRequest {

    /**
     * 用户id
     */
    public long udbUserId;

    /**
     * 邀请码
     */
    public String invitationCode;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("invitationCode", this.invitationCode);
        // Uses the same keys as AnchorInviteCodeRequest, and mid is read from the Android id each
        // time parameters are built.
        params.put("mid", CommonUtil.getAndroidId(AppProvider.getContext()));
    }
}
