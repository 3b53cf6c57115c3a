/*
 * Wraps another RecyclerView adapter and adds up to four rows around its items: a refresh header
 * and a header at the top, and a footer and a load-more footer at the bottom. Each extra row is
 * shown only while its container view has children. getItemCount recomputes which of these rows
 * exist on each call, and getItemViewType, onBindViewHolder and the span lookup use those flags to
 * map outer positions onto the wrapped adapter's positions. The wrapped adapter's change events
 * are forwarded through an observer, with the header offset added once getItemViewType has
 * returned a header type. The extra rows span the full width in grid and staggered-grid layouts.
 */
package com.dallevex.nimogameassist.view.nimoRecyclerView;

import com.dallevex.nimo.commons.views.widget.RefreshHeaderLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimogameassist.R;

import java.util.List;

public class SnapPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of extra rows present, from 0 to 4. It is recomputed together with the has flags on
     * every getItemCount call, and getItemViewType reads the values left by the latest call.
     */
    private int extraItemCount = 0;
    private boolean hasRefreshHeader = false;
    private boolean hasHeader = false;
    private boolean hasLoadMoreFooter = false;
    private boolean hasFooter = false;

    /**
     * Outer position of the last header row returned by getItemViewType, or -1 if none has been
     * returned. While it is -1, positions are passed to and from the wrapped adapter without the
     * header shift.
     */
    private int refreshHeaderPosition =-1;

    /**
     * Container types sit at the ends of the int range. A wrapped adapter returning one of these
     * values would have its rows built as containers by onCreateViewHolder.
     */
    public static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;//-(2^31)
    public static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    public static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;
    public static final int TYPE_LOAD_MORE_FOOTER = Integer.MAX_VALUE;
    /**
     * A wrapped adapter may return this type to get a full-width row from isSpecialViewType.
     */
    public static final int TYPE_SPECIAL = 536870911;//(2^29-1)
    private final RecyclerView.Adapter wrappedAdapter;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final FrameLayout loadMoreFooterContainer;
    private final RefreshHeaderLayout refreshHeaderLayout;

    /**
     * Set by the most recent getItemViewType call. Only getItemViewType reads it, within the same
     * call.
     */
    private int footerCount = 0;

    /**
     * Rows placed ahead of the wrapped items: 0, 1 or 2, taken from the flags set by the latest
     * getItemCount.
     */
    private int headerCount() {
        return (hasRefreshHeader ? 1 : 0) + (hasHeader ? 1 : 0);
    }

    public SnapPlayAdapter(RecyclerView.Adapter adapter, RefreshHeaderLayout refreshHeaderLayout, LinearLayout headerContainer, LinearLayout footerContainer, FrameLayout loadMoreFooterContainer) {
        this.wrappedAdapter = adapter;
        this.refreshHeaderLayout = refreshHeaderLayout;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.loadMoreFooterContainer = loadMoreFooterContainer;

        // The wrapped adapter's changes reach the RecyclerView only through this observer.
        wrappedAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    public RecyclerView.Adapter getWrappedAdapter(){
        return wrappedAdapter;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Kept so wrapped rows keep their own span sizes. It is asked with wrapped positions,
            // not outer ones.
            GridLayoutManager.SpanSizeLookup existingLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Relies on the RecyclerView's current adapter being a SnapPlayAdapter.
                    SnapPlayAdapter adapter = (SnapPlayAdapter) recyclerView.getAdapter();
                    int type = adapter.getItemViewType(position);
                    if (isSpecialViewType(type)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // With both header rows present, outer position 3 asks the old lookup for
                    // position 1. Without an old lookup, every wrapped row takes one span.
                    return existingLookup != null ? existingLookup.getSpanSize(position-headerCount()) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        int position = holder.getAdapterPosition();

        // Holders of type AbsViewHolder get full span only when isHighlighted returns true. Other
        // holders are judged by their view type.
        if(holder instanceof AbsViewHolder){

            if (((AbsViewHolder) holder).isHighlighted()) {
                applyFullSpan(holder);
            }

        }else{
            int type = getItemViewType(position);
            if (isSpecialViewType(type)) {
                applyFullSpan(holder);
            }
        }

    }

    /**
     * Only staggered-grid params are changed. Grid layouts get their full width from the span
     * lookup instead, and other layouts are left as they are.
     */
    private void applyFullSpan(@NonNull RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams stagLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            stagLayoutParams.setFullSpan(true);
        }
    }

    private boolean isSpecialViewType(int type) {
        if (type == TYPE_REFRESH_HEADER || type == TYPE_HEADER || type == TYPE_FOOTER || type == TYPE_LOAD_MORE_FOOTER) {
            return true;
        }else if(type == TYPE_SPECIAL){
            return true;
        }
        return false;
    }

    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // The structure may have changed, so every row is rebound and the header rows are
            // counted again.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Wrapped positions shift past the header rows. For example, with both header rows
            // present, wrapped position 0 becomes outer position 2.
            if(refreshHeaderPosition>-1){
                notifyItemRangeChanged(positionStart+headerCount(), itemCount);
            }else{
                notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if(refreshHeaderPosition>-1){
                notifyItemRangeChanged(positionStart+headerCount(), itemCount, payload);
            }else{
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // The header offset is added only once a header row has been typed. Before that,
            // positions are forwarded unchanged.
            if(refreshHeaderPosition>-1){
                notifyItemRangeInserted(positionStart+headerCount(), itemCount);
            }else{
                notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if(refreshHeaderPosition>-1){
                notifyItemRangeRemoved(positionStart+headerCount(), itemCount);
            }else{
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is not shifted by the header offset; the whole list is refreshed instead.
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        // The count and flags are rebuilt from the containers' current children, so adding or
        // removing child views changes the row count on the next call.
        extraItemCount = 0;
        if (headerContainer != null && headerContainer.getChildCount() > 0) {
            hasHeader = true;
            extraItemCount += 1;
        }else{
            hasHeader =false;
        }

        if(refreshHeaderLayout != null && refreshHeaderLayout.getChildCount() > 0){
            hasRefreshHeader = true;
            extraItemCount += 1;
        }else{
            hasRefreshHeader = false;
        }

        if (footerContainer != null && footerContainer.getChildCount() > 0) {
            hasFooter = true;
            extraItemCount += 1;
        }else{
            hasFooter =false;
        }

        if (loadMoreFooterContainer != null && loadMoreFooterContainer.getChildCount() > 0) {
            hasLoadMoreFooter = true;
            extraItemCount += 1;
        }else{
            hasLoadMoreFooter =false;
        }

        // For example, a header container with children, a load-more container with children and 5
        // wrapped items give 7 rows.
        return wrappedAdapter.getItemCount() + extraItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        footerCount = 0;
        // The refresh header always takes position 0; the header then takes position 1, or
        // position 0 when there is no refresh header.
        if (hasRefreshHeader && (position == 0)) {
            refreshHeaderPosition = position;
            return TYPE_REFRESH_HEADER;
        }else if(hasHeader && (position == (hasRefreshHeader ? 1 : 0))){
            // Stays set after this call, so later calls map wrapped positions with the header
            // offset.
            refreshHeaderPosition = position;
            return TYPE_HEADER;
        }
        // Because of the short-circuit &&, footerCount grows only for footers that exist. The
        // load-more footer takes the last position and the footer takes the one before it.
        if (hasLoadMoreFooter && position == (wrappedAdapter.getItemCount() + extraItemCount) - (++footerCount)) {
            return TYPE_LOAD_MORE_FOOTER;
        }
        if (hasFooter && position == (wrappedAdapter.getItemCount() + extraItemCount) - (++footerCount)) {
            return TYPE_FOOTER;
        }
        // Example with all four extra rows and 3 wrapped items (7 rows in total): position 6 is
        // the load-more footer and 5 is the footer. Position 2 passes this check with footerCount
        // 2 and maps to 2 - 4 + 2 = 0.
        if (headerCount() <= position && position < (wrappedAdapter.getItemCount() + extraItemCount) - footerCount) {
            if(refreshHeaderPosition!=-1){
                // With footerCount equal to the footers present, extraItemCount minus footerCount
                // equals headerCount, so this subtracts the header rows.
                return wrappedAdapter.getItemViewType(position - extraItemCount + footerCount);
            }else{
                return wrappedAdapter.getItemViewType(position);
            }
        }
        // Reached only for positions outside every range.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each container instance is handed to every holder of its type, tagged with its type
        // under tag_recycle_view.
        if (viewType == TYPE_REFRESH_HEADER) {
            refreshHeaderLayout.setTag(R.id.tag_recycle_view, TYPE_REFRESH_HEADER);
            viewHolder = new RefreshHeaderContainerViewHolder(refreshHeaderLayout);
        }else if(viewType == TYPE_HEADER){
            headerContainer.setTag(R.id.tag_recycle_view, TYPE_HEADER);
            viewHolder = new HeaderContainerViewHolder(headerContainer);
        }else if (viewType == TYPE_FOOTER) {
            footerContainer.setTag(R.id.tag_recycle_view, TYPE_FOOTER);
            viewHolder = new FooterContainerViewHolder(footerContainer);
        }else if (viewType == TYPE_LOAD_MORE_FOOTER) {
            loadMoreFooterContainer.setTag(R.id.tag_recycle_view, TYPE_LOAD_MORE_FOOTER);
            viewHolder = new LoadMoreFooterContainerViewHolder(loadMoreFooterContainer);
        } else{
            // Every other type, including TYPE_SPECIAL, is created by the wrapped adapter.
            viewHolder = wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only wrapped rows are bound. For example, with both header rows and 3 wrapped items,
        // outer positions 2 to 4 bind wrapped positions 0 to 2, while container rows already hold
        // their child views.
        if (headerCount() <= position && position < wrappedAdapter.getItemCount() + headerCount()) {
            // map the outer position to the wrapped adapter's position
            int adapterPos = position - headerCount();
            wrappedAdapter.onBindViewHolder(holder, adapterPos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (headerCount() <= position && position < wrappedAdapter.getItemCount() + headerCount()) {
            // The same mapping as the binding without payloads, with the payloads passed through
            // to the wrapped adapter.
            wrappedAdapter.onBindViewHolder(holder, position - headerCount(), payloads);
        }
    }

    /**
     * The four container holders only hold their container view and carry no binding logic.
     */
    static class RefreshHeaderContainerViewHolder extends RecyclerView.ViewHolder {

        public RefreshHeaderContainerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class HeaderContainerViewHolder extends RecyclerView.ViewHolder {

        public HeaderContainerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class FooterContainerViewHolder extends RecyclerView.ViewHolder {

        public FooterContainerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class LoadMoreFooterContainerViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreFooterContainerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
