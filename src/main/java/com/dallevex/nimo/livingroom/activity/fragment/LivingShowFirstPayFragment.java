/*
 * Shows a first-payment prompt inside a living room. It reads room type, orientation, a gift item
 * and a plan variant from its arguments, then picks one of three layouts. It fills a greeting and
 * a description line in which placeholder words are drawn as a gift icon and a diamond icon. Taps
 * on the pay area and the send button go to an IFirstPayListener that the host sets. Sends are
 * guarded by a flag that event-bus results and onResume clear, and each result is reported to the
 * data tracker under the variant's event name. In landscape the content slides in when views are
 * set up and again each time the fragment is shown.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.event.GiftCostSuccessEvent;
import com.dallevex.nimo.livingroom.event.GiftPayError;
import com.dallevex.nimo.event.PayChargeEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.utils.note.SimpleAnimationListener;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Built through newInstance so its settings survive re-creation in the arguments bundle; the host
 * must also call setPayListener for any tap to have an effect.
 */
public class LivingShowFirstPayFragment extends LivingRoomBaseFragment {

    public static final String TAG =  "LivingShowFirstPayFragment";
    /**
     * Argument keys written by newInstance and read back by readArguments; both must use the same
     * constants.
     */
    public static final String ROOM_TYPE_KEY = "room_type";
    public static final String IS_LAND_KEY = "isLand";
    public static final String GIFT_ITEM_KEY = "giftItem";
    public static final String AB_TEST_KEY = "abTest";

    /**
     * Only 1 and 2 are checked: 1 takes the anchor avatar once from LivingRoomManager and allows
     * the night background, 2 follows the activity view model; the default 0 does neither.
     */
    private int roomType;
    private boolean isLand;
    private GiftItem giftItem;
    private IFirstPayListener payListener;
    private LinearLayout payLayout;
    private RelativeLayout payContentLayout;
    private View shadowView;
    private AvatarView avatarView;
    private TextView sendText;
    private TextView payText1;
    private TextView payText2;
    private NiMoLivingRoomInfoViewModel viewModel;
    /**
     * 1 selects plan A layout and strings, 2 plan B; any other value gets the vertical B layout
     * but leaves the send text and the description empty.
     */
    private int abTest = 1;

    private boolean hasInit;
    /**
     * True from a send tap until a result event or onResume, so a second tap cannot send again
     * while one is pending.
     */
    private boolean hasClick = false;
    /**
     * Time of the last accepted pay-area tap, in milliseconds, for the one-second guard.
     */
    private long lastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before the base view is created, so isLand and abTest are already set
        // when getContentViewLayoutID runs.
        readArguments();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static LivingShowFirstPayFragment newInstance(GiftItem giftItem, int roomType, int abTest, boolean isLand) {
        LivingShowFirstPayFragment dialog = new LivingShowFirstPayFragment();
        Bundle args = new Bundle();
        args.putInt(ROOM_TYPE_KEY, roomType);
        args.putBoolean(IS_LAND_KEY, isLand);
        args.putParcelable(GIFT_ITEM_KEY, giftItem);
        args.putInt(AB_TEST_KEY, abTest);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Each key is applied only if present, so a missing key keeps the field default (roomType 0,
     * isLand false, giftItem null, abTest 1); any exception is printed and swallowed.
     */
    private void readArguments() {
        try {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return;
            }
            if (bundle.containsKey(ROOM_TYPE_KEY)) {
                roomType = bundle.getInt(ROOM_TYPE_KEY);
            }

            if (bundle.containsKey(IS_LAND_KEY)) {
                isLand = bundle.getBoolean(IS_LAND_KEY);
            }

            if (bundle.containsKey(GIFT_ITEM_KEY)) {
                giftItem = bundle.getParcelable(GIFT_ITEM_KEY);
            }

            if (bundle.containsKey(AB_TEST_KEY)) {
                abTest = bundle.getInt(AB_TEST_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Landscape always uses the horizontal layout whatever abTest holds; portrait uses A only
        // for abTest 1 and B for every other value.
        if (isLand){
            return R.layout.dialog_first_pay_horizontal_a;
        }else{
            if (abTest == 1){
                return R.layout.dialog_first_pay_vertical_a;
            }else{
                return R.layout.dialog_first_pay_vertical_b;
            }
        }
    }


    @Override
    protected void initViewsAndEvents() {
        // Without a root view nothing is bound, and later calls that touch these fields would
        // fail.
        if(getView() != null) {
            payLayout = (LinearLayout) getView().findViewById(R.id.pay_layout);
            payContentLayout = (RelativeLayout) getView().findViewById(R.id.pay_content_layout);
            shadowView = getView().findViewById(R.id.shadow);
            sendText = (TextView) getView().findViewById(R.id.pay_send_text);
            avatarView = (AvatarView) getView().findViewById(R.id.pay_image_layout);
            payText1 = (TextView) getView().findViewById(R.id.pay_text_1);
            payText2 = (TextView) getView().findViewById(R.id.pay_text_2);

            // Portrait in a roomType 1 room at night gets the dark background; other portrait
            // cases get the white one with grey text; landscape keeps the layout's own background.
            if (roomType == 1 && !isLand && NightShiftManager.getInstance().isNightMode()) {
                payContentLayout.setBackground(ResourceUtils.getDrawable(R.drawable.bg_dialog_black));
            }else if(!isLand){
                payContentLayout.setBackground(ResourceUtils.getDrawable(R.drawable.bg_dialog_white));
                payText2.setTextColor(ResourceUtils.getColor(R.color.color_5a5a5a));
                payText1.setTextColor(ResourceUtils.getColor(R.color.color_5a5a5a));
            }

            // For other abTest values the send button keeps whatever text the layout gives it.
            if (abTest == 1) {
                sendText.setText(ResourceUtils.getString(R.string.send));
            }else if (abTest == 2){
                sendText.setText(ResourceUtils.getString(R.string.firstpay_planb_sendbutton));
            }

            // Also registers the room info observer, so the roomType 2 avatar is kept current from
            // here on.
            setClickListeners();

            // Both the LiveData and its value are checked, since either may be null before room
            // info arrives.
            if (roomType == 1 && LivingRoomManager.getInstance().getRoomInfo() != null &&
                    LivingRoomManager.getInstance().getRoomInfo().getValue() != null){
                String avatar = LivingRoomManager.getInstance().getRoomInfo().getValue().getAnchorAvatarUrl();
                avatarView.setAvatar(avatar);
            }

            if (CommonUtil.isLayoutRTL()) {
                CommonUtil.setTextViewRTL(payText1);
                CommonUtil.setTextViewRTL(payText2);
                if (isLand) {
                    // In landscape RTL this replaces whatever background the layout supplied.
                    Drawable drawable = getResources().getDrawable(R.drawable.bg_first_pay_rtl);
                    payContentLayout.setBackground(drawable);
                }
            }

            // Draws the description at once with the default gift icon; loadGiftIcon redraws it
            // when the real icon bitmap arrives.
            updateDescription(null);
            if (giftItem != null) {
                loadGiftIcon();
            }

            // Landscape content slides in as soon as the views are ready; onHiddenChanged repeats
            // this when shown again.
            if (isLand) {
                slideView(payContentLayout, true, null, true);
            }
        }
    }

    private void loadGiftIcon() {
        try {
            // The greeting falls back to an empty nickname when no user info is loaded.
            payText1.setText(String.format(Locale.US, ResourceUtils.getString(R.string.firstpay_hey), UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : ""));
        } catch (Exception e) {
           e.printStackTrace();
        }

        // With no icon URL the default icon drawn by the earlier updateDescription call stays.
        if (giftItem == null || giftItem.getTGiftResource() == null || TextUtils.isEmpty(giftItem.getTGiftResource().sIcon)) {
            return;
        }

        ImageLoadManager.getInstance().with(getContext()).url(giftItem.getTGiftResource().sIcon).asBitmap(new RequestConfig.BitmapListener() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o instanceof Bitmap) {
                        // Only a Bitmap result redraws; other results and load failures leave the
                        // default icon.
                        updateDescription((Bitmap) o);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String url, Drawable errorDrawable) {

            }
        });
    }

    /**
     * Formats the plan string with the text "image1(image2x<cost>)", then covers "image1" with the
     * gift icon span and "image2" with the diamond span; for a cost of 10 the inserted text is
     * "image1(image2x10)", shown as gift icon, bracket, diamond icon, "x10)".
     */
    private void updateDescription(Bitmap bitmap) {
        try {
            String temp = "";
            if (abTest == 1) {
                try {
                    // A null giftItem throws here and is caught, leaving temp empty, so no spans
                    // are set and the text is cleared.
                    temp = String.format(Locale.US, ResourceUtils.getString(R.string.firstpay_plana), "image1(image2x" + giftItem.iCostDiamond + ")");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }else if (abTest == 2){
                try {
                    temp = String.format(Locale.US, ResourceUtils.getString(R.string.firstpay_planb), "image1(image2x" + giftItem.iCostDiamond + ")");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(temp);
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.ic_gift_message);
            // A loaded bitmap replaces the resource icon; the second null check covers a missing
            // resource.
            if (bitmap != null) {
                drawable = new BitmapDrawable(getResources(), bitmap);
            }
            if (drawable == null) {
                drawable = ResourceUtils.getDrawable(R.drawable.ic_gift_message);
            }
            // Icon size is one line's height: a 120 px view with 2 lines gives 60; before layout
            // the measured height is 0, so the text's line height is used instead.
            int height = payText2.getMeasuredHeight();
            if (payText2.getLineCount() > 1) {
                height = height / payText2.getLineCount();
            }
            if (height <= 0) {
                height = payText2.getLineHeight();
            }
            // The gift icon is drawn as a square one line tall.
            drawable.setBounds(0, 0, height, height);
            VerticalImageSpan giftSpan = new VerticalImageSpan(drawable);

            final Drawable mRightDrawable = getResources().getDrawable(R.drawable.ic_account_unit_diamond);
            int iconHeight2 = mRightDrawable.getIntrinsicHeight();
            int iconWidth2 = mRightDrawable.getIntrinsicWidth();

            // Fallbacks for a drawable with no intrinsic size; the width is kept at least 1
            // because it divides the height below.
            if (iconHeight2 <= 0) {
                iconHeight2 = height * 7 / 10;
            }

            if (iconWidth2 <= 0) {
                iconWidth2 = height * 3 / 4;
                if (iconWidth2 <= 0) {
                    iconWidth2 = 1;
                }
            }

            // These are left, top, right, bottom edges, not sizes: for height 60 and a 40 by 40
            // diamond, bounds are 12, 6, 45, 45, so the icon is drawn 33 wide and 39 tall with a
            // small inset.
            int w = height * 1 / 5;
            int y = height * 1 / 10;
            int toww = height * 3 / 4;
            int towh = iconHeight2 * toww / iconWidth2;
            mRightDrawable.setBounds(w, y, toww, towh);
            VerticalImageSpan diamondGroundSpan = new VerticalImageSpan(mRightDrawable);

            String left = "image1";
            String right = "image2";
            // indexOf gives -1 when a translated string lacks a placeholder, and the checks below
            // then skip that span.
            int startIndex1 = temp.indexOf(left);
            int endIndex1 = startIndex1 + left.length();
            int startIndex2 = temp.indexOf(right);
            int endIndex2 = startIndex2 + right.length();

            // The end index must be below the length, so a placeholder at the very end of the
            // string gets no span; the bracketed form always puts text after both.
            if (startIndex1 < endIndex1 && startIndex1 >= 0 && endIndex1 < temp.length()) {
                builder.setSpan(giftSpan, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (startIndex2 < endIndex2 && startIndex2 >= 0 && endIndex2 < temp.length()) {
                builder.setSpan(diamondGroundSpan, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            payText2.setText(builder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setClickListeners() {
        observeRoomInfo();
        if (payLayout != null) {
            // Pay-area taps do not touch hasClick; they only go through the time guard.
            payLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore repeated taps within one second
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        if (payListener != null) {
                            payListener.onPayClick();
                        }
                    }
                }
            });
        }
        if (sendText != null) {
            sendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payListener != null && !hasClick) {
                        // hasClick is set only when a listener takes the send. It is cleared by
                        // the success, error and charge events, and when the screen resumes.
                        hasClick = true;
                        payListener.onSend(giftItem, 1);
                    }
                }
            });
        }
    }

    /**
     * The view model is scoped to the activity, so the fragment sees the same room info as its
     * host; the observer is bound to this fragment's lifecycle and only acts for roomType 2.
     */
    private void observeRoomInfo() {
        if (getActivity() != null){
            viewModel = ViewModelProviders.of(getActivity())
                    .get(NiMoLivingRoomInfoViewModel.class);
            viewModel.roomInfo.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable RoomBean item) {
                    if (item != null && roomType == 2){
                        String avatar = item.getAnchorAvatarUrl();
                        avatarView.setAvatar(avatar);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; with none set, taps do nothing and hasClick is never raised.
     */
    public void setPayListener(IFirstPayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * onPayClick serves the pay area and a landscape send success; onSend always gets a count of
     * 1.
     */
    public interface IFirstPayListener {
        void onPayClick();
        void onSend(GiftItem giftItem, int count);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Lets the base class register this fragment for the event-bus subscribers below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftResult(GiftCostSuccessEvent event) {
        // Successes arriving while no send from this fragment is pending are ignored, so other
        // gift sends in the room are not counted.
        if (!hasClick) {
            return;
        }
        hasClick = false;
        LogManager.d(TAG, "devlog giftResult isLand : " + isLand + "      hasClick : " + hasClick);
        HashMap<String, String> map = new HashMap<>();
        map.put("result", "success");
        if (abTest == 1){
            DataTrackerManager.getInstance().onEvent("usr/click/send/firstpaya", map);
        }else if (abTest == 2){
            DataTrackerManager.getInstance().onEvent("usr/click/send/firstpayb", map);
        }

        // In landscape a successful send also fires the listener's pay-click callback.
        if (isLand && payListener != null) {
            payListener.onPayClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftPayError(GiftPayError event) {
        // Cleared before the visibility check, so a hidden or detached fragment still allows a
        // later send; tracking happens only while it is added and visible.
        hasClick = false;
        LogManager.d(TAG, "devlog giftPayError isLand : " + isLand + "      hasClick : " + hasClick);
        if(!isAdded() || !isVisible()){
            return;
        }

        if (event != null) {
            HashMap<String, String> map = new HashMap<>();
            // Code 2 is tracked as "notenough"; any other code is tracked by its reason text.
            if (event.getCode() == 2) {
                map.put("result", "notenough");
            }else {
                map.put("result", String.valueOf(event.getReason()));
            }
            if (abTest == 1) {
                DataTrackerManager.getInstance().onEvent("usr/click/send/firstpaya", map);
            }else if (abTest == 2){
                DataTrackerManager.getInstance().onEvent("usr/click/send/firstpayb", map);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayChargeEvent event) {
        // A charge event also ends the pending send, re-enabling the send button.
        hasClick = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A send that went to the login screen posts no result, so coming back allows the send again.
        hasClick = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // Only the landscape variant animates; portrait shows with no slide.
            if (isLand && !hidden) {
                slideView(payContentLayout, true, null, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // slides the view vertically in or out, then updates its visibility
    private static void slideView(final View view,final boolean visible,final LivingNoteVisible.OnVisibleChangedListener listener,boolean isLeftMeasure) {
        if (view == null) {
            return;
        }
        // Cancels a running slide so the new one starts from the offset set below instead of
        // mid-animation.
        if(view.animate()!= null ){
            view.animate().cancel();
        }
        // measure(0, 0) passes unspecified specs, giving the view's natural height when it has not
        // been laid out yet.
        int curHeight = view.getHeight() == 0?view.getMeasuredHeight():view.getHeight();
        if(0 >= curHeight){
            view.measure(0,0);
            curHeight = view.getMeasuredHeight();
        }
        // With no height there is nothing to animate, so visibility is set and the listener told
        // at once.
        if(0 >= curHeight){
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if(listener != null){
                listener.onVisibleChanged(visible);
            }
            return;
        }
        if (isLeftMeasure){
            // Negating flips direction: with a 200 px view, showing starts at translationY 200 and
            // moves up to 0, and hiding moves to -200.
            curHeight = -curHeight;
        }
        // Puts the view at its start offset before animating; skipped when it is already there.
        if(view.getTranslationY() != (visible ? -curHeight : 0f)) {
            view.setTranslationY(visible ? -curHeight : 0f);
        }
        if (view.animate() == null) {
            return;
        }
        // A 200 ms slide; the view is made visible at the start and given its final visibility,
        // then the listener is told, at the end.
        view.animate()
                .translationY(visible ? 0f : curHeight)
                .setDuration(200).setListener(new SimpleAnimationListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (view != null) {
                    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                    if (listener != null){
                        listener.onVisibleChanged(visible);
                    }
                }
            }

        }).start();
    }

    /**
     * Network changes and base-class events need no handling here.
     */
    @Override
    protected void onNetworkConnected(int connectType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is used; the fragment reaches its host only through IFirstPayListener and
        // the event bus.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
