/*
 * Callback that hands over the beauty view once it is ready.
 */
package com.dallevex.nimogameassist.openlive;

import com.dallevex.nimogameassist.beauty.view.IShowBeautyView;

public interface IOpenRoomListener
{
    void onBeautyViewReady(IShowBeautyView beautyView);
}
