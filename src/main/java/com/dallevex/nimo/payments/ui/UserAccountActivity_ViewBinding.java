/*
 * Wires the account activity's tabs, pager, avatar, nickname, four balance labels, activity banner
 * views and royal card views to their layout views, then releases them. The constructor must run
 * with the inflated root before the activity uses any of these fields. After unbind every field is
 * null again, and unbind may run only once.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.libpayment.R;

public class UserAccountActivity_ViewBinding implements Unbinder {

    private UserAccountActivity target;

    @UiThread
    public UserAccountActivity_ViewBinding(UserAccountActivity target, View source) {
        this.target = target;

        // Each view is required. A missing id or a view of another type fails here with a message
        // naming the quoted field, so a layout change that drops one of these ids breaks the whole
        // binding rather than leaving one field null.
        target.accountTab = Utils.findRequiredViewAsType(source, R.id.account_tab, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
        target.accountPager = Utils.findRequiredViewAsType(source, R.id.account_pager, "field 'accountPager'", NiMoViewPager.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvBalanceDiamond = Utils.findRequiredViewAsType(source, R.id.tv_balance_diamond, "field 'tvBalanceDiamond'", TextView.class);
        target.tvBalanceRDiamond = Utils.findRequiredViewAsType(source, R.id.tv_balance_r_diamond, "field 'tvBalanceRDiamond'", TextView.class);
        target.tvBalanceCoin = Utils.findRequiredViewAsType(source, R.id.tv_balance_coin, "field 'tvBalanceCoin'", TextView.class);
        target.tvBalanceChips = Utils.findRequiredViewAsType(source, R.id.tv_balance_chips, "field 'tvBalanceChips'", TextView.class);
        target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
        target.ivActivityText = Utils.findRequiredViewAsType(source, R.id.iv_activity_text, "field 'ivActivityText'", TextView.class);
        target.ivActivityTextBg = Utils.findRequiredViewAsType(source, R.id.iv_activity_text_bg, "field 'ivActivityTextBg'", TextView.class);
        target.txt_royal_tip = Utils.findRequiredViewAsType(source, R.id.txt_royal_tip, "field 'txt_royal_tip'", TextView.class);
        target.imv_royal_card = Utils.findRequiredViewAsType(source, R.id.imv_royal_card, "field 'imv_royal_card'", ImageView.class);
        target.ivRoyalDiscount = Utils.findRequiredViewAsType(source, R.id.iv_r_discount, "field 'ivRoyalDiscount'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserAccountActivity target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        // The target is cleared before the fields, so the binding holds no reference to the
        // activity afterward.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the views be collected even while the activity object
        // lives on.
        target.accountTab = null;
        target.accountPager = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvBalanceDiamond = null;
        target.tvBalanceRDiamond = null;
        target.tvBalanceCoin = null;
        target.tvBalanceChips = null;
        target.ivActivity = null;
        target.ivActivityText = null;
        target.ivActivityTextBg = null;
        target.txt_royal_tip = null;
        target.imv_royal_card = null;
        target.ivRoyalDiscount = null;
    }
}
