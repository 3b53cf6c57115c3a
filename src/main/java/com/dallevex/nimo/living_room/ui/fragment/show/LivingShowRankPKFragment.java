/*
 * Shows the fan ranking of one anchor during a PK, with pull-to-refresh, an empty panel and an
 * error view. initView reads anchor id, side and avatar from the arguments, gets a PkRankViewModel
 * scoped to this fragment and observes its fanListData and errorData. It then sets up the list and
 * the empty-panel texts. refreshRank is reached from loadData, refresh gestures and event code 13,
 * and it asks the view model for the anchor's fans; results come back through the observers into
 * showRankList or showError. The gift button either starts login or asks for the gift dialog and
 * closes the rank dialog two fragment levels up.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.Nimo.PKFanData;
import com.duowan.Nimo.PKFanListRsp;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomPkRankAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.viewmodel.PkRankViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomShowRankDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

/**
 * 直播间PK排行榜
 */
public class LivingShowRankPKFragment extends LivingRoomBaseFragment implements OnRefreshListener {

  @BindView(R.id.rank_list_view)
  SnapPlayRecyclerView rankListView;

  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;

  @BindView(R.id.flt_not_rank)
  RelativeLayout fltNotRank;

  @BindView(R.id.btn_gift)
  TextView btnGift;

  @BindView(R.id.tv_empty)
  TextView tvEmpty;

  @BindView(R.id.rank_root)
  FrameLayout rankRoot;

  /**
   * Stays true until the first result or error; only the first non-empty list scrolls to the
   * current user's row.
   */
  boolean firstLoad = true;

  LivingRoomPkRankAdapter rankAdapter;

  long anchorId;
  /**
   * Passed in as leftAnchor by newInstance; together with anchorId it picks the empty text and
   * whether the gift button shows.
   */
  boolean side;

  private String avatarUrl;

  PkRankViewModel viewModel;

  @Override
  public AbsBasePresenter createPresenter() {
    return createRankPresenter();
  }

  public static LivingShowRankPKFragment newInstance(boolean leftAnchor, long anchorId,
      String avatarUrl) {
    LivingShowRankPKFragment fragment = new LivingShowRankPKFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("side", leftAnchor);
    bundle.putLong("anchorId", anchorId);
    bundle.putString("avatarUrl", avatarUrl);

    fragment.setArguments(bundle);
    return fragment;
  }

  public LivingRoomRankPresenterImpl createRankPresenter() {
    return new LivingRoomRankPresenterImpl();
  }

  @Override
  protected void loadData() {
    refreshRank();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.living_show_rank_list_layout;
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initView() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      anchorId = bundle.getLong("anchorId");
      avatarUrl = bundle.getString("avatarUrl");
      side = bundle.getBoolean("side");
    }

    // The view model must exist before loadData, because refreshRank calls it; observers tied to
    // this fragment stop with its lifecycle.
    viewModel = ViewModelProviders.of(this).get(PkRankViewModel.class);
    viewModel.fanListData.observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        handleRankList((PKFanListRsp) o);
      }

      public void handleRankList(PKFanListRsp mRsp) {
        // A null response or a null fan list is dropped without touching the views.
        if (null != mRsp && null != mRsp.getVFans()) {
          showRankList(mRsp.getVFans());
        }
      }
    });

    viewModel.errorData.observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        handleError((Throwable) o);
      }

      public void handleError(Throwable throwable) {
        if (null != throwable) {
          showError(throwable.getMessage());
        }
      }
    });

    loadAvatar();

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    rankListView.setLayoutManager(layoutManager);

    rankAdapter = new LivingRoomPkRankAdapter(getContext());
    rankListView.setRecycleViewAdapter(rankAdapter);
    rankAdapter.setOnItemViewClickListener(new LivingRoomPkRankAdapter.OnItemViewClickListener() {
      @Override
      public void onItemClick(PKFanData pkFanData, int position) {
        // Posts the fan's user id on show_user_info_dialog; unlike the room list, no tracking
        // event is sent.
        NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(pkFanData.fan.lUid);
      }
    });

    rankListView.setRefreshEnabled(true);
    rankListView.setOnRefreshListener(this);

    btnGift.setBackground(
        ResourceUtils.getDrawable(getContext(), com.dallevex.nimo.R.drawable.common_button_purple_radius_22));

    //左侧逻辑加引导文案
    if ((side && anchorId == UserMgr.getInstance().getUserId())
        || !side) {
      // This branch covers the case where side is set and anchorId is the logged-in user, and also
      // the case where side is unset; it shows the other-empty text and hides the gift button. For
      // example, side true with anchorId equal to the user id hides the button, while side true
      // with a different anchor id takes the else branch, which shows the guest text and the
      // quick-gift button.
      tvEmpty.setText(com.dallevex.nimo.R.string.starshow_pkranking_otherempty);
      btnGift.setVisibility(View.GONE);
    } else {
      tvEmpty.setText(com.dallevex.nimo.R.string.starshow_pkranking_guestempty);
      btnGift.setText(com.dallevex.nimo.R.string.starshow_pkranking_quickgift);
    }
  }

  @Override
  protected void onEventReceived(EventCenter eventCenter) {
    // Ignored once detached, since refreshRank touches views and the view model.
    if (!isAdded()) {
      return;
    }
    switch (eventCenter.getEventCode()) {
      case 13:
        refreshRank();
        break;
    }
  }

  public void showError(String error) {
    rankListView.setRefreshing(false);

    showErrorView(true, error, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        refreshRank();
      }
    });
    // Ends the first load, so a later retry does not jump to the user's row.
    firstLoad = false;
  }

  public void showRankList(ArrayList<PKFanData> ranks) {
    rankListView.setRefreshing(false);
    if (ranks != null && ranks.size() > 0) {
      if (rankListView.getVisibility() != View.VISIBLE) {
        rankListView.setVisibility(View.VISIBLE);
      }

      fltNotRank.setVisibility(View.GONE);
      rankAdapter.setRanks(ranks);

      if (firstLoad) {
        firstLoad = false;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rankListView.getLayoutManager();
        // Only on the first non-empty result, scrolls the current user's row to 200 pixels below
        // the top of the list.
        layoutManager.scrollToPositionWithOffset(rankAdapter.findCurrentUserPosition(), 200);
      }

    } else {
      showEmptyState();
    }
  }


  private void showEmptyState() {
    rankListView.setVisibility(View.GONE);
    fltNotRank.setVisibility(View.VISIBLE);

    loadAvatar();
  }

  private void loadAvatar() {
    // Loads only with a non-empty URL and a visible empty panel; showEmptyState calls it after
    // making the panel visible.
    if (avatarUrl != null && (!avatarUrl.equals(""))
        && fltNotRank.getVisibility() == View.VISIBLE) {
      ImageLoadManager.getInstance().with(getContext()).url(avatarUrl).into(ivAvatar);
    }
  }

  @Override
  protected View getContentView() {
    return rankRoot;
  }


  @Override
  public void onRefresh() {
    refreshRank();
  }


  private void refreshRank() {
    // Clears the error view and shows the spinner; the observers route the answer to showRankList
    // or showError, which turn it off.
    hideErrorView();
    rankListView.setRefreshing(true);
    viewModel.requestFanList(anchorId);
  }


  @OnClick(R.id.btn_gift)
  public void onViewClicked() {
    // A logged-out user gets a toast and the login flow with from set to columns, templateType 2
    // and businessType 2, and no gift dialog opens.
    if (!UserMgr.getInstance().isLogin()) {
      ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
      Bundle bundle = new Bundle();
      bundle.putString("from", "columns");
      bundle.putInt("templateType", 2);
      bundle.putInt("businessType", 2);
      LoginUtil.login(getActivity(), -1, bundle);
      return;
    }
    // Posts event 14 and an open_gift_dialog message, then dismisses LivingRoomShowRankDialog,
    // reached as this fragment's parent's parent because the container fragment that adds it sits
    // in between.
    EventBusManager.post(new EventCenter<>(14, 0));
    NiMoMessageBus.getInstance().withKey("open_gift_dialog").post(0);

    ((LivingRoomShowRankDialog) getParentFragment().getParentFragment()).dismiss();
  }

  @Override
  protected boolean isCacheEnabled() {
    return true;
  }

  @Override
  protected void handleIndex(int currentScreenIndex) {

  }
}
