package com.dallevex.nimogameassist.agora.listener;

import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;

/**
 * A user on a mic position did not connect in time.
 */
public interface IUserConnectTimeOutListener extends IMicListener {
    void onUserConnectTimeOut(MicConts.MIC_SEQUENCE sequence, MicPositionParam param);
}
