/*
 * Keeps a label bar pinned above a SnapPlayRecyclerView and, while it sticks, stretches the list's
 * load-more footer so a short list can still scroll by the needed offset. Label data lives in a
 * LabelViewModel scoped to the activity, and the helper keeps the current label id and type.
 * Scroll callbacks, the sticky layout's visibility callback and two global-layout listeners share
 * the sticking flag, scrollOffset, labelTop and stickCount. After applyAnchorLabel resets
 * stickCount and registers layoutListener, two increments plus a switchToLabel request make that
 * listener call adjustLoadMoreFooter once with the header's height. That method then schedules a
 * smooth scroll one second later.
 */
package com.dallevex.nimo.room_list.ui.widget.stick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.room_list.ui.viewmodel.IViewLocation;
import com.dallevex.nimo.room_list.ui.viewmodel.LabelViewModel;
import com.dallevex.nimo.room_list.ui.widget.LabelLayoutView;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

/**
 * 吸顶辅助类
 */
public class StickHelper {
    private static final String TAG = "StickHelper";

    private SnapPlayRecyclerView recyclerView;
    private StickyLayout labelAligned;
    private Context context;
    private LabelViewModel viewModel;

    private int labelType;
    /**
     * The distance in pixels still to scroll while sticking. adjustLoadMoreFooter sets it, and
     * downward scrolls reduce it.
     */
    private int scrollOffset;
    /**
     * True from adjustLoadMoreFooter until the sticky layout reports itself visible; the scroll
     * callbacks act only while it is set.
     */
    private boolean sticking;
    private int labelId;
    /**
     * Compared against exactly 2 in layoutListener. applyAnchorLabel resets it, and switchToLabel
     * or incrementStickCount raise it.
     */
    private int stickCount = 0;
    private boolean labelsLoaded;

    public StickHelper(Context context, SnapPlayRecyclerView snapRecyclerView, StickyLayout stickyLayout, String sourceName) {
        this.recyclerView = snapRecyclerView;
        this.labelAligned = stickyLayout;
        this.context = context;

        // The context must be a FragmentActivity or this cast throws. The view model is scoped to
        // that activity, so other users of the same activity share its label list.
        viewModel = ViewModelProviders.of((FragmentActivity) context).get(LabelViewModel.class);
        viewModel.setSourceName(sourceName);

        snapRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops while still sticking, adjustLoadMoreFooter runs again with
                // the remaining offset, and that schedules another delayed scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (sticking) {
                        adjustLoadMoreFooter(scrollOffset);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!sticking) {
                    return;
                }
                // Only downward scrolls reduce the remaining offset; e.g. an offset of 300 and a
                // dy of 120 leave 180. Overshooting leaves it negative, which adjustLoadMoreFooter
                // ignores. Landing exactly on 0 turns it into 10dp in pixels instead.
                if (dy > 0) {
                    scrollOffset = scrollOffset - dy;
                    if (scrollOffset == 0) {
                        scrollOffset = DensityUtil.dip2px(StickHelper.this.context, 10.0F);
                    }
                }
            }
        });

        stickyLayout.setListener(new StickyLayout.VisibleListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // Once the sticky view becomes visible, sticking ends, so the scroll callbacks
                // stop adjusting the offset.
                if (isVisible) {
                    sticking = false;
                }
            }
        });

        snapRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.debugWithTag(TAG, "CategoriesListActivity test onGlobalLayout onGlobalLayout");
                if (recyclerView != null && recyclerView.getRecycleViewAdapter() instanceof IViewLocation) {
                    IViewLocation viewLocation = (IViewLocation) recyclerView.getRecycleViewAdapter();
                    if (viewLocation != null) {
                        if (viewLocation.getLocationView() == null) {
                            return;
                        }
                        LogUtil.debugWithTag(TAG, "CategoriesListActivity test onGlobalLayout 1");
                        // labelTop only ever grows and keeps the largest top seen across layouts;
                        // e.g. tops of 0, 240 and 180 leave 240. adjustLoadMoreFooter copies it
                        // into defaultTop.
                        if (viewLocation.getLocationView().getTop() > labelTop) {
                            labelTop = viewLocation.getLocationView().getTop();
                        }

                        LogUtil.debugWithTag(TAG, "CategoriesListActivity test onGlobalLayout 2 labelTop : " + labelTop);
                    }
                }
            }
        });

    }

    private int defaultLoadMoreHeight = 0;
    private int defaultTop = 0;
    private int labelTop = 0;
    /**
     * Registered in applyAnchorLabel. It runs on every layout but acts only when the header
     * container exists, stickCount is exactly 2, switchToLabel has set labelRequested, and
     * labelAligned2 is still false. It then passes the header's measured height as the offset and
     * sets labelAligned2 so it does not act again.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View labelView = recyclerView.getHeaderContainer();
            if (null != labelView && stickCount == 2 && labelRequested && !labelAligned2) {
                int measuredHeight = labelView.getMeasuredHeight();
                adjustLoadMoreFooter(measuredHeight);
                labelAligned2 = true;
            }
        }
    };

    /**
     * The runnable is posted on the sticky layout view, so it runs on the UI thread after 1000 ms
     * and scrolls by the distance captured at posting time.
     */
    private void scrollRecyclerDelayed(final int distance) {
        labelAligned.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollBy(0, distance);
            }
        }, 1000);
    }

    /**
     * A linear search by id. A match also stores the found type in the labelType field. With no
     * match, or no list, the previous labelType is returned unchanged.
     */
    private int findLabelType(int id) {
        if (viewModel != null) {
            if (null != viewModel.getLabelList()) {
                for (int i = 0; i < viewModel.getLabelList().size(); i++) {
                    LabelDataBean.Data.LabelListBean labelListBean = (LabelDataBean.Data.LabelListBean) viewModel.getLabelList().get(i);
                    if (labelListBean != null && labelListBean.getLabel() != null) {
                        LabelDataBean.Data.LabelListBean.LabelBean labelBean = labelListBean.getLabel();
                        if (labelBean.getId() == id) {
                            labelType = labelListBean.getLabelType();
                            break;
                        }
                    }
                }
            }
        }
        return labelType;
    }


    /**
     * Seeds the view model only when its label list exists and is empty, so later calls are
     * ignored. Without an anchor label, the id and type reset to 0. labelsLoaded becomes true only
     * in this branch.
     */
    public void setInitialLabels(List<LabelDataBean.Data.LabelListBean> data, AnchorLabelBean anchorLabelBean) {
        if (data == null || viewModel == null || viewModel.getLabelList() == null) return;
        if (viewModel.getLabelList().size() == 0) {
            if (null != anchorLabelBean) {
                viewModel.setAnchorLabel(anchorLabelBean);
                setLabelIdAndType(anchorLabelBean.getLabelId(), anchorLabelBean.getAnchorLabelType());
            } else {
                setLabelIdAndType(0, 0);
            }
            viewModel.setLabels(data);
            labelsLoaded = true;
        }
    }

    public void refreshLabelLayout() {
        // The first child of the sticky container is cast to LabelLayoutView, so any other view
        // type there throws.
        if (labelAligned.getStickyLayout() != null && labelAligned.getStickyLayout().getChildCount() > 0) {
            LabelLayoutView labelLayoutView = (LabelLayoutView) labelAligned.getStickyLayout().getChildAt(0);
            labelLayoutView.hideExpend();
        }
    }

    public int getLabelId() {
        return labelId;
    }

    /**
     * Returns the view model's source type, or 0 when there is no view model.
     */
    public int getCurrentLabelIndex() {
        int resIndex = 0;
        if (viewModel != null) {
            resIndex = viewModel.getSourceType();
        }
        return resIndex;
    }

    /**
     * Returns the title of the first label whose id matches, or an empty string when none matches
     * or there is no list.
     */
    public String getLabelTitle(int labelId) {
        if (viewModel != null) {
            if (null != viewModel.getLabelList()) {
                List<LabelDataBean.Data.LabelListBean> labelList = viewModel.getLabelList();
                for (int i = 0; i < labelList.size(); i++) {
                    if (labelList.get(i) != null) {
                        LabelDataBean.Data.LabelListBean labelListBean = labelList.get(i);
                        if (labelListBean.getLabel() != null) {
                            LabelDataBean.Data.LabelListBean.LabelBean label = labelListBean.getLabel();
                            if (label.getId() == labelId) {
                                return label.getTitle();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * A cached non-zero type is returned as it is; only a type of 0 triggers a lookup, and that
     * lookup also caches the type it finds.
     */
    public int resolveLabelType(int id) {
        int resLabelType = labelType;
        if (labelType == 0) {
            resLabelType = findLabelType(id);
        }
        return resLabelType;
    }

    public void collapseSticky() {
        labelAligned.hideStickyView();
    }

    public void incrementStickCount() {
        stickCount++;
    }

    public boolean isLabelsLoaded() {
        return labelsLoaded;
    }

    /**
     * A negative offset returns without changing any state. Otherwise the method stores the
     * offset, starts sticking, and captures the footer's default height and defaultTop (from
     * labelTop) until each becomes positive. The footer is resized only when the adapter has fewer
     * than 7 items and the footer is attached to a parent.
     */
    public synchronized void adjustLoadMoreFooter(int scrollOffset) {
        if (scrollOffset < 0) {
            return;
        }
        sticking = true;
        this.scrollOffset = scrollOffset;
        View loadMoreView = recyclerView.getLoadMoreFooterView();
        if (defaultLoadMoreHeight <= 0 && loadMoreView != null) {
            defaultLoadMoreHeight = loadMoreView.getMeasuredHeight();
        }
        if (defaultTop <= 0) {
            defaultTop = labelTop;
        }
        LogUtil.debugWithTag(TAG, "CategoriesListActivity test mRecyclerView 2 dy : " + scrollOffset);
        LogUtil.debugWithTag(TAG, "CategoriesListActivity test data2 loadMoreView : " + (loadMoreView == null ? "null" : (loadMoreView.getMeasuredHeight())));
        if (null != recyclerView
                && recyclerView.getAdapter() != null
                && recyclerView.getAdapter().getItemCount() < 7
                && loadMoreView != null
                && null != recyclerView.getLoadMoreFooterView()
                && null != recyclerView.getLoadMoreFooterView().getParent()) {
            ViewGroup.LayoutParams lp = loadMoreView.getLayoutParams();
            if (lp != null) {
                LogUtil.debugWithTag(TAG, "CategoriesListActivity test mRecyclerView 5" + " labelTop : " + labelTop
                        + "      dy : " + scrollOffset
                        + "      defaultTop : " + defaultTop);
                // getLocationOnScreen fills x and y; a y of 0 or less means the footer's top is at
                // or above the top of the screen.
                int[] location = new int[2];
                loadMoreView.getLocationOnScreen(location); //获取在整个窗口中的绝对坐标
                if (location[1] <= 0) {
                    LogUtil.debugWithTag(TAG, "CategoriesListActivity test full location : " + location[1] + "      defaultLoadMoreHeight : "
                            + defaultLoadMoreHeight);
                    if (defaultLoadMoreHeight <= 0) {
                        lp.height = DensityUtil.getScreenHeight(context);
                    } else {
                        lp.height = defaultLoadMoreHeight + defaultTop;
                    }
                } else {
                    int diff = DensityUtil.getScreenHeight(context) - location[1];
                    lp.height = diff + defaultTop;
                    LogUtil.debugWithTag(TAG, "CategoriesListActivity test data4 diff : " + diff
                            + "      dy : " + scrollOffset
                            + "      lp.height : " + lp.height
                            + "      label : " + labelTop
                            + "      defaultTop : " + defaultTop);
                }
                // The height applied is the full screen height, so a list with fewer than 7 items
                // gets at least a screen of extra room to scroll.
                lp.height = DensityUtil.getScreenHeight(context);
                loadMoreView.setLayoutParams(lp);
                // requestLayout makes the new height take effect on the next layout pass.
                loadMoreView.requestLayout();
                LogUtil.debugWithTag(TAG, "CategoriesListActivity test data3 location : " + location[1] + "      dy : " + scrollOffset
                        + "      labelTop : " + labelTop);
            }
        }
        // Both of these run for every non-negative offset, even when the footer was not resized.
        scrollRecyclerDelayed(scrollOffset);
        labelAligned.updateStickyDelayed(false);
    }

    private boolean labelRequested = false;
    private boolean labelAligned2 = false;

    /**
     * Does nothing while labelId is 0. Otherwise it marks the request, bumps stickCount and
     * enables labels in the view model. It then attaches the sticky view if the container is
     * empty, or shows the no-data state on the LabelLayoutView already there.
     */
    public void switchToLabel() {
        if (labelId != 0) {
            labelRequested = true;
            incrementStickCount();
            if (viewModel != null) {
                viewModel.setLabelEnabled(true);
            }
            if (labelAligned.getStickyLayout() == null || labelAligned.getStickyLayout().getChildCount() <= 0) {
                labelAligned.attachStickyView();
                labelAligned.updateStickyDelayed(true);
            } else {
                LabelLayoutView labelLayoutView = (LabelLayoutView) labelAligned.getStickyLayout().getChildAt(0);
                labelLayoutView.showNoData();
            }
        }
    }

    /**
     * A null argument is ignored. The method sets the anchor label and id but not the type,
     * registers layoutListener, and resets stickCount, so two more increments are needed before
     * the listener can act.
     */
    public void applyAnchorLabel(AnchorLabelBean anchorLabelBean) {
        if (anchorLabelBean != null) {
            viewModel.setAnchorLabel(anchorLabelBean);
            this.labelId = anchorLabelBean.getLabelId();
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            stickCount = 0;
        }
    }

    /**
     * Sets both fields as given; a type of 0 makes resolveLabelType look the type up later.
     */
    public void setLabelIdAndType(int labelId, int labelType) {
        this.labelId = labelId;
        this.labelType = labelType;
    }

}
