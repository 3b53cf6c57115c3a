/*
 * Binds an already inflated wallet-row layout to typed view references. bind looks up five
 * required children of the given root by resource id, in a fixed order, and passes them with the
 * root, cast to LinearLayout, to the private constructor. The first child that is not found stops
 * the lookups and becomes an exception naming that id. Every field is final, so a binding keeps
 * the same views for its whole life.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.mine.ui.widget.WalletItemIconView;

public final class ViewMineItemWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WalletItemIconView walletIconView;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView tvWalletNum;

    /**
     * Only bind calls this, and it pairs lookups with fields in this order: icon_view to
     * walletIconView, iv_right_arrow to ivRightArrow, tv_icon to imageTwo, tv_name to textTitle
     * and tv_wallet_num to tvWalletNum.
     */
    private ViewMineItemWalletBinding(
            @NonNull LinearLayout rootView,
            @NonNull WalletItemIconView walletItemIconView,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull TextView textTitle,
            @NonNull TextView textAmount
    ) {
        this.rootView = rootView;
        this.walletIconView = walletItemIconView;
        this.ivRightArrow = imageOne;
        this.imageTwo = imageTwo;
        this.textTitle = textTitle;
        this.tvWalletNum = textAmount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMineItemWalletBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // child that was not found, which the error message needs.
        int id;
        // Any missing required child leaves this block and reports its id.
        missingId: {
            id = com.dallevex.nimo.mine.R.id.icon_view;
            WalletItemIconView walletItemIconView = ViewBindings.findChildViewById(rootView, id);
            if (walletItemIconView == null) {
                break missingId;
            }
            id = com.dallevex.nimo.mine.R.id.iv_right_arrow;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = com.dallevex.nimo.mine.R.id.tv_icon;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = com.dallevex.nimo.mine.R.id.tv_name;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = com.dallevex.nimo.mine.R.id.tv_wallet_num;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null views; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ViewMineItemWalletBinding(
                    (LinearLayout) rootView,
                    walletItemIconView,
                    imageOne,
                    imageTwo,
                    textTitle,
                    textAmount
            );
        }
        // For example, if tv_name is absent, id still holds the tv_name id here, and
        // getResourceName turns it into the full package:type/entry name used in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
