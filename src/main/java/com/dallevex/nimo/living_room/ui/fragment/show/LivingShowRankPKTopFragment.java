/*
 * Shows the PK ranking panel of a live show: an MVP header, a leading-side banner and two vertical
 * fan lists, one for each side of the PK. The first data comes from a SyncPKTop3Fans snapshot
 * passed in the fragment arguments. Later lists come from PkRankViewModel, whose left and right
 * LiveData results are observed and pushed into two LivingRoomPkRankListAdapter instances. Scores
 * and anchor ids are read fresh from the LivingShowLinkManager singleton on each call. Bus events
 * 9002 and 9003 re-run the banner and list requests. When a side has no data or fails, it shows
 * three blank PKFanData rows.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.Nimo.PKFanData;
import com.duowan.Nimo.PKFanListRsp;
import com.duowan.NimoStreamer.SyncPKTop3Fans;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.demand.activity.adapter.PkTopItemDecoration;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomPkRankListAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.viewmodel.PkRankViewModel;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class LivingShowRankPKTopFragment extends LivingRoomBaseFragment implements OnRefreshListener {


    @BindView(com.dallevex.nimo.living_room.R.id.rank_root)
    RelativeLayout rankRoot;
    @BindView(com.dallevex.nimo.living_room.R.id.iv_avatar)
    ImageView mvpIconImg;
    @BindView(com.dallevex.nimo.living_room.R.id.icon_mvp)
    ImageView mvpMvpIconImg;
    @BindView(com.dallevex.nimo.living_room.R.id.name_mvp)
    TextView mvpNameTv;
    @BindView(com.dallevex.nimo.living_room.R.id.diamond_img)
    ImageView mvpDiamondImg;
    @BindView(com.dallevex.nimo.living_room.R.id.diamond_num)
    TextView mvpDiamondCountTv;
    @BindView(com.dallevex.nimo.living_room.R.id.pk_help)
    ImageView mvpHelpImg;
    @BindView(com.dallevex.nimo.living_room.R.id.pk_rule)
    TextView mvpRuleTv;
    @BindView(com.dallevex.nimo.living_room.R.id.pk_leading_bg)
    RelativeLayout pkLeadingBg;
    @BindView(com.dallevex.nimo.living_room.R.id.left_leading)
    TextView pkLeftLeadingTv;
    @BindView(com.dallevex.nimo.living_room.R.id.right_leading)
    TextView pkRightLeadingTv;
    @BindView(com.dallevex.nimo.living_room.R.id.left_recycler_frame)
    FrameLayout pkLeftFrame;
    @BindView(com.dallevex.nimo.living_room.R.id.left_recycler)
    RecyclerView pkLeftRv;
    @BindView(com.dallevex.nimo.living_room.R.id.right_recycler_frame)
    FrameLayout pkRightFrame;
    @BindView(com.dallevex.nimo.living_room.R.id.right_recycler)
    RecyclerView pkRightRv;

    /**
     * Snapshot read from the arguments in initViews and replaced by the data of event 9003.
     * updateMvp reads its tMVPFan on every call, while only initViews reads its two side lists.
     */
    private SyncPKTop3Fans pkTop3Fans;

    /**
     * Built in initViews with flag true for the left list and false for the right. Each stays null
     * before that, which the setters and updateMvp check.
     */
    LivingRoomPkRankListAdapter leftAdapter;
    LivingRoomPkRankListAdapter rightAdapter;

    /**
     * Obtained in initViews. refreshRankData sends its requests through it, and initViews
     * registers observers on its four LiveData fields.
     */
    PkRankViewModel viewModel;

    @Override
    public AbsBasePresenter onCreatePresenter() {
        return createPresenter();
    }


    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.living_room.R.layout.living_show_rank_pk_list_layout;
    }


    @Override
    protected void onStatusChanged(int type) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Stores the snapshot under the key "syncPKTop3Fans", which is the same key initViews reads
     * back. A null rank ends up as a null pkTop3Fans, and initViews then shows blank rows on both
     * sides.
     */
    public static LivingShowRankPKTopFragment newInstance(SyncPKTop3Fans rank) {
        LivingShowRankPKTopFragment fragment = new LivingShowRankPKTopFragment();
        Bundle args = new Bundle();
        args.putSerializable("syncPKTop3Fans",rank);
        fragment.setArguments(args);
        return fragment;
    }


    public LivingRoomRankPresenterImpl createPresenter() {
        return new LivingRoomRankPresenterImpl();
    }


    @Override
    protected void onReset() {

    }


    @Override
    protected void loadData() {
        // loadData and onRefresh both only re-request the fan lists for the two sides.
        refreshRankData();
    }

    @Override
    protected View getTargetView() {
        return rankRoot;
    }

    /**
     * The order of steps matters here: observers are registered first, then the adapters are
     * built, then the banner and MVP header are filled, then the snapshot lists or placeholders
     * are shown. updateMvp needs the adapters to exist so it can pass the MVP to both of them.
     * setLeftFans and setRightFans drop their data while their adapter is null.
     */
    @Override
    protected void initViews() {
        // Arguments are absent when the fragment was not built through newInstance. pkTop3Fans
        // then stays null and both lists get placeholders further down.
        if (getArguments()!=null){
            pkTop3Fans = (SyncPKTop3Fans) getArguments().getSerializable("syncPKTop3Fans");
        }

        viewModel = ViewModelProviders.of(this).get(PkRankViewModel.class);

        // This uses a raw Observer, so the value is cast. A null response or an empty vFans fills
        // the left list with three blank PKFanData rows instead.
        viewModel.leftFanList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleFanList((PKFanListRsp) o);
            }

            private void handleFanList(PKFanListRsp o) {
                if (o != null && o.getVFans() != null && o.getVFans().size() > 0) {
                    setLeftFans(o.getVFans());
                }else {
                    ArrayList<PKFanData> defaultList = new ArrayList<>();
                    defaultList.add(new PKFanData());
                    defaultList.add(new PKFanData());
                    defaultList.add(new PKFanData());
                    setLeftFans(defaultList);

                }
            }
        });

        // Follows the same rule as the left observer, but feeds the right adapter.
        viewModel.rightFanList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleFanList((PKFanListRsp) o);
            }

            private void handleFanList(PKFanListRsp o) {
                if (o != null && o.getVFans() != null && o.getVFans().size() > 0) {
                    setRightFans(o.getVFans());
                }else {

                    ArrayList<PKFanData> defaultList = new ArrayList<>();
                    defaultList.add(new PKFanData());
                    defaultList.add(new PKFanData());
                    defaultList.add(new PKFanData());
                    setRightFans(defaultList);
                }


            }
        });
        // Only a non-null error replaces the left list with three blank rows. A null value leaves
        // the current rows in place.
        viewModel.leftFanError.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleError((Throwable) o);
            }

            private void handleError(Throwable o) {
                if (o!=null){
                    ArrayList<PKFanData> defaultList = new ArrayList<>();
                    defaultList.add(new PKFanData());
                    defaultList.add(new PKFanData());
                    defaultList.add(new PKFanData());
                    setLeftFans(defaultList);

                }
            }
        });

        // Works the same as the left error handler, but for the right list.
        viewModel.rightFanError.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleError((Throwable) o);
            }

            private void handleError(Throwable o) {
                if (o!=null){
                    ArrayList<PKFanData> defaultList = new ArrayList<>();
                    defaultList.add(new PKFanData());
                    defaultList.add(new PKFanData());
                    defaultList.add(new PKFanData());
                    setRightFans(defaultList);
                }

            }
        });


        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        pkLeftRv.setLayoutManager(layoutManager);
        pkRightRv.setLayoutManager(layoutManager1);

        leftAdapter = new LivingRoomPkRankListAdapter(getContext(), true);
        rightAdapter = new LivingRoomPkRankListAdapter(getContext(), false);
        pkLeftRv.setAdapter(leftAdapter);
        pkRightRv.setAdapter(rightAdapter);

        // The 4 dp item spacing is converted to pixels for the current screen density before it
        // reaches the decoration.
        pkLeftRv.addItemDecoration(new PkTopItemDecoration(DensityUtil.dip2px(getContext(), 4)));
        pkRightRv.addItemDecoration(new PkTopItemDecoration(DensityUtil.dip2px(getContext(), 4)));


        // Tapping a fan posts that fan's uid as a Long on the "show_user_info_dialog" bus channel.
        // The right list posts the same way.
        leftAdapter.setItemClickListener(new LivingRoomPkRankListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(PKFanData data, int position) {
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(data.fan.lUid);
            }
        });

        rightAdapter.setItemClickListener(new LivingRoomPkRankListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(PKFanData data, int position) {
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(data.fan.lUid);
            }
        });

        // The banner and header are set before the lists, so updateMvp can already hand the MVP to
        // both adapters.
        updateLeadingState();
        updateMvp();

        // Only non-empty side lists from the snapshot are shown, and each entry is unwrapped
        // through its data field. A null or empty side leaves its adapter as it was built.
        if (pkTop3Fans!=null){
            if (pkTop3Fans.vFromFans != null && pkTop3Fans.vFromFans.size() > 0) {
                ArrayList<PKFanData> left = new ArrayList<>();
                for (int i = 0; i < pkTop3Fans.vFromFans.size(); i++) {
                    left.add(pkTop3Fans.vFromFans.get(i).data);
                }
                if (left.size() > 0) {
                    setLeftFans(left);
                }
            }

            if (pkTop3Fans.vToFans != null && pkTop3Fans.vToFans.size() > 0) {
                ArrayList<PKFanData> right = new ArrayList<>();
                for (int i = 0; i < pkTop3Fans.vToFans.size(); i++) {
                    right.add(pkTop3Fans.vToFans.get(i).data);
                }
                if (right.size() > 0) {
                    setRightFans(right);
                }
            }
        }else {

            // With no snapshot at all, both sides get three blank rows.
            ArrayList<PKFanData> leftDefault = new ArrayList<>();
            leftDefault.add(new PKFanData());
            leftDefault.add(new PKFanData());
            leftDefault.add(new PKFanData());
            setLeftFans(leftDefault);

            ArrayList<PKFanData> rightDefault = new ArrayList<>();
            rightDefault.add(new PKFanData());
            rightDefault.add(new PKFanData());
            rightDefault.add(new PKFanData());
            setRightFans(rightDefault);
        }


        // The help icon and the rule text post the same event 9004, so both lead to the same
        // handling.
        mvpHelpImg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusManager.post(new EventCenter<>(9004));
                    }
                });

        mvpRuleTv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusManager.post(new EventCenter<>(9004));
                    }
                });
    }

    /**
     * Reads both scores and picks one of three states. For example, left 120 against right 80
     * shows only the left label on the red background. 80 against 120 shows only the right label
     * on the blue background. A tie such as 0 against 0 hides both labels on the draw background.
     */
    private void updateLeadingState() {
        if (LivingShowLinkManager.getInstance().getLeftScore() > LivingShowLinkManager.getInstance().getRightScore()) {
            pkLeftLeadingTv.setVisibility(View.VISIBLE);
            pkRightLeadingTv.setVisibility(View.GONE);
            pkLeadingBg.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_pkdata_red);
        } else if (LivingShowLinkManager.getInstance().getLeftScore() < LivingShowLinkManager.getInstance().getRightScore()) {
            pkLeftLeadingTv.setVisibility(View.GONE);
            pkRightLeadingTv.setVisibility(View.VISIBLE);
            pkLeadingBg.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_pkdata_blue);
        } else {
            pkLeftLeadingTv.setVisibility(View.GONE);
            pkRightLeadingTv.setVisibility(View.GONE);
            pkLeadingBg.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_pkdata_draw);
        }
    }

    /**
     * The isAdded check guards the handlers, because they use getContext and the bound views.
     * Event 9002 refreshes the banner and re-requests both lists. Event 9003 also replaces the
     * snapshot and redraws the MVP header, but is ignored when its data is null. The new
     * snapshot's side lists are not shown directly; the lists change only through the re-requested
     * ViewModel data.
     */
    @Override
    protected void onEvent(EventCenter eventCenter) {
        if (isAdded()) {
            int eventCode = eventCenter.getEventCode();
            if(eventCode == 9002){
                updateLeadingState();
                refreshRankData();
            }else if (eventCode == 9003){
                SyncPKTop3Fans rankData = (SyncPKTop3Fans) eventCenter.getData();
                if (rankData!=null){
                    pkTop3Fans = rankData;
                    updateMvp();
                    updateLeadingState();
                    refreshRankData();
                }
            }
        }
    }


    /**
     * Calls clearFans before setFans on the left adapter. Does nothing while the adapter is still
     * null.
     */
    public void setLeftFans(ArrayList<PKFanData> data) {
        if (leftAdapter != null) {
            leftAdapter.clearFans();
            leftAdapter.setFans(data);
        }
    }


    /**
     * Does the same as setLeftFans, for the right adapter.
     */
    public void setRightFans(ArrayList<PKFanData> data) {
        if (rightAdapter != null) {
            rightAdapter.clearFans();
            rightAdapter.setFans(data);
        }
    }

    /**
     * Shows the MVP only when every link from pkTop3Fans down to the user is present and the uid
     * is above zero. Otherwise the header shows the rule strings, hides the MVP and diamond icons
     * and switches the text colors. In the MVP case the fan is also handed to both adapters, and
     * the avatar falls back to a seat drawable when its URL is empty.
     */
    private void updateMvp() {
        if (pkTop3Fans != null && pkTop3Fans.tMVPFan != null && pkTop3Fans.tMVPFan.fan != null && pkTop3Fans.tMVPFan.fan.lUid > 0 && pkTop3Fans.tMVPFan.fan.getUser() != null) {
            PKFanData fan = pkTop3Fans.tMVPFan;
            if (rightAdapter != null) {
                rightAdapter.setCurrentUserFan(fan);
            }
            if (leftAdapter != null) {
                leftAdapter.setCurrentUserFan(fan);
            }

            if (!TextUtils.isEmpty(fan.fan.getUser().sAvatarUrl)) {
                ImageLoadManager.getInstance().with(getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(fan.fan.getUser().sAvatarUrl).asCircle().into(mvpIconImg);
            } else {
                mvpIconImg.setImageResource(com.dallevex.nimo.R.drawable.pk_mvp_seat);
            }
            mvpMvpIconImg.setVisibility(View.VISIBLE);
            mvpDiamondImg.setVisibility(View.VISIBLE);
            mvpNameTv.setTextColor(getContext().getResources().getColor(com.dallevex.nimo.R.color.color_ff9770));
            mvpDiamondCountTv.setTextColor(getContext().getResources().getColor(com.dallevex.nimo.R.color.color_1a1a1a));
            mvpNameTv.setText(fan.fan.getUser().sNickName);
            // Concatenating with an empty string turns iGift into its decimal text; for example,
            // 250 becomes "250".
            mvpDiamondCountTv.setText(pkTop3Fans.tMVPFan.iGift + "");
            //调整名称和钻石数的左边距
            RelativeLayout.LayoutParams nameLp = (RelativeLayout.LayoutParams) mvpNameTv.getLayoutParams();
            // The MVP state uses 2 dp and 3 dp margins, while the placeholder branch below uses 13
            // dp for both. Each branch must set both margins, or the spacing from the other state
            // would carry over.
            nameLp.leftMargin = DensityUtil.dip2px(getContext(), 2);
            mvpNameTv.setLayoutParams(nameLp);

            RelativeLayout.LayoutParams diamondLp = (RelativeLayout.LayoutParams) mvpDiamondCountTv.getLayoutParams();
            diamondLp.leftMargin = DensityUtil.dip2px(getContext(), 3);
            mvpDiamondCountTv.setLayoutParams(diamondLp);
        } else {
            mvpMvpIconImg.setVisibility(View.GONE);
            mvpDiamondImg.setVisibility(View.GONE);
            mvpNameTv.setTextColor(getContext().getResources().getColor(com.dallevex.nimo.R.color.color_1A1A1A));
            mvpDiamondCountTv.setTextColor(getContext().getResources().getColor(com.dallevex.nimo.R.color.color_999999));
            mvpNameTv.setText(getContext().getResources().getString(com.dallevex.nimo.R.string.pk_mvp_rules_1));
            mvpDiamondCountTv.setText(getContext().getResources().getString(com.dallevex.nimo.R.string.pk_mvp_rules_4));
            //调整名称和钻石数的左边距
            RelativeLayout.LayoutParams nameLp = (RelativeLayout.LayoutParams) mvpNameTv.getLayoutParams();
            nameLp.leftMargin = DensityUtil.dip2px(getContext(), 13);
            mvpNameTv.setLayoutParams(nameLp);

            RelativeLayout.LayoutParams diamondLp = (RelativeLayout.LayoutParams) mvpDiamondCountTv.getLayoutParams();
            diamondLp.leftMargin = DensityUtil.dip2px(getContext(), 13);
            mvpDiamondCountTv.setLayoutParams(diamondLp);
        }
    }


    @Override
    public void onRefresh() {
        refreshRankData();
    }


    /**
     * Requests a side only when LivingShowLinkManager currently has an anchor for it, and passes
     * that anchor's lPresenterId. Results arrive through the LiveData observers registered in
     * initViews. A side with no anchor keeps its current rows.
     */
    private void refreshRankData(){
        if (LivingShowLinkManager.getInstance().getLeftAnchor()!=null) {
            viewModel.requestLeftFans(LivingShowLinkManager.getInstance().getLeftAnchor().lPresenterId);
        }

        if(LivingShowLinkManager.getInstance().getRightAnchor()!=null) {
            viewModel.requestRightFans(LivingShowLinkManager.getInstance().getRightAnchor().lPresenterId);
        }
    }



}
