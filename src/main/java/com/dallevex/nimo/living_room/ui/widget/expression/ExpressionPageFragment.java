/*
 * Shows a grid of emoticons in a living-room expression panel: a usable cell sends its emoticon,
 * and a locked cell leads to a reminder panel, a purchase frame, a subscribe dialog, a toast or
 * login. The host configures it through setLand, setStarShow and setExpressionList. setupViews
 * wires the activity-scoped FansViewModel, whose room emoticon response rebuilds a map from
 * emoticon id to group id, and a subscription-status stream that caches subscribeStatus. Cell
 * click handlers read these cached values when the tap happens, so they branch on whatever arrived
 * last. Clicks also post tracking events whose names depend on orientation and on starShow.
 */
package com.dallevex.nimo.living_room.ui.widget.expression;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ExpressionBuyEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Fragment holding the emoticon grid plus two overlays, the reminder panel and the purchase frame,
 * which locked-cell clicks fill in and a tap on the overlay hides again.
 */
public class ExpressionPageFragment extends BaseFragment {

    @BindView(R2.id.remind)
    public RelativeLayout remind;
    /**
     * Reminder overlay made visible by showRemindPanel; tapping it or the subscribe button hides
     * it.
     */
    @BindView(R2.id.remind_frame)
    public FrameLayout remindFrame;
    @BindView(R2.id.des)
    public TextView des;
    /**
     * Its tag holds the EmoticonInfo last shown in the reminder, so the click handler can attach
     * that emoticon's level to the subscribe request.
     */
    @BindView(R2.id.subscribe)
    public TextView subscribe;
    /**
     * Purchase frame filled by showBuyFrame; a tap on the frame itself hides it.
     */
    @BindView(R2.id.expression_frame)
    public ExpressionRechargeView expressionFrame;
    @BindView(R2.id.rlv_expression)
    RecyclerView rlv_expression;
    private ExpressionAdapter adapter;
    /**
     * Holds EmoticonInfo entries as a raw list; onBindViewHolder casts each element, so any other
     * element type would throw ClassCastException at bind time.
     */
    private List expressionList = new ArrayList<>();
    /**
     * Zero-based position of the cell that last opened the reminder while subscribeStatus was 2;
     * the subscribe button reports it plus one, so it is sent as "0" if no cell has set it.
     */
    public int selectedPosition = -1;
    /**
     * Chooses the column count, the delete-key colour, the tracking event names, and whether
     * subscribe and buy requests go through a full-screen event or a portrait event.
     */
    private boolean land;
    private boolean starShow;
    /**
     * Last value emitted by the subscription-status stream, 0 until the first emission; only 1, 2
     * and 3 lead to an action in the lock click handler.
     */
    private int subscribeStatus;
    /**
     * iType of the emoticon last shown in the reminder; when it is 2 the subscribe button opens
     * the fan activity instead of the subscribe flow.
     */
    private int emoticonType;
    /**
     * Maps emoticon id to group id, rebuilt on each non-empty room response; the buy URL and the
     * tracking events read the group id from here.
     */
    private HashMap emoticonGroupIds = new HashMap();
    private HashMap groupMap = new HashMap();
    /**
     * Taken from the activity scope, so every fragment of the same activity shares this instance
     * and its LiveData.
     */
    private FansViewModel fansViewModel;

    /**
     * Left empty; isEventBusEnabled returns false for this fragment.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_expression_page;
    }

    /**
     * The argument bundle stays empty; all configuration arrives through the setters after
     * creation.
     */
    public static ExpressionPageFragment newInstance() {
        ExpressionPageFragment expressionPageFragment = new ExpressionPageFragment();
        Bundle args = new Bundle();
        expressionPageFragment.setArguments(args);
        return expressionPageFragment;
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
    protected void initViews() {
        setupViews();
    }

    /**
     * Nothing to load here: the list comes from setExpressionList and the group data from the view
     * model.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int netType) {

    }


    private void setupViews() {
        // requireNonNull throws if the fragment has no activity, so this must run while the
        // fragment is attached.
        fansViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(FansViewModel.class);
        adapter = new ExpressionAdapter();
        rlv_expression.setAdapter(adapter);
        // land is read only here: 9 columns in landscape, 6 in portrait; calling setLand after
        // setup does not change the grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(), land ? 9 : 6, GridLayoutManager.VERTICAL, false);
        rlv_expression.setLayoutManager(manager);
        remindFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindFrame.setVisibility(View.GONE);
            }
        });

        expressionFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expressionFrame.setVisibility(View.GONE);
            }
        });

        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminder is hidden first, so it closes on both the logged-in and the
                // logged-out path.
                remindFrame.setVisibility(View.GONE);
                if (UserMgr.getInstance().isLogin()) {
                    // Any tag other than an EmoticonInfo leaves info null, and the request is then
                    // sent without a VIP level.
                    Object tag = v.getTag();
                    EmoticonInfo info = null;
                    if (tag instanceof EmoticonInfo) {
                        info = (EmoticonInfo) tag;
                    }
                    // Type 2 reminders open the fan activity through the shared LiveData and post
                    // no tracking event.
                    if (emoticonType == 2) {
                        fansViewModel.showFanActivity.setValue(true);
                    } else {
                        if (land) {
                            // Landscape asks the full-screen host, by event code 1001, to show the
                            // subscribe view; portrait posts a ShowSubscribeEvent with source 2.
                            FullScreenBean bean = new FullScreenBean(false, true, false);
                            bean.setShouldShowSubscribe(true);
                            if (info != null) {
                                bean.setVipLevelNum(info.iLevel);
                            }
                            EventBusManager.post(new FullScreenEvent(1001, bean));
                        } else {
                            ShowSubscribeEvent subscribeEvent = new ShowSubscribeEvent(true, true);
                            subscribeEvent.setSource(2);
                            if (info != null) {
                                subscribeEvent.setVipLevel(info.iLevel);
                            }
                            EventBusManager.post(subscribeEvent);
                        }
                        HashMap<String, String> map = new HashMap<>();
                        // Evaluated left to right, so the addition happens before the string
                        // conversion: position 4 gives 4 + 1 = 5, sent as "5".
                        map.put("from", selectedPosition + 1 + "");
                        if (!land) {
                            DataTrackerManager.getInstance().onEvent("usr/click/v-emoji-guide/emojiboard", map);
                        } else {
                            DataTrackerManager.getInstance().onEvent("usr/click/s-emoji-guide/emojiboard", map);
                        }
                    }
                } else {
                    // Logged-out users get a toast and the login screen, opened with request code
                    // 4005 and templateType 1.
                    ToastUtil.showShort(R.string.login_first);

                    Bundle bundle = new Bundle();
                    bundle.putInt("templateType", 1);
                    LoginUtil.startLogin(getActivity(), 4005, bundle);
                }
            }
        });

        // Switching to the main thread means subscribeStatus is written on the same thread where
        // the click handlers read it; the subscription is registered through addDisposable.
        addDisposable(LivingRoomManager.getInstance().getSubscribeStatusObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer subscribeStatus) {
                        LogUtil.debug("LivingRoomManager", "getSubscribeStatus2:" + subscribeStatus);
                        ExpressionPageFragment.this.subscribeStatus = subscribeStatus;
                    }
                }));

        // The fragment is the lifecycle owner, so responses are delivered only while it is active.
        fansViewModel.emoticonByRoomRsp.observe(this, new Observer<GetEmoticonByRoomRsp>() {
            @Override
            public void onChanged(GetEmoticonByRoomRsp getEmoticonByRoomRsp) {
                try {
                    // Stops if the activity is invalid, the fragment is detached or the response
                    // is null; a missing or empty group list also returns and keeps the previous
                    // maps.
                    if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded() || getEmoticonByRoomRsp == null) {
                        return;
                    }
                    if (getEmoticonByRoomRsp.vEmoticonGroup == null || getEmoticonByRoomRsp.vEmoticonGroup.size() <= 0) {
                        return;
                    }
                    if (emoticonGroupIds == null) {
                        emoticonGroupIds = new HashMap();
                    }
                    // Both maps are cleared before refilling, so ids from an earlier response do
                    // not survive into the new one.
                    emoticonGroupIds.clear();
                    if (groupMap == null) {
                        groupMap = new HashMap();
                    }
                    groupMap.clear();

                    for (EmoticonGroup emoticonGroup : getEmoticonByRoomRsp.vEmoticonGroup) {
                        // A group whose emoticon list is null is skipped entirely and goes into
                        // neither map.
                        if (emoticonGroup == null || emoticonGroup.vEmoticonInfo == null) {
                            continue;
                        }
                        groupMap.put(emoticonGroup.iGroupId, emoticonGroup);
                        for (EmoticonInfo emoticonInfo : emoticonGroup.vEmoticonInfo) {
                            if (emoticonInfo == null) {
                                continue;
                            }
                            // If two groups contain the same emoticon id, the group that comes
                            // later in the response wins.
                            emoticonGroupIds.put(emoticonInfo.iEmoticonId, emoticonGroup.iGroupId);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while rebuilding is printed and swallowed, which can leave the
                    // maps partly filled.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores a copy, so changes the caller makes to its own list afterwards do not reach the
     * adapter; a null argument throws from the ArrayList constructor.
     */
    public void setExpressionList(List expressionList) {
        this.expressionList = new ArrayList<>(expressionList);
        // Before setupViews there is no adapter; the stored list is still read once the adapter is
        // attached.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the column count needs this set before setup; the other uses read the field when a cell
     * is bound or clicked.
     */
    public void setLand(boolean land) {
        this.land = land;
    }

    public void setStarShow(boolean starShow) {
        this.starShow = starShow;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Every bind registers new click listeners that capture that cell's emoticon and position.
     */
    class ExpressionAdapter extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expression_iem, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final EmoticonInfo emoticonInfo = (EmoticonInfo) expressionList.get(position);
            if (emoticonInfo == null) {
                return;
            }

            // The tag tells a late image load whether the holder still shows its emoticon.
            holder.icon.setTag(emoticonInfo.sUrl);
            // An emoticon with an empty name becomes a blank, unclickable cell without a lock, and
            // the method returns before any listener is set.
            if (CommonUtil.isEmpty(emoticonInfo.sName)) {
                holder.icon.setVisibility(View.INVISIBLE);
                holder.icon.setClickable(false);
                holder.lockLayer.setVisibility(View.GONE);
                return;
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setClickable(true);
            }

            // The sentinel URL "expression_delete_item" marks the delete key, whose drawable is
            // black in landscape and white in portrait, with a mirrored variant for right-to-left
            // layouts.
            if ("expression_delete_item".equals(emoticonInfo.sUrl)) {
                if (land) {
                    if (CommonUtil.isRtl()) {
                        holder.icon.setImageDrawable(ResourceUtils.getDrawableCompat(getContext(), R.drawable.live_chat_ic_color_delete_black_rtl));
                    } else {
                        holder.icon.setImageDrawable(ResourceUtils.getDrawableCompat(getContext(), R.drawable.live_chat_ic_color_delete_black));
                    }
                } else {
                    if (CommonUtil.isRtl()) {
                        holder.icon.setImageDrawable(ResourceUtils.getDrawableCompat(getContext(), R.drawable.live_chat_ic_color_delete_white_rtl));
                    } else {
                        holder.icon.setImageDrawable(ResourceUtils.getDrawableCompat(getContext(), R.drawable.live_chat_ic_color_delete_white));
                    }
                }
                holder.lockLayer.setVisibility(View.GONE);
            } else {
                // The bitmap arrives asynchronously and is also stored in the bitmap pool under
                // its URL; it is shown only if the holder was not rebound meanwhile. A failed load
                // keeps the loading placeholder.
                ImageLoadManager.getInstance().with(getContext()).url(emoticonInfo.sUrl)
                        .placeHolder(huya.com.libcommon.R.drawable.ic_expression_loading)
                        .error(huya.com.libcommon.R.drawable.ic_expression_loading)
                        .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    if (TextUtils.equals(emoticonInfo.sUrl, (String) holder.icon.getTag())) {
                                        holder.icon.setImageBitmap(bitmap);
                                    }
                                    BitmapPoolUtil.getInstance().put(emoticonInfo.sUrl, bitmap);
                                }
                            }

                            @Override
                            public void onFail(String error, Drawable errorDrawable) {

                            }
                        });

                // A usable emoticon hides both the lock and the corner badge. A locked one shows
                // the lock, plus a corner badge only for types 3 to 6 that carry a corner icon
                // URL.
                if (emoticonInfo.bCanUse) {
                    holder.lockLayer.setVisibility(View.GONE);
                    holder.cornerLayout.setVisibility(View.GONE);
                } else {
                    if ((emoticonInfo.iType == 5 || emoticonInfo.iType == 6 || emoticonInfo.iType == 4 || emoticonInfo.iType == 3)
                            && !TextUtils.isEmpty(emoticonInfo.sCornerIcon)) {
                        holder.cornerLayout.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance().with(getContext()).url(emoticonInfo.sCornerIcon)
                                .placeHolder(huya.com.libcommon.R.drawable.ic_expression_loading)
                                .error(huya.com.libcommon.R.drawable.ic_expression_loading).into(holder.cornerIcon);
                    } else {
                        holder.cornerLayout.setVisibility(View.GONE);
                    }

                    holder.lockLayer.setVisibility(View.VISIBLE);
                }
            }

            // Tapping the lock of a logged-in user branches on iType: 2 opens the reminder, 5 or 6
            // opens the purchase frame, 8 shows a toast, and other types are checked against VIP
            // type and subscription status.
            holder.lockLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserMgr.getInstance().isLogin()) {
                        if (emoticonInfo.iType == 2) {
                            showRemindPanel(emoticonInfo);
                        } else if (emoticonInfo.iType == 5 || emoticonInfo.iType == 6) {
                            DataTrackerManager.getInstance().onEvent("usr/click/emoji-panel/emoji-pay-unqualified", null);
                            showBuyFrame(emoticonInfo);
                        } else if (emoticonInfo.iType == 8) {
                            ToastUtil.showShort(R.string.userlevel_reward_5);
                        } else {
                            // VIP type 2 or 3 takes the subscribe dialog before subscribeStatus is
                            // looked at.
                            if (LivingRoomManager.getInstance().getVipType() == 2 || LivingRoomManager.getInstance().getVipType() == 3) {
                                showSubscribeDialog();
                            } else if (subscribeStatus == 1) {
                                showSubscribeDialog();
                            } else if (subscribeStatus == 2) {
                                showRemindPanel(emoticonInfo);
                                // Saved so the subscribe button can report which cell led to the
                                // reminder.
                                selectedPosition = position;
                                if (!"expression_delete_item".equals(emoticonInfo.sUrl)) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("from", position + 1 + "");
                                    if (!land) {
                                        DataTrackerManager.getInstance().onEvent("sys/pageshow/v-emoji-guide/emojiboard", map);
                                    } else {
                                        DataTrackerManager.getInstance().onEvent("sys/pageshow/s-emoji-guide/emojiboard", map);
                                    }
                                }
                            } else if (subscribeStatus == 3) {
                                // The toast text gets the arguments 2, 3, 6 or 12 followed by the
                                // level, for levels 1 to 4; level 3, for example, formats with 6
                                // and 3. Any other level leaves st empty, so no toast appears.
                                String st = "";
                                if (emoticonInfo.iLevel == 1) {
                                    st = CommonUtil.formatString(ResourceUtils.getString(R.string.subscribe_emoji_guideup), 2, emoticonInfo.iLevel);
                                } else if (emoticonInfo.iLevel == 2) {
                                    st = CommonUtil.formatString(ResourceUtils.getString(R.string.subscribe_emoji_guideup), 3, emoticonInfo.iLevel);
                                } else if (emoticonInfo.iLevel == 3) {
                                    st = CommonUtil.formatString(ResourceUtils.getString(R.string.subscribe_emoji_guideup), 6, emoticonInfo.iLevel);
                                } else if (emoticonInfo.iLevel == 4) {
                                    st = CommonUtil.formatString(ResourceUtils.getString(R.string.subscribe_emoji_guideup), 12, emoticonInfo.iLevel);
                                }
                                if (!TextUtils.isEmpty(st)) {
                                    ToastUtil.showShortText(st);
                                }
                            }
                        }
                    } else {
                        ToastUtil.showShort(R.string.login_first);
                        Bundle bundle = new Bundle();
                        bundle.putInt("templateType", 1);
                        LoginUtil.startLogin(getActivity(), 4005, bundle);
                        // Returning here means logged-out taps send none of the lock tracking
                        // below.
                        return;
                    }

                    // Sent after every logged-in branch, including types 2, 5, 6 and 8.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("lock", "lock");
                    DataTrackerManager.getInstance().onEvent(starShow ? "starshow_fan_expression_click" : "live_fan_expression_click", map);

                    if (!"expression_delete_item".equals(emoticonInfo.sUrl)) {
                        HashMap<String, String> m1 = new HashMap<>();
                        // Levels outside 0 to 4 put no "type" key, so only the position is sent;
                        // position 0 is reported as "1".
                        if (emoticonInfo.iLevel == 0) {
                            m1.put("type", "free");
                        } else if (emoticonInfo.iLevel == 1) {
                            m1.put("type", "1lock");
                        } else if (emoticonInfo.iLevel == 2) {
                            m1.put("type", "2lock");
                        } else if (emoticonInfo.iLevel == 3) {
                            m1.put("type", "3lock");
                        } else if (emoticonInfo.iLevel == 4) {
                            m1.put("type", "4lock");
                        }
                        m1.put("position", (position + 1) + "");
                        if (!land) {
                            DataTrackerManager.getInstance().onEvent("usr/click/v-emoji/emojiboard", m1);
                        } else {
                            DataTrackerManager.getInstance().onEvent("usr/click/s-emoji/emojiboard", m1);
                        }
                    }
                }
            });

            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the emoticon on the "click_expression" channel of the message bus;
                    // whatever subscribes to that channel handles it.
                    NiMoMessageBus.getInstance().with("click_expression", EmoticonInfo.class).post(emoticonInfo);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("lock", "unlock");
                    DataTrackerManager.getInstance().onEvent(starShow ? "starshow_fan_expression_click" : "live_fan_expression_click", map);

                    // The same tracking as the lock click, with "unlock" labels, skipped for the
                    // delete key.
                    if (!"expression_delete_item".equals(emoticonInfo.sUrl)) {
                        HashMap<String, String> m1 = new HashMap<>();
                        if (emoticonInfo.iLevel == 0) {
                            m1.put("type", "free");
                        } else if (emoticonInfo.iLevel == 1) {
                            m1.put("type", "1unlock");
                        } else if (emoticonInfo.iLevel == 2) {
                            m1.put("type", "2unlock");
                        } else if (emoticonInfo.iLevel == 3) {
                            m1.put("type", "3unlock");
                        } else if (emoticonInfo.iLevel == 4) {
                            m1.put("type", "4unlock");
                        }
                        m1.put("position", (position + 1) + "");
                        if (!land) {
                            DataTrackerManager.getInstance().onEvent("usr/click/v-emoji/emojiboard", m1);
                        } else {
                            DataTrackerManager.getInstance().onEvent("usr/click/s-emoji/emojiboard", m1);
                        }
                    }
                    // Types 5 and 6 also report a qualified-pay click when the user can already
                    // use them.
                    if (emoticonInfo != null && (emoticonInfo.iType == 5 || emoticonInfo.iType == 6)) {
                        DataTrackerManager.getInstance().onEvent("usr/click/emoji-panel/emoji-pay-qualified", null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, so an empty grid is drawn instead of throwing.
            return expressionList != null ? expressionList.size() : 0;
        }
    }

    /**
     * Calls getActivity() several times, so it needs an attached fragment. The positive button
     * asks for the VIP subscribe description, by full-screen event in landscape and by
     * ShowSubscribeVipDesEvent in portrait; the negative button only dismisses, and a tap outside
     * cancels.
     */
    private void showSubscribeDialog() {
        new CommonTextDialog(getActivity())
                .setMessage(getActivity().getResources().getString(R.string.subscribe_room_noemoji))
                .setPositiveText(getActivity().getResources().getString(R.string.subscribe_emoji_more))
                .setNegativeText(getActivity().getResources().getString(R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        if (land) {
                            FullScreenBean bean = new FullScreenBean(false, true, false);
                            bean.setShouldShowSubscribeVip(true);
                            EventBusManager.post(new FullScreenEvent(1001, bean));
                        } else {
                            ShowSubscribeVipDesEvent event = new ShowSubscribeVipDesEvent(true);
                            EventBusManager.post(event);
                        }
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(true).show();
    }

    /**
     * Fills the purchase frame with the emoticon icon, a description led by a small type icon and
     * a background, sets the buy action, and posts a show event. A null frame or emoticon makes it
     * do nothing.
     */
    private void showBuyFrame(EmoticonInfo emoticonInfo) {
        if (expressionFrame == null || emoticonInfo == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        Drawable drawable = null;
        Drawable bgDrawable = null;
        // "image" is replaced by the icon span below
        String des = "image";
        try {
            if (emoticonGroupIds != null) {
                // String.valueOf turns a missing group id into the text "null", which is then sent
                // as the id.
                map.put("id", String.valueOf(emoticonGroupIds.get(emoticonInfo.iEmoticonId)));
            }
            // Only types 5 and 6 set the icon, text and background; for any other type the
            // description stays the bare placeholder and the frame keeps its own background.
            if (emoticonInfo.iType == 5) {
                bgDrawable = ResourceUtils.getDrawable(R.drawable.expression_tips_giftpannl_platform);
                des = des + ResourceUtils.getString(R.string.emoji_pay_3276);
                drawable = ResourceUtils.getDrawable(R.drawable.bg_1d1202_top_radius);
            } else if (emoticonInfo.iType == 6) {
                bgDrawable = ResourceUtils.getDrawable(R.drawable.expression_tips_giftpannl_anchor);
                des = des + ResourceUtils.getString(R.string.emoji_pay_3277);
                drawable = ResourceUtils.getDrawable(R.drawable.bg_5e25dd_top_radius);
            }
            ssb.append(des);
            if (bgDrawable != null) {
                // Bounds are set to an 18 dp square, because the span draws the drawable at its
                // bounds and an unbounded drawable has none.
                bgDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 18), DensityUtil.dip2px(getContext(), 18));
                VerticalImageSpan span = new VerticalImageSpan(bgDrawable);
                // The placeholder sits at index 0, so the span covers 0 to 5. With a 10-character
                // text, des has length 15 and the span is applied; with no text after the
                // placeholder, end equals the length and no span is set.
                int start = des.indexOf("image");
                int end = des.indexOf("image") + 5;
                if (start < end) {
                    if (end < des.length() && start >= 0) {
                        ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The frame is shown even if building the description threw, because that exception is
        // caught above.
        expressionFrame.setVisibility(View.VISIBLE);
        expressionFrame.setIconUrl(emoticonInfo.sUrl);
        expressionFrame.setDes(ssb);
        if (drawable != null) {
            expressionFrame.setBg(drawable);
        }

        expressionFrame.setClickListener(new IOnClickListener() {
            @Override
            public void onClick() {
                LogUtil.info("ExpressionFragment", "dev onClickBuy");

                try {
                    // The room is read when the buy button is clicked, not when the frame opens;
                    // without a room the click returns before any tracking.
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getValue();
                    if (roomBean == null || emoticonInfo == null) {
                        return;
                    }

                    LogUtil.error("ExpressionFragment", "dev udbId : " + UserMgr.getInstance().getUdbId());

                    // The URL is built only when the emoticon's group id is known; otherwise the
                    // click just sends its tracking event.
                    if (emoticonGroupIds != null && emoticonGroupIds.get(emoticonInfo.iEmoticonId) != null) {
                        StringBuilder url = new StringBuilder(Constant.WEB_EXPRESSION);

                        // The anchor name is URI-encoded because it can contain spaces or '&',
                        // which would otherwise break the query; the result looks like
                        // ?_emoteType=5&_emoteGroupId=…&_anchorId=….
                        url.append("?_emoteType=")
                                .append(emoticonInfo.iType)
                                .append("&_emoteGroupId=")
                                .append(emoticonGroupIds.get(emoticonInfo.iEmoticonId))
                                .append("&_anchorId=")
                                .append(roomBean.anchorId)
                                .append("&_anchorNickName=")
                                .append(Uri.encode(roomBean.anchorName))
                                .append("&_lang=")
                                .append(LanguageUtil.getAppLanguage());
                        LogUtil.error("ExpressionFragment", "dev showPlatformGuide url : " + url.toString());
                        if (land) {
                            // Landscape hands the emoticon, its group id and the URL to the host
                            // through an event; the cast requires the stored group id to be an
                            // Integer.
                            ExpressionBuyEvent event = new ExpressionBuyEvent(emoticonInfo, (Integer) emoticonGroupIds.get(emoticonInfo.iEmoticonId),
                                    url.toString(), true);
                            EventBusManager.post(event);
                        } else {
                            // Portrait adds room details with H5InfoUtil and opens the page in a
                            // bottom web dialog hosted by this fragment's child fragment manager.
                            String webUrl = H5InfoUtil.buildH5Url(url.toString(), roomBean, 1);
                            LivingWebViewDialogManager.getInstance().showBottomWebViewFromJs(getChildFragmentManager(), webUrl.toString());
                        }
                    }
                    HashMap<String, String> hashMap = new HashMap<>();
                    if (emoticonGroupIds != null) {
                        hashMap.put("id", String.valueOf(emoticonGroupIds.get(emoticonInfo.iEmoticonId)));
                    }
                    DataTrackerManager.getInstance().onEvent("usr/click/tip/emoji-pay-unqualified", hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The show event carries the emoticon id under "idd" next to the group id under "id".
        map.put("idd", String.valueOf(emoticonInfo.iEmoticonId));
        DataTrackerManager.getInstance().onEvent("sys/show/tip/emoji-pay-unqualified", map);
    }

    /**
     * Types 3 and 4 get the subscription text, formatted with the level, and the subscribe button
     * label; every other type gets the fan-festival text and the fan-activity button. The type and
     * the emoticon are saved for the subscribe button's click.
     */
    private void showRemindPanel(EmoticonInfo emoticonInfo) {
        remindFrame.setVisibility(View.VISIBLE);
        des.setText(emoticonInfo.iType == 3 || emoticonInfo.iType == 4 ? String.format(getResources().getString(R.string.subcription_3702), String.valueOf(emoticonInfo.iLevel)) : getResources().getString(R.string.fan_festival_2530));
        subscribe.setText(emoticonInfo.iType == 3 || emoticonInfo.iType == 4 ? getResources().getString(R.string.subscribe_room_button) : getResources().getString(R.string.fan_activity_2531));
        emoticonType = emoticonInfo.iType;
        subscribe.setTag(emoticonInfo);
    }


    /**
     * Looks up the cell's four views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView icon;
        FrameLayout lockLayer;
        ImageView cornerIcon;
        RelativeLayout cornerLayout;

        VH(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_expression);
            lockLayer = itemView.findViewById(R.id.expression_lock_layer);
            cornerLayout = itemView.findViewById(R.id.rl_expression_corner);
            cornerIcon = itemView.findViewById(R.id.iv_expression_corner);
        }
    }
}
