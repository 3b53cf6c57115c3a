/*
 * Wires GameRegionView to its layout: it looks up the four bound views by id, assigns them to the
 * view's fields, and sends title clicks to gameRegionClickMore through a debouncing listener.
 * unbind reverses this by clearing the fields and the click listener. A second unbind throws.
 */
package com.dallevex.nimo.homepage.widget.gameRegion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class GameRegionView_ViewBinding  implements Unbinder
{
    private GameRegionView target;



    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View moreClickView;




    @UiThread
    public GameRegionView_ViewBinding(GameRegionView target) {
        // Uses the view itself as the source, since its layout was inflated into it.
        this(target, target);
    }


    @UiThread
    public GameRegionView_ViewBinding(final GameRegionView target, View source) {
        this.target = target;

        target.rcy_video_region_list = Utils.findRequiredViewAsType(source, R.id.rcy_video_region_list, "field 'rcy_video_region_list'", RecyclerView.class);
        target.rcy_article_region_list = Utils.findRequiredViewAsType(source, R.id.rcy_article_region_list, "field 'rcy_article_region_list'", RecyclerView.class);
        // Looked up as a plain View first, because the same view is used both as the title field
        // and as the click target.
        moreClickView = Utils.findRequiredView(source, R.id.rlt_game_title, "field 'rlt_game_title' and method 'gameRegionClickMore'");
        target.rlt_game_title = Utils.castView(moreClickView, R.id.rlt_game_title, "field 'rlt_game_title'", RelativeLayout.class);
        // DebouncingOnClickListener drops a rapid repeated click, so the handler is not launched
        // twice in a row.
        moreClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gameRegionClickMore();
            }
        });
        target.llt_game_region_root = Utils.findRequiredViewAsType(source, R.id.llt_game_region_root, "field 'llt_game_region_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameRegionView target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rcy_video_region_list = null;
        target.rcy_article_region_list = null;
        target.rlt_game_title = null;
        target.llt_game_region_root =null;

        // Removing the listener drops its reference to the target view.
        moreClickView.setOnClickListener(null);
        moreClickView = null;

    }
}
