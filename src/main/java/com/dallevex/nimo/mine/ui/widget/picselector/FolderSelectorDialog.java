/*
 * Shows album folders in a vertical list and reports the tapped folder through a
 * FolderSelectorCallback. The caller supplies the folders, the highlighted index and the callback
 * before showing the dialog, and the inner adapter reads those fields straight from the enclosing
 * dialog. Row 0 is shown as the all-pictures entry, with a localized title and a count summed over
 * every folder. Other rows show their own name and picture count. A tap reports the row and closes
 * the dialog.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 图片文件夹选择dialog
 */
public class FolderSelectorDialog extends BaseDialogFragment {
    public static final String TAG = "FolderSelectorDialog";
    /**
     * The folders, selectedIndex and callback are held only in memory and none go into saved
     * state. A recreated dialog therefore starts with an empty list and no callback.
     */
    private List<FolderBean> folders = new ArrayList<>();
    private int selectedIndex = 0;
    private FolderSelectorCallback callback;

    /**
     * The framework uses this empty public constructor when it recreates the fragment.
     */
    public FolderSelectorDialog() {

    }

    public static FolderSelectorDialog newInstance() {
        FolderSelectorDialog dialog = new FolderSelectorDialog();
        return dialog;
    }


    /**
     * This copies the caller's list, so later changes to pics do not appear here. The adapter is
     * never notified, so call this before the view is created.
     */
    public void setFolders(List<FolderBean> pics) {
        folders.clear();
        folders.addAll(pics);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCallback(FolderSelectorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.inflate(com.dallevex.nimo.mine.R.layout.folder_selector_dialog_layout, null, false);
        view.findViewById(com.dallevex.nimo.mine.R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        RecyclerView folderListView = (RecyclerView) view.findViewById(com.dallevex.nimo.mine.R.id.rlv_folder);
        folderListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        folderListView.setAdapter(new FolderListAdapter(getContext()));
        return view;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (shouldDismiss(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sums pics.size() over every folder in the list. For example, folders holding 10, 4 and 6
     * pictures give 20. Each folder's pics must be non-null.
     */
    private int getTotalPicCount() {
        int count = 0;
        if (null != folders && folders.size() > 0) {
            for (FolderBean item : folders) {
                count = count + item.pics.size();
            }
        }
        return count;
    }

    class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public FolderListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View holder = inflater.inflate(com.dallevex.nimo.mine.R.layout.folder_selector_item, parent, false);
            return new FolderItemHolder(holder);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            FolderItemHolder holder = (FolderItemHolder) viewHolder;
            final FolderBean folderBean = folders.get(position);
            if (null != folderBean) {
                // Position 0 ignores its own name and size and shows the all-pictures label with
                // the total from getTotalPicCount.
                if (position == 0) {
                    holder.folderNameView.setText(getResources().getString(com.dallevex.nimo.R.string.common_chat_upload_photo_all));
                    holder.sumView.setText("(" + getTotalPicCount() + ")");
                } else {
                    holder.folderNameView.setText(folderBean.name);
                    holder.sumView.setText("(" + folderBean.pics.size() + ")");
                }
                // Every folder needs a non-null cover. thumbnail(0.5f) shows a half-size load
                // first while the full image arrives.
                Glide.with(context).asBitmap().load(folderBean.cover.path)
                        .placeholder(R.drawable.icon_place_holder)
                        .centerCrop()
                        .thumbnail(0.5f).into(holder.coverView);
                // Only the row at selectedIndex shows the mark. The others are set to GONE
                // explicitly because recycled holders keep their previous visibility.
                if (selectedIndex == position) {
                    holder.selectedView.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a callback a tap does nothing, and the dialog stays open.
                        if (null != callback) {
                            // The index passed back is the adapter position, which follows the
                            // order the folders were given in setFolders.
                            callback.onFolderSelected(position,folderBean);
                            dismissAllowingStateLoss();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return folders != null ? folders.size() : 0;
        }

        class FolderItemHolder extends AbsViewHolder {
            ImageView selectedView;
            ImageView coverView;
            TextView folderNameView;
            TextView sumView;

            FolderItemHolder(View itemView) {
                super(itemView);
                selectedView = itemView.findViewById(com.dallevex.nimo.mine.R.id.imv_selected);
                coverView = itemView.findViewById(com.dallevex.nimo.mine.R.id.imv_cover);
                folderNameView = itemView.findViewById(com.dallevex.nimo.mine.R.id.txt_folder_name);
                sumView = itemView.findViewById(com.dallevex.nimo.mine.R.id.txt_sum);
            }
        }
    }
}
