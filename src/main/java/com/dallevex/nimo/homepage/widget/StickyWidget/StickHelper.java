/*
 * Keeps a sticky label view and a SnapPlayRecyclerView in step: when a label is picked, the list
 * scrolls by a computed distance and the sticky copy of the label is hidden. Label data and the
 * chosen anchor label go into a LabelViewModel scoped to the hosting activity. The calls follow an
 * order: bindLabel sets the label, resets stage to 0 and registers headerLayoutListener, and each
 * startStick advances the stage. At stage 2 the listener scrolls once by the header's height.
 * After applyScrollDelta, a scroll listener counts downward movement against the remaining offset
 * and scrolls the rest once scrolling goes idle, until the sticky layout reports visible again.
 */
package com.dallevex.nimo.homepage.widget.StickyWidget;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dallevex.nimo.common.widget.LabelLayoutView;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.homepage.viewmodel.IViewLocation;
import com.dallevex.nimo.homepage.viewmodel.LabelViewModel;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

public class StickHelper {

    private SnapPlayRecyclerView recyclerView;
    private Context context;

    private static final String TAG = "StickHelper";
    private StickyLayout stickyLayout;
    /**
     * True from applyScrollDelta until the sticky layout becomes visible; while true, downward
     * scrolls reduce scrollOffset and an idle scroll state calls applyScrollDelta again.
     */
    private boolean sticking;
    /**
     * Distance in pixels still to scroll for the current stick.
     */
    private int scrollOffset;
    /**
     * Reset to 0 by bindLabel and raised by advanceStage, which startStick calls;
     * headerLayoutListener acts only when it equals 2, after two advances.
     */
    private int stage = 0;
    private boolean labelDataLoaded;
    private LabelViewModel viewModel;
    /**
     * Assigned true only by startStick.
     */
    private boolean stickRequested = false;

    /**
     * Stops headerLayoutListener from applying the header height more than once.
     */
    private boolean heightApplied = false;

    /**
     * On each layout pass, once a requested stick reaches stage 2, scrolls by the header's
     * measured height; for example, a 300px header gives applyScrollDelta(300).
     */
    ViewTreeObserver.OnGlobalLayoutListener headerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            LinearLayout header = recyclerView.getHeaderContainer();
            if (null != header) {
                // apply the header height once, after the second stage advance of a requested stick
                if (stage == 2 && stickRequested && !heightApplied) {
                    int headerHeight = header.getMeasuredHeight();
                    applyScrollDelta(headerHeight);
                    heightApplied = true;
                }
            }
        }
    };

    /**
     * The context must be a FragmentActivity because of the cast, so the LabelViewModel is scoped
     * to that activity and shared with any other caller asking it for the same class.
     */
    public StickHelper(Context context, SnapPlayRecyclerView recyclerView, StickyLayout stickyLayout, String labelSource) {
        this.recyclerView = recyclerView;
        this.stickyLayout = stickyLayout;
        this.context = context;
        viewModel = ViewModelProviders.of((FragmentActivity) this.context).get(LabelViewModel.class);
        viewModel.setSearchKey(labelSource);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward movement while sticking counts; for example, an offset of 200 and
                // dy of 50 leaves 150.
                if (sticking && dy > 0) {
                    scrollOffset = scrollOffset - dy;
                    // An exact zero becomes 10dp so the idle handler still scrolls a positive
                    // distance; a negative result is kept, and applyScrollDelta returns early for
                    // it.
                    if (scrollOffset == 0) {
                        scrollOffset = DensityUtil.dip2px(StickHelper.this.context, 10.0F);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, whatever offset remains is scrolled again, which also
                // hides the sticky view again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (sticking) {
                        applyScrollDelta(scrollOffset);
                    }
                }
            }
        });

        stickyLayout.setListener(new StickyLayout.VisibleListener() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // The sticky view showing again ends the offset tracking.
                if (visible) {
                    sticking = false;
                }
            }
        });


        // Records the largest top the adapter's location view has reached, so labelTop only grows
        // across layout passes.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogManager.d(TAG, "CategoriesListActivity test onGlobalLayout onGlobalLayout");
                if (null != recyclerView
                        && recyclerView.getRecycleViewAdapter() instanceof IViewLocation) {
                    IViewLocation adapter = (IViewLocation) recyclerView.getRecycleViewAdapter();
                    if (adapter != null && null != adapter.getView()) {
                        LogManager.d(TAG, "CategoriesListActivity test onGlobalLayout 1");
                        if (adapter.getView().getTop() > labelTop) {
                            labelTop = adapter.getView().getTop();
                        }
                        LogManager.d(TAG, "CategoriesListActivity test onGlobalLayout 2 labelTop : " + labelTop);
                    }
                }
            }
        });
    }

    /**
     * Zero means no label is bound, and startStick then does nothing.
     */
    private int labelId;

    /**
     * Both are captured once, from the footer height and labelTop, the first time applyScrollDelta
     * sees them positive, and are kept after that.
     */
    private int defaultLoadMoreHeight = 0;
    private int defaultTop = 0;
    /**
     * 需要滚动多少距离拿出来用
     *
     * @param toScroll Y轴方向滚动位移
     */
    public synchronized void applyScrollDelta(int toScroll) {
        // Negative distances change nothing, not even sticking or the sticky view.
        if (toScroll < 0) {
            return;
        }
        sticking = true;
        this.scrollOffset = toScroll;
        View footer = recyclerView.getLoadMoreFooterView();
        if (defaultLoadMoreHeight <= 0 && null != footer) {
            defaultLoadMoreHeight = footer.getMeasuredHeight();
        }
        if (defaultTop <= 0) {
            defaultTop = labelTop;
        }

        LogManager.d(TAG, "CategoriesListActivity test mRecyclerView 2 dy : " + toScroll);
        LogManager.d(TAG, "CategoriesListActivity test data2 loadMoreView : " + ((null == footer) ? "null" : footer.getMeasuredHeight()));
        // The footer is resized only when the adapter holds fewer than 7 items and the footer is
        // attached to a parent.
        if (null != recyclerView
                && null != recyclerView.getAdapter()
                && recyclerView.getAdapter().getItemCount() < 7) {
            if (null != footer
                    && null != recyclerView.getLoadMoreFooterView()
                    && null != recyclerView.getLoadMoreFooterView().getParent()) {
                ViewGroup.LayoutParams lp = footer.getLayoutParams();
                if (null != lp) {
                    int[] location = new int[2];
                    LogManager.d(TAG, "CategoriesListActivity test mRecyclerView 5 labelTop : " + labelTop + "      dy : " + toScroll + "      defaultTop : " + defaultTop);
                    footer.getLocationOnScreen(location);
                    // location[1] is the footer's top in screen coordinates; a value at or above
                    // the screen's top edge takes the first branch.
                    if (location[1] <= 0) {
                        LogManager.d(TAG, "CategoriesListActivity test full location : " + location[1] + "      defaultLoadMoreHeight : " + defaultLoadMoreHeight);
                        if (defaultLoadMoreHeight <= 0) {
                            lp.height = DensityUtil.getDisplayHeight(context);
                        } else {
                            lp.height = defaultLoadMoreHeight + defaultTop;
                        }
                    } else {
                        int diff = DensityUtil.getDisplayHeight(context) - location[1];
                        lp.height = diff + defaultTop;
                        LogManager.d(TAG, "CategoriesListActivity test data4 diff : " + diff
                                + "      dy : " + toScroll
                                + "      lp.height : " + lp.height
                                + "      label : " + labelTop
                                + "      defaultTop : " + defaultTop);
                    }
                    lp.height = DensityUtil.getDisplayHeight(context);
                    // Setting the params again and requesting layout applies the new height on the
                    // next layout pass.
                    footer.setLayoutParams(lp);
                    footer.requestLayout();
                    LogManager.d(TAG, "CategoriesListActivity test data3 location : " + location[1] + "      dy : " + toScroll + "      labelTop : " + labelTop);
                }
            }
        }
        // The scroll runs one second later, after any footer relayout, while the sticky view is
        // hidden at once.
        smoothScrollRecycler(toScroll);
        stickyLayout.setStickyVisible(false);
    }

    private void smoothScrollRecycler(int distance) {
        // Posted through the sticky layout's view; the distance is in pixels along Y only.
        stickyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollBy(0, distance);
            }
        }, 1000);
    }

    public void setLabelData(List<LabelDataBean.Data.LabelListBean> level2List, AnchorLabelBean anchorLabel) {
        // Data is stored only while the view model's level list exists and is empty, so later
        // calls are ignored until reset clears the model; with no anchor label the id becomes 0,
        // which disables startStick.
        if (null != level2List) {
            if (null != viewModel && null != viewModel.getLevelList()
                    && viewModel.getLevelList().size() == 0) {
                if (null != anchorLabel) {
                    viewModel.setAnchorLabel(anchorLabel);
                    setLabelId(anchorLabel.getLabelId());
                } else {
                    setLabelId(0);
                }
                viewModel.setLevelList(level2List);
                labelDataLoaded = true;
            }
        }
    }

    public void setLabelId(int id) {
        this.labelId = id;
    }

    public void reset() {
        // Clears the loaded flag together with the view model so that setLabelData accepts new
        // data.
        if (null != viewModel) {
            labelDataLoaded = false;
            viewModel.clearAll();
        }
    }

    public void refreshStickyLabel() {
        // Looks only at the first child of the sticky container, which is cast to LabelLayoutView.
        if (null != stickyLayout.getStickyLayout()
                && stickyLayout.getStickyLayout().getChildCount() > 0) {
            LabelLayoutView v = (LabelLayoutView) stickyLayout.getStickyLayout().getChildAt(0);
            v.hideNoLiveData();
        }
    }

    public void startStick() {
        // With a sticky child already present, that LabelLayoutView is switched to its
        // no-live-data state; otherwise the sticky view is added and shown.
        if (labelId != 0) {
            stickRequested = true;
            advanceStage();
            if (null != viewModel) {
                viewModel.setLoading(true);
            }

            if (null != stickyLayout.getStickyLayout()
                    && stickyLayout.getStickyLayout().getChildCount() > 0) {
                LabelLayoutView v = (LabelLayoutView) stickyLayout.getStickyLayout().getChildAt(0);
                v.showNoLiveData();
            } else {
                stickyLayout.addStickyView();
                stickyLayout.setStickyVisible(true);
            }
        }
    }

    public void bindLabel(AnchorLabelBean labelItem) {
        // Restarts the stage at 0, so two startStick calls are needed before headerLayoutListener
        // scrolls; the listener is added to the tree observer on each call.
        if (null != labelItem) {
            viewModel.setAnchorLabel(labelItem);
            this.labelId = labelItem.getLabelId();
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(headerLayoutListener);
            stage = 0;
        }
    }

    public void advanceStage() {
        stage++;
    }

    public int getLabelId() {
        return this.labelId;
    }

    public boolean isLabelDataLoaded() {
        return labelDataLoaded;
    }

    public void collapseSticky() {
        stickyLayout.resetSticky();
    }

    public void setLabelSource(String searchKey) {
        if (null != viewModel) {
            viewModel.setSearchKey(searchKey);
        }
    }

    /**
     * Highest label top seen by the constructor's layout listener; applyScrollDelta copies it into
     * defaultTop.
     */
    private int labelTop = 0;
}
