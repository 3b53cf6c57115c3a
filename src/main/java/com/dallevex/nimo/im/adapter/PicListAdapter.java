/*
 * Shows a grid of device pictures for a picture picker. Tapping a picture's index badge toggles it
 * in a selection list owned by the caller, and tapping the image itself is passed to the listener
 * for other handling. A selected picture's badge shows its 1-based place in selectedPictures.
 * Before a toggle, the picture's dimensions and byte size are checked against fixed limits, and
 * adding is capped at nine selections, with a toast shown for either refusal. Every badge tap that
 * passes the size check ends in onPictureClick, so the caller can react to the changed list.
 */
package com.dallevex.nimo.im.adapter;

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
import com.dallevex.nimo.common.widget.picselector.PictureBean;
import com.dallevex.nimo.common.widget.picselector.SelectorTools;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

/**
 * 图片列表
 */

public class PicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List pictures;

    private Context context;

    /**
     * Badge clicks change this list in place, so the list passed to the constructor always holds
     * the current selection. Membership and order come from List.contains and indexOf, which match
     * by equals.
     */
    private List selectedPictures;

    /**
     * Edge length, in pixels, of the square that each thumbnail is decoded to.
     */
    private int imageSize;

    private OnItemClickListener listener;

    public PicListAdapter(Context context, List pictures, List selectedPictures, int imageSize, OnItemClickListener listener) {
        this.context = context;
        this.pictures = pictures;
        this.selectedPictures = selectedPictures;
        this.imageSize = imageSize;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PicItemHolder picHolder = (PicItemHolder) holder;
        final PictureBean picture = (PictureBean) pictures.get(position);
        if(null != picture){
            // The badge text is the 1-based place in the selection, so a picture at index 2 of
            // selectedPictures shows 3. Unselected pictures get the blank unselected badge, which
            // also clears a recycled row.
            if(selectedPictures.contains(picture)){
                picHolder.indexView.setBackgroundResource(R.drawable.bg_item_selectored);
                picHolder.indexView.setText(String.valueOf(selectedPictures.indexOf(picture) + 1));
            } else {
                picHolder.indexView.setBackgroundResource(R.drawable.bg_item_unselector);
                picHolder.indexView.setText("");
            }

            if(null != picture.picUri){
                // override decodes the image at imageSize by imageSize before centerCrop, so a
                // large photo is not loaded at full resolution just to fill a thumbnail.
                Glide.with(context).asBitmap().load(picture.picUri).placeholder(R.drawable.icon_place_holder).centerCrop().override(imageSize, imageSize).into(picHolder.imageView);
            }

            picHolder.indexView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The picture's MediaStore id gives its external-images content URI, and
                    // SelectorTools.getBitmapSize reads from it the Point whose x and y are
                    // checked.
                    Uri mImageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.id);
                    Point point = SelectorTools.getBitmapSize(context.getContentResolver(), mImageUri);
                    // The check runs before both branches, so a picture over any limit can be
                    // neither added nor removed. The toast fills the message string with 3024,
                    // 5209 and the byte limit as converted by SelectorTools.bytesToMegabytes.
                    if(point.x > 3024 || point.y > 5209 || picture.size > 6291456L){
                        ToastUtil.showShortText(String.format(context.getResources().getString(R.string.common_chat_upload_photo_sizelimitaiton), String.valueOf(3024), String.valueOf(5209), String.valueOf(SelectorTools.bytesToMegabytes(6291456L))));
                        return;
                    }

                    // Removing a picture shifts the badge number of every later selection, so all
                    // rows are refreshed. Adding appends to the end, so only this row's badge
                    // changes and notifyItemChanged is enough.
                    if(selectedPictures.contains(picture)){
                        selectedPictures.remove(picture);
                        notifyDataSetChanged();
                    } else {
                        // At most nine pictures can be chosen. With nine already chosen, the toast
                        // shows and the list stays unchanged, yet onPictureClick below still runs.
                        if(selectedPictures.size() < 9){
                            selectedPictures.add(picture);
                            notifyItemChanged(position);
                        } else {
                            ToastUtil.showShortText(context.getResources().getString(R.string.common_chat_upload_photo_maximum));
                        }
                    }

                    if(null != listener) listener.onPictureClick(position, picture);
                }
            });

            // Tapping the image only reports it and leaves the selection untouched.
            picHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null != listener) listener.onPictureSelect(position, picture);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.pic_selector_item, parent, false);
        return new PicItemHolder(view);
    }

    public static class PicItemHolder extends AbsViewHolder {

        TextView indexView;

        ImageView imageView;

        public PicItemHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.txt_selector);
            imageView = (ImageView) itemView.findViewById(R.id.imv_pic);
        }
    }

    public interface OnItemClickListener{
        public void onPictureClick(int position, PictureBean picture);

        public void onPictureSelect(int position, PictureBean picture);
    }
}
