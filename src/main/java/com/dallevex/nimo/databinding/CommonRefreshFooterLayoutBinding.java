/*
 * Implements ViewBinding, returning the app's own CommonRefreshContainer from the private root
 * field as the root view.
 */
package com.dallevex.nimo.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.common.widget.CommonRefreshContainer;

public final class CommonRefreshFooterLayoutBinding implements ViewBinding {
    private CommonRefreshContainer root;

    @Override
    public CommonRefreshContainer getRoot() {
        return root;
    }
}
