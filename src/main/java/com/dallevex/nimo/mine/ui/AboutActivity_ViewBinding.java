/*
 * ButterKnife binder for AboutActivity. The constructor finds thirteen views under source by id
 * and assigns them to the activity's package-private fields; findRequiredViewAsType throws if a
 * view is absent or of the wrong type, with the field name in the message. unbind clears the same
 * thirteen fields. backButton and titleText are not set here, since the activity looks them up
 * itself.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks that the bindings have been cleared.
     */
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.mTvVersion = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvMid = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_mid, "field 'mTvMid'", TextView.class);
        target.mTvWebsite = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_website, "field 'mTvWebsite'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_email_1, "field 'mTvEmail'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.logo, "field 'logo'", ImageView.class);
        target.iv_logo_2 = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.iv_logo_2, "field 'iv_logo_2'", ImageView.class);
        target.about_btn1 = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.activity_about_btn1, "field 'about_btn1'", ItemCellView.class);
        target.about_btn2 = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.activity_about_btn2, "field 'about_btn2'", ItemCellView.class);
        target.about_btn3 = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.activity_about_btn3, "field 'about_btn3'", ItemCellView.class);
        target.about_btn4 = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.activity_about_btn4, "field 'about_btn4'", ItemCellView.class);
        target.about_btn5 = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.activity_about_btn5, "field 'about_btn5'", ItemCellView.class);
        target.about_btn6 = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.activity_about_btn6, "field 'about_btn6'", ItemCellView.class);
        target.tvReportLog = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_report_log, "field 'tvReportLog'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind on the same binder throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binder no longer holds the activity even while
        // the fields are being cleared.
        this.target = null;

        // Only the bound view fields are nulled; counters, the reset runnable and the toolbar
        // views keep their values.
        target.mTvVersion = null;
        target.mTvMid = null;
        target.mTvWebsite = null;
        target.mTvEmail = null;
        target.logo = null;
        target.iv_logo_2 = null;
        target.about_btn1 = null;
        target.about_btn2 = null;
        target.about_btn3 = null;
        target.about_btn4 = null;
        target.about_btn5 = null;
        target.about_btn6 = null;
        target.tvReportLog = null;
    }
}
