/*
 * Shows a horizontally scrolling card gallery of teams, loaded by TeamPresenter the first time the
 * fragment becomes visible. When data arrives, showTeam builds the adapter and attaches a
 * GalleryScaleHelper; each page change then loads the selected team's logo, blurred, as the
 * background. Tapping a card opens the team's detail page, tapping the "more" label opens the star
 * wall, and each of these actions sends a tracking event. A load failure shows an error view whose
 * retry action repeats the same load.
 */
package com.dallevex.nimo.homepage.ui.team;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.SpaceItemDecoration;
import com.dallevex.nimo.homepage.data.bean.TeamBean;
import com.dallevex.nimo.homepage.ui.activity.StarWallActivity;
import com.dallevex.nimo.homepage.ui.activity.starWallTeamDetailActivity;
import com.dallevex.nimo.homepage.ui.adapter.TeamCardAdapter;
import com.dallevex.nimo.homepage.ui.presenter.TeamPresenter;
import com.dallevex.nimo.homepage.ui.view.TeamView;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryRecycleView;
import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryScaleHelper;

import java.util.HashMap;

public class TeamFragment extends BaseFragment implements TeamView {

    /**
     * Set only in showTeam, so page-change callbacks rely on the team data having arrived first.
     */
    TeamCardAdapter    adapter;
    GalleryScaleHelper scaleHelper;
    /**
     * In dp. initViewsAndEvents converts it to pixels for the item spacing, while showTeam passes
     * the raw value to the scale helper.
     */
    int pagePadding = 15;

    @BindView(R.id.bannerRecyclerView)
    GalleryRecycleView bannerRecyclerView;
    @BindView(R.id.root_bg)
    ImageView          rootBg;
    @BindView(R.id.fl_root)
    RelativeLayout     flRoot;
    @BindView(R.id.tv_more_anchor)
    TextView           tvMoreAnchor;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void onFirstUserVisible() {
        ((TeamPresenter) presenter).loadTeams();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_team;
    }

    @Override
    protected View getLoadingTargetView() {
        return flRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager       linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        bannerRecyclerView.setLayoutManager(linearLayout);
        bannerRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), pagePadding)));
        bannerRecyclerView.setOnPageChangeListener(new GalleryRecycleView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // The position comes from the gallery, and getTeam maps it to an entry in the
                // adapter's team list.
                TeamBean.DataBean.TeamListBean team_info = adapter.getTeam(position);
                // An empty logo skips the reload, so the previous background stays.
                if (!team_info.getLogo().equals("")) {
                    // The logo is scaled to 193×295, blurred, kept in memory only (never on disk)
                    // and applied without animation as the page background.
                    ImageLoadManager.getInstance().with(getContext()).url(team_info.getLogo())
                            .override(193, 295)
                            .blur(14, 3)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .memoCacheStrategy(true)
                            .dontAnimate()
                            .asBitmap(new RequestConfig.BitmapListener() {
                                @Override
                                public void onSuccess(Object resource) {
                                    applyBitmap((Bitmap) resource);

                                }

                                public void applyBitmap(Bitmap resource) {
                                    // The bitmap arrives asynchronously, so it is dropped if the
                                    // activity is no longer valid by then.
                                    if (!CommonViewUtil.isValidActivity(getActivity())) {
                                        return;
                                    }
                                    rootBg.setImageBitmap(resource);
                                }

                                // On failure the background simply stays as it was.
                                @Override
                                public void onFail(String url, Drawable errorDrawable) {

                                }
                            });
                }


            }
        });


    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createTeamPresenter();
    }

    public TeamPresenter createTeamPresenter() {
        return new TeamPresenter();
    }

    @Override
    public void showTeam(TeamBean.DataBean data) {
        tvMoreAnchor.setVisibility(View.VISIBLE);
        DataTrackerManager.getInstance().onEvent("app_floor_teampage", null);
        adapter = new TeamCardAdapter(getContext());
        adapter.setTeams(data.getTeamList());
        adapter.setClickListener(new TeamCardAdapter.CardItemListener() {
            @Override
            public void onCardClick(TeamBean.DataBean.TeamListBean team_info) {
                // The team id string is parsed to a long for the detail page, and "floor" marks
                // this screen as the source. The same id is reported as "result" in the click
                // event.
                starWallTeamDetailActivity.start(getContext(), Long.parseLong(team_info.getTeamId()), "floor");
                HashMap<String, String> params = new HashMap<>();
                params.put("result", team_info.getTeamId());
                DataTrackerManager.getInstance().onEvent("app_floor_teampageclick", params);
            }
        });
        bannerRecyclerView.setAdapter(adapter);
        scaleHelper = new GalleryScaleHelper(2);
        // Starts the gallery at a multiple of the team count, far from position 0; for example, 5
        // teams give a starting position of 50000.
        scaleHelper.setFirstItemPos(data.getTeamList().size() * 10000);
        scaleHelper.setScale(1);
        scaleHelper.setPagePadding(pagePadding);
        scaleHelper.attachToRecyclerView(bannerRecyclerView);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showTeamName(String s) {
        // Shows an error view with the given message, whose retry action calls loadTeams again,
        // the same call as the first load.
        toggleShowError(true, s, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TeamPresenter) presenter).loadTeams();
            }
        });
    }

    @OnClick({R.id.tv_more_anchor, R.id.fl_inter1, R.id.fl_inter2})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_more_anchor) {
            StarWallActivity.start(getContext(),"floor");
            DataTrackerManager.getInstance().onEvent("app_floor_teampagemore", null);
        }
    }
}
