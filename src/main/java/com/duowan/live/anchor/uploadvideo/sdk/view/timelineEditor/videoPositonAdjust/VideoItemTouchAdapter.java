/*
 * Shows clips as thumbnail rows, draws the selected row larger, and lets the user reorder them by
 * dragging. Thumbnails come from a private VideoFrameGenerator. Binding reads its cache and queues
 * a decode on a miss, and onIconReady rebinds the matching rows when the frame arrives. Moves from
 * ItemTouchHelperCallback swap the clip list, carry the selection with the dragged row and are
 * passed on to an outer ItemTouchListener.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.videoPositonAdjust;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.VideoFrameGenerator;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.SystemUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class VideoItemTouchAdapter extends RecyclerView.Adapter<VideoItemTouchAdapter.VideoItemHolder> implements ItemTouchListener, VideoFrameGenerator.IconCallback {

    /**
     * Created in the constructor; its results come back to onIconReady on the main thread.
     */
    private VideoFrameGenerator frameGenerator;
    /**
     * Keys are the path and position concatenated, so /a.mp4 at 2000000 gives /a.mp42000000.
     */
    private HashMap<String, Integer> pendingPositions;
    /**
     * Holds the caller's list object, read as ClipInfo entries; drag swaps reorder that same list.
     */
    private ArrayList clips;
    /**
     * Row drawn with the larger thumbnail; setSelectedPosition skips -1 when clearing the old row.
     */
    private int selectedPosition = 0;
    private ItemTouchListener itemTouchListener;

    private Bitmap loadIcon(String path, long position, int index) {
        Bitmap bitmap = frameGenerator.getIconFromCache(path, position, true);
        if (bitmap == null) {
            // The key is path plus position, so a frame is requested once; the rows showing it
            // are looked up again when it arrives.
            if (!pendingPositions.containsKey(path + position)) {
                frameGenerator.requestIcon(path, position, true, false);
                pendingPositions.put(path + position, index);
            }
        }
        return bitmap;
    }

    @Override
    public void onItemSelected(int adapterPosition) {
        setSelectedPosition(adapterPosition);
    }

    @Override
    public void onItemMoved(int srcPosition, int targetPosition, boolean isClear) {
        // During the drag the list and the selection follow the dragged row, so dragging row 2
        // onto row 3 swaps clips 2 and 3 and selects 3. The final isClear call only notifies the
        // outer listener.
        if (!isClear) {
            selectedPosition = targetPosition;
            Collections.swap(clips, srcPosition, targetPosition);
            notifyItemMoved(srcPosition, targetPosition);
        }

        if (itemTouchListener != null) {
            itemTouchListener.onItemMoved(srcPosition, targetPosition, isClear);
        }
    }

    @Override
    public void onItemSwiped(int adapterPosition) {

    }

    @Override
    public void onIconReady(Bitmap icon, String path, long position, long id) {
        String key = path + position;
        if (pendingPositions.containsKey(key)) {
            pendingPositions.remove(key);
            // The stored index may be stale after a swap or setClips, so every row currently
            // showing this frame is refreshed.
            for (int i = 0; i < getItemCount(); i++) {
                ClipInfo clip = (ClipInfo) clips.get(i);
                if (clip != null && path != null && path.equals(clip.getFilePath())
                        && clip.getTrimIn() * 1000L == position) {
                    notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Its itemView field hides the base field and points to the inner item_view_ly layout, which
     * receives the tag and the click listener.
     */
    public static class VideoItemHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemView;

        public ImageView thumbnail;

        public VideoItemHolder(View itemView) {
            super(itemView);

            this.itemView = (LinearLayout) itemView.findViewById(R.id.item_view_ly);
            thumbnail = (ImageView) itemView.findViewById(R.id.item_touch_img);
        }

    }

    public VideoItemTouchAdapter() {
        frameGenerator = new VideoFrameGenerator();
        pendingPositions = new HashMap<>();
        frameGenerator.setIconCallback(this);
    }

    @Override
    public int getItemCount() {
        // Zero until setClips supplies a list.
        return clips == null ? 0 : clips.size();
    }

    @Override
    public void onBindViewHolder(final VideoItemHolder holder, int position) {
        // The tag holds the bind position; on click the holder's current adapter position is used.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    setSelectedPosition(current);
                }
            }
        });

        // A null entry skips sizing and the thumbnail but keeps the click listener set above.
        ClipInfo clip = (ClipInfo) clips.get(position);
        if (clip == null) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.thumbnail.getLayoutParams();

        // The selected row is 74x56 dp and the others are 64x48 dp; setSelectedPosition rebinds
        // both rows so the sizes swap.
        if (position == selectedPosition) {
            lp.width = SystemUI.dip2px(74f);
            lp.height = SystemUI.dip2px(56f);
            holder.thumbnail.setLayoutParams(lp);
        } else {
            lp.width = SystemUI.dip2px(64f);
            lp.height = SystemUI.dip2px(48f);
            holder.thumbnail.setLayoutParams(lp);
        }

        // Trim-in times 1000 is the frame position both requested and cached; onIconReady matches
        // the same product.
        Bitmap icon = loadIcon(clip.getFilePath(), clip.getTrimIn() * 1000L, position);

        if (icon != null) {
            holder.thumbnail.setImageBitmap(icon);
        } else {
            // The placeholder stays until onIconReady rebinds this row.
            holder.thumbnail.setImageResource(R.drawable.ve_template_default);
        }
    }

    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.item_video_touch, viewGroup, false);

        return new VideoItemHolder(itemView);
    }

    /**
     * A null list is ignored. clips and selectedPosition change at once, while the redraw is
     * posted to ArkValue.gMainHandler and runs on a later main-loop turn.
     */
    public void setClips(ArrayList clips, int position) {
        if (clips == null) {
            return;
        }
        this.clips = clips;
        this.selectedPosition = position;

        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setItemTouchListener(ItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }


    /**
     * Rebinds the old and the new selected rows so both pick up the size change, so moving from 1
     * to 3 rebinds rows 1 and 3; positions at or past the item count are not notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != -1 && this.selectedPosition < getItemCount()) {
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = selectedPosition;
        if (this.selectedPosition < getItemCount()) {
            notifyItemChanged(this.selectedPosition);
        }
    }
}
