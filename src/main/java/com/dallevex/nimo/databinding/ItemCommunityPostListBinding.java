/*
 * Implements ViewBinding with one private RecyclerView root field, which getRoot returns typed as
 * RecyclerView, so the layout's top view is a list.
 */
package com.dallevex.nimo.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code item_community_post_list} layout.
 */
@SuppressWarnings("unused")
public final class ItemCommunityPostListBinding implements ViewBinding {
    private RecyclerView root;

    @Override
    public RecyclerView getRoot() {
        return root;
    }
}
