package com.dallevex.nimogameassist.agora.listener;

import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;

/**
 * The show state of a mic position changed.
 */
public interface OnMicPosistionChange extends IMicListener {
    void onMicPositionChanged(MicConts.MIC_SHOW_STATE state, MicConts.MIC_SEQUENCE sequence, MicPositionParam param);

    void onMicShowStateChanged(MicConts.MIC_SHOW_STATE state, MicPositionParam param);
}
