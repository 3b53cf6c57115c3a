/*
 * Receives each span once its loaded image is wrapped and tagged.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.dynamic;

public interface IWebPCallBack<T extends AbsImageSpan> {
    void onSpanReady(T span);
}
