/*
 * Abstract fragment that draws a two-sided PK ranking: an MVP row, a banner showing which side
 * leads, and two vertical fan lists, left and right. Subclasses supply the rank lists, the MVP
 * fan, the rule URL, the team flag and the loading step. initViews registers the PkRankViewModel
 * observers and creates both adapters, then draws the banner, MVP row and lists once. The
 * observers and populateRankLists both feed updateLeftList and updateRightList, which replace an
 * adapter's rows, so whichever runs last decides what is shown. A null or empty list is drawn as
 * three blank PKFanData rows.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.demand.activity.adapter.PkTopItemDecoration;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomPkRankListAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.viewmodel.PkRankViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.ShowRoomPkRankDialog;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.usercard.AudioUserCardParams;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.pkbase.PKFanData;
import com.calnorel.wup.pkbase.PKFanSyncData;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public abstract class AbsLivingShowRankPKTopFragment extends LivingRoomBaseFragment implements OnRefreshListener {
    @BindView(R.id.rank_root)
    RelativeLayout rankRoot;
    @BindView(R.id.iv_avatar)
    ImageView mvpIconImg;
    @BindView(R.id.icon_mvp)
    ImageView mvpMvpIconImg;
    @BindView(R.id.name_mvp)
    TextView mvpNameTv;
    @BindView(R.id.diamond_img)
    ImageView mvpDiamondImg;
    @BindView(R.id.diamond_num)
    TextView mvpDiamondCountTv;
    @BindView(R.id.pk_help)
    ImageView mvpHelpImg;
    @BindView(R.id.pk_rule)
    TextView mvpRuleTv;
    @BindView(R.id.pk_leading_bg)
    RelativeLayout pkLeadingBg;
    @BindView(R.id.left_leading)
    TextView pkLeftLeadingTv;
    @BindView(R.id.right_leading)
    TextView pkRightLeadingTv;
    @BindView(R.id.left_recycler_frame)
    FrameLayout pkLeftFrame;
    @BindView(R.id.left_recycler)
    RecyclerView pkLeftRv;

    /**
     * 0 selects the diamond icon in the MVP row and any other value selects the PK value icon.
     * Both adapters are built with the value held when initViews runs, so a subclass should set it
     * before then.
     */
    protected int currencyType = 0;
    @BindView(R.id.right_recycler_frame)
    FrameLayout pkRightFrame;
    @BindView(R.id.right_recycler)
    RecyclerView pkRightRv;
    @BindView(R.id.pk_middle_icon)
    ImageView pkIcon;
    protected boolean pkFlag = false;

    /**
     * Stays null until initViews builds it, and the update methods check for that.
     */
    LivingRoomPkRankListAdapter rightAdapter;

    LivingRoomPkRankListAdapter leftAdapter;

    PkRankViewModel rankViewModel;

    /**
     * Answers with the ABTestManager quick-clear switch, independent of this fragment's state.
     */
    @Override
    protected boolean shouldClearViewModel() {
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    @Override
    protected View getLoadingTargetView() {
        return rankRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_rank_pk_list_layout;
    }

    @Override
    public LivingRoomRankPresenterImpl createPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    /**
     * Like onRefresh, this only reloads the lists. Unlike refreshAll, it leaves the MVP row and
     * the leading banner as they were.
     */
    @Override
    protected void loadData() {
        loadRankData();
    }

    @Override
    protected void onNetworkStateChanged(int state) {
    }

    @Override
    protected void onNetworkAvailable() {

    }


    /**
     * Elements must be PKFanSyncData, because populateRankLists casts each one and shows its data
     * field. The method is called again on every loop step, so it should return the same list each
     * time.
     */
    protected abstract ArrayList getRightRankList();

    protected abstract ArrayList getLeftRankList();

    /**
     * Returning null switches the MVP row to its rules text and removes the avatar click.
     */
    protected abstract PKFanData getMvpFan();

    protected abstract void loadRankData();

    /**
     * showRuleDialog calls replace on the result, so it must not be null. Any [lang] and [theme]
     * tokens in it are filled in there.
     */
    protected abstract String getRuleUrl();

    /**
     * Picks the team or solo variant of every drawable and colour here, and is passed to both
     * adapters when they are created.
     */
    protected abstract boolean isTeamMode();

    /**
     * The MVP row comes first, so each adapter already holds the current-user fan when
     * loadRankData refills the lists. The banner reflects AnchorLinkManager at the moment of the
     * call.
     */
    protected void refreshAll() {
        updateMvpView();
        updateLeadingState();
        loadRankData();
    }


    /**
     * Clears the rows and then sets them, so the list is replaced, not appended. A call made
     * before initViews creates the adapter is dropped without effect.
     */
    public void updateRightList(ArrayList data) {
        if (rightAdapter != null) {
            rightAdapter.clearFans();
            rightAdapter.setFans(data);
        }
    }

    public void updateLeftList(ArrayList data) {
        if (leftAdapter != null) {
            leftAdapter.clearFans();
            leftAdapter.setFans(data);
        }
    }

    /**
     * Unwraps each PKFanSyncData into its PKFanData before handing the list on. For example, two
     * synced entries become two rows, while a null or empty list becomes three blank rows so the
     * panel keeps its shape.
     */
    protected void populateRankLists() {
        if (getLeftRankList() != null && getLeftRankList().size() > 0) {
            ArrayList leftTmp = new ArrayList();
            for (int i = 0; i < getLeftRankList().size(); i++) {
                leftTmp.add(((PKFanSyncData) getLeftRankList().get(i)).data);
            }
            if (leftTmp.size() > 0) {
                updateLeftList(leftTmp);
            }
        } else {
            ArrayList leftTmp = new ArrayList();
            leftTmp.add(new PKFanData());
            leftTmp.add(new PKFanData());
            leftTmp.add(new PKFanData());
            updateLeftList(leftTmp);
        }

        if (getRightRankList() != null && getRightRankList().size() > 0) {
            ArrayList rightTmp = new ArrayList();
            for (int j = 0; j < getRightRankList().size(); j++) {
                rightTmp.add(((PKFanSyncData) getRightRankList().get(j)).data);
            }
            if (rightTmp.size() > 0) {
                updateRightList(rightTmp);
            }
        } else {
            ArrayList rightTmp = new ArrayList();
            rightTmp.add(new PKFanData());
            rightTmp.add(new PKFanData());
            rightTmp.add(new PKFanData());
            updateRightList(rightTmp);
        }
    }


    /**
     * Fills the MVP row from getMvpFan and marks that fan as the current user in both adapters.
     * When there is no MVP, it falls back to a rules placeholder.
     */
    private void updateMvpView() {
        PKFanData fan = getMvpFan();
        if (fan != null) {
            if (rightAdapter != null) {
                rightAdapter.setCurrentUserFan(fan);
            }
            if (leftAdapter != null) {
                leftAdapter.setCurrentUserFan(fan);
            }
            // An empty avatar URL shows the seat drawable. Otherwise the image is loaded as a
            // circle through the URL-replacement hook.
            if (!TextUtils.isEmpty(fan.fan.getUser().sAvatarUrl)) {
                ImageLoadManager.getInstance().with(getContext())
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(fan.fan.getUser().sAvatarUrl)
                        .asCircle().into(mvpIconImg);
            } else {
                mvpIconImg.setImageResource(com.dallevex.nimo.libpayment.R.drawable.pk_mvp_seat);
            }
            mvpMvpIconImg.setVisibility(View.VISIBLE);
            mvpDiamondImg.setVisibility(View.VISIBLE);
            // For example, currencyType 0 shows the diamond unit and 1 shows the PK value icon.
            mvpDiamondImg.setImageResource(currencyType == 0 ? huya.com.libcommon.R.drawable.ic_account_unit_diamond
                    : com.dallevex.nimo.libpayment.R.drawable.ic_pk_value);
            mvpNameTv.setTextColor(getContext().getResources().getColor(huya.com.libcommon.R.color.color_ff9770));
            mvpDiamondCountTv.setTextColor(getContext().getResources()
                    .getColor(huya.com.libcommon.R.color.common_text_level1));
            mvpNameTv.setText(fan.fan.getUser().sNickName);
            // Concatenation turns the gift count into text, so 1200 is shown as "1200".
            mvpDiamondCountTv.setText("" + fan.iGift);
            // Each branch sets both left margins, 2dp and 3dp here and 13dp in the placeholder
            // state, so switching states never keeps the other state's spacing.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mvpNameTv.getLayoutParams();
            params.leftMargin = DensityUtil.dpToPx(getContext(), 2);
            mvpNameTv.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) mvpDiamondCountTv.getLayoutParams();
            params.leftMargin = DensityUtil.dpToPx(getContext(), 3);
            mvpDiamondCountTv.setLayoutParams(params);

            // Tapping the avatar posts the fan's uid on the "show_user_info_dialog" bus
            // observable. The mystery flag is true only when iIsMysteryMan equals 1.
            mvpIconImg.setOnClickListener(v -> {
                NiMoMessageBus.getInstance()
                        .getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class)
                        .setValue(new AudioUserCardParams(fan.fan.lUid, fan.fan.iIsMysteryMan == 1));
            });
        } else {
            mvpMvpIconImg.setVisibility(View.GONE);
            mvpDiamondImg.setVisibility(View.GONE);
            mvpNameTv.setTextColor(getContext().getResources().getColor(huya.com.libcommon.R.color.common_text_level1));
            mvpDiamondCountTv.setTextColor(getContext().getResources()
                    .getColor(huya.com.libcommon.R.color.common_text_level3));
            mvpNameTv.setText(getContext().getResources().getString(com.dallevex.nimo.libpayment.R.string.pk_mvp_rules_1));
            mvpDiamondCountTv.setText(getContext().getResources()
                    .getString(com.dallevex.nimo.libpayment.R.string.pk_mvp_rules_4));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mvpNameTv.getLayoutParams();
            params.leftMargin = DensityUtil.dpToPx(getContext(), 13);
            mvpNameTv.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) mvpDiamondCountTv.getLayoutParams();
            params.leftMargin = DensityUtil.dpToPx(getContext(), 13);
            mvpDiamondCountTv.setLayoutParams(params);
            // Removes the click so the placeholder avatar cannot open the previous MVP's user
            // card.
            mvpIconImg.setOnClickListener(null);
        }
    }

    private void onHelpImgClick(View view) {
        showRuleDialog();
    }

    private void onRuleTvClick(View view) {
        showRuleDialog();
    }

    private void showRuleDialog() {
        // When this fragment sits inside ShowRoomPkRankDialog, that dialog is dismissed before the
        // web view opens. State loss is allowed, so the dismissal also works after state is saved.
        if (getParentFragment() instanceof ShowRoomPkRankDialog) {
            ((ShowRoomPkRankDialog) getParentFragment()).dismissAllowingStateLoss();
        }
        String url = getRuleUrl();
        boolean isNightMode = NightShiftManager.getInstance().isNightMode();
        String lang = LanguageUtil.getCurrentLanguage();
        // For example, in night mode with language "en", a URL containing
        // "lang=[lang]&theme=[theme]" becomes "lang=en&theme=2". A URL without the tokens passes
        // through unchanged.
        String theme = isNightMode ? "2" : "1";
        String urlfinal = url.replace("[lang]", lang).replace("[theme]", theme);
        LivingWebViewDialogManager.getInstance().showBottomWebView(getActivity().getSupportFragmentManager(), urlfinal, "bottom_of_pk_rule_fragment");
    }

    /**
     * Compares AnchorLinkManager's link mode with its link role. Greater shows the left leading
     * text on the red background, smaller shows the right text on blue, and equal hides both texts
     * on the draw background. For example, mode 2 with role 1 takes the left case.
     */
    private void updateLeadingState() {

        if (AnchorLinkManager.getInstance().getLinkMode() > AnchorLinkManager.getInstance().getLinkRole()) {
            pkLeftLeadingTv.setVisibility(View.VISIBLE);
            pkLeftLeadingTv.setTextColor(ResourceUtils.getColor2(isTeamMode() ? huya.com.libcommon.R.color.color_FF7C4A : huya.com.libcommon.R.color.color_fc396c));

            pkRightLeadingTv.setVisibility(View.GONE);
            pkLeadingBg.setBackgroundResource(isTeamMode() ? com.dallevex.nimo.libpayment.R.drawable.bg_team_pkdata_red : com.dallevex.nimo.libpayment.R.drawable.bg_pkdata_red);
        } else if (AnchorLinkManager.getInstance().getLinkMode() < AnchorLinkManager.getInstance().getLinkRole()) {
            pkLeftLeadingTv.setVisibility(View.GONE);

            pkRightLeadingTv.setVisibility(View.VISIBLE);
            pkLeadingBg.setBackgroundResource(isTeamMode() ? com.dallevex.nimo.libpayment.R.drawable.bg_team_pkdata_blue : com.dallevex.nimo.libpayment.R.drawable.bg_pkdata_blue);
        } else {
            pkLeftLeadingTv.setVisibility(View.GONE);

            pkRightLeadingTv.setVisibility(View.GONE);
            pkLeadingBg.setBackgroundResource(isTeamMode() ? com.dallevex.nimo.libpayment.R.drawable.bg_team_pkdata_draw : com.dallevex.nimo.libpayment.R.drawable.bg_pkdata_draw);
        }
    }

    @Override
    protected void initViews() {
        // The ViewModel is scoped to this fragment, so both observers live and die with it.
        rankViewModel = ViewModelProviders.of(this).get(PkRankViewModel.class);
        // fanList feeds the left list and pkList feeds the right one. A null response, null vFans
        // or an empty vFans gives three blank rows.
        rankViewModel.fanList.observe(this, fanListRsp -> {
            if (fanListRsp != null && fanListRsp.getVFans() != null && fanListRsp.getVFans().size() > 0) {
                updateLeftList(fanListRsp.getVFans());
            } else {
                ArrayList leftTmp = new ArrayList();
                leftTmp.add(new PKFanData());
                leftTmp.add(new PKFanData());
                leftTmp.add(new PKFanData());
                updateLeftList(leftTmp);
            }
        });
        rankViewModel.pkList.observe(this, fanListRsp -> {
            if (fanListRsp != null && fanListRsp.getVFans() != null && fanListRsp.getVFans().size() > 0) {
                updateRightList(fanListRsp.getVFans());
            } else {
                ArrayList leftTmp = new ArrayList();
                leftTmp.add(new PKFanData());
                leftTmp.add(new PKFanData());
                leftTmp.add(new PKFanData());
                updateRightList(leftTmp);
            }
        });
        // Only a non-null error resets the list. It fills the right list with three placeholders.
        rankViewModel.pkListError.observe(this, throwable -> {
            if (throwable != null) {
                ArrayList rightTmp = new ArrayList();
                rightTmp.add(new PKFanData());
                rightTmp.add(new PKFanData());
                rightTmp.add(new PKFanData());
                updateRightList(rightTmp);
            }
        });
        // Mirrors the pkListError handler for the left list, replacing its rows with three blanks
        // whenever a non-null error arrives.
        rankViewModel.fanListError.observe(this, throwable -> {
            if (throwable != null) {
                ArrayList rightTmp = new ArrayList();
                rightTmp.add(new PKFanData());
                rightTmp.add(new PKFanData());
                rightTmp.add(new PKFanData());
                updateLeftList(rightTmp);
            }
        });

        // Each RecyclerView needs its own LayoutManager, because RecyclerView rejects one that is
        // already attached to another view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        pkLeftRv.setLayoutManager(linearLayoutManager);
        pkRightRv.setLayoutManager(linearLayoutManager2);
        // The left adapter gets true and the right one false. Currency and team mode are fixed
        // here for the adapters' lifetime.
        leftAdapter = new LivingRoomPkRankListAdapter(getContext(), true, currencyType
                , isTeamMode());
        rightAdapter = new LivingRoomPkRankListAdapter(getContext(), false, currencyType
                , isTeamMode());
        pkLeftRv.setAdapter(leftAdapter);
        pkRightRv.setAdapter(rightAdapter);
        // Both lists get the same 8dp PkTopItemDecoration.
        pkLeftRv.addItemDecoration(new PkTopItemDecoration(DensityUtil.dpToPx(getContext(), 8)));
        pkRightRv.addItemDecoration(new PkTopItemDecoration(DensityUtil.dpToPx(getContext(), 8)));
        // A tap on any row opens that fan's user card in the same way as the MVP avatar.
        leftAdapter.setItemClickListener((item, position) -> {
            NiMoMessageBus.getInstance()
                    .getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class)
                    .setValue(new AudioUserCardParams(item.fan.lUid, item.fan.iIsMysteryMan == 1));
        });
        rightAdapter.setItemClickListener((item, position) -> {
            NiMoMessageBus.getInstance()
                    .getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class)
                    .setValue(new AudioUserCardParams(item.fan.lUid, item.fan.iIsMysteryMan == 1));
        });

        pkIcon.setImageResource(isTeamMode() ? com.dallevex.nimo.libpayment.R.drawable.icon_pk_team : com.dallevex.nimo.libpayment.R.drawable.pk_middle_icon);

        pkLeftLeadingTv.setBackgroundResource(isTeamMode() ? com.dallevex.nimo.libpayment.R.drawable.text_team_pkdata_red : com.dallevex.nimo.libpayment.R.drawable.text_pkdata_red);
        pkLeftLeadingTv.setTextColor(ResourceUtils.getColorOrDefault(getContext(), isTeamMode() ?
                huya.com.libcommon.R.color.color_FF7C4A : huya.com.libcommon.R.color.color_fc396c));
        // These three calls must follow adapter creation. updateMvpView and populateRankLists skip
        // null adapters, so called earlier they would leave the lists empty.
        updateLeadingState();
        updateMvpView();
        populateRankLists();
        // The help icon and the rule text both lead to showRuleDialog.
        mvpHelpImg.setOnClickListener(view -> onHelpImgClick(view));
        mvpRuleTv.setOnClickListener(view -> onRuleTvClick(view));
    }

    @Override
    public void onRefresh() {
        loadRankData();
    }
}
