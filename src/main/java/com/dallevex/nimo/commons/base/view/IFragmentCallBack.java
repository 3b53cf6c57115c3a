package com.dallevex.nimo.commons.base.view;

/**
 * What a page that hosts fragments lets them ask of it: show its first fragment, or switch to
 * another by tag.
 */
public interface IFragmentCallBack {

    void addDefaultFragment();

    void switchFragment(String tag, boolean replace);
}
