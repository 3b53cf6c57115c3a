/*
 * Shows one page of emoticons as a grid and handles taps on its cells. The parent pager creates
 * each page with newInstance and passes landscape, starshow and the page's entries, usually before
 * the views exist. setupViews reads them when it builds the grid, with 9 columns in landscape and
 * 6 otherwise. Each entry is drawn as a blank cell, the delete button, or a loaded image with a
 * lock overlay when it cannot be used. Tapping an image posts the entry on the message bus;
 * tapping a lock routes on login, play mode and the subscribe status that setupViews keeps
 * current, and both taps send tracking events.
 */
package com.dallevex.nimo.livingroom.widget.expression;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.Nimo.EmoticonInfo;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.livingroom.event.ShowSubscribeEvent;
import com.dallevex.nimo.livingroom.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpressionPageFragment extends  BaseFragment {

    private ExpressionAdapter adapter;
    /**
     * Cell of the locked item that opened the subscribe reminder; it is -1 until then and is
     * reported 1-based when the reminder's subscribe button is tapped.
     */
    public int selectedPosition = -1;
    private boolean landscape;
    private boolean starshow;
    /**
     * The page's cells, replaced as a whole by setEmoticons and read by the grid adapter on every
     * bind.
     */
    private List<EmoticonInfo> emoticons = new ArrayList<>();
    private boolean vip = false;

    public static final String TAG = "ExpressionFragment";
    /**
     * Marker the parent puts in each page's last entry; a cell whose URL equals it is drawn as the
     * delete button.
     */
    public static final String DELETE_ITEM_TAG = "expression_delete_item";
    @BindView(R.id.des)
    public TextView des;
    @BindView(R.id.remind)
    public RelativeLayout remind;
    @BindView(R.id.remind_frame)
    public FrameLayout remindFrame;
    @BindView(R.id.subscribe)
    public TextView subscribe;
    @BindView(R.id.rlv_expression)
    RecyclerView rlv_expression;
    /**
     * 订阅状态
     **/
    private int subscribeStatus;
    public ExpressionAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ExpressionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The vip flag travels in the arguments bundle for setupViews to read; a page built without
     * this factory has no arguments to read it from.
     */
    public static ExpressionPageFragment newInstance(boolean vip) {
        ExpressionPageFragment fragment = new ExpressionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("emoticonGroupIsVip", vip);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setStarshow(boolean starshow) {
        this.starshow = starshow;
    }

    public List<EmoticonInfo> getEmoticons() {
        return emoticons;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.expression_page_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {

        setupViews();
    }

    private void setupViews() {
        // Depends on the arguments set by newInstance.
        vip = getArguments().getBoolean("emoticonGroupIsVip");
        adapter = new ExpressionAdapter();
        rlv_expression.setAdapter(adapter);
        // The adapter reads the emoticons field, so a list given before the views existed shows as
        // soon as the grid lays out.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), landscape ? 9 : 6, GridLayoutManager.VERTICAL, false);
        rlv_expression.setLayoutManager(gridLayoutManager);
        // Tapping the reminder overlay itself only hides it.
        remindFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindFrame.setVisibility(View.GONE);
            }
        });
        // The reminder's subscribe button hides the reminder and, for a logged-in user, asks for
        // the subscribe screen: a full-screen event in landscape, a subscribe event otherwise.
        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindFrame.setVisibility(View.GONE);
                // When the user is not logged in, it prompts, opens login and sends no event.
                if (!UserMgr.getInstance().isLoggedIn()) {
                    ToastUtil.showShort(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putInt("bussiness_type", 1);
                    LoginActivity.startFromActivity(getActivity(), 51, bundle);
                    return;
                }
                if (landscape) {
                    FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
                    fullScreenBean.setShouldShowSubscribe(true);
                    EventBusManager.post(new FullScreenEvent(1001,fullScreenBean));
                } else {
                    ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent(true,true);
                    showSubscribeEvent.setSubscribeCount(2);
                    EventBusManager.post(showSubscribeEvent);
                }

                HashMap<String, String> eventParam2 = new HashMap<>();
                // Reports the cell that raised the reminder 1-based, for example "3" for the third
                // cell.
                eventParam2.put("from", "" + (selectedPosition + 1));
                if (!landscape) {

                    DataTrackerManager.getInstance().onEvent(LivingConstant.SUBSCRIBE_REMIND_CLICK, eventParam2);
                } else {

                    DataTrackerManager.getInstance().onEvent(LivingConstant.SUBSCRIBE_REMIND_CLICK_LAND, eventParam2);
                }

            }
        });
        // Keeps subscribeStatus current on the main thread until the fragment is destroyed; the
        // lock-tap handler reads this stored value.
        LivingRoomManager.getInstance().getSubscribeStatusObservable().compose(rxFragmentLifeManager.<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LogManager.e("LivingRoomManager", "getSubscribeStatus2:" + integer);
                        subscribeStatus = integer;
                    }
                });
    }

    /**
     * Asks the user to subscribe. Confirm dismisses the dialog and posts a full-screen event in
     * landscape or a VIP description event otherwise; cancel only dismisses.
     */
    private void showSubscribeDialog() {
        new CommonTextDialog(getActivity())
                .setContent(getActivity().getResources().getString(R.string.subscribe_room_noemoji))
                .setConfirmText(getActivity().getResources().getString(R.string.subscribe_emoji_more))
                .setCancelText(getActivity().getResources().getString(R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();
                        if (landscape) {
                            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
                            fullScreenBean.setShouldShowSubscribeVip(true);
                            EventBusManager.post(new FullScreenEvent(1001,fullScreenBean));
                        } else {
                            EventBusManager.post(new ShowSubscribeVipDesEvent(true));
                        }
                    }
                })
                .setOutsideCancelable(true)
                .showDialog();
    }

    /**
     * Takes a copy of the list. If the grid adapter already exists it redraws, and otherwise
     * setupViews later uses the new list.
     */
    public void setEmoticons(List<EmoticonInfo> list) {
        this.emoticons = new ArrayList<>(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    class ExpressionAdapter extends RecyclerView.Adapter {

        // 填充item布局
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because createItemHolder only makes VH holders.
            bindItemHolder((VH) holder, position);
        }

        // 返回子view个数
        @Override
        public int getItemCount() {
            return emoticons != null ? emoticons.size() : 0;
        }

        public VH createItemHolder(final ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.expression_item, parent, false));
        }

        /**
         * An empty name marks padding, a URL equal to DELETE_ITEM_TAG marks the delete button, and
         * anything else is an emoticon image. The delete entry has a non-empty name, so it passes
         * the first test.
         */
        public void bindItemHolder(final VH holder, final int position) {
            final EmoticonInfo emoticonInfo = emoticons.get(position);
            if (CommonUtil.isEmpty(emoticonInfo.sName)) {
                // For a padding cell the image is hidden and unclickable and the lock overlay
                // removed, so the cell neither shows nor reacts.
                holder.expressionImage.setVisibility(View.INVISIBLE);
                holder.expressionImage.setClickable(false);

                holder.lockFrame.setVisibility(View.GONE);
            } else {
                holder.expressionImage.setVisibility(View.VISIBLE);
                holder.expressionImage.setClickable(true);
                if (DELETE_ITEM_TAG.equals(emoticonInfo.sUrl)) {
                    // The delete icon is chosen by orientation, black in landscape and white
                    // otherwise, and by right-to-left layout direction.
                    if (landscape) {
                        if(CommonUtil.isLayoutRTL())
                        {
                            holder.expressionImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.live_chat_ic_color_delete_black_rtl));
                        }
                        else
                        {
                            holder.expressionImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.live_chat_ic_color_delete_black));
                        }

                    } else {
                        if(CommonUtil.isLayoutRTL())
                        {
                            holder.expressionImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.live_chat_ic_color_delete_white_rtl));
                        }
                        else {
                            holder.expressionImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.live_chat_ic_color_delete_white));
                        }

                    }

                    holder.lockFrame.setVisibility(View.GONE);
                } else {
                    // Loads the emoticon from its URL and shows the loading drawable both while
                    // waiting and on failure.
                    ImageLoadManager.getInstance()
                            .with(getContext())
                            .url(emoticonInfo.sUrl)
                            .placeHolder(R.drawable.ic_expression_loading)
                            .error(R.drawable.ic_expression_loading)
                            .into(holder.expressionImage);
                    // Entries that cannot be used show the lock overlay, whose own tap handler is
                    // set below.
                    if (emoticonInfo.bCanUse) {
                        holder.lockFrame.setVisibility(View.GONE);
                    } else {
                        holder.lockFrame.setVisibility(View.VISIBLE);
                    }

                }

                // A lock tap sends a logged-out user to login. Otherwise it shows a dialog,
                // reminder or toast depending on play mode and subscribeStatus, then sends
                // tracking events.
                holder.lockFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserMgr.getInstance().isLoggedIn()) {
                            ToastUtil.showShort(R.string.login_first);
                            Bundle bundle = new Bundle();
                            bundle.putInt("bussiness_type", 1);
                            LoginActivity.startFromActivity(getActivity(), 51, bundle);
                            return;
                        }


                        // Play mode is checked first, so in mode 2 the subscribe status is ignored
                        // and the dialog always shows.
                        if (LivingRoomManager.getInstance().getPlayMode() == 2) {
                            showSubscribeDialog();
                        } else {
                            if (subscribeStatus == 1) {
                                showSubscribeDialog();
                            } else if (subscribeStatus == 2) {
                                // Status 2 shows the subscribe reminder and remembers this cell
                                // for the reminder's own tracking.
                                remindFrame.setVisibility(View.VISIBLE);
                                selectedPosition = position;
                                // Delete entries send no reminder-shown event.
                                if (!DELETE_ITEM_TAG.equals(emoticonInfo.sUrl)) {
                                    HashMap<String, String> eventParam2 = new HashMap<>();
                                    eventParam2.put("from", "" + (position + 1));
                                    if (!landscape) {
                                        DataTrackerManager.getInstance().onEvent(LivingConstant.SUBSCRIBE_REMIND_SHOW, eventParam2);
                                    } else {
                                        DataTrackerManager.getInstance().onEvent(LivingConstant.SUBSCRIBE_REMIND_SHOW_LAND, eventParam2);
                                    }
                                }
                            } else if (subscribeStatus == 3) {
                                // Status 3 formats a toast with a number chosen by level plus the
                                // level: 2 for level 1, 3 for level 2, 6 for level 3, 12 for level
                                // 4, so a level-3 entry formats with (6, 3). Other levels leave
                                // alert empty and no toast appears.
                                String alert = "";
                                if (emoticonInfo.iLevel == 1) {
                                    alert = CommonUtil.formatString(ResourceUtils.getString(R.string.subscribe_emoji_guideup), 2, emoticonInfo.iLevel);
                                } else if (emoticonInfo.iLevel == 2) {
                                    alert = CommonUtil.formatString(ResourceUtils.getString(R.string.subscribe_emoji_guideup), 3, emoticonInfo.iLevel);
                                } else if (emoticonInfo.iLevel == 3) {
                                    alert = CommonUtil.formatString(ResourceUtils.getString(R.string.subscribe_emoji_guideup), 6, emoticonInfo.iLevel);
                                } else if (emoticonInfo.iLevel == 4) {
                                    alert = CommonUtil.formatString(ResourceUtils.getString(R.string.subscribe_emoji_guideup), 12, emoticonInfo.iLevel);
                                }
                                if (!TextUtils.isEmpty(alert)) {
                                    ToastUtil.showShort(alert);

                                }
                            }
                        }
                        // Every logged-in lock tap sends this event, whichever branch ran above,
                        // and so does any status other than 1 to 3.
                        HashMap<String, String> eventParam = new HashMap<>();
                        eventParam.put("lock", "lock");
                        DataTrackerManager.getInstance().onEvent(starshow ?
                                "starshow_fan_expression_click" :
                                "live_fan_expression_click", eventParam);

                        if (!DELETE_ITEM_TAG.equals(emoticonInfo.sUrl)) {
                            HashMap<String, String> eventParam2 = new HashMap<>();
                            // Levels 0 to 4 map to type values such as "2lock"; any other level
                            // sends the event without a type key.
                            if (emoticonInfo.iLevel == 0) {
                                eventParam2.put("type", "free");
                            } else if (emoticonInfo.iLevel == 1) {
                                eventParam2.put("type", "1lock");
                            } else if (emoticonInfo.iLevel == 2) {
                                eventParam2.put("type", "2lock");
                            } else if (emoticonInfo.iLevel == 3) {
                                eventParam2.put("type", "3lock");
                            } else if (emoticonInfo.iLevel == 4) {
                                eventParam2.put("type", "4lock");
                            }

                            // Positions are reported 1-based, so the first cell reports "1".
                            eventParam2.put("position", "" + (position + 1));
                            if (!landscape) {
                                DataTrackerManager.getInstance().onEvent(LivingConstant.EXPRESSION_CLICK, eventParam2);
                            } else {
                                DataTrackerManager.getInstance().onEvent(LivingConstant.EXPRESSION_CLICK_LAND, eventParam2);
                            }
                        }
                    }
                });
                // An image tap, including one on the delete button, posts the entry on the
                // "click_expression" channel. The tracking mirrors the lock branch, with "unlock"
                // values.
                holder.expressionImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NiMoMessageBus.getInstance().with("click_expression", EmoticonInfo.class).post(emoticonInfo);
                        HashMap<String, String> eventParam = new HashMap<>();
                        eventParam.put("lock", "unlock");
                        DataTrackerManager.getInstance().onEvent(starshow ?
                                "starshow_fan_expression_click" :
                                "live_fan_expression_click", eventParam);
                        // Only real emoticons send the detailed event; the delete entry sends just
                        // the general one above.
                        if (!DELETE_ITEM_TAG.equals(emoticonInfo.sUrl)) {
                            HashMap<String, String> eventParam2 = new HashMap<>();
                            if (emoticonInfo.iLevel == 0) {
                                eventParam2.put("type", "free");
                            } else if (emoticonInfo.iLevel == 1) {
                                eventParam2.put("type", "1unlock");
                            } else if (emoticonInfo.iLevel == 2) {
                                eventParam2.put("type", "2unlock");
                            } else if (emoticonInfo.iLevel == 3) {
                                eventParam2.put("type", "3unlock");
                            } else if (emoticonInfo.iLevel == 4) {
                                eventParam2.put("type", "4unlock");
                            }
                            eventParam2.put("position", "" + (position + 1));
                            if (!landscape) {
                                DataTrackerManager.getInstance().onEvent(LivingConstant.EXPRESSION_CLICK, eventParam2);
                            } else {
                                DataTrackerManager.getInstance().onEvent(LivingConstant.EXPRESSION_CLICK_LAND, eventParam2);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds one cell's image and lock overlay, looked up once when the cell's view is created.
     */
    class VH extends RecyclerView.ViewHolder {

        ImageView expressionImage;
        FrameLayout lockFrame;

        VH(View itemView) {
            super(itemView);
            expressionImage = itemView.findViewById(R.id.imv_expression);
            lockFrame = itemView.findViewById(R.id.flt_lock);

        }
    }
}
