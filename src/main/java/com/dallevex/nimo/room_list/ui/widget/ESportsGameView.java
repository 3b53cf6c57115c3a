/*
 * Inflates a fixed layout into this RelativeLayout and keeps references to its cover and badge
 * images and its title and status texts. The one- and two-argument constructors chain to the
 * three-argument one, so inflation runs once per instance whichever constructor is used.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.room_list.R;

public class ESportsGameView extends RelativeLayout {
	private ImageView ivCover;
	private ImageView ivBadge;
	private TextView tvTitle;
	private TextView tvStatus;

	public ESportsGameView(@NonNull Context context) {
		this(context, null);
	}

	public ESportsGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ESportsGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot set, the layout becomes a child of this view and the returned root is
		// this view itself, so lookups on rootView and on this view find the same children.
		View rootView = inflater.inflate(R.layout.view_e_sports_game, this, true);
		ivCover = rootView.findViewById(R.id.iv_cover);
		ivBadge = rootView.findViewById(R.id.iv_badge);
		tvTitle = rootView.findViewById(R.id.tv_title);
		tvStatus = findViewById(R.id.tv_status);
	}
}
