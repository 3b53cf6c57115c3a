/*
 * Shows a row of barrage color choices plus a default option, lets the user pick one and marks
 * which one is in use. The constructors inflate the layout, find the host activity and its
 * FansViewModel, put two scaled icons into a shared bitmap pool and subscribe to the room-info
 * stream. Nothing reacts to server data until setLifeCycleOwner is called with a fragment. From
 * then on, the color list rebuilds the row through updateBarrageList, and each used-barrage update
 * moves the "in use" mark through resetBarrage and setBarrageState. Taps pass through tracking,
 * permission and eligibility checks before fansViewModel.updateBarrageColor is called, and
 * usedBarrageType holds the current choice, with 0 meaning the default option.
 */
package com.dallevex.nimo.livingroom.widget;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.serviceapi.response.BarrageColorsRsp;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.ColorUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.nimoarch.core.ModuleCoreResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class BarrageEffectsView extends LinearLayout {
    public static final String TAG = "BarrageEffectsView";
    private FansViewModel fansViewModel;

    private LinearLayout container;
    private ImageView defaultImage;

    /**
     * Type currently in use: 0 is the default option drawn by defaultImage, and any other value
     * matches the type of one BarrageColorView in container.
     */
    private int usedBarrageType = 0;
    /**
     * Chooses the tracking event name and is passed to canOperate; it starts true, the room-info
     * subscription only ever sets it to true, and the LiveData observer only ever sets it to
     * false.
     */
    private boolean isLive = true;

    private LivingRoomActivity activity;
    private Fragment fragment;
    private RoomBean roomBean;
    private Disposable disposable;
    private Context context;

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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BarrageEffectsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.barrage_effects_view, this, true);
        Activity activity1 = CommonViewUtil.getActivityFromView(root);
        // Without a host activity initView stops here, so fansViewModel, container and
        // defaultImage stay null and no listeners are set; updateBarrageList and setBarrageState
        // check for those nulls.
        if (activity1 == null) {
            return;
        }

        // The cast requires the host to be a LivingRoomActivity; any other activity throws
        // ClassCastException.
        activity = (LivingRoomActivity)activity1;

        fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
        root.findViewById(R.id.llt_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // consume clicks so they do not reach views underneath
            }
        });

        container = (LinearLayout)root.findViewById(R.id.llt_container);
        defaultImage = (ImageView)root.findViewById(R.id.imv_barrage_default);
        Bitmap b = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.live_chat_ic_color_lock);
        if (b != null) {
            // The lock icon is scaled to a height of dp14, with the width kept in proportion using
            // integer math; for example, a 28x42 bitmap with dp14 = 42px gives width 28*42/42 =
            // 28.
            int higth = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp14);
            int width = b.getWidth() * higth / b.getHeight();
            Bitmap curr = BitmapUtils.scale(b, width, higth);
            // The scaled bitmap is cached under its drawable resource id as the key.
            BitmapPoolUtil.getInstance().addBitmapToCache(R.drawable.live_chat_ic_color_lock, curr);
        }

        Bitmap b1 = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.live_chat_ic_color_choose_2);
        if (b1 != null) {
            // The choose icon is scaled the other way: the width is fixed to dp14 and the height
            // follows in proportion, truncated by integer division.
            int width = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp14);
            int higth = b1.getHeight() * width / b1.getWidth();
            Bitmap curr1 = BitmapUtils.scale(b1, width, higth);
            BitmapPoolUtil.getInstance().addBitmapToCache(R.drawable.live_chat_ic_color_choose_2, curr1);
        }
        initListeners();
    }

    private void initListeners() {
        defaultImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("type", "0");
                DataTrackerManager.getInstance().onEvent(isLive ? "live_fan_color_choose" : "starshow_fan_color_choose", maps);

                // The tracking event is sent before the permission check, so it is recorded even
                // when the tap is then refused.
                if(!LivingRoomUtil.canOperate((Activity)activity, "barrage_color", isLive, 51)) {
                    return;
                }

                // Nothing is requested when the default is already in use.
                if (usedBarrageType == 0) {
                    return;
                }

                // Uses the anchor id of the latest roomBean set by the room-info subscription or
                // the LiveData observer, so room info must have arrived before the tap.
                fansViewModel.updateBarrageColor(0, roomBean.getAnchorId());
            }
        });

        // bindView ties the subscription to the view's attachment, and the disposable is also
        // disposed of explicitly in onDetachedFromWindow.
        disposable = LivingRoomManager.getInstance().getRoomInfoObservable().compose(RxLifecycleAndroid.bindView(BarrageEffectsView.this))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean data) throws Exception {
                        if (data == null) {
                            return;
                        }

                        roomBean = data;
                        if (data.getBusinessType() == 1) {
                            isLive = true;
                        }
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Needs the activity found in initView, and a null fragment leaves nothing observed; each call
     * registers a fresh set of three observers on the given fragment.
     */
    public void setLifeCycleOwner(Fragment fragment) {
        this.fragment = fragment;
        if (this.fragment == null) {
            return;
        }
        ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class).roomInfo.observe(this.fragment, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                if (roomBean == null) {
                    return;
                }

                BarrageEffectsView.this.roomBean = roomBean;
                if (roomBean.getBusinessType() != 1) {
                    isLive = false;
                }
            }
        });

        fansViewModel.barrageColors.observe(this.fragment, new Observer<ModuleCoreResult<BarrageColorsRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<BarrageColorsRsp> barrageColorsRspModuleCoreResult) {
                LogManager.d(TAG, "barrageColorsRsp============");
                // The row is rebuilt only for a response with code 200 and a non-null inner data
                // object; any other result leaves the current row as it is.
                if (barrageColorsRspModuleCoreResult == null || barrageColorsRspModuleCoreResult.data == null || barrageColorsRspModuleCoreResult.data.code != 200) {
                    return;
                }

                BarrageColorsRsp.DataBean data = barrageColorsRspModuleCoreResult.data.data;
                if (data == null) {
                    return;
                }

                updateBarrageList(data);
            }
        });

        fansViewModel.usedBarrage.observe(this.fragment, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                LogManager.d(TAG, "updateBarrageColor============");
                // The old choice is cleared before the new one is marked: with type 4 in use and 0
                // arriving, view 4 gets status 2, then usedBarrageType becomes 0 and defaultImage
                // shows the choose icon.
                resetBarrage();
                setBarrageState(integer, 3);
            }
        });
    }

    /**
     * Replaces every color view in container with a fresh set built from the server data and takes
     * the server's usedBarrage as the current choice.
     */
    private void updateBarrageList(BarrageColorsRsp.DataBean data) {
        if (defaultImage == null || container == null) {
            return;
        }
        List<BarrageColorsRsp.BarrageColor> list = data.barrageList;

        usedBarrageType = data.usedBarrage;
        if (usedBarrageType != 0) {
            // The default slot shows the choose icon only when the default is in use; otherwise it
            // is transparent.
            defaultImage.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.transparent));
        } else {
            defaultImage.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.live_chat_ic_color_choose_1));
        }

        final int size = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp26);
        int width = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp22);
        int margin = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp16);
        int innerSize = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp19);

        container.removeAllViews();
        // All color views share this single LayoutParams, which gets a left margin of dp16 and, on
        // API 17 and later, a start margin of dp22, which takes precedence over the left margin
        // once the start margin is resolved.
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.leftMargin = margin;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        if  (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(width);
        }

        for(BarrageColorsRsp.BarrageColor curr:list) {

            int color = ColorUtil.toHexEncoding(curr.color);
            // 1 = locked, 2 = available, 3 = in use
            int status;
            if (curr.open) {
                // For example, an open color of type 3 while usedBarrage is 3 gets status 3, an
                // open type 5 gets 2, and a closed one gets 1.
                status = data.usedBarrage == curr.barrageType ? 3 : 2;
            } else {
                status = 1;
            }
            final BarrageColorView colorView = new BarrageColorView(
                    context, color, curr.barrageType, status, size, width, innerSize);
            colorView.setLayoutParams(layoutParams);

            colorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("type", String.valueOf(colorView.getmBarrageType()));
                    DataTrackerManager.getInstance().onEvent(isLive ? "live_fan_color_choose" : "starshow_fan_color_choose", maps);
                    if(!LivingRoomUtil.canOperate((Activity)activity, "barrage_color", isLive, 51)) {
                        return;
                    }

                    // Compares against usedBarrageType at the moment of the tap, not at build
                    // time, so later used-barrage updates are taken into account.
                    if (usedBarrageType == colorView.getmBarrageType()) {
                        return;
                    }

                    // The refusals follow in a fixed order, each with its own toast: no fan group,
                    // then level 0 (showing the ticket and badge name), then a locked color.
                    if (!data.haveFanGroup) {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.nofan_bulletlist));
                        return;
                    }

                    if (data.level == 0) {
                        ToastUtil.showShort(
                                String.format(ResourceUtils.getString(R.string.request_be_fan),
                                        String.valueOf(data.ticket), data.badgeName));
                        return;
                    }

                    if (colorView.getmStatus() == 1) {
                        ToastUtil.showShort(
                                String.format(ResourceUtils.getString(R.string.request_use_fanbullet),
                                        data.badgeName, String.valueOf(colorView.getmBarrageType())));
                        return;
                    }

                    fansViewModel.updateBarrageColor(colorView.getmBarrageType(),
                            roomBean.getAnchorId());
                }
            });

            container.addView(colorView);
        }
    }

    /**
     * Marks the currently used type as available; for type 0 this makes the default image
     * transparent.
     */
    public void resetBarrage() {
        setBarrageState(usedBarrageType, 2);
    }

    /**
     * Only status 3 records barrageType as the used type. For a non-zero type, only the first
     * child with that type is updated, and if no child matches, only usedBarrageType can change.
     */
    private void setBarrageState(int barrageType, int status) {
        if (defaultImage == null || container == null) {
            return;
        }

        if (barrageType == 0) {
            if (status == 3) {
                usedBarrageType = barrageType;
                defaultImage.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.live_chat_ic_color_choose_1));
            } else {
                defaultImage.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.transparent));
            }
        } else {
            if (status == 3) {
                usedBarrageType = barrageType;
            }

            int count = container.getChildCount();
            for(int i = 0; i < count; i++) {
                View view = container.getChildAt(i);
                if (view instanceof BarrageColorView) {
                    BarrageColorView cur = (BarrageColorView)view;
                    if (cur.getmBarrageType() == barrageType) {
                        cur.updateStatus(status);
                        return;
                    }
                }
            }
        }
    }
}
