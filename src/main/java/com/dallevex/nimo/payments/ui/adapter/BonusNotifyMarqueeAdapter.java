/*
 * Shows bonus notices in a marquee, one TextView per BonusUserBean, as a tinted nickname, a
 * currency icon picked by business id, and the bonus amount. The constructor loads the two icons
 * once and sizes them, and bindView reuses them for every row. Every position is reported as not
 * enabled, and isScrollable reports true for a null or one-item list and false otherwise.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.views.widget.MarqueeAdapter;
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder;
import com.dallevex.nimo.repository.payments.bean.BonusUserBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.List;

public class BonusNotifyMarqueeAdapter extends MarqueeAdapter<BonusUserBean> {
    private Drawable diamondIcon;
    private Drawable rDiamondIcon;

    public BonusNotifyMarqueeAdapter(Context context, List<BonusUserBean> bonusUserBeans) {
        super(context, bonusUserBeans);
        // Each icon gets 12dp square bounds here, since a drawable placed in text draws at its
        // bounds; both stay shared across all bound rows.
        diamondIcon = ResourceUtils.getDrawable(R.drawable.ic_account_unit_diamond);
        diamondIcon.setBounds(0, 0, DensityUtil.dpToPx
                (CommonApplication.getContext(), 12), DensityUtil.dpToPx(CommonApplication.getContext(), 12));
        rDiamondIcon = ResourceUtils.getDrawable(R.drawable.ic_account_unit_r_diamond);
        rDiamondIcon.setBounds(0, 0, DensityUtil.dpToPx
                (CommonApplication.getContext(), 12), DensityUtil.dpToPx(CommonApplication.getContext(), 12));

    }

    @Override
    public View createView() {
        return inflate(com.dallevex.nimo.libpayment.R.layout.adapter_bonus_notify_marquee);

    }

    @Override
    public void bindView(View view, int index) {
        // getItem can give null, and such a row keeps whatever text it had.
        BonusUserBean bonusUserBean = (BonusUserBean) getItem(index);
        if (bonusUserBean == null) {
            return;
        }

        // 1002: diamond, 900: royal diamond
        Drawable unitIcon = null;
        // Any other business id leaves unitIcon null, and that null is passed on to setIcon.
        if(bonusUserBean.getBusinessId() == 1002){
            unitIcon = diamondIcon;
        } else if (bonusUserBean.getBusinessId() == 900) {
            unitIcon = rDiamondIcon;
        }

        // Fills the tips template with three arguments: the nickname shortened to 7 with an
        // ellipsis and tinted, a "." paired with the unit icon, and the bonus after an (int) cast,
        // tinted the same colour.
        SpannableString tips = new SpannedStringBuilder().setContext(context)
                .setTemplate(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.recharge_double_scroll_tips))
                .setArg1(TextHelper.truncateWithEllipsis(bonusUserBean.getNickName(), 7)).setColor1(R.color.color_ff6e66)
                .setArg2(".").setIcon(unitIcon)
                .setArg3(String.valueOf((int)bonusUserBean.getBonus())).setColor3(R.color.color_ff6e66)
                .setArgCount(3)
                .buildSpannable();

        TextView textView = (TextView) view;
        textView.setText(tips);
        // Text alignment follows layout direction, right for right-to-left and left otherwise,
        // centred vertically in both cases.
        if (CommonUtil.isRtl()) {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public boolean isPositionEnabled(int adapterPosition) {
        return false;
    }


    @Override
    public boolean isScrollable() {
        // Returns true only for a null list or one with fewer than two items.
        if (items == null || items.size() < 2) {
            return true;
        }
        return false;
    }
}
