/*
 * Shows a recharge offer as a full-width dialog pinned to the bottom of the screen. When the
 * dialog is built, the fragment binds its views and asks an activity-scoped view model to fetch
 * offer data for the current host room. It observes the result to fill in the image, texts and
 * prices, and closes itself if the result is null. A OneDiamondDialogEvent triggers another fetch.
 * Tapping top-up records a tracking event, opens OneDiamondRechargePackageFragment and dismisses
 * this dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneDiamondRechargeFragment extends BaseDialogFragment implements View.OnClickListener {
    private ImageView giftImage;
    private TextView currentPriceView;
    private TextView originalPriceView;
    private TextView topUpButton;
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity. It stays null until onCreateDialog runs initView, which is why the event
     * handler checks it.
     */
    private RechargeOneDiamondViewModel viewModel;

    private TextView titleView;
    private TextView tipsView;
    private TextView bottomView;

    @Override
    protected boolean shouldRegisterEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_top_up) {
            Map<String, String> paramsMap = new HashMap<String, String>();
            // The tracking source is "kissbottom" only when the host room uses the kiss template.
            // Any other template, or no room data at all, reports "fansbottom".
            if (LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() != null && LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getTemplateType() == RoomBean.TEMPLATE_TYPE_KISS) {
                paramsMap.put("from", "kissbottom");
            } else {
                paramsMap.put("from", "fansbottom");
            }
            DataTrackerManager.getInstance().track("user/click/firstrecharge/topup/entrance", paramsMap);
            // The package dialog is shown before this one is dismissed, while getActivity() is
            // still available for its fragment manager.
            showRechargePackageDialog();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as a rotation, closes the dialog rather than laying it
        // out again, as long as the activity is still usable.
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // initView runs before the Dialog exists, so the views are bound and the observer is
        // registered by the time the dialog is shown.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_one_diamond_recharge, null, false);
        initView(rootView);

        Dialog dialog = new Dialog(getActivity(), R.style.BaseDialogFragment_Common);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        // Touching outside the content closes the dialog. Gravity and width below anchor it
        // full-width along the bottom edge.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        return dialog;
    }

    private void initView(View view) {
        giftImage = view.findViewById(R.id.iv_gift);
        currentPriceView = view.findViewById(R.id.tv_current_price);
        originalPriceView = view.findViewById(R.id.tv_original_price);
        topUpButton = view.findViewById(R.id.tv_top_up);

        titleView = view.findViewById(R.id.tv_title);
        tipsView = view.findViewById(R.id.tv_tips);
        bottomView = view.findViewById(R.id.tv_bottom);

        topUpButton.setOnClickListener(this);

        viewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);

        // If no host room data is available, nothing is fetched. The views then keep their layout
        // defaults until an event triggers a fetch.
        RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (roomBean != null) {
            // The current language value must parse as a long, or Long.parseLong throws.
            viewModel.fetchOneDiamondActivityInfo(roomBean.getAnchorId(), Long.parseLong(LanguageUtil.getCurrentLanguage()), (int) roomBean.getRoomType());
        }

        // The observer is bound to this fragment's lifecycle. Because the LiveData lives in the
        // shared view model, a value it already holds is delivered as soon as the fragment becomes
        // active.
        viewModel.getActivityInfo().observe(this, new Observer<OneDiamondActivityRsp>() {
            @Override
            public void onChanged(@Nullable OneDiamondActivityRsp oneDiamondActivityRsp) {
                // A null response closes the dialog instead of leaving it empty.
                if (oneDiamondActivityRsp != null) {
                    // The template is checked again when the response arrives, so the artwork
                    // matches the room as it is at that moment rather than at fetch time.
                    if (LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() != null
                            && LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getTemplateType() == RoomBean.TEMPLATE_TYPE_KISS) {
                        giftImage.setImageResource(com.dallevex.nimo.libpayment.R.drawable.one_diamond_gift_kiss);
                        titleView.setText(com.dallevex.nimo.libpayment.R.string.first_recharge_kiss_title);
                        bottomView.setText(com.dallevex.nimo.libpayment.R.string.first_recharge_kiss_bottom);
                        tipsView.setText(com.dallevex.nimo.libpayment.R.string.first_recharge_kiss_tips2);
                    } else {
                        giftImage.setImageResource(com.dallevex.nimo.libpayment.R.drawable.one_diamond_fans_card);
                        titleView.setText(com.dallevex.nimo.libpayment.R.string.first_recharge_fans_title);
                        bottomView.setText(com.dallevex.nimo.libpayment.R.string.first_recharge_fans_bottom);
                        tipsView.setText(com.dallevex.nimo.libpayment.R.string.first_recharge_fans_tips1);
                    }

                    // Only the first gift's prices are shown, so the response is expected to
                    // contain at least one gift.
                    currentPriceView.setText(buildCurrentPriceText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.first_recharge_current_price), oneDiamondActivityRsp.gifts.get(0).getActualDiamond()));
                    originalPriceView.setText(buildOriginalPriceText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.first_recharge_original_price), oneDiamondActivityRsp.getGifts().get(0).getOriginDiamond()));
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Builds "<placeholder> . <price>" and swaps the dot for a 12dp diamond icon. The dot sits at
     * index placeHolder.length() + 1. For example, placeholder "Was" (length 3) with price 200
     * gives "Was . 200", and the span covers [4, 5), which is the '.'.
     */
    private SpannableString buildOriginalPriceText(String placeHolder, long price) {
        String text = String.format("%1$s . %2$S", placeHolder, price);
        SpannableString spannableString = new SpannableString(text);
        Drawable diamondDrawable = ResourceUtils.getDrawable2(R.drawable.ic_account_unit_diamond);
        diamondDrawable.setBounds(0, 0, DensityUtil.dip2px(CommonApplication.getContext(), 12.0F), DensityUtil.dip2px(CommonApplication.getContext(), 12.0F));
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(diamondDrawable);
        // SPAN_EXCLUSIVE_INCLUSIVE controls how the span spreads to text inserted at its edges.
        // The text is not edited afterwards.
        spannableString.setSpan(imageSpan, placeHolder.length() + 1, placeHolder.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Same layout as buildOriginalPriceText, but the icon is 16dp so the current price stands out
     * more.
     */
    private SpannableString buildCurrentPriceText(String placeHolder, long price) {
        String text = String.format("%1$s . %2$S", placeHolder, price);
        SpannableString spannableString = new SpannableString(text);
        Drawable diamondDrawable = ResourceUtils.getDrawable2(R.drawable.ic_account_unit_diamond);
        diamondDrawable.setBounds(0, 0, DensityUtil.dip2px(CommonApplication.getContext(), 16.0F), DensityUtil.dip2px(CommonApplication.getContext(), 16.0F));
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(diamondDrawable);
        spannableString.setSpan(imageSpan, placeHolder.length() + 1, placeHolder.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondDialogEvent(OneDiamondDialogEvent event) {
        // Events are ignored once the activity is no longer usable, or when the event is null.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || event == null) {
            return;
        }
        RoomBean hostBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        // viewModel is null if the event arrives before the dialog has been created. In that case
        // no fetch runs. Otherwise the new result reaches the existing observer.
        if (hostBean != null && viewModel != null) {
            viewModel.fetchOneDiamondActivityInfo(hostBean.getAnchorId(), Long.parseLong(LanguageUtil.getCurrentLanguage()), (int) hostBean.getRoomType());
        }
    }

    private void showRechargePackageDialog() {
        // Checked first so that show() is never called on an activity that is no longer usable.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        OneDiamondRechargePackageFragment dialogFragment = new OneDiamondRechargePackageFragment();
        // Tagged with the class name, so the package dialog can be found in the activity's
        // fragment manager.
        dialogFragment.show(getActivity().getSupportFragmentManager(), OneDiamondRechargePackageFragment.class.getName());
    }
}
