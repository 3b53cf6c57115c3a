/*
 * Wires three views of the team detail screen into fields of StarWallTeamDetailActivity and later
 * releases them. The one-argument constructor searches the window's decor view, and the other
 * searches any root it is given. Butter Knife's findRequiredViewAsType throws if an id is absent
 * or its view has the wrong type. unbind clears the fields and may run only once.
 */
package com.dallevex.nimo.star_wall.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.star_wall.R;

public class StarWallTeamDetailActivity_ViewBinding implements Unbinder {
    private StarWallTeamDetailActivity target;

    public StarWallTeamDetailActivity_ViewBinding(StarWallTeamDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StarWallTeamDetailActivity_ViewBinding(StarWallTeamDetailActivity target, View source) {
        this.target = target;

        target.rlt_root_star_wall = Utils.findRequiredViewAsType(source, R.id.rlt_root_star_wall, "field 'rlt_root_star_wall'", RelativeLayout.class);
        target.mRcv_star_wall_detail = Utils.findRequiredViewAsType(source, R.id.rcv_star_wall_detail, "field 'mRcv_star_wall_detail'", RecyclerView.class);
        target.btn_full_attention = Utils.findRequiredViewAsType(source, R.id.btn_full_attention, "field 'btn_full_attention'", TextView.class);
    }

    @Override
    public void unbind() {
        StarWallTeamDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any second unbind hit the exception above.
        this.target = null;
        target.rlt_root_star_wall = null;
        target.mRcv_star_wall_detail = null;
        target.btn_full_attention = null;
    }
}
