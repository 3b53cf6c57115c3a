/*
 * Binds the group-info screen's eight views into MessageGroupInfoActivity's protected fields and
 * clears them on unbind. Each lookup is required and type-checked, so a layout missing any of
 * these ids fails at bind time rather than later with a null field.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

/**
 * FileName : MessageGroupInfoActivity_ViewBinding
 *
 */
public class MessageGroupInfoActivity_ViewBinding implements Unbinder {
	private MessageGroupInfoActivity target;

	public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target) {
		// Searches the whole window's view tree, starting from the decor view.
		this(target, target.getWindow().getDecorView());
	}

	public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target, View source) {
		this.target = target;

		// The view must be an androidx RecyclerView or a subclass of it, or the type check throws.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
		target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
		target.ll_group_desc = Utils.findRequiredViewAsType(source, R.id.ll_group_desc, "field 'll_group_desc'", LinearLayout.class);
		target.ll_group_share = Utils.findRequiredViewAsType(source, R.id.ll_group_share, "field 'll_group_share'", LinearLayout.class);
		target.tv_view_all = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tv_view_all'", TextView.class);
		target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
		target.tv_group_desc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tv_group_desc'", TextView.class);
		target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
	}

	@Override
	public void unbind() {
		MessageGroupInfoActivity target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a repeated unbind hit the exception above. The activity's
		// view fields are then nulled, so code must not touch them after unbinding.
		this.target = null;

		target.mRecyclerView = null;
		target.ll_group_name = null;
		target.ll_group_desc = null;
		target.ll_group_share = null;
		target.tv_view_all = null;
		target.tv_group_name = null;
		target.tv_group_desc = null;
		target.tv_quit = null;
	}
}
