/*
 * Shows the current room's anchor header: avatar with frame, nickname, room type, a certification
 * badge, and two child views that fetch level and union data by anchor id. While attached to a
 * window it listens to two sources. Each room emitted by LivingRoomManager rebinds every field and
 * re-requests level and union. A level-up event on the bus for the current anchor re-requests the
 * level only. The bus registration made on attach is undone on detach, and the room subscription
 * ends on detach through the view-bound lifecycle.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Nimo.AnchorLevelUp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomAnchorInfoBlockView extends FrameLayout {

    @BindView(R.id.iv_avatar)
    AvatarView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_game_type)
    TextView mTvGameType;
    @BindView(R.id.flt_level_data)
    AnchorLevelShowTopView anchorLevelView;
    @BindView(R.id.flt_anchor_union)
    AnchorUnionView anchorUnionView;
    @BindView(R.id.iv_avatar_certifation)
    ImageView iv_avatar_certifation;

    public LivingRoomAnchorInfoBlockView(@NonNull Context context) {
        this(context, null);
    }

    public LivingRoomAnchorInfoBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomAnchorInfoBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout to this view and returns it, so
        // ButterKnife binds the annotated fields from the view's own children; they are null until
        // this line runs.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.living_room_anchor_info_block_layout, this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
        // bindView ends the subscription when the view detaches, so a later re-attach starts a
        // fresh one instead of adding a second.
        LivingRoomManager.getInstance().observeRoomBean().compose(RxLifecycleAndroid.bindView(this)).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onRoomUpdated((RoomBean) o);
            }

            public void onRoomUpdated(RoomBean roomBean) throws Exception {
                bindRoomBean(roomBean);
                anchorLevelView.requestLevel(roomBean.getAnchorId());
                anchorUnionView.requestUnion(roomBean.getAnchorId());
            }
        });
    }

    /**
     * Runs on the main thread, so it may touch views directly. The data is cast to AnchorLevelUp
     * without a type check. Only a level-up whose uid equals the current anchor's uid triggers a
     * new level request; events for other anchors are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event){
        // 20: anchor level up message
        if (event.type == 20){
            AnchorLevelUp upData = (AnchorLevelUp) event.getData();
            if (upData.lUid == LivingRoomManager.getInstance().getAnchorUid()){
                if (anchorLevelView != null){
                    anchorLevelView.requestLevel(upData.lUid);
                }
            }
        }
    }


    /**
     * Game type is hidden when the name is null or empty. The badge shows only when
     * getAuthenticatedAnchor() is exactly 1, and any other value hides it. Visibility is set on
     * both branches, so rebinding for another room never keeps the previous state.
     */
    public void bindRoomBean(RoomBean bean) {
        mIvAvatar.setAvatar(bean.getAnchorAvatarUrl(), bean.getAvatarBoxUrl());
        mTvNickname.setText(bean.getAnchorName());
        if (!TextUtils.isEmpty(bean.getRoomTypeName())) {
            mTvGameType.setVisibility(VISIBLE);
            mTvGameType.setText(bean.getRoomTypeName());
        } else {
            mTvGameType.setVisibility(GONE);
        }
        if (bean.getAuthenticatedAnchor() ==1){
            iv_avatar_certifation.setVisibility(VISIBLE);
        }else{
            iv_avatar_certifation.setVisibility(GONE);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made on attach, so bus events stop reaching this view once it
        // leaves the window.
        EventBusManager.unregister(this);
    }
}
