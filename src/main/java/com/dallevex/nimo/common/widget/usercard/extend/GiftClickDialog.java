/*
 * Shows the card for a gift light-up medal: icon, localized name, either lit details or a not-lit
 * note, and one action that depends on the record status and the viewer's current room. Callers
 * pass the record, jump URL, room id, user id, host fragment and an optional live-room flag to
 * bindArgs. bindArgs also subscribes to a room LiveData through IPersonal, so a later
 * getOtherRoomInfo result triggers the jump into that room. The click handlers and that observer
 * share isJumpPending: in a live room, the observer jumps only after a click has set it. After a
 * jump or gift handoff, the host DialogFragment is closed too.
 */
package com.dallevex.nimo.common.widget.usercard.extend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.personal_view.R;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.view.IPersonal;
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord;

import huya.com.image.manager.ImageLoadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 礼物点亮勋章的点击响应弹窗
 * <p>
 */

public class GiftClickDialog extends BaseClickDialog {
    /**
     * View references filled by bindViews from the dialog_user_gift_click layout. resetViews and
     * the bind methods use them without null checks.
     */
    TextView medalDescribeView;
    TextView tipView;
    TextView lighterView;
    TextView sendGiftsView;
    TextView getTimeView;
    TextView toRoomView;
    TextView nameView;
    TextView lighterNameView;
    TextView getTimeTextView;
    TextView giftCountView;
    ImageView tipImage;
    ImageView medalImage;
    LinearLayout tipLayout;
    AvatarView avatarView;
    ConstraintLayout rootLayout;
    Group lightedGroup;

    private GiftLightUpRecord giftRecord; // 礼物点亮属性
    private boolean isLiveRoom = false; // 是否从直播间打开
    private String jumpUrl; // 跳转的页面路径
    /**
     * Set by a room or gift click while in live-room mode. The room observer registered in
     * bindArgs jumps only if this is set or the dialog is outside a live room.
     */
    private boolean isJumpPending = false; // 是否在等待跳转下一个直播间
    private long roomId; // 房间号
    private long userId; // 用户号
    private Fragment hostFragment; // 当前页面
    /**
     * Taken from the host fragment in bindArgs. When it is null, the room buttons only show an
     * Error toast.
     */
    private ViewModel viewModel; // 视图模型
    private IPersonal personalFeature;

    public GiftClickDialog(Context context) {
        super(context);
        personalFeature = (IPersonal) FeatureManager.getFeature(IPersonal.class);
    }

    public GiftClickDialog(Context context, boolean isLiveRoom, int theme) {
        super(context, theme);
        this.isLiveRoom = isLiveRoom;
        personalFeature = (IPersonal) FeatureManager.getFeature(IPersonal.class);
    }

    // 绑定tip按钮或房间按钮
    private void bindTipOrRoomButton() {
        // iStatus 0 is treated as offline; any other value takes the online branch.
        if (giftRecord.iStatus == 0) {
            // 下线状态
            tipLayout.setVisibility(View.VISIBLE);
            tipImage.setVisibility(View.VISIBLE);
            String tipOriginTip = ResourceUtils.getString2(R.string.usercard_giftoff);
            String tipUnderlineTip = ResourceUtils.getString2(R.string.usercard_here);
            // The placeholder is replaced by the link word, and that word is then underlined:
            // template 'A %1$s B' with word 'W' yields 'A W B' with W underlined.
            String tipFullTip = tipOriginTip.replace("%1$s", tipUnderlineTip);
            tipView.setText(TextHelper.underlineText(tipFullTip, tipUnderlineTip));
            tipLayout.setOnClickListener(this::onHereClick);
        } else {
            // 上线状态
            if (personalFeature.isStreamer()) {
                // 主播自己不显示
                return;
            }

            // Reached only for viewers who are not the streamer. A streamer returns early, which
            // leaves this button hidden as resetViews set it. A null current room bean falls
            // through to the go-to-room branch.
            toRoomView.setVisibility(View.VISIBLE);
            RoomBean cRoomBean = personalFeature.getRoomBean();
            if (cRoomBean != null && cRoomBean.id == roomId) {
                // 在当前房间，只展示赠送礼物
                toRoomView.setText(ResourceUtils.getString2(R.string.give_gift));
                toRoomView.setOnClickListener(this::onGiftClick);
            } else {
                // 不在当前房间，都展示去房间
                toRoomView.setText(ResourceUtils.getString2(R.string.uercard_giftwall_tip3));
                toRoomView.setOnClickListener(this::onOtherRoomClick);
            }
        }
    }

    private void bindLightUpInfo() {
        // A light-up time of 0 means not lit: the medal is grayed and the lit details stay hidden.
        if (giftRecord.lLightUpTime == 0) {
            medalDescribeView.setVisibility(View.VISIBLE);
            medalDescribeView.setText(ResourceUtils.getString2(R.string.usercard_notlightup));
            ImageUtil.setGrayscale(medalImage);
        } else {
            // setColorFilter replaces the current filter, dropping a grayscale left from an
            // earlier unlit binding of this dialog.
            medalImage.setColorFilter(0);
            lightedGroup.setVisibility(View.VISIBLE);
            lighterView.setVisibility(View.VISIBLE);
            sendGiftsView.setVisibility(View.VISIBLE);
            getTimeView.setVisibility(View.VISIBLE);
            lighterNameView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            giftCountView.setVisibility(View.VISIBLE);
            getTimeTextView.setVisibility(View.VISIBLE);
            avatarView.setAvatarAndCrown(giftRecord.sAvatarurl, "");
            lighterNameView.setText(giftRecord.sNick);
            // Concatenating with an empty string passes a CharSequence. Passing the int itself
            // would pick setText(int) and treat the count as a resource id.
            giftCountView.setText(giftRecord.iLightUpCount + "");
            String timeStr = TextHelper.formatTimestamp(giftRecord.lLightUpTime, "dd-MM-yyyy");
            getTimeTextView.setText(timeStr);
        }
    }

    // Go Here Event
    private void onHereClick(View v) {
        // Opens the jump URL as a web page, reports the click without parameters, then closes.
        personalFeature.gotoWebActivity(context, jumpUrl, "");

        DataReportManager.getInstance().reportEvent("usr/click/here/gift", null);

        dismiss();
    }

    // Give Gift Event
    private void onGiftClick(View v) {
        if (!isLiveRoom) {
            // Outside a live room, the gift request is handed off as two events, the second
            // carrying the gift id. Each event is posted only when something subscribes to it.
            EventBusManager.postIfHasSubscriber(new EventCenter<>(14, 0));
            EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, giftRecord.iGiftId));

            dismiss();
            // The isAdded check keeps dismissAllowingStateLoss from running on a host fragment
            // that is no longer attached.
            if (hostFragment instanceof DialogFragment) {
                if (hostFragment.isAdded()) {
                    ((DialogFragment) hostFragment).dismissAllowingStateLoss();
                }
            }
        } else {
            if (viewModel != null) {
                if (isLiveRoom) {
                    isJumpPending = true;
                }
                // The answer arrives through the room LiveData observed in bindArgs, which
                // performs the jump.
                personalFeature.getOtherRoomInfo(viewModel, roomId, userId);
            } else {
                ToastUtil.showShortText("Error");
            }

            dismiss();
        }
    }

    // Go Other Room Event
    private void onOtherRoomClick(View v) {
        // Same lookup as the live-room gift branch. Outside a live room, the observer jumps
        // without needing the pending flag.
        if (viewModel != null) {
            if (isLiveRoom) {
                isJumpPending = true;
            }
            personalFeature.getOtherRoomInfo(viewModel, roomId, userId);
        } else {
            ToastUtil.showShortText("Error");
        }

        dismiss();
    }

    // 根布局点击会关闭弹窗
    private void onRootClick(View v) {
        dismiss();
    }

    @Override
    protected void bindViews() {
        medalDescribeView = findViewById(R.id.tv_medal_describe);
        tipView = findViewById(R.id.tv_tip);
        lighterView = findViewById(R.id.lighter);
        sendGiftsView = findViewById(R.id.send_gifts);
        getTimeView = findViewById(R.id.get_time);
        toRoomView = findViewById(R.id.tv_to_room);
        nameView = findViewById(R.id.tv_name);
        lighterNameView = findViewById(R.id.tv_lighter_name);
        giftCountView = findViewById(R.id.tv_gift_count);
        getTimeTextView = findViewById(R.id.tv_get_time);
        tipImage = findViewById(R.id.img_tip);
        medalImage = findViewById(R.id.img_medal);
        tipLayout = findViewById(R.id.ll_tip);
        avatarView = findViewById(R.id.avatar2);
        rootLayout = findViewById(R.id.ll_root);
        lightedGroup = findViewById(R.id.group_lighted);
    }

    @Override
    protected int getAnimationStyle() {
        return 3;
    }

    @Override
    protected void setupViews() {
        // Outside a live room, the base helper adds the bottom margin and root-tap dismissal.
        // Inside one, only the tap dismissal is set.
        if (!isLiveRoom) {
            applyBottomMargin(rootLayout);
        } else {
            rootLayout.setOnClickListener(this::onRootClick);
        }

        // Labels are capped at 35% of screen width and the lighter name at 18%: a 1080 px screen
        // gives 378 px and 194 px.
        lighterView.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.35f));
        sendGiftsView.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.35f));
        getTimeView.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.35f));
        lighterNameView.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.18));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_gift_click;
    }

    @Override
    public BaseClickDialog bindArgs(Object... args) {
        // Argument order is record, jump URL, room id, user id, host fragment, then an optional
        // live-room flag. Fewer than five entries throw. The ids must be boxed as Long, because an
        // Integer cannot be cast to long here.
        giftRecord = (GiftLightUpRecord) args[0]; // 礼物点亮属性
        jumpUrl = (String) args[1]; // 跳转的路径
        roomId = (long) args[2]; // 房间号
        userId = (long) args[3]; // 用户号
        hostFragment = (Fragment) args[4]; // 当前页面
        // A sixth argument overrides the live-room flag given to the constructor.
        if (args.length >= 6) {
            isLiveRoom = (boolean) args[5]; // 是否从直播间进入
        }
        viewModel = this.personalFeature.getViewModel(hostFragment, 1);
        if (viewModel != null) {
            // The callback hands over a RoomBean LiveData. It is observed with the host fragment
            // as lifecycle owner, so updates stop once that fragment is destroyed.
            personalFeature.getViewModelObserver(1, 1, viewModel, new Function1<Object, Unit>() {
                @Override
                public Unit invoke(Object result) {
                    MutableLiveData<RoomBean> roomBeanMutableLiveData = (MutableLiveData<RoomBean>) result;
                    roomBeanMutableLiveData.observe(hostFragment, new Observer<RoomBean>() {
                        @Override
                        public void onChanged(RoomBean roomBean) {
                            if (!isLiveRoom || isJumpPending) {
                                if (roomBean != null) {
                                    // Jumps with the source tag user_card_gift, then closes the
                                    // host dialog fragment if it is still added. A null room only
                                    // shows a toast.
                                    personalFeature.livingRoomJumper(context, "user_card_gift", roomBean);
                                    if (hostFragment instanceof DialogFragment) {
                                        if (hostFragment.isAdded()) {
                                            ((DialogFragment) hostFragment).dismissAllowingStateLoss();
                                        }
                                    }
                                } else {
                                    ToastUtil.showShortText("Error");
                                }
                            }
                        }
                    });
                    return null;
                }
            });
        }
        return this;
    }

    @Override
    protected void resetViews() {
        // Hides every optional view so each binding starts from the same state. bindLightUpInfo
        // and bindTipOrRoomButton only ever make views visible.
        toRoomView.setVisibility(View.GONE);
        medalDescribeView.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);
        lightedGroup.setVisibility(View.GONE);
        lighterView.setVisibility(View.GONE);
        sendGiftsView.setVisibility(View.GONE);
        getTimeView.setVisibility(View.GONE);
        lighterNameView.setVisibility(View.GONE);
        avatarView.setVisibility(View.GONE);
        giftCountView.setVisibility(View.GONE);
        getTimeTextView.setVisibility(View.GONE);
    }

    @Override
    protected void bindData() {
        ImageLoadManager
                .getInstance()
                .with(context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(giftRecord.sIcon)
                .into(medalImage);
        // The name map is keyed by the current language. A missing or empty entry falls back to
        // the "1033" entry.
        String medal_name = giftRecord.mName.get(LanguageUtil.getCurrentLanguage());
        medal_name = TextUtils.isEmpty(medal_name) ? giftRecord.mName.get("1033") : medal_name;
        nameView.setText(medal_name);
        // Lit details are bound before the action button; both read the giftRecord set in
        // bindArgs.
        bindLightUpInfo();
        bindTipOrRoomButton();
    }
}
