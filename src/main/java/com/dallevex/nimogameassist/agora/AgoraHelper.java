/*
 * Creates an SDK helper for the given local user; all behaviour is inherited.
 */
package com.dallevex.nimogameassist.agora;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;

public class AgoraHelper extends SDKHelper {

    public AgoraHelper(final LocalUserInfoParam localUserInfoParam) {
        super(localUserInfoParam);
    }

}
