package com.dallevex.nimo.common.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * WindowShowingManager's list of showing windows, newest first. The manager replaces the list with a
 * fresh copy after each change.
 */
public class WindowShowingData {
    private List<WindowShowingBean> list = new ArrayList<>();

    public List<WindowShowingBean> getList() {
        return list;
    }

    public void setList(List<WindowShowingBean> list) {
        this.list = list;
    }
}
