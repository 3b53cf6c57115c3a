/*
 * ButterKnife binding for AppLanguageChooseActivity: the constructor fills mRcvLanguages from the
 * given view, and unbind clears it.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.personal_impl.R;

public class AppLanguageChooseActivity_ViewBinding implements Unbinder
{
    private AppLanguageChooseActivity activity;

    @UiThread
    public AppLanguageChooseActivity_ViewBinding(AppLanguageChooseActivity activity, View view)
    {
        this.activity = activity;
        // Throws if rcv_languages is missing or is not a RecyclerView.
        activity.mRcvLanguages = Utils.findRequiredViewAsType(view, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        AppLanguageChooseActivity target = this.activity;
        // A null activity means unbind already ran, so a second call throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.mRcvLanguages = null;
    }
}
