/*
 * Carries the index of the home tab to switch to.
 */
package com.dallevex.nimo.event;

/**
 * 首页tab切换
 * update tab
 */
public class HomeActivityChangeEvent {

    public int tabIndex;

    public HomeActivityChangeEvent(int tabIndex) {
        super();
        this.tabIndex = tabIndex;
    }
}
