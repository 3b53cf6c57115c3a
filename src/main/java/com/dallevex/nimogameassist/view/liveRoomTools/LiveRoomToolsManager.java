/*
 * Collects tool views in insertion order, then attachTools adds each of them to the container
 * given at construction.
 */
package com.dallevex.nimogameassist.view.liveRoomTools;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomToolsManager {

    private List<BaseLiveRoomToolsView> toolList = new ArrayList<>();
    private BaseLiveToolsContainer container;
    private BaseLiveRoomToolsView tools;

    public LiveRoomToolsManager(BaseLiveToolsContainer container) {
        toolList.clear();
        this.container = container;
    }

    /**
     * Null tools are skipped, and returning this lets calls be chained.
     */
    public LiveRoomToolsManager addTools(BaseLiveRoomToolsView tools) {
        if (tools != null) {
            toolList.add(tools);
        }
        return this;
    }

    /**
     * Call once only: a second call would re-add views that already have a parent, which
     * ViewGroup.addView rejects with an exception.
     */
    public void attachTools() {
        for (BaseLiveRoomToolsView tool : toolList) {
            container.addTools(tool);
        }
    }
}
