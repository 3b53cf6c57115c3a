/*
 * Wraps another RecyclerView adapter and surrounds its items with up to four extra rows: a refresh
 * header and a header before them, and a load-more footer and a footer after them. Each extra row
 * hosts one of the shared container views passed to the constructor. getItemCount recounts which
 * containers currently have children and stores the flags and counts that getItemViewType, the
 * bind methods and the data observer use to map between outer and wrapped positions. The observer
 * relays the wrapped adapter's change events, shifted past the leading rows. Grid and staggered
 * layouts are told to give the extra rows the full width.
 */
package com.dallevex.nimo.commons.views.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

@SuppressWarnings({"ConstantConditions", "rawtypes"})
public class SnapPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SnapPlayAdapter";

    // The four container row types sit at the extremes of the int range. The wrapped adapter's
    // view types must avoid these values and TYPE_IGNORE, or its items will be taken for extra
    // rows.
    static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;
    static final int TYPE_LOAD_MORE_FOOTER = Integer.MAX_VALUE;
    static final int TYPE_IGNORE = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter wrappedAdapter;

    // Number of extra rows present, leading and trailing, as of the last getItemCount call. The
    // trailing ones are also counted in footerCount, so wrapped items start at headerFooterCount -
    // footerCount.
    private int headerFooterCount = 0;
    // refresh header 是否占位
    private boolean hasRefreshHeader = false;
    // header 是否占位
    private boolean hasHeader = false;
    // loadmore 尾巴是否占位
    private boolean hasLoadMoreFooter = false;
    // footer 是否占位
    private boolean hasFooter = false;
    // 外部adpater的 position = 0 是在整个list的什么位置
    private int wrappedStartPosition = -1;
    // Trailing rows only (footer, load-more footer), so between 0 and 2; like the flags, it is set
    // only by getItemCount.
    private int footerCount = 0;

    // Optional per-view-type span size for grid rows that are not full width; while null, each
    // such row takes one span.
    private SpanSizeLookup spanSizeLookup = null;

    // Shared views; each is moved into a freshly created FrameLayout row, so only the newest
    // holder of its type contains it.
    private final RefreshHeaderLayout refreshHeaderLayout;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final FrameLayout loadMoreFooterContainer;

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver(){
        @Override
        public void onChanged() {
            SnapPlayAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The offset is the number of leading rows. For example, with a refresh header and a
            // header present, a change at wrapped position 3 is reported at outer position 5.
            int offset = headerFooterCount - footerCount;
            if (offset > -1) {
                SnapPlayAdapter.this.notifyItemRangeChanged(positionStart + offset, itemCount);
            } else {
                SnapPlayAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int offset = headerFooterCount - footerCount;
            if (offset > -1) {
                SnapPlayAdapter.this.notifyItemRangeInserted(positionStart + offset, itemCount);
            } else {
                SnapPlayAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        // Moves are reported as a full change rather than translated into outer positions.
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            SnapPlayAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Empty removals are dropped before anything is reported.
            if (itemCount <= 0){
                return;
            }
            int offset = headerFooterCount - footerCount;
            if (offset > -1) {
                SnapPlayAdapter.this.notifyItemRangeRemoved(positionStart + offset, itemCount);
            } else {
                SnapPlayAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int offset = headerFooterCount - footerCount;
            if (offset > -1) {
                SnapPlayAdapter.this.notifyItemRangeChanged(positionStart + offset, itemCount, payload);
            } else {
                SnapPlayAdapter.this.notifyItemRangeChanged(positionStart, itemCount, payload);
            }
        }
    };

    public SnapPlayAdapter(RecyclerView.Adapter wrappedAdapter, RefreshHeaderLayout refreshHeaderLayout, LinearLayout headerContainer, LinearLayout footerContainer, FrameLayout loadMoreFooterContainer) {
        this.wrappedAdapter = wrappedAdapter;
        this.refreshHeaderLayout = refreshHeaderLayout;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.loadMoreFooterContainer = loadMoreFooterContainer;
        // From construction on, every change the wrapped adapter notifies reaches dataObserver.
        wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    // Lets callers choose how many grid spans a wrapped item takes, keyed by view type rather than
    // by position.
    public interface SpanSizeLookup{
        int getSpanSize2(int type);
    }

    // View types that take the whole row in grid and staggered layouts: the four container rows
    // plus a fixed range of six values. TYPE_IGNORE is not among them.
    private boolean isSpecialViewType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER ||
                viewType == TYPE_HEADER ||
                viewType == TYPE_FOOTER ||
                viewType == TYPE_LOAD_MORE_FOOTER ||
                // range of view types that always span the full row
                (viewType >= 536870911
                        && viewType <= 536870916);
    }

    // Only staggered grids are affected; with other layout managers the params are left unchanged.
    private void setFullSpan2(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached, and it replaces any lookup set before.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The view type is read through whatever adapter the RecyclerView holds, cast
                    // to SnapPlayAdapter. Full-width types get the grid's span count; other types
                    // get the custom lookup's value, or 1 when no lookup is set.
                    SnapPlayAdapter adapter = (SnapPlayAdapter) recyclerView.getAdapter();
                    int viewType = adapter.getItemViewType(position);
                    if (isFullSpanViewType(SnapPlayAdapter.this, viewType)) {
                        return gridLayoutManager.getSpanCount();
                    } else if (getSpanSizeLookup(SnapPlayAdapter.this) != null) {
                        return getSpanSizeLookup(SnapPlayAdapter.this).getSpanSize2(viewType);
                    }
                    return 1;
                }
            });
        }
        if (wrappedAdapter != null) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only wrapped items are bound, shifted back to the wrapped adapter's own positions.
        // Container rows need no binding because their content is the shared view itself. With two
        // leading rows and five items, outer positions 2 to 6 bind wrapped 0 to 4.
        final int wrappedStartPosition = headerFooterCount - footerCount;
        if (wrappedStartPosition <= position && position < wrappedAdapter.getItemCount() + wrappedStartPosition) {
            wrappedAdapter.onBindViewHolder(holder, position - wrappedStartPosition);
        }
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Same mapping as the two-argument form, passing the payloads through for a partial
        // rebind.
        final int wrappedStartPosition = headerFooterCount - footerCount;
        if (wrappedStartPosition <= position && position < wrappedAdapter.getItemCount() + wrappedStartPosition) {
            wrappedAdapter.onBindViewHolder(holder, position - wrappedStartPosition, payloads);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A View can have only one parent, so the shared view is first removed from any earlier
        // row before being added to a new FrameLayout. The tag records the row type on that
        // container.
        if (viewType == TYPE_REFRESH_HEADER) {
            // detach the shared view from its previous container before reusing it
            if (refreshHeaderLayout.getParent() instanceof ViewGroup) {
                LogUtil.info(TAG," onCreateViewHolder error,  mRefreshHeaderContainer already have parent view");
                ((ViewGroup) refreshHeaderLayout.getParent()).removeView(refreshHeaderLayout);
            }
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setTag(R.id.tag_recycle_view, TYPE_REFRESH_HEADER);
            container.addView(refreshHeaderLayout);
            return new RefreshHeaderContainerViewHolder(container);
        } else if (viewType == TYPE_HEADER) {
            if (headerContainer.getParent() instanceof ViewGroup) {
                LogUtil.info(TAG," onCreateViewHolder error,  mHeaderContainer already have parent view");
                ((ViewGroup) headerContainer.getParent()).removeView(headerContainer);
            }
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setTag(R.id.tag_recycle_view, TYPE_HEADER);
            container.addView(headerContainer);
            return new HeaderContainerViewHolder(container);
        } else if (viewType == TYPE_FOOTER) {
            if (footerContainer.getParent() instanceof ViewGroup) {
                LogUtil.info(TAG," onCreateViewHolder error,  mFooterContainer already have parent view");
                ((ViewGroup) footerContainer.getParent()).removeView(footerContainer);
            }
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setTag(R.id.tag_recycle_view, TYPE_FOOTER);
            container.addView(footerContainer);
            return new FooterContainerViewHolder(container);
        } else if (viewType == TYPE_LOAD_MORE_FOOTER) {
            if (loadMoreFooterContainer.getParent() instanceof ViewGroup) {
                LogUtil.info(TAG," onCreateViewHolder error,  mLoadMoreFooterContainer already have parent view");
                ((ViewGroup) loadMoreFooterContainer.getParent()).removeView(loadMoreFooterContainer);
            }
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setTag(R.id.tag_recycle_view, TYPE_LOAD_MORE_FOOTER);
            container.addView(loadMoreFooterContainer);
            return new LoadMoreFooterContainerViewHolder(container);
        }
        else if (viewType == TYPE_IGNORE) {
            // Positions that map to no row get an empty placeholder View.
            return new IgnoreViewHolder(new View(parent.getContext()));
        } else {
            // Any other view type belongs to the wrapped adapter, which creates the holder itself.
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (wrappedAdapter != null) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The type is recomputed from the holder's current adapter position.
        int position = holder.getAdapterPosition();
        int type = getItemViewType(position);

        // AbsViewHolder instances are full width by their selected flag, whatever their type;
        // other holders are full width only for the special view types.
        if (holder instanceof AbsViewHolder){
            if (((AbsViewHolder) holder).getSelected()) {
                setFullSpan2(holder);
            }
        }else {
            if (isSpecialViewType(type)){
                setFullSpan2(holder);
            }
        }
        // Container rows are not forwarded because the wrapped adapter did not create them;
        // wrapped holders and the ignore placeholder are forwarded.
        if (type != TYPE_REFRESH_HEADER
                && type != TYPE_HEADER
                && type != TYPE_LOAD_MORE_FOOTER
                && type != TYPE_FOOTER) {
            wrappedAdapter.onViewAttachedToWindow((RecyclerView.ViewHolder) holder);
        }

    }

    @Override
    public int getItemCount() {
        // On every call, each container is checked for children, so a view added to a container
        // takes effect on the next count. Example: a refresh header and a footer present with 5
        // wrapped items give headerFooterCount 2, footerCount 1, wrappedStartPosition 1 and a
        // total of 7.
        headerFooterCount = 0;
        footerCount = 0;
        if (headerContainer != null && headerContainer.getChildCount() > 0) {
            hasHeader = true;
            headerFooterCount ++;
        } else {
            hasHeader = false;
        }
        if (refreshHeaderLayout != null && refreshHeaderLayout.getChildCount() > 0) {
            hasRefreshHeader = true;
            headerFooterCount ++;
        } else {
            hasRefreshHeader = false;
        }
        if (footerContainer != null && footerContainer.getChildCount() > 0) {
            hasFooter = true;
            headerFooterCount ++;
            footerCount ++;
        } else {
            hasFooter = false;
        }
        if (loadMoreFooterContainer != null && loadMoreFooterContainer.getChildCount() > 0) {
            hasLoadMoreFooter = true;
            headerFooterCount ++;
            footerCount ++;
        } else {
            hasLoadMoreFooter = false;
        }
        wrappedStartPosition = headerFooterCount - footerCount;
        return wrappedAdapter.getItemCount() + headerFooterCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the flags and counts from the last getItemCount call. With all four rows and 5
        // wrapped items the order is: 0 refresh header, 1 header, 2 to 6 wrapped, 7 load-more
        // footer, 8 footer. The refresh header moves the header to position 1.
        int topPosition = hasRefreshHeader ? 1: 0;
        if (topPosition != 0 && position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        if (hasHeader && position == topPosition) {
            return TYPE_HEADER;
        }
        // The load-more footer directly follows the wrapped items, and the footer is the last row,
        // so when both exist the load-more footer comes first.
        if (hasLoadMoreFooter && position == wrappedAdapter.getItemCount() + headerFooterCount - footerCount) {
            return TYPE_LOAD_MORE_FOOTER;
        }
        if (hasFooter && position == wrappedAdapter.getItemCount() + headerFooterCount - 1) {
            return TYPE_FOOTER;
        }
        if(position >= wrappedStartPosition && position < wrappedAdapter.getItemCount() + wrappedStartPosition) {
            // Before the first getItemCount call the start is -1, and positions are passed to the
            // wrapped adapter unshifted.
            if (wrappedStartPosition != -1){
                return wrappedAdapter.getItemViewType(position - wrappedStartPosition);
            }else{
                if (position < wrappedAdapter.getItemCount()){
                    return wrappedAdapter.getItemViewType(position);
                }
            }
        }
        // Positions outside every row range are logged and mapped to TYPE_IGNORE instead of
        // throwing.
        LogUtil.errorFormat(TAG,"getItemViewType ignore position=%s mAddHeadOrFootNum=%s mEndPosition=%s mAdapter.getItemCount()=%s"
        ,position,headerFooterCount,footerCount,wrappedAdapter.getItemCount());
        return TYPE_IGNORE;
    }

    static class RefreshHeaderContainerViewHolder extends RecyclerView.ViewHolder {
        public RefreshHeaderContainerViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeaderContainerViewHolder extends RecyclerView.ViewHolder {
        public HeaderContainerViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterContainerViewHolder extends RecyclerView.ViewHolder {
        public FooterContainerViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class LoadMoreFooterContainerViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreFooterContainerViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class IgnoreViewHolder extends RecyclerView.ViewHolder {
        public IgnoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Static helper reached from the anonymous span lookup; it reads the state of the given
    // adapter.
    private static boolean isFullSpanViewType(SnapPlayAdapter adapter, int type) {
        return adapter.isSpecialViewType(type);
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public int getHeaderFooterCount() {
        return headerFooterCount;
    }

    // Computed from the counts instead of read from the field, so it returns 0, not -1, before the
    // first getItemCount call.
    public int getWrappedStartPosition() {
        return headerFooterCount - footerCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup){
        this.spanSizeLookup = spanSizeLookup;
    }

    private static SpanSizeLookup getSpanSizeLookup(SnapPlayAdapter adapter){
        return adapter.spanSizeLookup;
    }
}
