/*
 * Shows auto-link options in a RecyclerView, one row per UserAutoLinkData with a name and a check
 * image, and marks one row as chosen. The choice is tracked in two ways. selectedPosition decides
 * the marking when rows are bound. selectedImage and selectedText point at the views of the row
 * currently drawn as marked, so a tap can unmark it without a refresh. setSelectedPosition sets
 * the choice from outside and redraws all rows, while a tap changes it in place and reports the
 * item to the optional listener.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.openlive.UserAutoLinkData;

import java.util.ArrayList;
import java.util.List;

public class UserAutoLinkSettingAdapter extends RecyclerView.Adapter {

    private List<UserAutoLinkData> items = new ArrayList<>();
    /**
     * Starts at 100. A row is drawn marked only when its position equals this value, so in a
     * shorter list no row is marked until setSelectedPosition is called or a row is tapped.
     */
    private int selectedPosition = 100;

    /**
     * Views of the row last drawn as marked, set in bindItem and in the tap handler. Both are null
     * before any row has been marked.
     */
    private ImageView selectedImage;
    private TextView selectedText;

    public interface IAutoLinkSettingListener {
        void onAutoLinkSelected(UserAutoLinkData code);
    }

    private IAutoLinkSettingListener listener;

    private Context context;

    public UserAutoLinkSettingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row. selectedPosition is kept, so it now marks whichever
     * new item sits at that index.
     */
    public void setItems(List<UserAutoLinkData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(IAutoLinkSettingListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindItem((UserAutoLinkSettingViewHolder) holder, position);
    }

    public UserAutoLinkSettingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_user_autolink_select_item, parent, false);
        UserAutoLinkSettingViewHolder holder = new UserAutoLinkSettingViewHolder(view);
        return holder;
    }

    public void bindItem(UserAutoLinkSettingViewHolder holder, int position) {
        // Both branches set the text and the marking state, so a recycled row never keeps the look
        // of the item it showed before.
        if (selectedPosition == position) {
            holder.nameView.setText(items.get(position).getName());
            showSelected(holder.nameView, holder.checkView);
            // Remembers this row's views so the next tap can unmark them directly.
            selectedImage = holder.checkView;
            selectedText = holder.nameView;
        } else {
            holder.nameView.setText(items.get(position).getName());
            showUnselected(holder.nameView, holder.checkView);
        }
        bindClickListener(holder, position);

    }

    /**
     * A click swaps the marked views in place and stores the clicked position in selectedPosition,
     * so a later full refresh keeps the clicked row marked. The listener gets the clicked
     * item after the views are updated.
     */
    private void bindClickListener(UserAutoLinkSettingViewHolder holder, int position) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the views remembered last are unmarked. On a first tap with no marked row,
                // both are null and this step is skipped.
                if (selectedText != null || selectedImage != null) {
                    showUnselected(selectedText, selectedImage);
                }
                showSelected(holder.nameView, holder.checkView);
                selectedImage = holder.checkView;
                selectedText = holder.nameView;
                selectedPosition = position;
                if (listener != null) {
                    listener.onAutoLinkSelected(items.get(position));
                }
            }
        });
    }

    private void showSelected(TextView textView, ImageView imageView) {
        // Marking shows the check image and uses the purple text color. showUnselected hides the
        // image and uses the grey one.
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(context.getResources().getColor(R.color.br_color_default_purple));
    }

    private void showUnselected(TextView textView, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        textView.setTextColor(context.getResources().getColor(R.color.br_5a5a5a));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class UserAutoLinkSettingViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout;
        private ImageView checkView;
        private TextView nameView;


        public UserAutoLinkSettingViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.user_autolink_select_layout);
            checkView = (ImageView) itemView.findViewById(R.id.user_autolink_select_img);
            nameView = (TextView) itemView.findViewById(R.id.user_autolink_select_text);

        }
    }
}
