package com.dallevex.mtp.dynamicconfig.protocol;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The configuration center, reached through WUP.
 */
@NSApi(WupProtocol.class)
@WupServant("configcenter")
public interface ConfigCenter {
    @WupFunc("getConfig")
    NSCall<GetConfigRsp> getConfig(GetConfigReq req);
}
