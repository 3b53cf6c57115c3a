/*
 * Butter Knife view binding for `PrivacyLanguageChooseActivity`. The constructor finds the
 * language RecyclerView in `source` and assigns it to `mRcvLanguages`, failing if it is missing or
 * of another type. `unbind` clears the field and the target, and a second call throws
 * `IllegalStateException`.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.personal_impl.R;

public class PrivacyLanguageChooseActivity_ViewBinding implements Unbinder {
    private PrivacyLanguageChooseActivity target;

    @UiThread
    public PrivacyLanguageChooseActivity_ViewBinding(PrivacyLanguageChooseActivity target, View source) {
        this.target = target;
        target.mRcvLanguages = Utils.findRequiredViewAsType(source, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PrivacyLanguageChooseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRcvLanguages = null;
        }
    }
}
