/*
 * Shows a bottom-anchored, full-width list dialog whose rows come entirely from the caller. The
 * caller creates it with newInstance, configures title, row layout, row count, binder and cancel
 * behaviour through the setters, then shows it. onViewCreated reads those values once to set up
 * the title, the cancel button and the RecyclerView. BottomSelectAdapter inflates itemLayoutId for
 * each of itemCount rows and hands each row's view and position to the OnBindItemViewListener,
 * which fills the row and attaches any click handling.
 */
package com.dallevex.nimogameassist.voice_room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseDialogFragment;
import com.dallevex.nimogameassist.voice_room.widget.SpaceItemDecoration;

public class BottomSelectDialog extends BaseDialogFragment {

    TextView titleView;
    RecyclerView recyclerView;

    /**
     * 0 means no title text is set, so the layout's own title text stays.
     */
    private int titleResId = 0;
    private boolean titleHidden;
    /**
     * The adapter inflates itemLayoutId for every row, so it must name a real layout whenever
     * itemCount is above zero.
     */
    private int itemLayoutId, itemCount;
    private OnBindItemViewListener bindListener;
    /**
     * Both flags default to true: a cancel button is shown and a touch outside closes the dialog.
     */
    private boolean cancelVisible = true;
    private boolean dismissOnTouchOutside = true;

    public interface OnBindItemViewListener {
        /**
         * Called for each row as it is bound; the view may be a reused one, so the listener should
         * reset every part it changes.
         */
        void OnBindItemView(View itemView, int position);
    }

    public static BottomSelectDialog newInstance() {
        Bundle args = new Bundle();
        BottomSelectDialog fragment = new BottomSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.br_rankingDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is moved to the bottom of the screen and stretched across its width before
        // the content is inflated.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        return inflater.inflate(R.layout.br_dialog_bottom_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.v_recycler);

        TextView cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These settings are read only here, so setters called after the view is created do not
        // change a dialog already on screen.
        cancelView.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        getDialog().setCanceledOnTouchOutside(dismissOnTouchOutside);

        if (titleResId != 0) {
            titleView.setText(titleResId);
        }
        // The br_white_bottom_dialog_bg background goes on the title when it shows. When the title
        // is hidden it goes on the list; otherwise the list is plain white.
        if (titleHidden) {
            titleView.setVisibility(View.GONE);
            recyclerView.setBackgroundResource(R.drawable.br_white_bottom_dialog_bg);
        } else {
            titleView.setBackgroundResource(R.drawable.br_white_bottom_dialog_bg);
            recyclerView.setBackgroundResource(R.color.white);
        }

        recyclerView.setAdapter(new BottomSelectAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }
        });

        // Rows are split by lines in the br_border colour, br_dp0_half pixels thick.
        recyclerView.addItemDecoration(SpaceItemDecoration.createVertical(getContext(),
                getResources().getColor(R.color.br_border),
                getResources().getDimensionPixelSize(R.dimen.br_dp0_half)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the dialog starts, its window is set to full width and to the height of its
        // content, so the sheet grows with the row count.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setTitleHidden(boolean titleHidden) {
        this.titleHidden = titleHidden;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemLayout(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public void setItemBinder(OnBindItemViewListener bindListener) {
        this.bindListener = bindListener;
    }

    private class BottomSelectAdapter extends RecyclerView.Adapter<BottomSelectViewHolder> {

        @Override
        public BottomSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BottomSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(BottomSelectViewHolder holder, int position) {
            // Without a binder, rows stay as inflated.
            if (bindListener != null) {
                bindListener.OnBindItemView(holder.itemView, position);
            }
        }

        @Override
        public int getItemCount() {
            // The adapter never sends change notifications, so a later setItemCount does not
            // refresh a list already shown.
            return itemCount;
        }
    }

    /**
     * Keeps no view references; the binder works on itemView directly.
     */
    private class BottomSelectViewHolder extends RecyclerView.ViewHolder {

        public BottomSelectViewHolder(View itemView) {
            super(itemView);
        }
    }
}
