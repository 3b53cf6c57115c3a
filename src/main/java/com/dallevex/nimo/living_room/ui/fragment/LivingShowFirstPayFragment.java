/*
 * Shows a first-payment prompt inside the live room, with a greeting, a line that shows a gift
 * icon and its diamond price, and a send button. Arguments from newInstance are read in
 * onCreateView. initViews then picks colours, button text and the avatar, binds clicks, and builds
 * the text. The send button sets hasClicked and hands the gift to the IFirstPayListener. Event-bus
 * callbacks for pay, error and gift-success events clear hasClicked and report the outcome to the
 * tracker under a path chosen by abTestGroup. In landscape the dialog panel slides in on creation
 * and whenever the fragment is shown again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.PayChargeEvent;
import com.dallevex.nimo.gift.event.GiftCostSuccessEvent;
import com.dallevex.nimo.gift.event.GiftPayError;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.utils.note.SimpleAnimationListener;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowFirstPayFragment extends LivingRoomBaseFragment {
    /**
     * A/B group that selects the portrait layout, the button text, the plan string and the
     * tracking path; it defaults to 1 when the argument is absent.
     */
    private int abTestGroup = 1;
    private GiftItem giftItem;
    private int roomType;
    private boolean landscape;
    private LinearLayout dismissLayout;
    private RelativeLayout dialogLayout;
    private View dividerView;
    private TextView sendButton;
    private AvatarView anchorAvatar;
    private TextView greetingText;
    private TextView planText;
    /**
     * Blocks repeat sends until a pay, error or success event arrives or the fragment resumes;
     * giftResult also uses it to tell whether a success came from this dialog.
     */
    private boolean hasClicked = false;
    /**
     * Time of the last accepted dismiss click; it starts at 0, so the first click always passes
     * the one-second check.
     */
    private long lastClickTime = 0;
    private IFirstPayListener listener;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;


    /**
     * Each key is read only if present, so a missing key keeps the field default, such as
     * abTestGroup 1 or landscape false; the keys must match those written by newInstance.
     */
    private void readArguments() {
        try {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return;
            }
            if (bundle.containsKey("room_type")) {
                roomType = bundle.getInt("room_type");
            }
            if (bundle.containsKey("isLand")) {
                landscape = bundle.getBoolean("isLand");
            }
            if (bundle.containsKey("giftItem")) {
                giftItem = bundle.getParcelable("giftItem");
            }
            if (bundle.containsKey("abTest")) {
                abTestGroup = bundle.getInt("abTest");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the values under the same four keys readArguments looks for, so they survive fragment
     * re-creation through the arguments bundle.
     */
    public static LivingShowFirstPayFragment newInstance(GiftItem giftItem, int room_type,int abTestGroup, boolean landscape) {
        LivingShowFirstPayFragment fragment = new LivingShowFirstPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("room_type", room_type);
        bundle.putBoolean("isLand",landscape);
        bundle.putParcelable("giftItem",giftItem);
        bundle.putInt("abTest",abTestGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onNetworkStateChanged(int networkType) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        // Landscape takes priority over the A/B group; in portrait only group 1 gets layout a, and
        // every other group value falls back to layout b.
        if (!landscape) {
            if (abTestGroup == 1){
                return R.layout.first_pay_dialog_a;
            }
            return R.layout.first_pay_dialog_b;
        } else {
            return R.layout.first_pay_dialog_horizontal;
        }
    }

    private void bindClickListeners() {
        observeRoomInfo();
        if (dismissLayout != null) {
            dismissLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounces dismiss: a click is acted on only if more than 1000 ms have passed
                    // since the last accepted one, for example clicks at 0, 800 and 1200 ms
                    // dismiss at 0 and 1200 only.
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - lastClickTime) > 1000) {
                        lastClickTime = currentTime;
                        if (listener != null) {
                            listener.dismiss();
                        }
                    }
                }
            });
        }
        if (sendButton != null){
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first tap sends exactly one gift and sets hasClicked; later taps are
                    // ignored until an event handler or onResume clears the flag.
                    if (listener != null && !hasClicked) {
                        hasClicked = true;
                        listener.onGiftSend(giftItem, 1);
                    }
                }
            });
        }
    }

    /**
     * With no listener set, both buttons do nothing.
     */
    public void setListener2(IFirstPayListener listener){
        this.listener = listener;
    }

    public interface IFirstPayListener{
        void dismiss();
        void onGiftSend(GiftItem giftItem,int number);
    }

    /**
     * Slides the view by its own height over 200 ms. With isUp false, showing starts one height
     * above and moves down to 0, and hiding moves down by one height. With isUp true the sign
     * flips: for h = 100, showing starts at +100 and rises to 0.
     */
    private static void slideView(final View view, final boolean show, final LivingNoteVisible.OnVisibleChangedListener listener, boolean isUp) {
        if (view == null) {
            return;
        }
        // Cancelling any running slide first keeps an older end callback from overwriting the
        // visibility set by this call.
        if (view.animate() != null) {
            view.animate().cancel();
        }

        // Uses the laid-out height, then the measured height, then an unconstrained measure. If
        // all are zero there is no distance to slide, so the final visibility is applied at once.
        float height = view.getHeight() == 0 ? view.getMeasuredHeight() : view.getHeight();
        if (height <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height = view.getMeasuredHeight();
        }
        if (height <= 0) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (listener != null) {
                listener.onVisibleChanged(show);
            }
            return;
        }
        if (isUp) height = -height;
        // Jumps to the start offset before animating, so a show always slides in from off position
        // even if the view was already at 0.
        if (view.getTranslationY() != (show ? -height : 0)) {
            view.setTranslationY(show ? -height : 0);
        }
        final float measuredHeight = height;
        if (view.animate() != null) {
            view.animate().translationY(show ? 0 : measuredHeight).setDuration(200L).setListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (view != null) {
                        // The final visibility is set only at the end, so a hidden view stays
                        // visible while it slides out.
                        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                        if (listener != null) {
                            listener.onVisibleChanged(show);
                        }
                    }

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    if (view != null) {
                        // Made visible at the start so the incoming slide can be seen.
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }).start();
        }
    }

    @Override
    protected void initViews() {
        if (getView() == null) return;
        dismissLayout = getView().findViewById(R.id.dismiss_layout);
        dialogLayout = getView().findViewById(R.id.dialog_layout);
        dividerView = getView().findViewById(R.id.my_divider_view);
        sendButton = getView().findViewById(R.id.send_button);
        anchorAvatar = getView().findViewById(R.id.ivAnchorAvatar);
        greetingText = getView().findViewById(R.id.firstpay_hey);
        planText = getView().findViewById(R.id.firstpay_plana);
        // The dark background is used only for room type 1 in portrait with night mode on. Any
        // other portrait case gets the white background with dark text, and landscape keeps the
        // layout's own styling here.
        if (roomType == 1 && !landscape && NightShiftManager.getInstance().isNightMode()) {
            dialogLayout.setBackground(ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_dialog_black));
        } else if (!landscape) {
            dialogLayout.setBackground(ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_dialog_white));
            planText.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_5a5a5a));
            greetingText.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_5a5a5a));
        }

        // Groups other than 1 and 2 keep the button text from the layout.
        if (abTestGroup == 1){
            sendButton.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.send));
        }else if (abTestGroup == 2){
            sendButton.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.firstpay_planb_sendbutton));
        }

        bindClickListeners();
        // For room type 1 the avatar comes from the host room property. Types 2 and 3 get it from
        // the room LiveData observed in observeRoomInfo.
        if (roomType == 1 && LivingRoomManager.getInstance().getHostRoomProperty() != null && LivingRoomManager.getInstance().getHostRoomProperty().getValue() != null) {
            String anchorUrl = LivingRoomManager.getInstance().getHostRoomProperty().getValue().getAnchorAvatarUrl();
            anchorAvatar.setAvatar(anchorUrl);
        }
        if (CommonUtil.isRtlLocale()) {
            CommonUtil.setTextDirectionForLocale(greetingText);
            CommonUtil.setTextDirectionForLocale(planText);
            // In right-to-left locales the landscape panel swaps to its mirrored background,
            // replacing the one set above.
            if (landscape) {
                Drawable background = getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_first_pay_rtl);
                dialogLayout.setBackground(background);
            }
        }
        // Draws the plan text first with the default gift icon. bindGreetingAndGift then loads the
        // real icon and redraws it.
        updatePlanText(null);
        if (giftItem != null){
            bindGreetingAndGift();
        }
        // Only the landscape layout slides in, rising from below its place because isUp is true.
        if (landscape) slideView(dialogLayout,true,null,true);
    }



    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayChargeEvent event) {
        // A pay or charge event ends the pending send, so the button works again.
        hasClicked = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A send that went to the login screen posts no result, so coming back allows the send again.
        hasClicked = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftPayError(GiftPayError event) {
        // Cleared before the visibility check, so the button is re-enabled even when no tracking
        // happens.
        hasClicked = false;
        LogUtil.debugWithTag("LivingShowFirstPayFragment", "jdoe giftPayError isLand : " + landscape + "      hasClick : " + hasClicked);
        if (isAdded() && isVisible()) {
            if (event == null) return;
            HashMap<String, String> params = new HashMap<>();
            // Code 2 is reported as not enough balance; any other failure reports its extra code
            // as the result.
            if (event.getCode() == 2) {
                params.put("result", "notenough");
            } else {
                params.put("result", String.valueOf(event.getExtraCode()));
            }
            if (abTestGroup == 1) {
                DataTrackerManager.getInstance().track("usr/click/send/firstpaya", params);
            } else if (abTestGroup == 2){
                DataTrackerManager.getInstance().track("usr/click/send/firstpayb", params);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftResult(GiftCostSuccessEvent event) {
        // Success events not preceded by a send from this dialog are ignored, so gifts sent
        // elsewhere are not tracked as first-pay results.
        if (!hasClicked) return;
        hasClicked = false;
        LogUtil.debugWithTag("LivingShowFirstPayFragment", "jdoe giftResult isLand : " + landscape + "      hasClick : " + hasClicked);

        HashMap<String, String> params = new HashMap<>();
        params.put("result", "success");
        if (abTestGroup == 1){
            DataTrackerManager.getInstance().track("usr/click/send/firstpaya", params);
        }else if (abTestGroup == 2){
            DataTrackerManager.getInstance().track("usr/click/send/firstpayb", params);
        }
        // Only the landscape dialog closes itself on success; in portrait the listener is not told
        // to dismiss.
        if (landscape && listener!= null) {
            listener.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument fields are filled before delegating, so they are already set if the base
        // class calls getLayoutId or initViews while building the view.
        readArguments();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // Showing the landscape fragment again replays the slide-in, since hiding does not
            // reset the panel's position.
            if (landscape && !hidden) {
                slideView(dialogLayout,true,null,true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeRoomInfo(){
        if (getActivity() != null){
            // The ViewModel is scoped to the activity, so the room data is shared with the
            // activity. The observer is tied to this fragment's lifecycle.
            roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(RoomBean roomBean) {
                    if (roomBean != null){
                        // Only room types 2 and 3 take the avatar from the live room data; null
                        // room values are skipped.
                        if (roomType == 2 || roomType == 3) {
                            String anchorUrl = roomBean.getAnchorAvatarUrl();
                            anchorAvatar.setAvatar(anchorUrl);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds text such as "image1(image2x10)" for a 10-diamond gift, then covers the word image1
     * with the gift icon and image2 with the diamond icon. A null bitmap means the default gift
     * icon.
     */
    private void updatePlanText(Bitmap bitmap){
        String string = "";
        try {
            if (abTestGroup == 1){
                // If giftItem is null or the format fails, the exception is caught and the string
                // stays empty, so the later steps show empty text with no icons.
                string = String.format(Locale.US, ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.firstpay_plana),"image1(image2x"+giftItem.iCostDiamond+")");
            }else if (abTestGroup == 2){
                string = String.format(Locale.US, ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.firstpay_planb),"image1(image2x"+giftItem.iCostDiamond+")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            Drawable drawable = ResourceUtils.getDrawable(huya.com.libcommon.R.drawable.ic_gift_message);
            if (bitmap != null)drawable = new BitmapDrawable(getResources(),bitmap);
            // Covers the case where creating the bitmap drawable still leaves no drawable, falling
            // back to the default icon.
            if (drawable == null)drawable = ResourceUtils.getDrawable(huya.com.libcommon.R.drawable.ic_gift_message);
            // The gift icon is a square one text line high. A 96 px view over 2 lines gives 48 px.
            // Before the view is measured this is 0, so the text's line height is used instead.
            int planTextHeight = planText.getMeasuredHeight();
            if (planText.getLineCount() > 1)planTextHeight /= planText.getLineCount();
            if (planTextHeight <= 0)planTextHeight = planText.getLineHeight();
            drawable.setBounds(0,0,planTextHeight,planTextHeight);
            VerticalImageSpan gift_span = new VerticalImageSpan(drawable);
            Drawable drawable2 = getResources().getDrawable(huya.com.libcommon.R.drawable.ic_account_unit_diamond);
            int image2Height = drawable2.getIntrinsicHeight();
            int image2Width = drawable2.getIntrinsicWidth();
            // Icons without an intrinsic size fall back to 70 percent of the line height tall and
            // 75 percent wide.
            if (image2Height <= 0)image2Height = planTextHeight * 7 / 10;
            if (image2Width <= 0)image2Width = planTextHeight * 3 / 4;
            // keep the divisor positive when no width is available
            if (image2Width <= 0)image2Width = 1;
            // Diamond bounds scale with the line height h: left h/5, top h/10, right 3h/4, bottom
            // height*(3h/4)/width. For h = 48 and a 40x40 icon that gives (9, 4, 36, 36).
            drawable2.setBounds(planTextHeight/5,planTextHeight/10,planTextHeight * 3 / 4,image2Height*(planTextHeight * 3 / 4)/image2Width);
            VerticalImageSpan diamond_span = new VerticalImageSpan(drawable2);
            int image1 = string.indexOf("image1");
            int image1End = image1 + 6;
            int image2 = string.indexOf("image2");
            int image2End = image2 + 6;
            // A span is set only when the placeholder is found and does not end at the very end of
            // the text; a missing placeholder gives an index of -1 and is skipped.
            if (image1 < image1End && image1 >= 0 && image1End < string.length()){
                builder.setSpan(gift_span,image1,image1End,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (image2 < image2End && image2 >= 0 && image2End < string.length()){
                builder.setSpan(diamond_span,image2,image2End,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            planText.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindGreetingAndGift(){
        try {
            // Inserts the user's nickname into the greeting, or an empty name when no user info is
            // available.
            String string = String.format(Locale.US, ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.firstpay_hey), UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : "");
            greetingText.setText(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The real gift icon is fetched only when the gift has a non-empty icon URL; otherwise the
        // default icon drawn earlier stays.
        if (giftItem != null && giftItem.getTGiftResource() != null && !TextUtils.isEmpty(giftItem.getTGiftResource().sIcon)) {
            ImageLoadManager.getInstance().with(getContext()).url(giftItem.getTGiftResource().sIcon).asBitmap(new RequestConfig.BitmapListener() {
                @Override
                public void onSuccess(Object resource) {
                    try {
                        // Only a Bitmap result is used to redraw the text; any other result type,
                        // or a failed load, leaves the current icon.
                        if(resource instanceof Bitmap){
                            updatePlanText((Bitmap) resource);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String error, Drawable ColorDrawable) {

                }
            });
        }
    }
}
