/*
 * Shows a user-card dialog for one gift medal light-up record. configure takes the record, a help
 * page URL, a room and anchor id and the hosting DialogFragment, and ties a room-info observer to
 * that fragment. show hides every optional view in setupWindow, and bindData reveals those that
 * suit the record. The buttons open the help page, post gift events to the live room, or fetch the
 * target room's info so the observer can start LivingRoomActivity.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

public class GiftClickDialog extends BaseClickDialog {
    @BindView(R.id.ll_root)
    ConstraintLayout rootLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.lighter)
    TextView lighter;
    @BindView(R.id.send_gifts)
    TextView sendGifts;
    @BindView(R.id.get_time)
    TextView getTime;
    @BindView(R.id.tv_lighter_name)
    TextView tvLighter;
    @BindView(R.id.avatar)
    AvatarViewV2 avatar;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_name)
    TextView tvMedalName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.tv_to_room)
    TextView tvToRoom;
    @BindView(R.id.group_lighted)
    Group groupLighted;

    private GiftLightUpRecord lightUpRecord;
    private String webUrl;
    private long roomId, anchorId;
    private DialogFragment dialogFragment;

    private NiMoLivingRoomInfoViewModel viewModel;
    private Observer roomObserver;
    /**
     * onEnterRoomClicked sets this, and it is cleared before the observer handles a result.
     * Emissions not caused by that click are therefore ignored, including the current value
     * LiveData delivers when observation starts.
     */
    private boolean roomRequested;

    public GiftClickDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public BaseClickDialog configure(Object... args) {
        // Arguments are positional and cast without checks: record, web URL, room id, anchor id,
        // fragment. The ids must be passed as Long, since the casts unbox them.
        lightUpRecord = (GiftLightUpRecord) args[0];

        webUrl = (String) args[1];

        roomId = (long) args[2];

        anchorId = (long) args[3];

        dialogFragment = (DialogFragment) args[4];

        // The ViewModel and observer are tied to the fragment, so a room lookup still arrives
        // after this dialog is dismissed. Each configure call replaces the earlier observer.
        if (viewModel != null && roomObserver != null) {
            viewModel.roomBeanData.removeObserver(roomObserver);
        }
        // ViewModelProviders.of(fragment) returns the fragment-scoped model, so this dialog shares
        // room data with that fragment.
        viewModel = ViewModelProviders.of(dialogFragment).get(NiMoLivingRoomInfoViewModel.class);
        roomObserver = new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (!roomRequested) {
                    return;
                }
                roomRequested = false;
                enterRoom((RoomBean) o);
            }

            public void enterRoom(RoomBean bean) {
                // A null room result shows an error toast instead of navigating.
                if (bean != null) {
                    LivingMediaSessionManager.getInstance().release();
                    Intent intent = new Intent(context, LivingRoomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("roomId", bean.id);
                    bundle.putLong("anchorId", bean.anchorId);
                    bundle.putInt("templateType", bean.templateType);
                    intent.putExtras(bundle);
                    LivingFloatingVideoUtil.startActivity(context, intent);
                } else {
                    ToastUtil.showShort("Error");
                }
            }
        };
        // Observing with the fragment as owner removes the observer when that fragment is
        // destroyed.
        viewModel.roomBeanData.observe(dialogFragment, roomObserver);
        return this;
    }

    @Override
    protected void initViews() {
        setupView(rootLayout);
        // Label widths are capped at 35% of the screen width and the lighter name at 18%; on a
        // screen 1080 wide that is 378 and 194 pixels.
        lighter.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.35f));
        sendGifts.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.35f));
        getTime.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.35f));
        tvLighter.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.18));
    }

    @Override
    protected void setupWindow() {
        // Each show passes through here, so a dialog configured again for another record starts
        // with every optional view hidden, and bindData shows only what that record needs.
        tvToRoom.setVisibility(View.GONE);
        tvDescribe.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        groupLighted.setVisibility(View.GONE);
        lighter.setVisibility(View.GONE);
        sendGifts.setVisibility(View.GONE);
        getTime.setVisibility(View.GONE);
        tvLighter.setVisibility(View.GONE);
        avatar.setVisibility(View.GONE);
        tvGiftCount.setVisibility(View.GONE);
        tvGetTime.setVisibility(View.GONE);
    }

    @Override
    protected void bindData() {
        ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(lightUpRecord.sIcon).into(imgMedal);

        // Medal names are keyed by language id. A missing or empty entry for the app language
        // falls back to the entry under key 1033.
        String mName = lightUpRecord.mName.get(LanguageUtil.getAppLanguageId());
        mName = TextUtils.isEmpty(mName) ? lightUpRecord.mName.get("1033") : mName;
        tvMedalName.setText(mName);
        // The two updates show disjoint sets of views that setupWindow hid, so their order does
        // not matter.
        updateLightUpState();
        updateActionButtons();
    }

    private void updateActionButtons() {
        // Status 0 shows the help link row; any other status shows the room button.
        if (lightUpRecord.iStatus == 0) {
            llTip.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.VISIBLE);
            String textHelp = ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_giftoff);
            String textHere = ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_here);
            // The %1$s placeholder in the help text is replaced by the "here" word, which is then
            // highlighted.
            textHelp = textHelp.replace("%1$s", textHere);
            tvTip.setText(TextHelper.highlight(textHelp, textHere));
            llTip.setOnClickListener((view) -> {
                onTipClicked(view);
            });
        } else {
            tvToRoom.setVisibility(View.VISIBLE);
            // The record's room is compared with the room currently open. The same room offers
            // giving the gift here; another room offers going there.
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getLivingRoomInfo().getPropertiesValue();
            if (roomId == roomBean.id) {
                tvToRoom.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.give_gift));
                tvToRoom.setOnClickListener((view) -> {
                    onGiveGiftClicked(view);
                });
            } else {
                tvToRoom.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.uercard_giftwall_tip3));
                tvToRoom.setOnClickListener((view) -> {
                    onEnterRoomClicked(view);
                });
            }
        }
    }

    private void onTipClicked(View view) {
        WebBrowserActivity.start(context, webUrl, "");
        DataTrackerManager.getInstance().onEvent("usr/click/here/gift", null);
        this.dismiss();
    }

    private void onGiveGiftClicked(View view) {
        // Posts two EventBus events in order, the second carrying this record's gift id. It then
        // closes this dialog and the host fragment; isAdded skips a fragment that is no longer
        // attached.
        EventBusManager.post(new EventCenter<>(14, Integer.valueOf(0)));
        EventBusManager.post(new EventCenter<>(5001, Integer.valueOf(lightUpRecord.iGiftId)));
        this.dismiss();
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    private void onEnterRoomClicked(View view) {
        if (viewModel != null) {
            // The flag must be set before the fetch so the observer from configure acts on the
            // reply. The dialog closes at once, and the fragment-owned observer handles the result
            // later.
            roomRequested = true;
            viewModel.fetchRoomInfo(roomId, anchorId);
        } else {
            // viewModel is null only if configure never ran, so just an error toast is shown.
            ToastUtil.showShort("Error");
        }
        this.dismiss();
    }

    private void updateLightUpState() {
        // A light-up time of 0 is treated as not lit: a description is shown and the medal is
        // drawn gray.
        if (lightUpRecord.lLightUpTime == 0) {
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_notlightup));
            ImageUtil.setGray(imgMedal);
        } else {
            // Resets the medal's color filter before showing the lighter's avatar, nickname, count
            // and date.
            imgMedal.setColorFilter(0);
            groupLighted.setVisibility(View.VISIBLE);
            lighter.setVisibility(View.VISIBLE);
            sendGifts.setVisibility(View.VISIBLE);
            getTime.setVisibility(View.VISIBLE);
            tvLighter.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.VISIBLE);
            tvGiftCount.setVisibility(View.VISIBLE);
            tvGetTime.setVisibility(View.VISIBLE);

            avatar.setAvatar(lightUpRecord.sAvatarurl);
            tvLighter.setText(lightUpRecord.sNick);
            // The count is converted to text by concatenation; passing the int straight to setText
            // would be read as a resource id.
            tvGiftCount.setText("" + lightUpRecord.iLightUpCount);
            String time = TextHelper.formatTime(lightUpRecord.lLightUpTime, "dd-MM-yyyy");
            tvGetTime.setText(time);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_gift_click;
    }
}
