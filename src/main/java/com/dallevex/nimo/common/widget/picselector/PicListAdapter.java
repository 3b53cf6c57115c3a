/*
 * Binds a grid of pictures, each with a numbered selection badge, and keeps the ordered list of
 * chosen pictures, capped at maxCount. Tapping the badge checks the size limits, then toggles the
 * selection and tells the listener. Tapping the image only asks the listener for a preview. A
 * picture also counts as selected when it was preselected, matched through the caller's Uri-string
 * map or through the name map that setPreselected fills. Removal clears a picture from the list
 * and from both maps, so neither check matches it again.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<PictureBean> pictures = new ArrayList<>();
    /**
     * Chosen pictures in tap order. A picture's index here plus one is the number drawn on its
     * badge.
     */
    private final List<PictureBean> selected = new ArrayList<>();

    private OnItemClickListener listener = null;
    /**
     * Selection cap. setMaxCount ignores values of zero or less, and setPreselected reads this
     * cap, so set it first.
     */
    private int maxCount = 9;
    /**
     * Pixel size passed to the Glide override for each thumbnail.
     */
    private int itemSize = 0;

    /**
     * When false, only the byte limit applies to a badge tap; when true, the pixel limits apply as
     * well.
     */
    private boolean strictDimensions = false;
    /**
     * Gates isPreselected. It is set from the third argument of setPreselected.
     */
    private boolean matchByUri = true;

    // 用于传递被选中图片Map的方法参数
    private Map<String, PictureBean> selectedUris = new HashMap<>();
    /**
     * Preselected picture names, each mapped to its index in the preselected list.
     */
    private final Map<String, Integer> selectedNames = new HashMap<>();

    public PicListAdapter(@NonNull Context context, List<PictureBean> picList) {
        super();
        this.context = context;
        if (picList != null) {
            pictures.addAll(picList);
        }
    }

    public void setMaxCount(int count) {
        if (count > 0)
            this.maxCount = count;
    }

    public void setItemSize(int size) {
        this.itemSize = size;
    }

    public void setStrictDimensions(boolean strict) {
        this.strictDimensions = strict;
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parentHolder, final int position) {
        PicItemHolder holder = (PicItemHolder) parentHolder;
        final PictureBean picture = pictures.get(position);

        if (picture == null) {
            return;
        }

        if (isSelected(picture)) {
            holder.selectionText.setBackgroundResource(R.drawable.bg_item_selectored);
            // Preselected pictures reach this branch too. When the list lookup misses, getPosition
            // finds their number by name.
            int index = getPosition(picture);
            holder.selectionText.setText(String.valueOf(index + 1));
        }
        else {
            holder.selectionText.setBackgroundResource(R.drawable.bg_item_unselector);
            holder.selectionText.setText("");
        }
        Glide.with(context).asBitmap().load(picture.picUri).placeholder(R.drawable.icon_place_holder).centerCrop().override(itemSize, itemSize).into(holder.imageView);

        holder.selectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Point size = SelectorTools.getBitmapSize(context.getContentResolver(), picture.picUri);

                // && binds before ||, so this reads as (within 3024 by 5209) or not strict. With
                // strict on, a 4000 by 3000 picture fails here and falls through to the size-limit
                // toast.
                if (size.x <= 3024 && size.y <= 5209 || !strictDimensions) {
                    // 6291456 bytes is 6 × 1024 × 1024. Larger files also fall through to the
                    // toast.
                    if (picture.size <= 6291456L) {
                        if (isSelected(picture)) {
                            removeSelected(picture);
                            // Removing a selection shifts the numbers of every later one, so all
                            // rows are rebound. Adding only appends, so just this row changes.
                            notifyDataSetChanged();
                        }
                        else {
                            if (selected.size() < maxCount) {
                                selected.add(picture);
                                notifyItemChanged(position);
                            } else {
                                // A cap of 9 uses a fixed message. Any other cap is formatted into
                                // the tips string, and a format failure is only logged.
                                if (maxCount == 9) {
                                    ToastUtil.showShortText(context.getResources().getString(R.string.common_chat_upload_photo_maximum));
                                } else {
                                    String tips = ResourceUtils.getString(R.string.user_profile_newpost_tips3);
                                    try {
                                        ToastUtil.showShortText(String.format(tips, maxCount));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Reached after any toggle attempt within the limits, including one
                        // refused because the cap was reached.
                        if (listener != null) {
                            listener.onPictureToggled(position, picture);
                        }
                        return;
                    }
                }

                // Only reached when a dimension or byte check failed.
                ToastUtil.showShortText(String.format(context.getResources().getString(R.string.common_chat_upload_photo_sizelimitaiton),
                        3024, 5209, SelectorTools.bytesToMegabytes(6291456L)));
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPreviewRequested(position, picture);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pic_selector_item, parent, false);
        PicItemHolder holder = new PicItemHolder(view);
        return holder;
    }

    /**
     * Falls back to the index of a selected entry with the same name when this instance is not
     * in the selected list. Returns -1 when neither matches.
     */
    public int getPosition(PictureBean picture) {
        int index = selected.indexOf(picture);
        if (index == -1 && selectedNames != null && picture.name != null) {
            for (int i = 0; i < selected.size(); i++) {
                PictureBean selectedPic = selected.get(i);
                if (selectedPic != null && picture.name.equals(selectedPic.name)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    // 获取已选择列表
    public List<PictureBean> getSelectedPictures() {
        return selected;
    }

    public boolean isSelected(PictureBean picture) {
        // True when either the preselection maps or the selected list match the picture.
        return (selected != null) && (isPreselected(picture) || selected.contains(picture));
    }

    public boolean isPreselected(PictureBean picture) {
        boolean result = false;

        // 预选择过滤是通过Uri或者图片名称
        if (matchByUri) {
            // A Uri is needed even for the name check, so a picture with a null Uri is never
            // preselected. The name map is consulted only when the Uri string is absent.
            if (picture.picUri != null && selectedUris != null) {
                result = selectedUris.containsKey(picture.picUri.toString());

                if (!result) {
                    result = selectedNames.containsKey(picture.name);
                }
            }
        }

        return result;
    }

    public void removeSelected(PictureBean picture) {
        // Pictures lacking a Uri or a name are removed only by instance.
        if (picture == null) {
            return;
        }

        if (selected != null) {
            // Removes a list match first; otherwise it removes the first selected entry with the
            // same name. At most one entry leaves.
            if (selected.contains(picture)) {
                selected.remove(picture);
            }
            else {
                final String name = picture.name;

                Iterator<PictureBean> iter = selected.iterator();
                boolean find = false;

                while (iter.hasNext() && !find) {
                    PictureBean selectedPic = iter.next();
                    if (selectedPic != null && name != null && name.equals(selectedPic.name)) {
                        iter.remove();
                        find = true;
                    }
                }
            }

        }

        if (selectedUris != null && picture.picUri != null) {
            // selectedUris is the caller's map object, so this removal changes the caller's map as
            // well.
            selectedUris.remove(picture.picUri.toString());
        }

        if (selectedNames != null) {
            selectedNames.remove(picture.name);
        }
    }

    public void setPreselected(List<PictureBean> preselected, Map<String, PictureBean> preselectedUris, boolean matchByDisplayNames) {
        // The map is stored by reference. A null map skips the loop below and makes isPreselected
        // return false.
        selectedUris = preselectedUris;
        matchByUri = matchByDisplayNames;

        if (preselected != null && preselectedUris != null) {
            for (int i = 0; i < preselected.size(); i++) {
                // Stops adding once maxCount entries are selected. With an empty selection, a cap
                // of 3 and five preselected pictures, only the first three non-null ones are added
                // and named.
                if (selected != null && selected.size() < maxCount && preselected.get(i) != null) {
                    selected.add(preselected.get(i));

                    if (preselected.get(i).name != null) {
                        selectedNames.put(preselected.get(i).name, i);
                    }
                }
            }

            notifyDataSetChanged();
        }
    }

    public void setPictures(@NonNull List<PictureBean> pictures) {
        this.pictures.clear();
        // Copies the new list and leaves the current selection untouched.
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class PicItemHolder extends AbsViewHolder {

        TextView selectionText;
        ImageView imageView;

        public PicItemHolder(View itemView) {
            super(itemView);
            selectionText = (TextView) itemView.findViewById(R.id.txt_selector);
            imageView = (ImageView) itemView.findViewById(R.id.imv_pic);
        }
    }

    public interface OnItemClickListener {
        void onPictureToggled(int position, PictureBean picBean);
        void onPreviewRequested(int position, PictureBean picBean);
    }
}
