/*
 * A callback that receives the span a WebpTarget built once the image loaded.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

public interface IWebPCallBack<T extends AbsImageSpan> {
    void onWebpReady(T span);
}
