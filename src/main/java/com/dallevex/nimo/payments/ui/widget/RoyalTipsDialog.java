/*
 * Shows a full-screen prompt to open or renew a royal membership, picking its title and button
 * text by whether currentLevel is zero. The view models come from the parent fragment, so the
 * dialog must be shown as a child fragment. Observers fill the diamond and price labels from the
 * channel package and rewrite the title with level names once the config arrives. The action
 * button jumps to the noble VIP page, while the renew row posts the package. Both dismiss the
 * dialog and send a tracking event tagged as open or upgrade.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.UserAccountViewModel;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.duowan.NimoBuss.RoyalLevelConfigRsp;

import java.util.HashMap;

public class RoyalTipsDialog extends SafeDialogFragment {

    private final String vipEntranceEvent = "usr/click/wallet/r/vipentrance";
    private final String topupEvent = "usr/click/wallet/r/topup";
    private final String fromKey = "from";
    private final String upgradeTipsValue = "upgradetips";
    private final String openTipsValue = "opentips";
    /**
     * Set through setLevels before showing, and restored in onCreate, so they survive the fragment
     * being recreated; 0 for currentLevel selects the open-membership texts throughout.
     */
    private int currentLevel;
    private int targetLevel;

    private TextView titleView;
    private TextView diamondView, moneyView;

    private UserAccountViewModel userAccountViewModel;
    private DiamondRechargeViewModel diamondRechargeViewModel;
    /**
     * Last non-null package seen by the observer; while null, a renew click only dismisses and
     * tracks.
     */
    private ChannelPkg channelPkg;

    /**
     * Sets the user's current royal level (0 means none) and the level the tips refer to.
     */
    public void setLevels(int currentLevel, int targetLevel) {
        this.currentLevel = currentLevel;
        this.targetLevel = targetLevel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is done in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, com.dallevex.nimo.libpayment.R.style.Dialog_FullScreen);
        // A recreated fragment starts with both levels at 0, so the saved values are read back
        // under the same keys onSaveInstanceState writes, with the current field as the fallback.
        if (savedInstanceState != null) {
            currentLevel = savedInstanceState.getInt("royal_current_level", currentLevel);
            targetLevel = savedInstanceState.getInt("royal_target_level", targetLevel);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("royal_current_level", currentLevel);
        outState.putInt("royal_target_level", targetLevel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wallet_royal_tips_dialog, null, false);
        // requireParentFragment throws IllegalStateException when there is no parent fragment, so
        // these models are shared with the hosting fragment's screen.
        userAccountViewModel = ViewModelProviders.of(this.requireParentFragment()).get(UserAccountViewModel.class);
        diamondRechargeViewModel = ViewModelProviders.of(this.requireParentFragment()).get(DiamondRechargeViewModel.class);

        titleView = view.findViewById(R.id.txt_promote);
        TextView actionView = view.findViewById(R.id.txt_action_to);
        diamondView = view.findViewById(R.id.tv_dmd);
        moneyView = view.findViewById(R.id.tv_money);
        LinearLayout renewLayout = view.findViewById(R.id.ll_bottom_diamond_item);

        if (currentLevel == 0) {
            titleView.setText(R.string.wallet_tips);
            actionView.setText(R.string.wallet_open_royal);
        } else {
            // The helper is given the second-argument placeholder and a colour, so the target
            // level is the part to be highlighted; e.g. levels 2 and 3 show the digits until the
            // royal level config replaces them with names.
            String str = String.format(TextHelper.wrapWithColorTag(ResourceUtils.getString2(R.string.wallet_renew_royal_prompt), "%2$s", "#FAC074"),
                    currentLevel,
                    targetLevel);
            titleView.setText(Html.fromHtml(str));
            actionView.setText(R.string.wallet_renew_royal);
        }

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 and "live_charge" are passed as they stand; the click is tracked as the
                // VIP-entrance event, not top-up.
                NobleVipJumpUtil.jumpToNobleVip(RoyalTipsDialog.this, -1, "live_charge");
                dismissAllowingStateLoss();
                trackDialogEvent(false);
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        renewLayout.setOnClickListener(this::onRenewClick);

        // Runs after the label views are found because both observers write into them; the
        // fragment itself is the lifecycle owner.
        observeViewModels();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void observeViewModels() {
        if (userAccountViewModel == null) {
            return;
        }
        userAccountViewModel.channelPkg.observe(this, new Observer<ChannelPkg>() {
            @Override
            public void onChanged(ChannelPkg channelpkg) {
                // A null package shows "error" in both labels and clears channelPkg, so a later
                // renew click posts nothing.
                if (channelpkg != null) {
                    channelPkg = channelpkg;
                    // Diamonds and money are turned into text by concatenation; the "USD" amount
                    // stays only until a store price arrives for a non-empty product id.
                    diamondView.setText("" + channelpkg.getDiamond());
                    moneyView.setText("USD " + channelpkg.getMoney());
                    String produce = channelpkg.getProduce();
                    if (!TextUtils.isEmpty(produce)) {
                        loadProductPrice(produce);
                    }
                } else {
                    channelPkg = null;
                    diamondView.setText("error");
                    moneyView.setText("error");
                }
            }
        });
        userAccountViewModel.royalLevelConfig.observe(this, new Observer<RoyalLevelConfigRsp>() {
            @Override
            public void onChanged(RoyalLevelConfigRsp rsp) {
                // Keeps the plain tips title when there is no current level, and skips the update
                // when either level has no entry in the config.
                if (rsp == null || currentLevel == 0 || rsp.getRoyalLeveConfig() == null
                        || rsp.getRoyalLeveConfig().get(currentLevel) == null
                        || rsp.getRoyalLeveConfig().get(targetLevel) == null) {
                    return;
                }
                String str = String.format(TextHelper.wrapWithColorTag(ResourceUtils.getString2(R.string.wallet_renew_royal_prompt), "%2$s", "#FAC074"),
                        rsp.getRoyalLeveConfig().get(currentLevel).name,
                        rsp.getRoyalLeveConfig().get(targetLevel).name);
                titleView.setText(Html.fromHtml(str));
            }
        });
    }

    private void loadProductPrice(String produce) {
        // The callback writes to moneyView; 0 is passed as it stands.
        diamondRechargeViewModel.querySkuDetails(produce, 0, new ProductDetailsResultListener() {
            @Override
            public void onProductDetailsResponse(SkuDetailsResult result) {
                // Without SKU details the price stays null, and TextView shows null as empty text,
                // so the earlier "USD" amount is cleared.
                String productPrice = null;
                if (result.getSkuDetailsData()!= null){
                    productPrice = result.getSkuDetailsData().getPrice();
                }
                moneyView.setText(productPrice);
            }
        });
    }

    private void onRenewClick(View view) {
        // The package is posted only when both it and the view model exist; the dialog is
        // dismissed and tracked either way.
        if (channelPkg != null && userAccountViewModel != null) {
            userAccountViewModel.postChargePkgItem(channelPkg);
        }
        dismissAllowingStateLoss();
        trackDialogEvent(true);
    }

    /**
     * isTopup picks the event, and currentLevel picks the "from" value: e.g. level 0 plus an
     * action click sends the VIP-entrance event with from=opentips.
     */
    private void trackDialogEvent(boolean isTopup) {
        HashMap<String, String> map = new HashMap<>();
        if (currentLevel == 0) {
            map.put(fromKey, openTipsValue);
        } else {
            map.put(fromKey, upgradeTipsValue);
        }
        if (isTopup) {
            DataTrackerManager.getInstance().track(topupEvent, map);
        } else {
            DataTrackerManager.getInstance().track(vipEntranceEvent, map);
        }

    }
}
