/*
 * Shows a fan-badge dialog for the current living room in one of three layouts, chosen from the
 * badge list that the activity-scoped FansViewModel publishes. onCreate registers
 * forever-observers on the badge-list and room-info LiveData. These fill the shared fields badges,
 * ticketGiftId, currentRoomBadgeStatus, roomBean and isLiveRoom, and they pick mode unless setMode
 * already supplied a nonzero value. onCreateView reads mode once and builds one of four results:
 * the badge list (1), the join prompt that sends the ticket gift (3), the no-fan-group notice (2),
 * or, for any other mode, a hidden view that dismisses itself. onDestroy unregisters both
 * observers.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseDialogFragment;
import com.dallevex.nimo.livingroom.bean.BadgeBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.serviceapi.response.BadgeListRsp;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JoinFansGroupDialog extends LivingRoomBaseDialogFragment {
    public static final String TAG = "JoinFansGroupDialog";

    /**
     * The badge observer clears and refills this list in place, and BadgeAdapter binds from it, so
     * the adapter always reads the same list instance.
     */
    private List<BadgeBean> badges = new ArrayList<>();
    private BadgeAdapter badgeAdapter;
    private FansViewModel fansViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    /**
     * Both observers are kept so that onDestroy can remove them, because observeForever
     * registrations are not tied to the fragment lifecycle.
     */
    private Observer badgeListObserver;
    private Observer roomInfoObserver;

    /**
     * A value of 0 means undecided and lets the badge observer choose; 1 is the badge list, 2 the
     * no-fan-group view and 3 the join view. onCreateView hides and dismisses the dialog for any
     * other value.
     */
    private int mode = 0;
    private int currentRoomBadgeStatus;
    private RoomBean roomBean;
    private boolean isLiveRoom;
    private String from;

    /**
     * Gift id returned with the badge list; it is looked up in GiftDataListManager both for the
     * join text and for the gift sent when joining or gaining a badge.
     */
    private int ticketGiftId = 0;

    /**
     * The source tag travels in the arguments Bundle so that onCreate can read it back, including
     * after the fragment is recreated.
     */
    public static JoinFansGroupDialog newInstance(String from) {

        Bundle args = new Bundle();
        args.putString("from", from);
        JoinFansGroupDialog fragment = new JoinFansGroupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        setCancelable(true);
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            from = bundle.getString("from");
        }

        // Everything below needs a live activity to scope the view models to; if this check fails,
        // both observer fields stay null, and onDestroy's null checks rely on that.
        if (CommonViewUtil.isValidActivity(getActivity())) {
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            // If the LiveData already holds a value, observeForever delivers it right away, so
            // mode can already be decided before onCreateView runs.
            fansViewModel.badgeList.observeForever(badgeListObserver = new Observer() {
                @Override
                public void onChanged(@Nullable Object object) {
                    updateBadgeList((BadgeListRsp) object);
                }

                public void updateBadgeList(@Nullable BadgeListRsp badgeListRsp) {
                    LogManager.d(TAG, "barrageColorsRsp============");
                    // Updates that arrive after the fragment is detached are dropped.
                    if (!isAdded()) {
                        return;
                    }

                    // An empty, failed or non-200 response leaves every earlier field untouched,
                    // including mode.
                    if (badgeListRsp == null || badgeListRsp.data == null || badgeListRsp.code != 200) {
                        return;
                    }

                    ticketGiftId = badgeListRsp.data.ticketGiftId;
                    currentRoomBadgeStatus = badgeListRsp.data.currentRoomBadgeStatus;
                    // A null list keeps the previous badges, but the mode choice below still runs
                    // on them.
                    if (badgeListRsp.data.list != null) {
                        badges.clear();
                        badges.addAll(badgeListRsp.data.list);
                        if (badgeAdapter != null) {
                            badgeAdapter.notifyDataSetChanged();
                        }
                    }

                    // Pick the dialog mode from the loaded badges unless it was set explicitly
                    if (mode == 0) {
                        // Example: two badges give mode 1, and so does a single badge with status
                        // 1. A single badge with status 0, or no badges at all, falls through to
                        // mode 2 when the room status is -1 and to mode 3 otherwise.
                        if (badges.size() > 1 || (badges.size() == 1 && badges.get(0).badgeStatus == 1)) {
                            mode = 1;
                        } else {
                            if (badgeListRsp.data.currentRoomBadgeStatus == -1) {
                                mode = 2;
                            } else {
                                mode = 3;
                            }
                        }
                    }
                }

            });

            // Seeded from LivingRoomManager here and kept current by the room-info observer; a
            // business type of 1 selects the "live_" event names, and any other value selects
            // "starshow_".
            roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
            isLiveRoom = roomBean.getBusinessType() == 1;

            roomInfoViewModel = ViewModelProviders.of(getActivity())
                    .get(NiMoLivingRoomInfoViewModel.class);
            roomInfoViewModel.roomInfo.observeForever(roomInfoObserver = new Observer() {
                @Override
                public void onChanged(@Nullable Object object) {
                    updateRoomBean((RoomBean) object);
                }

                public void updateRoomBean(@Nullable RoomBean roomBean) {
                    if (roomBean == null) {
                        return;
                    }

                    JoinFansGroupDialog.this.roomBean = roomBean;
                    isLiveRoom = JoinFansGroupDialog.this.roomBean.getBusinessType() == 1;
                }
            });

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // mode is read only here, so a later mode change from the observer does not rebuild an
        // already-created view.
        if (mode == 1) {
            if (roomBean != null && roomBean.getAnchorId() != 0) {
                // Reloads the list for this room's anchor, and an anchor id of 0 skips the reload.
                // The reply comes back through badgeListObserver, which calls notifyDataSetChanged
                // once badgeAdapter is assigned below.
                fansViewModel.loadBadgeList(roomBean.getAnchorId(), -1);
            }

            v = LayoutInflater.from(getActivity()).inflate(R.layout.badge_list_dialog, null, false);
            v.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAllowingStateLoss();
                }
            });

            TextView textView = v.findViewById(R.id.txt_fans_description);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page address is built from the tips base constant, the app language id
                    // and the fixed page name.
                    WebBrowserActivity.launch(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getAppLanguageId() + "/fan-description.html", "");
                    DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_list_explain_click" : "starshow_fan_list_explain_click", null);
                }
            });

            RecyclerView rlvBadge = v.findViewById(R.id.rlv_badge);
            badgeAdapter = new BadgeAdapter();
            rlvBadge.setAdapter(badgeAdapter);
            rlvBadge.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            HashMap<String, String> args = new HashMap<>();
            // The count leaves out one badge unless the current room's badge status is 1: for
            // example, three badges with status 0 report 2, and with status 1 they report 3.
            args.put("number", String.valueOf(currentRoomBadgeStatus == 1 ? badges.size() : badges.size() - 1));
            DataTrackerManager.getInstance().onEvent(isLiveRoom ? "live_fan_list_enter" : "starshow_fan_list_enter", args);

        } else {
            v = LayoutInflater.from(getActivity()).inflate(R.layout.join_fans_dialog, null, false);
            v.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAllowingStateLoss();
                }
            });

            if (mode == 3) {
                v.findViewById(R.id.llt_content).setVisibility(View.VISIBLE);
                v.findViewById(R.id.llt_no_content).setVisibility(View.GONE);

                // Null when ticketGiftId is 0 or is missing from the gift list. The ticket text
                // then keeps its layout default, and tapping join shows the network-error toast.
                final GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(ticketGiftId);
                if (giftItem != null) {
                    TextView txtTicket = v.findViewById(R.id.txt_ticket);
                    String txtTicketString = String.format(ResourceUtils.getString(R.string.gift_ticket), giftItem.sGiftName);
                    SpannableStringBuilder style = new SpannableStringBuilder(txtTicketString);
                    // Colours only the first occurrence of the gift name inside the formatted
                    // string.
                    style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_6f00ed)),
                            txtTicketString.indexOf(giftItem.sGiftName),
                            txtTicketString.indexOf(giftItem.sGiftName) + giftItem.sGiftName.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtTicket.setText(style);
                }

                v.findViewById(R.id.txt_join_fans).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> args = new HashMap<>();
                        args.put("logined", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
                        DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_join_click":"starshow_fan_join_click", args);

                        // The success and fail event names are stored under this room's anchor id
                        // before the login check, so they are set even when the login branch
                        // returns early.
                        LivingRoomManager.getInstance().getSuccessEventMap().put(roomBean.getAnchorId(), (isLiveRoom?"live_fan_join_success":"starshow_fan_join_success"));
                        LivingRoomManager.getInstance().getFailEventMap().put(roomBean.getAnchorId(), (isLiveRoom?"live_fan_join_fail":"starshow_fan_join_fail"));
                        // When the user is not logged in, the code records login action 1, reports
                        // a join failure of type "login" and closes the dialog without sending
                        // anything.
                        if (!LivingRoomUtil.checkLogin(getContext(), "live_gift", isLiveRoom, 56)) {
                            LivingRoomManager.getInstance().setLoginAction(1);

                            HashMap<String, String> args2 = new HashMap<>();
                            args2.put("type", "login");
                            DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_join_fail":"starshow_fan_join_fail", args2);

                            dismissAllowingStateLoss();
                            return;
                        }

                        if (giftItem != null) {
                            GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                            // Sends one unit of the ticket gift to the current room, using the
                            // activity-scoped GiftViewModel.
                            giftViewModel.sendGift(getActivity(), roomBean, giftItem, 1, false);
                        } else {
                            ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
                        }

                        dismissAllowingStateLoss();
                    }
                });

                DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_join_enter":"starshow_fan_join_enter", null);
            } else if (mode == 2) {
                v.findViewById(R.id.llt_content).setVisibility(View.GONE);
                v.findViewById(R.id.llt_no_content).setVisibility(View.VISIBLE);
                v.findViewById(R.id.txt_fans_description).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebBrowserActivity.launch(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getAppLanguageId() + "/fan-description.html", "");
                        DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_nofan_explain_click":"starshow_fan_nofan_explain_click", null);
                    }
                });

                DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_nofan_enter":"starshow_fan_nofan_enter", null);
            } else {
                // Reached for mode 0, which means the badge list never arrived in time, and for
                // any unknown value: the view is returned hidden and the dialog closes itself.
                v.setVisibility(View.GONE);
                dismissAllowingStateLoss();
            }

        }
        return v;
    }

    @Override
    public void onStart() {
        // Any exception from the base onStart is printed and swallowed instead of propagating.
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog on any configuration change, such as rotation, but only when the base
        // class's isSafeToShow check passes for the activity.
        if (isSafeToShow(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks skip the removals when onCreate found no valid activity and therefore
        // registered nothing.
        if (badgeListObserver != null) {
            fansViewModel.badgeList.removeObserver(badgeListObserver);
        }
        if (roomInfoObserver != null) {
            roomInfoViewModel.roomInfo.removeObserver(roomInfoObserver);
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Takes effect only if called before onCreateView; a nonzero value also stops the badge
     * observer from choosing a mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }


    /**
     * Binds rows straight from the dialog's badges list and calls back into the dialog's view
     * models and fields, so it only works as an inner class of a live dialog.
     */
    class BadgeAdapter extends RecyclerView.Adapter {

        BadgeAdapter() {
            super();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindBadge((VH) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            return createBadgeHolder(parent, position);
        }


        public VH createBadgeHolder(ViewGroup parent, int position) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.badge_list_item, parent, false));
        }

        public void bindBadge(VH holder, int position) {
            final BadgeBean badge = badges.get(position);
            holder.badgeTitle.setText(badge.anchorName);
            holder.currentPoint.setText(String.valueOf(badge.nowIntimate));
            holder.needPoint.setText(" / " + String.valueOf(badge.nextNeedIntimate));

            holder.limitPoint.setText(" / " + String.valueOf(badge.limitGrowthValue));

            holder.todayPoint.setText(String.valueOf(badge.growthValue));

            // Holders are recycled, so the point and not-created layouts are reset on every bind
            // before the branches below change them.
            holder.pointLayout.setVisibility(View.VISIBLE);
            holder.noCreateLayout.setVisibility(View.GONE);

            // The wear flag is checked before the status, so a worn badge shows the "already wear"
            // style whatever its badgeStatus is.
            if (badge.wear) {
                holder.wearButton.setTextColor(ResourceUtils.getColor(R.color.common_text_color_yellow));
                holder.wearButton.setBackgroundResource(R.drawable.btn_yellow_square_radius2);
                holder.wearButton.setText(ResourceUtils.getString(R.string.already_wear));
            } else if (badge.badgeStatus == 1) {
                holder.wearButton.setTextColor(ResourceUtils.getColor(R.color.common_text_color_white));
                holder.wearButton.setBackgroundResource(R.drawable.btn_yellow_radius2);
                holder.wearButton.setText(ResourceUtils.getString(R.string.to_wear));
            } else if (badge.badgeStatus == 0) {
                holder.noTipText.setText(ResourceUtils.getString(R.string.not_gain));
                holder.pointLayout.setVisibility(View.INVISIBLE);
                holder.noCreateLayout.setVisibility(View.VISIBLE);
                holder.wearButton.setTextColor(ResourceUtils.getColor(R.color.common_text_color_white));
                holder.wearButton.setBackgroundResource(R.drawable.btn_yellow_radius2);
                holder.wearButton.setText(ResourceUtils.getString(R.string.to_gain));
            } else {
                holder.noTipText.setText("");
                holder.pointLayout.setVisibility(View.INVISIBLE);
                holder.noCreateLayout.setVisibility(View.VISIBLE);
                holder.wearButton.setBackground(null);
                holder.wearButton.setText(ResourceUtils.getString(R.string.fan_not_create));
                holder.wearButton.setTextColor(getResources().getColor(R.color.common_text_color_yellow));
            }

            holder.wearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status 1 reports the wear click, and then does nothing more if the badge is
                    // already worn.
                    if (badge.badgeStatus == 1) {
                        DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_list_wear_click":"starshow_fan_list_wear_click", null);
                        if (badge.wear) {
                            return;
                        }

                        fansViewModel.wearBadge(badge.badgeId);
                    } else if (badge.badgeStatus == -1) {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.streamer_not_createfan));
                        DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_list_gain_click":"starshow_fan_list_gain_click", null);
                    } else {
                        LivingRoomManager.getInstance().getSuccessEventMap().put(roomBean.getAnchorId(), (isLiveRoom?"live_fan_gain_success":"starshow_fan_gain_success"));
                        LivingRoomManager.getInstance().getFailEventMap().put(roomBean.getAnchorId(), (isLiveRoom?"live_fan_gain_fail":"starshow_fan_gain_fail"));
                        final GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(ticketGiftId);
                        if (giftItem != null) {
                            GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                            giftViewModel.sendGift(getActivity(), roomBean, giftItem, 1, false);
                        } else {
                            ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
                        }

                        DataTrackerManager.getInstance().onEvent(isLiveRoom?"live_fan_list_gain_click":"starshow_fan_list_gain_click", null);
                        dismissAllowingStateLoss();
                    }
                }
            });

            holder.badgeView.setBadge(badge.level, badge.badgeName, badge.badgeStatus);
            holder.badgeView.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows.
            return badges != null ? badges.size() : 0;
        }
    }


    /**
     * Caches the row's subviews once per inflated row so that bindBadge avoids repeated lookups.
     */
    class VH extends RecyclerView.ViewHolder {

        FansBadgeView badgeView;
        TextView badgeTitle;
        TextView currentPoint;
        TextView needPoint;
        TextView limitPoint;
        TextView todayPoint;
        TextView wearButton;
        LinearLayout pointLayout;
        LinearLayout noCreateLayout;
        TextView noTipText;

        VH(View itemView) {
            super(itemView);
            badgeView = itemView.findViewById(R.id.llt_fbv);
            badgeTitle = itemView.findViewById(R.id.txt_badge_title);
            currentPoint = itemView.findViewById(R.id.txt_current_point);
            needPoint = itemView.findViewById(R.id.txt_need_point);
            todayPoint = itemView.findViewById(R.id.txt_today_point);
            limitPoint = itemView.findViewById(R.id.txt_limit_point);
            wearButton = itemView.findViewById(R.id.txt_wear);
            pointLayout = itemView.findViewById(R.id.llt_point);
            noCreateLayout = itemView.findViewById(R.id.llt_no_create);
            noTipText = itemView.findViewById(R.id.txt_no_tip);
        }


    }

}
