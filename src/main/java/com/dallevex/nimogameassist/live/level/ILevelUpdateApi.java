/*
 * Listener contract for level-change notifications and a window-parameter string.
 */
package com.dallevex.nimogameassist.live.level;

public interface ILevelUpdateApi {

    /**
     * 等级更新
     */
    void onLevelUpdate(LevelData update);

    String applyWindowParams();

}
