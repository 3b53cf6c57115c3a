/*
 * Shows a row of fan barrage colour swatches, plus a fixed default swatch of type 0, and lets the
 * user pick one. initView inflates the layout, caches scaled lock and check bitmaps and binds
 * listeners. setLifeCycleOwner then observes the room and FansViewModel: a new barrage list goes
 * to renderBarrageColors, and a new used type moves the selection through updateColorSelection. A
 * swatch tap goes through tracking, a login check and eligibility checks before it asks
 * FansViewModel.updateFanBarrage to switch type. usedBarrageType, roomBean and isLiveRoom are
 * shared between the observers and the click handlers, and no swatches appear until
 * setLifeCycleOwner has been called.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.ColorUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.BarrageLevel;
import com.calnorel.wup.nimo_buss.GetBarrageListRsp;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * 弹幕效果UI
 */
@Deprecated
public class BarrageEffectsView extends LinearLayout {
    private Context context;
    private LinearLayout barrageContainer;
    private ImageView defaultColorView;
    /**
     * Barrage type currently in use, where 0 means the default swatch. renderBarrageColors sets it
     * from the response, and updateColorSelection sets it when a type gets status 3. The click
     * handlers read it to ignore taps on the type already in use.
     */
    private int usedBarrageType = 0;
    /**
     * Chooses the tracking event name, "live_..." or "starshow_...", and is passed to the login
     * check. It starts true; the host-room subscription can only set it true, and the room
     * LiveData observer can only set it false.
     */
    private boolean isLiveRoom = true;
    /**
     * Room last delivered by either the host-room stream or the room LiveData. Its anchor id is
     * sent with every barrage change, so it must be set before a swatch click gets that far.
     */
    private RoomBean roomBean;
    private FansViewModel fansViewModel;
    /**
     * Subscription to the host room stream, disposed in onDetachedFromWindow.
     */
    private Disposable roomDisposable;
    private Fragment lifecycleFragment;
    private AppCompatActivity activity;

    public BarrageEffectsView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BarrageEffectsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BarrageEffectsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Rebuilds every swatch from one barrage list response. It needs both views found by initView
     * and returns without change if either is missing.
     */
    private void renderBarrageColors(final GetBarrageListRsp barrageColorsRsp) {
        if (defaultColorView == null || barrageContainer == null) return;
        final List<BarrageLevel> barrageLevels = barrageColorsRsp.barrageList;
        usedBarrageType = barrageColorsRsp.usedBarrage;
        // Type 0 is the default swatch. Its image is cleared here when another type is in use, and
        // set to the selected image when 0 is in use.
        if (usedBarrageType != 0) {
            defaultColorView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            defaultColorView.setImageDrawable(ResourceUtils.getDrawableFrom(context, com.dallevex.nimo.libpayment.R.drawable.live_chat_ic_color_choose_1));
        }
        int h = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp26);
        int marginStart = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp22);
        int marginLeft = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp16);

        int radius = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp19);
        // Old swatches are removed first, so each new response replaces the row instead of
        // appending to it.
        barrageContainer.removeAllViews();
        // A single LayoutParams object, dp26 square and vertically centred, is set on every
        // swatch.
        LayoutParams barrageColorLayoutParams;
        barrageColorLayoutParams = new LayoutParams(h, h);
        barrageColorLayoutParams.leftMargin = marginLeft;
        barrageColorLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        barrageColorLayoutParams.setMarginStart(marginStart);

        for (BarrageLevel barrageItem : barrageLevels) {
            final int barrageColor = ColorUtil.parseColorSafe(barrageItem.color);
            // 状态：1 未解锁，2 未选中，3 选中
            int status = 1;
            // A level that is not open (open != 1) keeps status 1. An open level gets 3 when it
            // matches the response's usedBarrage and 2 otherwise. For example, with usedBarrage 2,
            // an open type 2 gets 3 and an open type 3 gets 2.
            if (barrageItem.open == 1) {
                status = barrageColorsRsp.usedBarrage == barrageItem.barrageType ? 3 : 2;
            }

            // Each swatch keeps its own type and status, which the click handler and
            // updateColorSelection read back through getmBarrageType and getmStatus.
            final BarrageColorView colorView = new BarrageColorView(context, barrageColor,
                    barrageItem.barrageType, status, h, marginStart, radius);
            colorView.setLayoutParams(barrageColorLayoutParams);
            // Checks run in a fixed order and any of them can end the tap: login, same type as in
            // use, no fan group (haveFanGroup != 1), fan level 0, then locked swatch (status 1).
            // The level 0 message is filled with ticket and badgeName. Only when every check
            // passes is the change requested.
            colorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracking runs before the login check, so a tap is recorded even when it goes
                    // no further.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", String.valueOf(colorView.getmBarrageType()));
                    DataTrackerManager.getInstance()
                            .track(isLiveRoom ? "live_fan_color_choose" : "starshow_fan_color_choose", map);
                    if (!LivingRoomUtil.ensureLoggedIn(activity, "barrage_color", isLiveRoom, 4005)) {
                        return;
                    }
                    //点的是当前使用的
                    if (usedBarrageType == colorView.getmBarrageType()) {
                        return;
                    }
                    //先判断是否有粉丝团
                    if (barrageColorsRsp.haveFanGroup != 1) {
                        String msg = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.nofan_bulletlist);
                        ToastUtil.showShortText(msg);
                        return;
                    }
                    //再判断门票
                    if (barrageColorsRsp.level == 0) {
                        String msg = String.format(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.request_be_fan),
                                String.valueOf(barrageColorsRsp.ticket), barrageColorsRsp.badgeName);
                        ToastUtil.showShortText(msg);
                        return;
                    }

                    //使用指定颜色弹幕
                    if (colorView.getmStatus() == 1) {
                        String msg = String.format(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.request_use_fanbullet),
                                barrageColorsRsp.badgeName, String.valueOf(colorView.getmBarrageType()));
                        ToastUtil.showShortText(msg);
                        return;
                    }

                    // This only asks the view model to change type. The new selection is drawn
                    // when usedBarrageData later emits.
                    fansViewModel.updateFanBarrage(colorView.getmBarrageType(), roomBean.getAnchorId());
                }
            });
            barrageContainer.addView(colorView);
        }

    }

    /**
     * Wires the default swatch click and subscribes to the host room. Called once from initView,
     * after the views are found.
     */
    private void bindListeners() {
        //默认颜色选项点击事件
        defaultColorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "0");
                DataTrackerManager.getInstance()
                        .track(isLiveRoom ? "live_fan_color_choose" : "starshow_fan_color_choose", map);
                if (!LivingRoomUtil.ensureLoggedIn(activity, "barrage_color", isLiveRoom, 4005)) {
                    return;
                }
                //点的是当前使用的
                if (usedBarrageType == 0) {
                    return;
                }
                // Unlike the coloured swatches, type 0 is requested after only the login and
                // same-type checks, skipping the fan group, level and lock checks.
                fansViewModel.updateFanBarrage(0, roomBean.getAnchorId());
            }
        });

        // bindView ties the stream to this view's attachment, and the disposable is also disposed
        // on detach. A null room is ignored, so the previous roomBean stays.
        roomDisposable = LivingRoomManager.getInstance().getHostRoomProperty().compose(RxLifecycleAndroid.bindView(this))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean rBean) throws Exception {
                        if (rBean == null) {
                            return;
                        }
                        roomBean = rBean;
                        if (rBean.getBusinessType() == 1) {
                            isLiveRoom = true;
                        }
                    }
                });
    }

    /**
     * Inflates the layout into this view and resolves its activity. If that activity is not an
     * AppCompatActivity, setup stops before any view, view model or listener is set, and
     * renderBarrageColors and updateColorSelection then return early because their views are null.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_barrage_effects, this, true);
        Activity activity = CommonViewUtil.getActivity(view);
        if (!(activity instanceof AppCompatActivity)) return;
        this.activity = (AppCompatActivity) activity;
        // The view model is scoped to the activity, so the same FansViewModel instance is returned
        // to any caller using this activity.
        fansViewModel = ViewModelProviders.of(this.activity).get(FansViewModel.class);
        // 拦截点击，避免穿透
        view.findViewById(R.id.barrage_effect_top_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        barrageContainer = view.findViewById(R.id.barrage_effect_colors_layout);
        defaultColorView = view.findViewById(R.id.default_color_iv);
        // Pre-scales the lock icon and stores it in BitmapPoolUtil under its drawable id. The
        // height is fixed at dp14 and the width follows the aspect ratio: a 60x40 bitmap with dp14
        // = 42 px becomes 42*60/40 = 63 by 42.
        Bitmap bitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), com.dallevex.nimo.libpayment.R.drawable.live_chat_ic_color_lock);
        if (bitmap != null) {
            int defaultViewHeight = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp14);
            bitmap = BitmapUtils.scaleBitmap(bitmap, defaultViewHeight * bitmap.getWidth() / bitmap.getHeight(), defaultViewHeight);
            BitmapPoolUtil.getInstance().put(com.dallevex.nimo.libpayment.R.drawable.live_chat_ic_color_lock, bitmap);
        }
        bitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), com.dallevex.nimo.libpayment.R.drawable.live_chat_ic_color_choose_2);
        if (bitmap != null) {
            int defaultViewHeight = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp14);
            // The check icon is fixed by width instead: a 40x60 bitmap with dp14 = 42 px becomes
            // 42 by 42*60/40 = 63. Integer division truncates any remainder.
            bitmap = BitmapUtils.scaleBitmap(bitmap, defaultViewHeight, defaultViewHeight * bitmap.getHeight() / bitmap.getWidth());
            BitmapPoolUtil.getInstance().put(com.dallevex.nimo.libpayment.R.drawable.live_chat_ic_color_choose_2, bitmap);
        }
        // Runs last because it sets a listener on defaultColorView, which must already have been
        // found.
        bindListeners();
    }

    /**
     * 更改颜色选中样式
     *
     * @param barrageType 颜色类型
     * @param status      颜色状态：1 未解锁，2 未选中，3 选中
     */
    private void updateColorSelection(int barrageType, int status) {
        // Type 0 only changes the default swatch image. Any other type updates the first child
        // whose type matches, and if none matches the row is unchanged. usedBarrageType changes
        // only for status 3, so a call with status 2 deselects a swatch without forgetting which
        // type is in use.
        if (defaultColorView == null || barrageContainer == null) return;
        if (barrageType == 0) {
            if (status == 3) {
                usedBarrageType = barrageType;
                defaultColorView.setImageDrawable(ResourceUtils.getDrawableFrom(context, com.dallevex.nimo.libpayment.R.drawable.live_chat_ic_color_choose_1));
            } else {
                defaultColorView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            if (status == 3) {
                usedBarrageType = barrageType;
            }
            int childCount = barrageContainer.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = barrageContainer.getChildAt(i);
                if (child instanceof BarrageColorView) {
                    BarrageColorView barrageColorView = (BarrageColorView) child;
                    if (barrageColorView.getmBarrageType() == barrageType) {
                        barrageColorView.updateStatus(status);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Marks the type in use as unselected (status 2) while leaving usedBarrageType as it is. It is
     * used just before a new type is selected.
     */
    public void refreshSelectedColor() {
        updateColorSelection(usedBarrageType, 2);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the room subscription from writing to this view after it leaves the window.
        if (null != roomDisposable) roomDisposable.dispose();

    }

    /**
     * Starts observing the room and FansViewModel with the fragment as lifecycle owner, so the
     * updates follow that fragment's lifecycle. It returns without observing if the fragment is
     * null or initView found no AppCompatActivity.
     */
    public void setLifeCycleOwner(Fragment lifecycle) {
        lifecycleFragment = lifecycle;
        if (lifecycle == null || activity == null) return;
        NiMoLivingRoomInfoViewModel roomInfoViewModel =
                ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);

        roomInfoViewModel.currentRoomLiveData.observe(lifecycleFragment, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                if (roomBean == null) return;
                BarrageEffectsView.this.roomBean = roomBean;

                // This only ever sets isLiveRoom to false; a room of type 1 leaves it as it was.
                if (roomBean.getBusinessType() != 1) {
                    isLiveRoom = false;
                }
            }
        });

        fansViewModel.barrageListData.observe(lifecycleFragment, new Observer<GetBarrageListRsp>() {
            @Override
            public void onChanged(@Nullable GetBarrageListRsp barrageColorsRsp) {
                LogUtil.debugWithTag("BarrageEffectsView", "barrageColorsRsp============");
                if (barrageColorsRsp == null) return;
                renderBarrageColors(barrageColorsRsp);
            }
        });

        // The old type is deselected first, then the new one is selected. For example, with type 2
        // in use and 3 emitted, swatch 2 gets status 2, usedBarrageType becomes 3 and swatch 3
        // gets status 3. When moving from type 0, the default image is cleared first.
        fansViewModel.usedBarrageData.observe(lifecycleFragment, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer barrageType) {
                LogUtil.debugWithTag("BarrageEffectsView", "updateBarrageColor============");
                refreshSelectedColor();
                updateColorSelection(barrageType, 3);
            }
        });
    }

}
