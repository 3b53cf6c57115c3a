/*
 * Shows a full-screen dialog listing photo folders and hands the tapped folder back to a
 * caller-supplied callback. The first row is labelled as all photos and shows the total picture
 * count. Callers fill the folder list, callback and highlighted index through the setters. The
 * inner adapter reads those same dialog fields each time it binds a row. Tapping a row reports its
 * position and folder to the callback and then closes the dialog. A tap on the shadow also closes
 * it, as does any configuration change that passes the base class's show check.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.component.buss_views.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文件描述：选择照片时，选择目录的窗口<p>
 */

public class FolderSelectorDialog extends BaseDialogFragment {

    /**
     * Owned copy of the caller's folders. The setters replace its contents rather than the
     * reference, so the adapter always reads this one list.
     */
    private final List<FolderBean> folders = new ArrayList<>();

    private FolderListAdapter adapter = null;
    private RecyclerView recyclerView = null;

    private FolderSelectorCallback callback = null;
    /**
     * Row that shows the selected icon. It defaults to the first row and is not changed by taps
     * here, since a tap closes the dialog.
     */
    private int selectedIndex = 0;

    /**
     * Sums the picture counts of every folder, including the one at index 0, for the first row's
     * label. For folders holding 4, 3 and 1 pictures it returns 8, and an empty list gives 0.
     */
    private int countAllPics() {
        int count = 0;
        if (folders == null) {
            return count;
        }

        if (folders.size() > 0) {
            for (FolderBean folder : folders) {
                count += folder.pics.size();
            }
        }

        return count;
    }

    public static FolderSelectorDialog newInstance() {
        return new FolderSelectorDialog();
    }

    /**
     * Replaces the contents without notifying any adapter, so it suits calls made before the view
     * exists; use updateFolders afterwards.
     */
    public void setFolders(@NonNull List<FolderBean> folders) {
        this.folders.clear();
        this.folders.addAll(folders);
    }

    public void setCallback(@NonNull FolderSelectorCallback callback) {
        this.callback = callback;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Does the same copy as setFolders, then refreshes the list in full if the view has already
     * created its adapter.
     */
    public void updateFolders(@NonNull List<FolderBean> folders) {
        if (this.folders != null && folders != null) {
            this.folders.clear();
            this.folders.addAll(folders);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the picker on rotation or other configuration changes. The state-loss-tolerant
        // dismiss keeps this from failing after the activity has saved its state.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, because that is when a
        // DialogFragment style takes effect.
        setStyle(STYLE_NORMAL, R.style.LandInputFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.folder_selector_dialog_layout, null, false);

        // 背景阴影, 点击关闭
        view.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // The adapter is created here, so updateFolders can only notify it after this method has
        // run.
        recyclerView = view.findViewById(R.id.rlv_folder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new FolderListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        return view;
    }

    class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final Context context;

        public FolderListAdapter(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return folders != null ? folders.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            FolderItemHolder viewHolder = (FolderItemHolder) holder;
            final FolderBean folder = folders.get(position);

            if (folder == null) {
                return;
            }

            // Row 0 is labelled with the all-photos string and the total from countAllPics instead
            // of its own name and count. Its cover still comes from folder 0.
            if (position == 0) {
                viewHolder.nameText.setText(getResources().getString(R.string.common_chat_upload_photo_all));
                viewHolder.countText.setText("(" + countAllPics() + ")");
            }
            else {
                viewHolder.nameText.setText(folder.name);
                viewHolder.countText.setText("(" + folder.pics.size() + ")");
            }

            // Loads the folder cover as a bitmap. A half-size thumbnail is shown first, and the
            // placeholder shows until the image arrives.
            Glide.with(context).asBitmap().load(folder.cover.path).placeholder(R.drawable.icon_place_holder).centerCrop().thumbnail(0.5f).into(viewHolder.coverView);

            if (selectedIndex == position) {
                viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.selectedIcon.setVisibility(View.GONE);
            }

            // The listener captures the position from this bind. With no callback set, a tap
            // neither reports nor closes the dialog.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onFolderSelected(position, folder);
                        dismissAllowingStateLoss();
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.folder_selector_item, parent, false);
            FolderItemHolder holder = new FolderItemHolder(view);
            return holder;
        }

        class FolderItemHolder extends AbsViewHolder {

            ImageView selectedIcon;
            ImageView coverView;
            TextView nameText;
            TextView countText;

            FolderItemHolder(View itemView) {
                super(itemView);
                selectedIcon = (ImageView) itemView.findViewById(R.id.imv_selected);
                coverView = (ImageView) itemView.findViewById(R.id.imv_cover);
                nameText = (TextView) itemView.findViewById(R.id.txt_folder_name);
                countText = (TextView) itemView.findViewById(R.id.txt_sum);
            }
        }
    }
}
