/*
 * Contract for pager fragments that reload their content when their page becomes visible.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment;

public interface FragmentLifecycle {

    void refreshOnVisible();

}
