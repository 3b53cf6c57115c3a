package com.dallevex.nimogameassist.agora.listener;

import com.dallevex.nimogameassist.agora.model.MicPositionParam;

/**
 * A mic position was bound to a user, or a mic slot bound or released.
 */
public interface MicBindStateListener extends IMicListener {
    void onMicPositionBound(MicPositionParam param);

    void onMicBound(int globalIndex, long uid, long streamKey);
}
