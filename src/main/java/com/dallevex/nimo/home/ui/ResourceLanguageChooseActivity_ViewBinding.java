/*
 * Looks up the four views of the region choice screen by id in the source view and stores them in
 * the activity's list, confirm, error and refresh fields, then clears them on unbind. The refresh
 * view is fetched with findRequiredView and no type check because its field is a plain View.
 * Unbind drops the target first, so a second call throws.
 */
package com.dallevex.nimo.home.ui;

import huya.com.libcommon.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 地区的内容选择
 */

public class ResourceLanguageChooseActivity_ViewBinding implements Unbinder {
    private ResourceLanguageChooseActivity target;

    @UiThread
    public ResourceLanguageChooseActivity_ViewBinding(ResourceLanguageChooseActivity target, View source) {
        this.target = target;
        this.target.mRcvLanguages = Utils.findRequiredViewAsType(source, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
        this.target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", Button.class);
        this.target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", ViewGroup.class);
        this.target.refreshLayout = Utils.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    }

    @Override
    public void unbind() {
        ResourceLanguageChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRcvLanguages = null;
        target.mConfirm = null;
        target.errorLayout = null;
        target.refreshLayout = null;
    }
}
