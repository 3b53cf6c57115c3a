/*
 * Grid adapter for one folder's pictures that keeps an ordered multi-selection of at most nine
 * items. Each cell shows a thumbnail sized to imageSize and a badge with the picture's place in
 * the selection. Tapping the badge checks the image's pixel size through MediaStore and its byte
 * size, then toggles the selection and notifies the OnItemClickListener. Tapping the thumbnail
 * asks the listener for a preview. getSelectedPics exposes the live list in tap order.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 图片文件夹中列表适配器
 */
public class PicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PictureBean> pics;
    /**
     * This is the square side in pixels passed to Glide's override. The caller sets it before
     * cells are bound.
     */
    private int imageSize;
    /**
     * Tap order here becomes the badge numbers. contains, indexOf and remove rely on PictureBean
     * equality.
     */
    private List<PictureBean> selectedPics = new ArrayList<>();
    private OnItemClickListener listener;

    public PicListAdapter(Context context, List<PictureBean> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View holder = inflater.inflate(R.layout.pic_selector_item, parent, false);
        return new PicItemHolder(holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        PicItemHolder holder = (PicItemHolder) viewHolder;
        final PictureBean picture = pics.get(position);
        if (null != picture) {
            // The badge shows the 1-based selection order, so the third picture tapped shows "3".
            // Unselected cells get the empty unselected background.
            if (selectedPics.contains(picture)) {
                holder.selectorText.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_item_selectored);
                holder.selectorText.setText(String.valueOf(selectedPics.indexOf(picture) + 1));
            } else {
                holder.selectorText.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_item_unselector);
                holder.selectorText.setText("");
            }
            Glide.with(context).asBitmap()
                    .load(picture.path)
                    .placeholder(com.dallevex.nimo.R.drawable.icon_place_holder)
                    .centerCrop()
                    .override(imageSize,imageSize)
                    .into(holder.picView);

            holder.selectorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Uri is built from picture.id in the external images collection, so the
                    // picture must be a MediaStore entry.
                    Uri fileUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.id);
                    //获取图片原始的宽、高
                    Point imageSize = SelectorTools.getImageSize(context.getContentResolver(), fileUri);
                    //大小 3024*5209px，内存 6M
                    if (imageSize.x > 3024 || imageSize.y > 5209 || picture.size > 6291456L) {
                        ToastUtil.showToast(String.format(context.getResources().getString(com.dallevex.nimo.R.string.common_chat_upload_photo_sizelimitaiton), String.valueOf(3024), String.valueOf(5209), String.valueOf(SelectorTools.formatFileSize(6291456L))));
                    } else {
                        // Removing a picture renumbers every later selection, so all rows are
                        // refreshed. Adding only appends a new last number, so only the tapped row
                        // changes.
                        if (selectedPics.contains(picture)) {
                            selectedPics.remove(picture);
                            notifyDataSetChanged();
                        } else {
                            // When nine pictures are already selected, a further tap shows a toast
                            // and adds nothing.
                            if (selectedPics.size() < 9) {
                                selectedPics.add(picture);
                                notifyItemChanged(position);
                            } else {
                                ToastUtil.showToast(context.getResources().getString(com.dallevex.nimo.R.string.common_chat_upload_photo_maximum));
                            }
                        }
                        // The listener is called after every tap that passes the size check,
                        // including one refused by the nine-item cap. It should read
                        // getSelectedPics rather than assume the selection changed.
                        if (null != listener) {
                            listener.onItemSelected(position, picture);
                        }
                    }
                }
            });
            holder.picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onItemPreview(position, picture);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return pics != null ? pics.size() : 0;
    }

    /**
     * Returns the adapter's own list, so the caller's edits change what later binds display.
     */
    public List<PictureBean> getSelectedPics(){
        return selectedPics;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemSelected(int position, PictureBean picture);
        void onItemPreview(int position, PictureBean picture);
    }

    public static class PicItemHolder extends AbsViewHolder {
        TextView selectorText;
        ImageView picView;

        public PicItemHolder(View itemView) {
            super(itemView);
            selectorText = itemView.findViewById(R.id.txt_selector);
            picView = itemView.findViewById(R.id.imv_pic);
        }
    }
}
