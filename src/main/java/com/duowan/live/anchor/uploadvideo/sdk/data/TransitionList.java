package com.duowan.live.anchor.uploadvideo.sdk.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The transitions the editor ships, as its transitions.json lists them.
 */
public class TransitionList {
    private List<TransitionInfo> transitionList = new ArrayList<>();

    public List<TransitionInfo> getTransitionList() {
        return transitionList;
    }
}
