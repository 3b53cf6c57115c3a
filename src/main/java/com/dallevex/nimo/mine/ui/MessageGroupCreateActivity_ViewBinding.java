/*
 * Binds the create-group screen's views to the activity's fields, as a ButterKnife binding class,
 * and releases them again. The constructor looks up each view by id under a root view and stores
 * it straight into the activity's protected fields; unbind clears those fields and drops the
 * activity reference.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

/**
 * FileName : MessageGroupCreateActivity_ViewBinding
 *
 */
public class MessageGroupCreateActivity_ViewBinding implements Unbinder {
	private MessageGroupCreateActivity target;

	public MessageGroupCreateActivity_ViewBinding(MessageGroupCreateActivity target) {
		// Uses the window's decor view as the root, so the ids are searched across the whole
		// window's view tree.
		this(target, target.getWindow().getDecorView());
	}

	public MessageGroupCreateActivity_ViewBinding(MessageGroupCreateActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
		target.ll_group_desc = Utils.findRequiredViewAsType(source, R.id.ll_group_desc, "field 'll_group_desc'", LinearLayout.class);
		target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
		target.et_group_desc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'et_group_desc'", EditText.class);
		target.tv_group_name_count = Utils.findRequiredViewAsType(source, R.id.tv_group_name_count, "field 'tv_group_name_count'", TextView.class);
		target.tv_group_desc_count = Utils.findRequiredViewAsType(source, R.id.tv_group_desc_count, "field 'tv_group_desc_count'", TextView.class);
		target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
	}

	@Override
	public void unbind() {
		MessageGroupCreateActivity target = this.target;
		// A second call to unbind fails here instead of silently doing nothing.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ll_group_name = null;
		target.ll_group_desc = null;
		target.et_group_name = null;
		target.et_group_desc = null;
		target.tv_group_name_count = null;
		target.tv_group_desc_count = null;
		target.tv_commit = null;
	}
}
