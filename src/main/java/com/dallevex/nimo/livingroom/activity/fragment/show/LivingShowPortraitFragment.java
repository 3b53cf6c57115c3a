/*
 * Runs the portrait show live room as a vertical pager in which a single room container view,
 * inflated once, is moved into whichever page settles at the current index, and the media, info,
 * touch and recommend child fragments are placed inside that container. Page selections update the
 * scroll state, post it on the message bus and notify the media session, while the room info view
 * model's room bean stream drives websocket subscription, channel join and leave reports and
 * tracking. Cover images for the current and neighbouring pages come from the view model by
 * relative page position. A back press may first show a follow dialog, based on stay time and
 * follow state.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig;
import com.dallevex.nimo.common.floating.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.livingroom.bean.AnchorTime;
import com.dallevex.nimo.livingroom.bean.LivingShowScrollBean;
import com.dallevex.nimo.livingroom.event.GiftRoomChange;
import com.dallevex.nimo.livingroom.event.LivingAppForeGround;
import com.dallevex.nimo.livingroom.event.ShowSubscribeEvent;
import com.dallevex.nimo.livingroom.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomType;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.view.adapter.LivingShowMainPageAdapter;
import com.dallevex.nimo.livingroom.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ShowLinkViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.FollowTipsDialog;
import com.dallevex.nimo.livingroom.widget.dialog.LivingShowFirstPayDialog;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowStatusView;
import com.dallevex.nimo.livingroom.widget.show.NiMoVerticalViewPager;
import com.dallevex.nimo.payment.charge.ui.activity.UserAccountActivity;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.permission.romFloat.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.TDFirstPayGuideSGiftRsp;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.StatusBarUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/****************
 *
 * 直播间 竖屏主页
 *
 ****************/
public class LivingShowPortraitFragment extends LivingRoomFloatPermissionBaseFragment implements View.OnClickListener {
    public static final String TAG = "LivingShowPortraitFragment";
    /**
     * Works out to 50 ms, the wait before transformPage rechecks whether a page still qualifies
     * for the room container once the media fragment is already loaded.
     */
    private static final int PAGE_CHANGE_DELAY_MS = 100 / 2;
    /**
     * 180 seconds. canExit compares the time since entering the room against this to decide
     * whether the follow dialog appears on exit.
     */
    public static final int STAY_THRESHOLD_SECONDS = 3 * 60;
    /**
     * Holds the anchor id and enter time set by logEnterRoom for each new room bean. Its force
     * flag is set once the follow dialog is answered, so the next back press exits.
     */
    private AnchorTime anchorTime;
    private RoomBean roomBean;
    /**
     * Defaults to 42 when the arguments lack it. It is sent as a string to loadRoomInfo and passed
     * on to the media fragment.
     */
    protected long roomTypeList;
    private boolean floatPlaying;
    private int ratioStrategy;
    /**
     * Mirrors the "show_change_room_guide" preference and becomes true on the first real page
     * change, after which the preference is written.
     */
    private boolean changeRoomGuideShown;
    private int selectedPageIndex;
    /**
     * Adapter position of the page that hosts the room. It stays 0 until the first onPageSelected,
     * and shouldChangeRoom compares it with each page view's id.
     */
    private int currentPageIndex = 0;
    @BindView(R.id.living_show_main_vp)
    NiMoVerticalViewPager mRvShow;
    private LivingShowMainPageAdapter pageAdapter;
    /**
     * Carries the scroll direction and new page position, and is posted on "changePullStream"
     * after every room change.
     */
    private LivingShowScrollBean scrollBean;
    /**
     * True while LivingShowMediaFragment may be (re)created. It becomes false once that fragment
     * is placed and true again after the linker fragment replaces it. transformPage also uses it
     * to decide between attaching at once and deferring.
     */
    private boolean canLoadMedia = true;
    private ShowLinkViewModel showLinkViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    @BindView(R.id.living_show_main_root)
    FrameLayout mRootContainer;

    /**
     * Taken from roomContainer. It supplies the living status and shows the current cover; cover
     * and status calls are skipped while it is null.
     */
    NiMoShowStatusView statusView;
    /**
     * Inflated without a parent and moved between pages by attachRoomContainer, so it has at most
     * one parent at a time.
     */
    private FrameLayout roomContainer;
    FrameLayout closeContainer;
    /**
     * True until the first attachRoomContainer. Only that first attach posts the loading status
     * and schedules the info, touch and recommend fragments.
     */
    private boolean firstAttach = true;
    private ImageView closeButton;

    /**
     * Read from the arguments and consumed once after the message observers are set up, then
     * cleared.
     */
    private boolean showSubscribeOnStart = false;
    private String loadingPicUrl;

    /**
     * Set to 1 or 2 from the A/B switch in firstGift. The first-pay callback uses it to pick the
     * "first_a" or "first_b" source.
     */
    private int firstPayGroup = 1;
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;
    private LivingShowFirstPayDialog firstPayDialog;

    /**
     * At most one deferred checkPageChange is pending. Each new one removes the previous one from
     * the loader before it is scheduled.
     */
    private Runnable pendingRunnable;
    private Runnable infoRunnable;
    private Runnable recommendRunnable;

    /**
     * Makes the locally saved cover bitmap load only once, and only for the current page when no
     * cover URL is available.
     */
    private boolean needCoverBitmap = true;
    /**
     * Last foreground state reported by onAppGround, forwarded to LivingDataSessionManager.
     */
    private volatile boolean isAppForeground = false;

    /**
     * Packs the room arguments into the bundle under the keys that initViewsAndEvents reads back.
     * picCover is stored as "loading_pic_url", and roomName is not put into the bundle.
     */
    public static LivingShowPortraitFragment newInstance(long roomId, long anchorId, String roomName, long roomTypeList, boolean floatPlaying, int ratioStrategy, boolean followed, int fanCount, boolean showSubscribe, String picCover) {
        LivingShowPortraitFragment fragment = new LivingShowPortraitFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putLong("room_type_list", roomTypeList);
        bundle.putBoolean("floatPlaying", floatPlaying);
        bundle.putInt("ratioStrategy", ratioStrategy);
        bundle.putBoolean("followStatus", followed);
        bundle.putInt("fanCount", fanCount);
        bundle.putBoolean("living_show_subscribe", showSubscribe);
        bundle.putString("loading_pic_url", picCover);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates to the status view's helper. Before initViewsAndEvents has found statusView, it
     * logs a warning and reports InValid.
     */
    @Override
    public LivingStatus getCurrentLivingStatus() {
        if (statusView != null) {
            return statusView.getLivingShowStatusHelper().getCurrentStatus();
        }
        LogManager.w(TAG, "getCurrentAlertId is alert InValid");
        return LivingStatus.InValid;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to 0 ids, room type list 42, ratio strategy 2, not following
            // and no fans.
            roomId = bundle.getLong("roomId", 0);
            anchorId = bundle.getLong("anchorId", 0);
            roomTypeList = bundle.getLong("room_type_list", 42);
            floatPlaying = bundle.getBoolean("floatPlaying", false);
            ratioStrategy = bundle.getInt("ratioStrategy", 2);
            followStatus = bundle.getBoolean("followStatus", false);
            fanCount = bundle.getInt("fanCount", 0);
            showSubscribeOnStart = bundle.getBoolean("living_show_subscribe");
            loadingPicUrl = bundle.getString("loading_pic_url", "");
        }
        // Clears link state left by an earlier room before anything reads it, for example
        // loadPageCover's linking check.
        LivingShowLinkManager.getInstance().resetLinkState();
        CommonUtil.setLayoutDirection(mRootContainer, false);
        // Both view models are scoped to the activity, so sibling fragments of the same activity
        // share these instances.
        showLinkViewModel = ViewModelProviders.of(getActivity()).get(ShowLinkViewModel.class);
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);

        StatusBarUtil.forceFitsSystemWindows(getActivity(), false);
        StatusBarUtil.immersiveStatusBar(getActivity(), 0);
        // The room bean observer is registered before loadRoomInfo is requested, so the loaded
        // room reaches observeRoomData.
        initRoomState();
        observeRoomData();

        roomInfoViewModel.loadRoomInfo(roomId, "" + roomTypeList);

        // Inflated with a null parent because attachRoomContainer adds it to a pager page later.
        // The close container, status view and close button are all found inside it.
        roomContainer = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.living_show_main_content, null);
        closeContainer = ButterKnife.findById(roomContainer, R.id.living_show_close_container);
        CommonUtil.setLayoutDirection(closeContainer, true);
        statusView = ButterKnife.findById(roomContainer, R.id.living_show_room_status);
        closeButton = ButterKnife.findById(roomContainer, R.id.living_show_room_close);
        StatusBarUtil.setHeightAndPadding(getActivity(), closeContainer);

        scrollBean = new LivingShowScrollBean();
        pageAdapter = new LivingShowMainPageAdapter();
        changeRoomGuideShown = SharedPreferenceManager.ReadBooleanPreferences("living_preference", "show_change_room_guide", false);

        mRvShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int startPosition, float startPositionOffset, int startPositionOffsetPixels) {
                // Only fractional offsets in [0, 1) of an in-progress scroll drive the neighbour
                // overlays.
                if (Math.abs(startPositionOffset) >= 0 && Math.abs(startPositionOffset) < 1) {
                    // Needs at least three attached children (previous, current and next page)
                    // before fading the overlays.
                    if (mRvShow.getChildCount() >= 3) {

                        // The alpha equals the scroll offset. For example, offset 0.1 gives alpha
                        // 0.1 for an up swipe and 0.9 for the reverse direction.
                        float alpha = startPositionOffset * 100 / 100f;
                        float alphaReverse = 1 - alpha;
                        for (int i = 0; i < mRvShow.getChildCount(); i++) {
                            View v = mRvShow.getChildAt(i);
                            // Skips the page holding the room container, so only neighbouring
                            // pages get the slide overlay fade.
                            if (v.findViewById(R.id.living_show_room_container) != null) {
                                continue;
                            }
                            View slideUpView = v.findViewById(R.id.slide_up);
                            View slideDownView = v.findViewById(R.id.slide_down);
                            if (slideDownView != null && slideUpView != null) {
                                // A start position at or beyond currentPageIndex means the user is
                                // moving toward the next page. The slide-down overlay fades and
                                // the slide-up one is hidden, and the reverse happens when moving
                                // back.
                                if (currentPageIndex <= startPosition) { //上滑
                                    setCoverAlpha(alpha, slideDownView);
                                    slideUpView.setAlpha(0);
                                } else { //下滑
                                    setCoverAlpha(alphaReverse, slideUpView);
                                    slideDownView.setAlpha(0);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                LogManager.d(TAG, "dq-cover onPageSelected: %s", position);
                // The first selection, from setCurrentItem(20000) while currentPageIndex is still
                // 0, takes the else branch. It only records the index and refreshes covers, with
                // no room-change events. Later moves, for example 20000 to 20001, mark an up
                // scroll and run the full room change.
                if (currentPageIndex > 0 && currentPageIndex != position) {
                    if (currentPageIndex > position) { //下滑
                        scrollBean.setUpScroll(false);
                    } else { //上滑
                        scrollBean.setUpScroll(true);
                    }

                    if (!changeRoomGuideShown) {
                        changeRoomGuideShown = true;
                        SharedPreferenceManager.WriteBooleanPreferences("living_preference", "show_change_room_guide", true);
                    }

                    //切换房间时，更改图片显示位置，避免闪烁
                    if (null != statusView) {
                        // The status view stops taking its cover from the list item image during a
                        // swipe change, which is the opposite of onRoomChangeStart.
                        statusView.setUseCoverPicFromListItemIv(false);
                    }

                    NiMoMessageBus.getInstance().with("messagebus_show_room_changed_start", Integer.class).post(1);

                    // currentPageIndex must be updated before the transformer runs again, because
                    // shouldChangeRoom matches page ids against it to find where the room
                    // container goes.
                    currentPageIndex = position;
                    scrollBean.setPagePosition(currentPageIndex);
                    scrollBean.setPositionChange(true);
                    roomInfoViewModel.setPageChanged(true);
                    Map<String, String> params = new HashMap<>();
                    params.put("action", scrollBean.isUpScroll() ? "up" : "down");
                    trackEvent("starshow_room_change", params);
                    // Tells the media session the room is changing before the new scroll state is
                    // published on "changePullStream".
                    LivingMediaSessionManager.getInstance().onRoomChange();
                    NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).post(scrollBean);
                } else {
                    selectedPageIndex = position;
                    currentPageIndex = position;
                    refreshPageCovers();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogManager.d(TAG, "dq-cover onPageScrollStateChanged state=%s,dq-loading start=%s", state, System.currentTimeMillis());
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The cover load counter is reset here on each idle state and increased by
                    // loadPageCover.
                    coverLoadCount = 0;
                }
            }
        });
        // Called for each attached page on every scroll frame. The position is relative to the
        // current page: 0 for the current page, -1 and 1 for its neighbours.
        mRvShow.setPageTransformer(false, (view, position) -> transformPage(view, position));
        mRvShow.setAdapter(pageAdapter);
        // Opens at position 20000. Since currentPageIndex is still 0, onPageSelected treats this
        // as the initial selection.
        mRvShow.setCurrentItem(20000, true);

        initMessageObservers();
        // Handled after initMessageObservers so the subscribe web dialog opens with the fragment
        // fully set up, and only once.
        if (showSubscribeOnStart) {
            shouldShowSubscribe(new ShowSubscribeEvent());
            showSubscribeOnStart = false;
        }
        // Newly created pages get a neighbour cover through onPageInstantiated before the
        // transformer reaches them.
        pageAdapter.setOnItemInstantiateListener((view, position) -> onPageInstantiated(view, position));

        // A nonzero value resets the status view to its default cover and paints the undercast
        // drawable into the page whose tag is 0, the current page. Then it returns.
        NiMoMessageBus.getInstance().with("show_pk_change_giftpub_location", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (null != integer) {
                    if (integer != 0) {
                        if (mRvShow == null || mRvShow.getChildCount() <= 0) {
                            return;
                        }

                        if (statusView != null) {
                            statusView.loadDefaultCover();
                        }

                        for (int index = 0; index < mRvShow.getChildCount(); index++) {
                            View item = mRvShow.getChildAt(index);
                            Object object = item.getTag();
                            View content = item.findViewById(R.id.living_show_main_item_cover);
                            // A child without a cover view ends the whole handler, not just this
                            // iteration.
                            if (content == null) return;
                            if (object instanceof Float) {
                                Float position = (Float) object;
                                if (position == 0F) {
                                    ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                                            .res(R.drawable.bg_living_show_undercast)
                                            .into(content);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });


        // Vertical swiping is disabled while the recommend panel is visible.
        NiMoMessageBus.getInstance().with("messagebus_show_recommend_visible", Boolean.class).observe(this, isVisible -> {
            onRecommendVisibleChanged(isVisible);
        });

        NiMoMessageBus.getInstance().with("show_live_recommend_clicked", Integer.class).observe(this, integer -> {
            onRoomChangeStart(integer);
        });
    }

    /**
     * Integral positions such as -1, 0 and 1 reload that page's cover, while fractional mid-scroll
     * positions skip it. The position tag lets refreshPageCovers and the PK observer find the
     * current page. If the page qualifies for the room container after the first attach and while
     * the media fragment is loaded, the attach is deferred 50 ms and rechecked. Otherwise the
     * media fragment is loaded, which is a no-op when canLoadMedia is false, and the container is
     * attached at once.
     */
    private void transformPage(View page, float position) {
        if (position % (float) 1 == 0f) {
            updatePageCover(page, position, false);
        }
        ViewGroup pageView = (ViewGroup) page;
        page.setTag(position);
        if (shouldChangeRoom(page, position, pageView)) {
            if (!firstAttach && !canLoadMedia) {
                NiMoLoaderManager.getInstance().removeRunAsync(pendingRunnable);
                pendingRunnable = () -> checkPageChange(page, position, pageView);
                NiMoLoaderManager.getInstance().execute(pendingRunnable, PAGE_CHANGE_DELAY_MS);
            } else {
                loadMediaFragment(true);
                attachRoomContainer(pageView);
            }
        }
        if (LivingRoomManager.getInstance().isShowTouchEnabled()) {
            NiMoMessageBus.getInstance().with("start_show_touch", Boolean.class).post(true);
        }
    }

    /**
     * Runs after the 50 ms delay and repeats the qualification check, because the page may have
     * scrolled away meanwhile. It only moves the container and does not reload media.
     */
    private void checkPageChange(View page, float position, ViewGroup pageView) {
        boolean shouldChange = shouldChangeRoom(page, position, pageView);
        LogManager.wi(TAG, "shouldChangeRoom:%b", shouldChange);
        if (shouldChange) {
            attachRoomContainer(pageView);
        }
    }

    /**
     * Gives freshly created pages the cover for their side of the current page. For example, with
     * the current page at 20000, page 20001 gets the cover for position 1 and page 19999 the cover
     * for -1. Nothing happens before the first selection, while currentPageIndex is 0, or for the
     * current page itself.
     */
    private void onPageInstantiated(View view, int position) {
        LogManager.d(TAG, "dq-cover instantiateItem,position=%s,mCurrentPageIndex=%s",
                position, currentPageIndex);

        if (currentPageIndex > 0) {
            if (position > currentPageIndex) {
                updatePageCover(view, 1f, false);
            } else if (position < currentPageIndex) {
                updatePageCover(view, -1f, false);
            }
        }
    }

    /**
     * recommend显示时，禁用竖滑viewpager
     */
    private void onRecommendVisibleChanged(Boolean isVisible) {
        // A null value counts as hidden, so scrolling stays enabled.
        boolean visible = isVisible == null ? false : isVisible.booleanValue();
        if (null != mRvShow) {
            mRvShow.setCanScroll(!visible);
        }
    }

    /**
     * Runs when a recommended room is clicked. The status view takes its cover from the list item
     * image, and the media session is told the room is changing.
     */
    private void onRoomChangeStart(Integer position) {
        //切换房间时，更改图片显示位置，避免闪烁
        if (null != statusView) {
            statusView.setUseCoverPicFromListItemIv(true);
        }

        LivingMediaSessionManager.getInstance().onRoomChange();
    }

    /**
     * Ramps the overlay from 0 to 0.6 over ratios below 0.16 and holds 0.6 up to 0.9, after which
     * the overlay is hidden. For example, a ratio of 0.08 gives 0.08 / 0.16 * 0.6 = 0.3.
     */
    private void setCoverAlpha(float ratio, View view) {
        if (ratio < 0.16) {
            view.setAlpha(ratio / 0.16f * 0.6f);
        } else if (ratio > 0.16 && ratio < 0.9) {
            view.setAlpha(0.6f);
        } else {
            view.setAlpha(0f);
        }
    }

    /**
     * Reloads the cover of each attached page by the relative position saved in its tag. Pages not
     * yet seen by the transformer have no Float tag and are skipped.
     */
    private void refreshPageCovers() {
        if (null != mRvShow) {
            int childCount = mRvShow.getChildCount();
            if (childCount > 0) {
                for (int index = 0; index < childCount; index++) {
                    View item = mRvShow.getChildAt(index);
                    Object object = item.getTag();
                    if (object instanceof Float) {
                        Float position = (Float) object;
                        updatePageCover(item, position, true);
                    }
                }
            }
        }
    }

    /**
     * Counts non-empty cover loads since the pager last became idle.
     */
    private int coverLoadCount = 0;

    /**
     * Delegates to loadPageCover with the same view and relative position.
     */
    public void updatePageCover(View view, float position, boolean force) {
        loadPageCover(view, position);
    }

    /**
     * Looks up the cover URL for the relative position in the room info view model. If the current
     * page is in a link session, or the file name contains default_avatar.png, the undercast
     * drawable is shown and the status view is reset. Otherwise the URL is loaded, and the status
     * view's cover is updated only for the current, unlinked page with a real cover. With no URL,
     * the current page falls back once to the last saved cover bitmap.
     */
    public void loadPageCover(View view, float position) {
        if (view == null) return;
        if (roomInfoViewModel == null || statusView == null) return;
        String picCover = roomInfoViewModel.getCoverUrl(position);
        if (!TextUtils.isEmpty(picCover)) {
            coverLoadCount++;

            // Any link state other than 0 counts as linking.
            boolean isInLinking = LivingShowLinkManager.getInstance().getLinkState() != 0;
            boolean isCurrentPage = position == 0f;

            // lastIndexOf returns -1 when there is no slash, so the whole URL is then used as the
            // name.
            String coverName = picCover.substring(picCover.lastIndexOf('/') + 1);
            boolean isDefaultCover = coverName.contains("default_avatar.png");
            boolean isUpdateCurrentCover = isCurrentPage && !isInLinking && !isDefaultCover;
            ImageView ivCover = view.findViewById(R.id.living_show_main_item_cover);
            // && binds tighter than ||, so this reads (linking and current page) or default cover.
            if (isInLinking && isCurrentPage || isDefaultCover) {
                statusView.loadDefaultCover();
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .res(R.drawable.bg_living_show_undercast)
                        .into(ivCover);
            } else {
                loadCoverImage(picCover, ivCover, isUpdateCurrentCover);
            }
        } else {
            // 没有封面地址时，当前页只读取一次本地封面
            if (position == 0f && needCoverBitmap) {
                Bitmap bitmap = LivingRoomUtil.getLastCoverBitmap();
                statusView.setCoverBitmap(bitmap);
                needCoverBitmap = false;
            }
        }
    }

    /**
     * Loads through the ShowCoverConfig URL replacement, with the undercast drawable as both
     * placeholder and error image. The activity is captured at call time. The bitmap is applied
     * only when CommonViewUtil.isValidActivity reports false for it, and reaches the status view
     * only for the current page. Failures are only logged.
     */
    public void loadCoverImage(String picUrl, ImageView ivCover, boolean isUpdateCurrentCover) {
        FragmentActivity activity = getActivity();
        if (TextUtils.isEmpty(picUrl) || ivCover == null) return;

        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .imageRequestUrlReplace(new ShowCoverConfig().getUrlReplaceConfig())
                .url(picUrl)
                .placeHolder(R.drawable.bg_living_show_undercast)
                .error(R.drawable.bg_living_show_undercast)
                .asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        Bitmap bitmap = (Bitmap) obj;
                        if (!CommonViewUtil.isValidActivity(activity) && null != bitmap) {
                            ivCover.setImageBitmap(bitmap);
                            if (isUpdateCurrentCover && statusView != null) {
                                statusView.setCoverBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onFail(String url, Drawable drawable) {
                        LogManager.d("dq-cover", "loadCoverImage failed=%s", url);
                    }
                });
    }

    private void initMessageObservers() {
        // The close button is wired up here, so roomContainer must already be inflated before this
        // is called.
        closeButton.setOnClickListener(this);

        NiMoMessageBus.getInstance().with("changePlayer", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                LogManager.wi(TAG, "SHOW_LIVING_SHOW_CHANGE_PLAYER");
                // Messages that arrive after the fragment is detached are ignored.
                if (!isAdded()) {
                    return;
                }
                // A switch happens only when Lock.tryLock(1500) succeeds; otherwise the message is
                // dropped.
                if (Lock.tryLock(1500)) {
                    if (integer != null) {
                        // A positive value switches to the linker fragment and clears
                        // floatPlaying. Zero or negative values return to the media fragment. A
                        // null value does nothing.
                        if (integer > 0) {
                            floatPlaying = false;
                            loadMediaFragment(false);
                        } else {
                            loadMediaFragment(true);
                        }
                    }

                }

            }
        });
        NiMoMessageBus.getInstance().with("autoChangeRoom", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // True moves one page forward and false moves one page back, both with smooth
                // scrolling. onPageSelected then performs the room change.
                int newIndex = aBoolean ? mRvShow.getCurrentItem() + 1 : mRvShow.getCurrentItem() - 1;
                mRvShow.setCurrentItem(newIndex, true);
            }
        });
        // Users who are not logged in are sent to login with request code 52. Logged-in users send
        // the chosen gift, and the completion callback opens the account page with a source that
        // depends on the A/B group.
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onFirstPay(GiftItem item, int num) {
                if (!UserMgr.getInstance().isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("bussiness_type", 1);
                    LoginActivity.startFromFragment(LivingShowPortraitFragment.this, 52, bundle);
                } else {
                    if (item == null) {
                        return;
                    }

                    FragmentActivity activity = getActivity();
                    // The gift is not sent when there is no activity, or when
                    // CommonViewUtil.isValidActivity reports true for it.
                    if (activity == null || CommonViewUtil.isValidActivity(activity)) {
                        return;
                    }

                    GiftViewModel mGiftViewModel = ViewModelProviders.of(activity).get(GiftViewModel.class);
                    mGiftViewModel.sendGiftWithCallbacks(activity, (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue(),
                            item, num, "", 0, false, null, new Consumer<String>() {
                        @Override
                        public void accept(String str) throws Exception {
                            String fromDesc = firstPayGroup == 1 ? "first_a" : "first_b";
                            UserAccountActivity.startFromSource(getActivity(), fromDesc, 2);
                        }
                    });
                }
            }
        };
    }

    /**
     * Handles each room bean with a positive id. If the id differs, it leaves the old channel,
     * moves the websocket subscription from the previous bean to the new one, records the new ids
     * and enter time, updates the link manager and joins the channel. It reports ad events,
     * updates tracking parameters when anchor id, room id and anchor name are all present, stores
     * the bean and posts GiftRoomChange.
     */
    private void observeRoomData() {
        roomInfoViewModel.roomBeanData.observe(LivingShowPortraitFragment.this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                if (roomBean != null && roomBean.getId() > 0) {
                    // roomId still holds the previous room here, since it is overwritten a few
                    // lines below.
                    if (roomId != roomBean.getId()) {
                        showLinkViewModel.reportLeaveChannel(roomId);
                    }
                    // Uses the previously stored bean, which is null for the first room, because
                    // the field is only replaced at the end of this handler.
                    WsSubscriber.getInstance().unsubscribe(LivingShowPortraitFragment.this.roomBean);
                    WsSubscriber.getInstance().subscribe(roomBean);
                    roomId = roomBean.getId();
                    anchorId = roomBean.getAnchorId();
                    LogManager.d("dq-show", "mRoomId=%s", roomId);
                    logEnterRoom();
                    LivingShowLinkManager.getInstance().setRoomInfo(roomBean);
                    showLinkViewModel.reportJoinChannel(roomId);

                    reportAdEvents(roomBean);

                    if (roomBean.getAnchorId() != 0 && roomBean.getId() != 0
                            && !CommonUtil.isEmpty(roomBean.getAnchorName())) {
                        roomInfoViewModel.updateRoomInfo(roomBean);
                        // Rooms opened from "discover" report the extra page, tab, source and
                        // position parameters.
                        if (TextUtils.equals(LivingRoomManager.getInstance().getFromType(), "discover")) {
                            DataTrackerManager.getInstance().updateLivingParams(roomBean.getAnchorId(), roomBean.getRoomType(),
                                    roomBean.getRoomSort(), roomBean.getId(), roomBean.getFanCount(), roomBean.getViewerNum(),
                                    "直播间", "Live页" + "/" + LivingRoomManager.getInstance().getFromTabName(), 6, 5,
                                    LivingRoomManager.getInstance().getTrackingSource(), LivingRoomManager.getInstance().getTrackingPosition());
                        } else {
                            DataTrackerManager.getInstance().updateLivingParams(roomBean.getAnchorId(), roomBean.getRoomType(),
                                    roomBean.getRoomSort(), roomBean.getId(), roomBean.getFanCount(), roomBean.getViewerNum());
                        }
                        DataTrackerManager.getInstance().channelStartUp();
                    }
                    LivingShowPortraitFragment.this.roomBean = roomBean;
                    EventBusManager.post(new GiftRoomChange(roomBean.getId()));
                }
            }
        });
    }

    /**
     * Reuses the existing AnchorTime and resets its force flag, so the follow prompt can apply
     * again for the new anchor's stay.
     */
    private void logEnterRoom() {
        LogManager.wi(TAG, "huehn enter room anchorId : " + anchorId);
        if (anchorTime != null) {
            anchorTime.setAnchorId(anchorId);
            anchorTime.setEnterTime(System.currentTimeMillis());
            anchorTime.setForce(false);
        } else {
            anchorTime = new AnchorTime(anchorId, System.currentTimeMillis(), false);
        }
    }

    /**
     * Runs on the loader and only for business type 2. The retention checks for days 1, 2 and 6
     * are tried in that order, and only the first match is reported.
     */
    private void reportAdEvents(@NonNull final RoomBean roomBean) {
        NiMoLoaderManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (roomBean.getBusinessType() == 2) {
                    DataTrackerManager.getInstance().onEventAd("open_liveshow", null);

                    if (ScoreUtils.isRetentionDay(1)) {
                        DataTrackerManager.getInstance().onEventAd("open_second_day_liveshow", null);
                    } else if (ScoreUtils.isRetentionDay(2)) {
                        DataTrackerManager.getInstance().onEventAd("3days_retention_liveshow", null);
                    } else if (ScoreUtils.isRetentionDay(6)) {
                        DataTrackerManager.getInstance().onEventAd("7days_retention_liveshow", null);
                    }
                }

            }
        });
    }

    private void initRoomState() {
        // Also puts the room in non-fullscreen mode.
        configureSensor(false, false, true);
        fullScreen.setPropertiesValue(false);
    }

    /**
     * A page qualifies only if its id equals currentPageIndex, it is fully settled at position 0,
     * and it does not already hold the room container. For example, a page mid-swipe at 0.3 does
     * not qualify.
     */
    private boolean shouldChangeRoom(View page, float position, ViewGroup pageView) {
        LogManager.d(TAG, "page save Id:%d currentPageIndex:%d position:%f", page.getId(), currentPageIndex, position);
        return (pageView.getId() == currentPageIndex) && (position == 0) && !hasRoomContainer(page);
    }

    private boolean hasRoomContainer(View view) {
        View container = view.findViewById(R.id.living_show_room_container);
        LogManager.d(TAG, "isRoomContainerExist: %s", container != null);
        return container != null;
    }

    /**
     * Detaches the container from the page that held it and adds it to the new page. Only the
     * first attach posts Video_Loading and schedules the delayed child fragments; later calls only
     * move the view.
     */
    private void attachRoomContainer(ViewGroup pageView) {
        long currentMils = System.currentTimeMillis();
        if (roomContainer.getParent() != null && roomContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) roomContainer.getParent()).removeView(roomContainer);
            LogManager.d(TAG, "clear nearby room container");
        }
        pageView.addView(roomContainer);
        long now = System.currentTimeMillis();
        LogManager.d(TAG, "dq-cover addView RoomContainer,time=%s,duration=%s", now, now - currentMils);
        if (firstAttach) {
            LivingUtils.postLivingStatus(LivingStatus.Video_Loading, false, "0");
            startDelayedLoads();
        }
        firstAttach = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns early when CommonViewUtil.isValidActivity reports true. For the self player, the
     * media fragment is placed only while canLoadMedia is true, then it is cleared, so repeated
     * transformer frames do not recreate it. The linker fragment is always placed, and it
     * re-enables media loading.
     */
    public void loadMediaFragment(boolean isSelfPlayer) {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        LogManager.wi(TAG, "loadMediaFragment isSelfPlayer: " + isSelfPlayer + " isChangePlayer:" + canLoadMedia);
        if (isSelfPlayer) {
            if (canLoadMedia) {
                replaceFragment(R.id.living_show_room_media,
                        LivingShowMediaFragment.newInstance(roomId, anchorId, roomTypeList, ratioStrategy, floatPlaying),
                        "LivingShowMediaFragment");
                canLoadMedia = false;
            }
        } else {
            replaceFragment(R.id.living_show_room_media,
                    LivingShowLinkerFragment.newInstance(roomId, anchorId),
                    "LivingShowLinkerFragment");
            canLoadMedia = true;
        }
    }

    /**
     * The info and touch fragments load after 100 ms and the recommend fragment after 500 ms. The
     * runnables are kept so that onDestroy can cancel them if they have not run yet.
     */
    private void startDelayedLoads() {
        infoRunnable = new Runnable() {
            @Override
            public void run() {
                loadInfoFragment();
                loadTouchFragment();
            }
        };
        recommendRunnable = new Runnable() {
            @Override
            public void run() {
                loadRecommendFragment();
            }
        };
        NiMoLoaderManager.getInstance().execute(infoRunnable, 100);
        NiMoLoaderManager.getInstance().execute(recommendRunnable, 500);
    }


    /**
     * Skipped when CommonViewUtil.isValidActivity reports true, as are the touch and recommend
     * loaders below.
     */
    private void loadInfoFragment() {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        replaceFragment(R.id.living_show_room_info, LivingShowInfoFragment.newInstance(), "LivingShowInfoFragment");

    }

    private void loadRecommendFragment() {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        replaceFragment(R.id.living_show_live_recommend, LivingShowLiveRecommendFragment.newInstance(),
                LivingShowLiveRecommendFragment.TAG);
    }

    private void loadTouchFragment() {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        replaceFragment(R.id.living_show_room_interaction, LivingShowTouchFragment.newInstance(),
                LivingShowTouchFragment.TAG);
    }

    @Override
    public void onClick(View v) {
        if (!isAdded()) {
            return;
        }
        // Type 1 marks the exit as "close" in trackExitClick; any other type is reported as
        // "back".
        if (v.getId() == R.id.living_show_room_close) {
            onBackPress(1);
        }
    }


    /**
     * 上报退出精细化数据
     * starshow
     */
    private void trackExitClick(int type) {
        // Maps the current status to "live", "liveover" or "loading", and every other status to
        // "notlive". Nothing is reported while statusView is null.
        if (statusView != null) {
            LivingStatus livingStatus = statusView.getLivingShowStatusHelper().getCurrentStatus();
            String statusName = "";
            switch (livingStatus) {
                case Video_Start:
                    statusName = "live";
                    break;
                case Live_Anchor_downed:
                    statusName = "liveover";
                    break;
                case Video_Loading:
                    statusName = "loading";
                    break;
                default:
                    statusName = "notlive";
                    break;
            }
            Map<String, String> map = new HashMap<>();
            map.put("status", statusName);
            if (type == 1) {
                map.put("type", "close");
            } else {
                map.put("type", "back");
            }
            DataTrackerManager.getInstance().onEvent("starshow_exit_click", map);
        }
    }

    /**
     * When canExit refuses, the follow dialog is shown and the back press is consumed. Both dialog
     * buttons set the force flag and call back here, so the second pass exits and is tracked.
     */
    @Override
    public boolean onBackPress(int type) {
        if (anchorTime != null && !canExit(anchorTime.isForce())) {
            //弹出框
            showFollowTips(type);
            return true;
        }
        trackExitClick(type);
        return super.onBackPress(type);

    }

    /**
     * canExit refuses only when roomBean is non-null, so its avatar URL is available here. Both
     * buttons force exit, and the follow button also reports its click.
     */
    private void showFollowTips(int exitType) {
        FollowTipsDialog followTipsDialog = FollowTipsDialog.newInstance(anchorId, roomId, roomBean.getAnchorAvatarUrl());
        followTipsDialog.setClickListener(new FollowTipsDialog.IFollowClickListener() {
            @Override
            public void onCloseClick(FollowTipsDialog dialog) throws Exception {
                if (anchorTime == null) {
                    anchorTime = new AnchorTime(anchorId, 0, true);
                } else {
                    anchorTime.setForce(true);
                }
                dialog.dismissDialog();
                onBackPress(exitType);
            }

            @Override
            public void onFollowClick(FollowTipsDialog dialog) throws Exception {
                if (anchorTime == null) {
                    anchorTime = new AnchorTime(anchorId, 0, true);
                } else {
                    anchorTime.setForce(true);
                }
                dialog.dismissDialog();
                onBackPress(exitType);
                DataTrackerManager.getInstance().onEvent("usr/click/followbutton/followpopup", null);
                LogManager.wi(TAG, "huehn canBack followClose");
            }
        });
        followTipsDialog.show(getChildFragmentManager(), followTipsDialog.getClass().getName());

        DataTrackerManager.getInstance().onEvent("sys/show/followpopup/starshow", null);
    }


    /**
     * Returns false only when every condition holds. The exit is not forced, the user is logged
     * in, anchorId is positive and matches anchorTime, the room bean is present and not followed,
     * and the stay exceeds 180 whole seconds. For example, 200 s prompts the dialog, while 180999
     * ms divides down to 180, which is not greater than 180, so the user can exit.
     */
    private boolean canExit(boolean focedExit) {
        if (focedExit) {
            return true;
        }
        if (!UserMgr.getInstance().isLoggedIn()) {
            //未登录
            return true;
        }

        if (anchorId <= 0) {
            return true;
        }

        if (anchorTime == null) {
            return true;
        }

        if (roomBean == null) {
            //主播信息为空
            return true;
        }

        if (anchorTime.getAnchorId() != anchorId) {
            return true;
        }

        if (roomBean.isFollow()) {
            return true;
        }

        if ((System.currentTimeMillis() - anchorTime.getEnterTime()) / 1000 > STAY_THRESHOLD_SECONDS) {
            return false;
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (statusView != null) {
            statusView.startStatusHelper();
        }
    }

    @Override
    public ViewGroup getContainerView() {
        LivingShowMediaFragment fragment = (LivingShowMediaFragment) findFragmentByTag("LivingShowMediaFragment");
        if (fragment != null) {
            ViewGroup content = (ViewGroup) fragment.getView();
            if (content != null) {
                ViewGroup contentArea = ButterKnife.findById(content, R.id.living_show_content_media_area);
                if (contentArea != null) {
                    View fragmentContainer = contentArea.getChildAt(0);
                    if (fragmentContainer instanceof ViewGroup) {
                        return (ViewGroup) fragmentContainer;
                    }
                }
            }
        }
        return super.getContainerView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (statusView != null) {
            statusView.stopStatusHelper();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showLinkViewModel.reportLeaveChannel(roomId);
        if (!LivingRoomManager.getInstance().isKeepSubscribe()) {
            WsSubscriber.getInstance().unsubscribe(roomInfoViewModel.roomBeanData.getValue());
        }
        LivingShowLinkManager.getInstance().release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusView != null) {
            statusView.pauseStatusHelper();
        }
        if (infoRunnable != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(infoRunnable);
        }
        if (recommendRunnable != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(recommendRunnable);
        }
    }

    @Override
    protected boolean shouldEnableSensor() {
        return false;
    }

    @Override
    protected LivingRoomType getRoomType() {
        int type = LivingMediaSessionManager.getInstance().getRoomType();
        if (type == 1) {
            return LivingRoomType.GAME_ROOM;
        } else if (type == 3) {
            return LivingRoomType.PK_ROOM;
        } else {
            return LivingRoomType.SHOW_ROOM;
        }
    }

    private void trackEvent(String event, Map<String, String> params) {
        DataTrackerManager.getInstance().onEvent(event, params);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribe(ShowSubscribeEvent event) {
        if (!isAdded()) {
            return;
        }
        String name = "";
        String imgUrl = "";
        try {
            name = URLEncoder.encode(((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getValue()).getAnchorName(), "utf-8");
            imgUrl = URLEncoder.encode(((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getValue()).getAnchorAvatarUrl(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = Constant.WEB_SUBSCRIBE + "?" + "_roomId=" + LivingRoomManager.getInstance().getRoomId() + "&_anchorId=" + LivingRoomManager.getInstance().getAnchorId() + "&_anchorNickName=" + name + "&_anchorImage=" + imgUrl;
        LivingWebViewDialogManager.getInstance().showWebDialog(getCompatFragmentManager(), url);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstGift(FirstPayGift event) {
        LogManager.wi(TAG, "huehn firstGift from show");
        if (CommonViewUtil.isValidActivity(getActivity())) {
            LogManager.wi(TAG, "huehn firstGift from show activity null");
            return;
        }
        if (firstPayDialog != null && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogManager.wi(TAG, "huehn firstGift from show has show");
            return;
        }
        int showGroup;
        if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 1) {
            showGroup = 1;
            LogManager.wi(TAG, "huehn firstGift from show group 1");
        } else if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 2) {
            showGroup = 2;
            LogManager.wi(TAG, "huehn firstGift from show group 2");
        } else {
            LogManager.wi(TAG, "huehn firstGift from show group other : " + ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey"));
            return;
        }
        firstPayGroup = showGroup;
        // The fragment must be visible and the event must carry TDFirstPayGuideSGiftRsp data for
        // the current room. The dialog opens only when the gift id exists in the gift list, while
        // the group exposure event is reported either way.
        if (this.isVisible() && event != null && event.getData() != null && event.getData() instanceof TDFirstPayGuideSGiftRsp) {
            LogManager.wi(TAG, "huehn firstGift from show in");
            TDFirstPayGuideSGiftRsp giftRsp = (TDFirstPayGuideSGiftRsp) event.getData();
            int firstPayGiftId = giftRsp.getGiftId();
            if (LivingRoomManager.getInstance().getRoomId() != giftRsp.getLRoomId()) {
                LogManager.wi(TAG, "huehn firstGift roomId diff");
                return;
            }
            GiftItem firstGift = GiftDataListManager.getInstance().getGiftItem(firstPayGiftId);
            if (firstGift != null) {
                firstPayDialog = LivingShowFirstPayDialog.newInstance(firstGift, 2, showGroup, false);

                firstPayDialog.setListener(firstPayListener);
                showDialogFragment(firstPayDialog, "LivingShowFirstPayDialog");
            }
            if (showGroup == 1) {
                DataTrackerManager.getInstance().onEvent("sys/show/firstpaya/liveroom", null);
            } else if (showGroup == 2) {
                DataTrackerManager.getInstance().onEvent("sys/show/firstpayb/liveroom", null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribeVip(ShowSubscribeVipDesEvent event) {
        if (isAdded()) {
            String desUrl = Constant.WEB_SUBCRIBE_DESCRIPTION;
            WebBrowserActivity.launch(getActivity(), desUrl, "");
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Supplies a presenter that adds nothing beyond the base attach.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    //注册是否唤醒到后台
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppGround(LivingAppForeGround event) {
        if (!isAdded()) {
            return;
        }

        boolean isFloating = LivingFloatingMediaManager.getInstance().isFloating();
        LogManager.wi(TAG, "shouldStopStream: " + isFloating + " ");
        if (isFloating) {
            return;
        }

        boolean fetchAppForeGround = event.getData();
        boolean applyPermission = PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().isApplyPermission();

        LogManager.wi(TAG, "onAppGround isAppForeGround= " + fetchAppForeGround + " " + applyPermission);
        if (fetchAppForeGround) {
            isAppForeground = true;
            if (!applyPermission) {
                LivingMediaSessionManager.getInstance().resumePlay(false);
            }
        } else {
            isAppForeground = false; // true: 后台切回前台，  false: 前台切到后台
        }
        LivingDataSessionManager.getInstance().setAppForeground(isAppForeground);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkConnected(int netState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_show_main;
    }

}
