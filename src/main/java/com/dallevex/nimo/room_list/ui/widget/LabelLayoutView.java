/*
 * A FrameLayout that shows a horizontal row of first-level labels, a horizontal row of
 * second-level labels, and an expandable grid of hot labels, all read from a LabelViewModel scoped
 * to the host activity. Clicks update that view model and post on the message bus channels
 * "label_first_level_select", "label_second_level_select" and "label_final_level_select". The view
 * observes the first two channels itself, so a click returns through the bus into updateLabels,
 * showExpendLabels or refreshSubLabels. The expanded, fromItem and labelId fields are shared
 * across these paths, and setLayoutHeight resizes the parent, the containers and this view
 * together.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.common.widget.CommonItemDecoration;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.room_list.ui.adapter.LabelAdapter;
import com.dallevex.nimo.room_list.ui.adapter.SubExpendLabelAdapter;
import com.dallevex.nimo.room_list.ui.adapter.SubLabelAdapter;
import com.dallevex.nimo.room_list.ui.viewmodel.LabelViewModel;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelLayoutView extends FrameLayout {

    private Context context;

    SnapPlayRecyclerView labelRecyclerView;

    SnapPlayRecyclerView subLabelRecyclerView;

    SnapPlayRecyclerView expendLabelRecyclerView;

    TextView closeBtn;

    ImageView collapseIcon;

    FrameLayout expendContainer;

    FrameLayout labelContainer;

    SelectListener listener;

    RelativeLayout errorLayout;

    TextView tryBtn;

    private RelativeLayout noDataLayout;


    LabelAdapter labelAdapter;
    SubLabelAdapter subLabelAdapter;
    SubExpendLabelAdapter subExpendLabelAdapter;

    GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    /**
     * True while the hot-label grid is open; refreshSubLabels does nothing while it is set, so the
     * collapsed row cannot replace the grid.
     */
    boolean expanded;
    /**
     * When true, callbacks go to listener, the grid never opens from the second-level channel, and
     * setLayoutHeight ignores MATCH_PARENT requests.
     */
    boolean fromItem;
    /**
     * Id of a first-level label still waiting to be selected; values of zero or below mean none,
     * and updateLabels sets it to -1 once it is matched.
     */
    int labelId;

    LinearLayout expendLayout;

    LabelViewModel viewModel;
    /**
     * A 12dp spacing decoration shared by both sub-label lists. It is removed before every layout
     * change, so it is never added twice and appears only in the two-column grid.
     */
    private ItemSpacingDecoration itemDecoration;

    public LabelLayoutView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LabelLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void trackDefault() {
        trackClick(1,null);
    }

    /**
     * Builds the click event from the label at the selected index, and sends nothing when there is
     * none. Label types 1, 2 and 3 set type1, and any other type leaves it out. Click type 1 uses
     * the label's own id as a "tag", or else the selected id as a "collection", with "0" when that
     * id is negative. Types 2 and 3 send the bean's id and need a non-null bean. Otherwise type2
     * and tag_id stay unset.
     */
    private void trackClick(int clickType,LabelDataBean.Data.LabelListBean.LabelTwoListBean labelTwoListBean) {
        if (viewModel != null) {
            int curTabIndex = viewModel.getSelectedIndex();
            LabelDataBean.Data.LabelListBean selectedLabel = viewModel.getLabelAt(curTabIndex);
            if (selectedLabel == null) {
                return;
            }
            final Map<String, String> params = new HashMap<>();
            int labelType = selectedLabel.getLabelType();
            if (labelType == 1) {
                params.put("type1", "all");
            } else if (labelType == 2) {
                params.put("type1", "temporary");
            } else if (labelType == 3) {
                params.put("type1", "recommend");
            }
            params.put("position", String.valueOf(curTabIndex));
            if (clickType == 1) {
                if (selectedLabel.getLabel() != null) {
                    params.put("type2", "tag");
                    params.put("tag_id", selectedLabel.getLabel().getId() + "");
                } else {
                    params.put("type2", "collection");
                    params.put("tag_id", viewModel.getSelectedId() >= 0 ? String.valueOf(viewModel.getSelectedId()) : "0");
                }
            } else if (clickType == 2 && labelTwoListBean != null) {
                params.put("type2", "collection");
                params.put("tag_id", labelTwoListBean.getId() + "");
            } else if (clickType == 3 && labelTwoListBean != null) {
                params.put("type2", "collection");
                params.put("tag_id", labelTwoListBean.getId() + "");
            }
            params.put("game_id", viewModel.getSourceName());
            DataTrackerManager.getInstance().onEvent("usr/click/tag_area/game_channel_list", params);
        }
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * The context must be a FragmentActivity or the cast throws. Getting the view model through
     * that activity means every view in the activity shares one LabelViewModel.
     */
    public void initView(Context context) {
        this.context = context;
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        viewModel = ViewModelProviders.of(fragmentActivity).get(LabelViewModel.class);

        // The layout is attached to this view, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.label_layout_view, this, true);
        labelRecyclerView = view.findViewById(R.id.label_recyclerview);
        subLabelRecyclerView = view.findViewById(R.id.sub_label_recyclerview);
        expendLabelRecyclerView = view.findViewById(R.id.expend_label_recyclerview);
        expendLayout = view.findViewById(R.id.expend_layout);
        closeBtn = view.findViewById(R.id.close_btn);
        collapseIcon = view.findViewById(R.id.collapse_icon);
        expendContainer = view.findViewById(R.id.expend_container);
        labelContainer = view.findViewById(R.id.label_container);
        errorLayout = view.findViewById(R.id.error_layout);
        tryBtn = view.findViewById(R.id.try_btn);
        noDataLayout = view.findViewById(R.id.no_data_layout);

        // Fills the no-data layout with a "see all" button whose padding is 15dp across and 8dp
        // down, sized to wrap its text.
        ImageView noDataIv = view.findViewById(R.id.iv_common_exception);
        noDataIv.setBackgroundResource(huya.com.libcommon.R.drawable.common_no_data);
        TextView noDataTv = view.findViewById(R.id.iv_common_no_data);
        noDataTv.setText(getResources().getString(R.string.tag_no_channel));
        tryBtn.setText(getResources().getString(R.string.tag_see_all));
        tryBtn.setPadding(DensityUtil.dip2px(context, 15f), DensityUtil.dip2px(context, 8f), DensityUtil.dip2px(context, 15f), DensityUtil.dip2px(context, 8f));
        ViewGroup.LayoutParams tryBtnLayoutParams = tryBtn.getLayoutParams();
        if(tryBtnLayoutParams != null) {
            tryBtnLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tryBtnLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        labelAdapter = new LabelAdapter(context);
        subLabelAdapter = new SubLabelAdapter(context);
        subExpendLabelAdapter = new SubExpendLabelAdapter(this.context);

        expendLabelRecyclerView.setRecycleViewAdapter(subExpendLabelAdapter);

        itemDecoration = new ItemSpacingDecoration(DensityUtil.dip2px(this.context, 12f), DensityUtil.dip2px(this.context, 12f));
        labelRecyclerView.setRecycleViewAdapter(labelAdapter);
        subLabelRecyclerView.setRecycleViewAdapter(subLabelAdapter);

        // 查看全部：回到第一个标签
        tryBtn.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_purple);
        // Resets to the first label: it collapses the grid, selects index 0 and posts 0 on the
        // final and first-level channels. The first-level post reaches the observer below, which
        // rebuilds the rows.
        tryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewModel != null) {
                    expanded = false;
                    viewModel.selectLabel(0);
                    NiMoMessageBus.getInstance().with("label_final_level_select", Integer.class).post(0);
                    NiMoMessageBus.getInstance().with("label_first_level_select", Integer.class).post(0);
                }
            }
        });
        // On a first-level tap it updates the view model, collapses, and tracks a type-1 click. It
        // posts the tapped label's id on the final channel only when the entry at that index
        // exists and has a label. Last, it posts the index on the first-level channel, which
        // drives updateLabels.
        labelAdapter.setSelectListener(new LabelAdapter.SelectListener() {
            @Override
            public void onClick(int index) {
                notifyListener(true);
                if (viewModel != null) {
                    viewModel.setSourceType(index);
                    expanded = false;
                    viewModel.selectLabel(index);
                    trackDefault();

                    if (viewModel.getLabelList() != null) {
                        List<LabelDataBean.Data.LabelListBean> labelList = viewModel.getLabelList();
                        for (int i = 0; i < labelList.size(); i++) {
                            if (labelList.get(i) != null && labelList.get(i).getLabel() != null) {
                                if (i == index) {
                                    NiMoMessageBus.getInstance().with("label_final_level_select", Integer.class).post(labelList.get(i).getLabel().getId());
                                    break;
                                }
                            }
                        }
                    }
                    NiMoMessageBus.getInstance().with("label_first_level_select", Integer.class).post(index);
                }
            }
        });
        // Closing the grid clears expanded before refreshSubLabels, because refreshSubLabels
        // returns early while the flag is set. When the label flag is on, showNoData runs first.
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = false;
                if (hasLivingData()) {
                    showNoData();
                }
                refreshSubLabels();

                Map<String, String> params = new HashMap<>();
                params.put("status", "close");
                DataTrackerManager.getInstance().onEvent("usr/click/3tag/game_channel_list", params);
            }
        });
        // Reports false to the listener, then posts true on the second-level channel after 100 ms,
        // which the observer below turns into an open grid unless fromItem is set.
        collapseIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyListener(false);
                NiMoMessageBus.getInstance().with("label_second_level_select", Boolean.class).postValueDelayed(true, 100L);
            }
        });

        labelRecyclerView.addItemDecoration(new CommonItemDecoration(0, 0, DensityUtil.dip2px(getContext(), 0F),
                DensityUtil.dip2px(getContext(), 9F)));
        labelRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // Bound to the activity's lifecycle. Each index posted on this channel, from this view or
        // elsewhere, rebuilds the label rows through updateLabels.
        NiMoMessageBus.getInstance().with("label_first_level_select", Integer.class).observe(fragmentActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                LogUtil.log("LabelLayoutView", "LabelLayoutView : onChanged index 1: " + index);
                if (labelAdapter != null && subLabelAdapter != null) {
                    LogUtil.log("LabelLayoutView", "LabelLayoutView : onChanged index 2: " + index);
                    updateLabels();
                }
            }
        });
        // A null value is ignored. Only true with fromItem unset opens the grid. A false value, or
        // true with fromItem set, refreshes the collapsed row, which does nothing while the grid
        // is still open.
        NiMoMessageBus.getInstance().with("label_second_level_select", Boolean.class).observe(fragmentActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    return;
                }
                if (aBoolean && !fromItem) {
                    expanded = true;
                    showExpendLabels();
                    closeBtn.setVisibility(View.VISIBLE);

                    Map<String, String> params = new HashMap<>();
                    params.put("status", "open");
                    DataTrackerManager.getInstance().onEvent("usr/click/3tag/game_channel_list", params);

                } else {
                    refreshSubLabels();
                }
            }
        });
    }

    /**
     * Forwards only when fromItem is set and a listener exists, so standalone use never calls
     * onToggle.
     */
    private void notifyListener(boolean b) {
        if (fromItem) {
            if (listener != null) {
                listener.onToggle(b);
            }
        }
    }

    /**
     * Shows the collapsed second-level row: a horizontal list with no grid spacing. The collapse
     * icon shows only when there are hot labels without images. If the expand container is hidden,
     * the height is chosen from the label flag: MATCH_PARENT with the expand container shown when
     * it is on, and WRAP_CONTENT with both panels hidden when it is off. It ends by scrolling to
     * the selected second-level index.
     */
    private void refreshSubLabels() {
        if (expanded) {
            return;
        }
        if(viewModel != null) {
            boolean hasHotLabels = viewModel.hasHotLabel();
            boolean hasImage = viewModel.hasImage();

            collapseIcon.setVisibility(View.GONE);
            subLabelRecyclerView.removeItemDecoration(itemDecoration);
            setupLinearLayoutManager();
            if (hasHotLabels && !hasImage) {
                collapseIcon.setVisibility(View.VISIBLE);
            }
            if (expendContainer.getVisibility() == View.GONE) {
                if (hasLivingData()) {
                    setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT, View.GONE, View.VISIBLE);
                } else {
                    setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, View.GONE, View.GONE);
                }
            }
            subLabelRecyclerView.setRecycleViewAdapter(subLabelAdapter);
            subLabelAdapter.setData(viewModel.getLabelTwoList2(), viewModel.getSelectedId(), hasHotLabels, hasImage);
            subLabelRecyclerView.scrollToPosition(viewModel.getSelectedTwoIndex());
        }
    }

    /**
     * Reads the view model's label-enabled flag, which setNoLivingData writes; without a view
     * model it returns false.
     */
    public boolean hasLivingData() {
        if(viewModel != null) {
            return viewModel.isLabelEnabled();
        }
        return false;
    }

    /**
     * Hides the expand container directly as well, because setLayoutHeight changes nothing when
     * any layout params are missing. The label flag is then cleared.
     */
    public void hideExpend() {
        setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, View.GONE, View.GONE);
        expendContainer.setVisibility(View.GONE);
        setNoLivingData(false);
    }

    /**
     * When fromItem is set, setLayoutHeight ignores this MATCH_PARENT request, but the label flag
     * is still set to true.
     */
    public void showNoData() {
        setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT, View.GONE, View.VISIBLE);
        setNoLivingData(true);
    }

    /**
     * Reuses one horizontal manager across refreshes instead of creating a new one each time.
     */
    public void setupLinearLayoutManager() {
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
        subLabelRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * With a pending labelId, finds that label in the list and clears the id. A match at index 3,
     * for example, calls setItemsAndSelect(list, selectedIndex, 3) 200 ms later. A match at 0 or
     * no match uses plain setItems at once, and with no match labelId stays set for a later call.
     * In every case, 50 ms later it scrolls to the selected index and refreshes the second-level
     * row, before the 200 ms task runs.
     */
    public void updateLabels() {
        if(viewModel != null) {
            if (labelId > 0) {
                List<LabelDataBean.Data.LabelListBean> list = viewModel.getLabelList();
                if(list != null) {
                    int index = -1;
                    for (int i = 0; i < list.size(); i++) {
                        LabelDataBean.Data.LabelListBean label = list.get(i);
                        if (label != null && label.getLabel() != null && label.getLabel().getId() == labelId) {
                            index = i;
                            labelId = -1;
                            break;
                        }
                    }
                    if (index > 0) {
                        int temp = index;
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (labelAdapter != null && viewModel != null) {
                                    labelAdapter.setItemsAndSelect(viewModel.getLabelList(), viewModel.getSelectedIndex(), temp);
                                }
                            }
                        }, 200);
                    } else {
                        labelAdapter.setItems(viewModel.getLabelList(), viewModel.getSelectedIndex());
                    }
                } else {
                    labelAdapter.setItems(viewModel.getLabelList(), viewModel.getSelectedIndex());
                }
            } else {
                labelAdapter.setItems(viewModel.getLabelList(), viewModel.getSelectedIndex());
            }
            labelRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    labelRecyclerView.scrollToPosition(viewModel.getSelectedIndex());
                    refreshSubLabels();
                }
            }, 50);
        }
    }

    /**
     * Fills the grid with hot labels built for the selected first-level index. With images it uses
     * 5 columns and no spacing; otherwise 2 columns with 12dp spacing. It then sets MATCH_PARENT
     * with the no-data layout visible, and shows the expand container only when the label flag is
     * on.
     */
    public void showExpendLabels() {
        if (viewModel == null) {
            return;
        }
        collapseIcon.setVisibility(View.GONE);
        expendLabelRecyclerView.removeItemDecoration(itemDecoration);
        viewModel.buildHotLabels(viewModel.getSelectedIndex());
        if (viewModel.hasImage()) {
            setGridLayoutManager(5);
        } else {
            setGridLayoutManager(2);
            expendLabelRecyclerView.addItemDecoration(itemDecoration);
        }
        setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT, View.VISIBLE, hasLivingData() ? View.VISIBLE : View.GONE);
        subExpendLabelAdapter.setData(viewModel.getHotLabels(), viewModel.getSelectedId(), viewModel.hasImage());
    }

    public void setFromItem(boolean fromItem) {
        this.fromItem = fromItem;
    }

    /**
     * Keeps one grid manager and changes its span count. Each call installs a new lookup holding
     * the given count: view types 0 and 1 take one cell, and any other type, or a position past
     * the adapter's count, fills the row. For example, with 5 spans a type-0 item takes one fifth
     * and a type-2 item a full row.
     */
    public void setGridLayoutManager(final int spanCount) {
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(context, spanCount);
        }
        gridLayoutManager.setSpanCount(spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType;
                if (expendLabelRecyclerView.getAdapter() != null && expendLabelRecyclerView.getAdapter().getItemCount() >= position + 1) {
                    itemViewType = expendLabelRecyclerView.getAdapter().getItemViewType(position);
                } else {
                    itemViewType = 2;
                }
                return (itemViewType == 0 || itemViewType == 1 ? 1 : spanCount);
            }
        });
        expendLabelRecyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    /**
     * When fromItem is set, a MATCH_PARENT request changes neither heights nor visibilities. The
     * parent's, the label container's, this view's and the expand layout's params must all exist,
     * or nothing changes. The second and third arguments set the visibility of the no-data layout
     * and the expand container.
     */
    private void setLayoutHeight(int height, int gone, int gone2) {
        if(fromItem && height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return;
        }
        if(getParent() != null && ((View)getParent()).getLayoutParams() != null
                && labelContainer.getLayoutParams() != null && getLayoutParams() != null && expendLayout.getLayoutParams() != null) {
            ((View)getParent()).getLayoutParams().height = height;
            labelContainer.getLayoutParams().height = height;
            getLayoutParams().height = height;
            expendLayout.getLayoutParams().height = height;
            noDataLayout.setVisibility(gone);
            expendContainer.setVisibility(gone2);
        }
    }

    public void setNoLivingData(boolean enabled) {
        if(viewModel != null) {
            viewModel.setLabelEnabled(enabled);
        }
    }

    /**
     * Receives true after a first-level label tap and false after the collapse icon is tapped,
     * only while fromItem is set.
     */
    public interface SelectListener {
        void onToggle(boolean labelToggle);
    }
}
