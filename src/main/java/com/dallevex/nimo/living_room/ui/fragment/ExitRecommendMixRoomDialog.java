/*
 * Shows a full-screen, non-cancelable dialog of recommended live rooms in a two-column grid when
 * the viewer leaves a room. onCreate reads the current room, the user type flags and any cached
 * recommendation list, and asks LivingRoomViewModel for a list only when the cache is empty.
 * updateRecommendList fills the adapter once the view exists. The status field starts as fail and
 * moves to success or not_completed when a list is shown, and dismissing while it is still fail
 * sends one more show event. Tapping a room or the close button tracks the action and dismisses,
 * and the close button also forwards a back press to the activity.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.OnClick;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.decoration.NewStugAdapterItemDecoration;
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener;
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.living_room.ui.adapter.ExitRecommendMixAdapter;
import com.dallevex.nimo.living_room.ui.utils.ExitRecommendUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExitRecommendMixRoomDialog extends BaseDialogFragment {

    private View emptyView;

    private ExitRecommendMixAdapter adapter;

    private RoomBean roomBean;

    /**
     * Set in onCreate from ExitRecommendUtil's score recommend flag; together with notOrganicUser
     * and shortTimeUser it chooses the user_type sent with every event.
     */
    private boolean newUser = false;

    private boolean notOrganicUser = false;

    private boolean shortTimeUser = false;

    private ArrayList recommendList;

    private long roomType;

    private String roomTypeName;
    private final String statusNotCompleted = "not_completed";
    private final String statusSuccess = "success";
    private final String statusFail = "fail";

    /**
     * Starts as fail, so a dialog closed before any list was shown reports fail when it is
     * dismissed.
     */
    private String status = statusFail;

    /**
     * Empty unless shortTimeUser, in which case it is share or push; see onCreate.
     */
    private String from = "";

    // 推荐展示个数
    private int recommendCount = 0;

    @Override
    protected void onConfigureWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp == null) {
            return;
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public ExitRecommendMixRoomDialog() {

    }

    /**
     * Stores the list but applies it only once the view exists, so a list that arrives before
     * onCreateView is kept and applied when onCreateView calls this; a null or empty list closes
     * the dialog, and a non-empty one is shown only if none was shown before, since recommendCount
     * becomes its size and later calls return early.
     */
    private void updateRecommendList(ArrayList list){
        recommendList = list;
        if(adapter != null && emptyView != null){
            if(recommendList == null || recommendList.isEmpty()){
                dismissAllowingStateLoss();
            } else {
                if (recommendCount > 0)
                    return;
                adapter.setData(list);
                emptyView.setVisibility(View.GONE);
                ExitRecommendUtil.getInstance().recordRoomShow();
                recommendCount = recommendList.size();
                // Success when there is no room or the requested room type matches the room's own;
                // roomType 3 from the arguments against a room of type 3 gives success, against
                // type 7 gives not_completed.
                status = roomBean == null || roomType == roomBean.getRoomType() ? statusSuccess : statusNotCompleted;
                trackShow("sys/show/leaveroom_recommend");
            }
        }
    }

    public static ExitRecommendMixRoomDialog newInstance() {
        ExitRecommendMixRoomDialog fragment = new ExitRecommendMixRoomDialog();
        return fragment;
    }

    private final OnLiveItemClickListener itemClickListener = new BaseLiveItemClickListener("exit_recommend") {
        @Override
        public void onLiveRoomReport(View view, int position, LiveRoomView bean) {
            // Tracks the click before the base report, then closes the dialog.
            trackItemClick(bean, position);
            super.onLiveRoomReport(view, position, bean);
            dismissAllowingStateLoss();
        }

        @Override
        public Activity getActivity() {
            // Supplies the app's top activity to the base listener instead of this fragment's own
            // activity.
            return BaseAppManager.getInstance().getTopActivity();
        }
    };

    @Override
    public void dismissAllowingStateLoss() {
        // Covers every dismissal path, so a dialog that never showed a list still sends the show
        // event, with status fail and number 0.
        if(statusFail.equalsIgnoreCase(status)){
            trackShow("sys/show/leaveroom_recommend");
        }
        super.dismissAllowingStateLoss();
    }

    private void trackItemClick(LiveRoomView bean, int position) {
        if (bean == null || getActivity() == null) {
            return;
        }
        // Positions are sent one-based, so the first item reports 1.
        trackEvent("usr/click/leaveroom_recommend", (position + 1));
    }

    private void trackShow(String trackTag) {
        trackEvent(trackTag, -1);
    }

    private void trackEvent(String trackTag, int position) {
        Map<String, String> map = new HashMap<>();
        // Click events carry a position; show and close events pass -1 and carry the status and
        // shown count instead.
        if (position > -1) {
            map.put("position", String.valueOf(position));
        } else {
            map.put("status", status);
            map.put("number", String.valueOf(recommendCount));
        }
        // Sends 0 as the anchor id when no room is known.
        map.put("streameruid", String.valueOf(roomBean != null ? roomBean.getAnchorId() : 0));
        // New users are split by install channel, then short-time users, then everyone else;
        // newUser true with notOrganicUser false gives new_user_organic.
        map.put("user_type", newUser ? (notOrganicUser ? "new_user_channel" : "new_user_organic") : shortTimeUser ? "short_time" : "old_user");
        map.put("oms_ID", String.valueOf(ExitRecommendUtil.getInstance().getLastBackTime()));
        map.put("from", from);
        map.put("current_game_id", String.valueOf(LivingRoomManager.getInstance().getPendingAnchorId()));
        map.put("type", "multiple");
        DataTrackerManager.getInstance().onEvent(trackTag, map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131886363);
        // Back presses and outside taps do not close the dialog, so it closes through the close
        // button, a room tap or an empty list.
        setCancelable(false);
        roomBean =  (RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if(roomBean != null){
            // With no arguments, as from newInstance, the type comes from the current room; a
            // bundle without these keys gives 0 and null.
            Bundle bundle = getArguments();
            if(bundle != null){
                roomType = bundle.getLong("roomType");
                roomTypeName = bundle.getString("roomTypeName");
            } else {
                roomType = roomBean.getRoomType();
                roomTypeName = roomBean.getRoomTypeName();
            }

            // Takes the cached list from ExitRecommendUtil; a network load starts only when it is
            // missing or empty.
            recommendList = ExitRecommendUtil.getInstance().takeRecommendList(false);
            notOrganicUser = !AppFlyerSdk.getInstance().isOrganicUser();
            newUser = ExitRecommendUtil.getInstance().isScoreRecommend();
            shortTimeUser = ExitRecommendUtil.getInstance().isRecommendEnabled();
            if(shortTimeUser){
                from = "h5".equals(LivingRoomManager.getInstance().getCurrentPageTag()) ? "share" : "push";
            }
            if(recommendList == null || recommendList.isEmpty()){
                LivingRoomViewModel roomViewModel = ViewModelProviders.of(this).get(LivingRoomViewModel.class);
                int regionCode = 1033;
                // A region code that does not parse as an integer leaves the default above in
                // place.
                try {
                    regionCode = Integer.parseInt(RegionProvider.getRegionCode());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                roomViewModel.loadLiveRoomList(notOrganicUser ? 1 : 0, roomType, regionCode, roomBean.getId(), newUser ? 1 : 0, shortTimeUser ? 1 : 0);
                // Each emission goes through updateRecommendList, which shows only the first
                // non-empty list and closes on an empty one.
                roomViewModel.liveRoomListData.observe(this, itemViewModels -> updateRecommendList(itemViewModels));
            }
        }
        // Sent on every onCreate, even when no room is known and nothing is loaded.
        Map<String, String> map = new HashMap<>();
        map.put("udbid", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()));
        map.put("game_id", String.valueOf(LivingRoomManager.getInstance().getPendingAnchorId()));
        DataTrackerManager.getInstance().onEvent("show/exit_liveroom_follow_popup", map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_mix_exit_recommend, null, false);
        TextView tagText = mRootView.findViewById(R.id.recomment_tag);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycle_view);
        emptyView = mRootView.findViewById(R.id.empty);
        // The tag line appears only for new, non-organic users with a room type name; the name is
        // colored at its first occurrence and left plain if the formatted text does not contain
        // it.
        if(newUser && notOrganicUser && !TextUtils.isEmpty(roomTypeName)){
            tagText.setVisibility(View.VISIBLE);
            String text = String.format(ResourceUtils.getString2(R.string.leaveroom_recommend_tag4), roomTypeName);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            int firstStartIndex = text.indexOf(roomTypeName);
            if (firstStartIndex != -1) {
                ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.common_borderbutton_purple)),
                        firstStartIndex, firstStartIndex + roomTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tagText.setText(ssb);
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ExitRecommendMixAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        DensityUtil.dip2px(getContext(), 5);
        int bottomSpace = DensityUtil.dip2px(getContext(), 11);
        int leftRightSpace = DensityUtil.dip2px(getContext(), 14);
        NewStugAdapterItemDecoration itemDecoration = new NewStugAdapterItemDecoration(bottomSpace, leftRightSpace);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setItemClickListener(itemClickListener);
        // Applies a list already present from the cache or an earlier emission, now that adapter
        // and emptyView exist.
        updateRecommendList(recommendList);
        return mRootView;
    }

    @OnClick(R.id.fl_cancel)
    public void onViewClick(){
        // Tracked before dismissing, so a dialog still in fail status sends this close event and
        // then the show event, after which a back press is forwarded to the activity.
        trackShow("usr/click/close_leaveroom_recommend");
        dismissAllowingStateLoss();
        if(getActivity() != null){
            getActivity().onBackPressed();
        }
    }

}
