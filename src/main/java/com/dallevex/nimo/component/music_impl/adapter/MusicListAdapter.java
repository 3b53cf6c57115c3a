/*
 * Shows the play list in a RecyclerView and drives play and pause from row taps. getItemCount sets
 * emptyState, and getItemViewType and onCreateViewHolder read it, so with no songs one placeholder
 * row from empty_play_list_layout is shown and nothing is bound into it. For each song row,
 * onBindViewHolder styles the row from the item's status and then bindClickListeners subscribes
 * throttled click streams. Row taps change the LocalMusicInfo status in place and hand the item to
 * MusicManager, while close-icon taps are forwarded to the IMusicItemClick listener.
 * playingPosition is shared between binding and the row-tap handler.
 */
package com.dallevex.nimo.component.music_impl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;
import com.dallevex.nimo.component.music_impl.util.MusicUtils;
import com.dallevex.nimo.component.music_impl.util.RxClickUtils;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List musicList = new ArrayList();
    private IMusicItemClick itemClickListener;
    /**
     * Index of the row recorded as playing, -1 for none. It is set during binding to the first
     * Playing or Paused row seen while it is -1, and on a tap that starts a Default row. Outside
     * that binding check it is read only for logging.
     */
    private int playingPosition = -1;
    /**
     * Written by getItemCount, not by updateMusicList, so it only reflects the list after
     * RecyclerView has asked for the count.
     */
    private boolean emptyState = false;

    public MusicListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int count = musicList != null ? musicList.size() : 0;
        // an empty list still shows one placeholder row
        emptyState = count <= 0;
        return emptyState ? 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is not consulted and every row gets the same type, which fits because the
        // placeholder only appears when there are no songs.
        return emptyState ? 1 : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder is skipped here, so musicList.get is never reached for the
        // empty-state row.
        if (holder instanceof MusicViewHolder) {
            MusicViewHolder pvh = (MusicViewHolder) holder;
            // Position indexes musicList directly. A null entry returns before any view is set, so
            // a recycled row keeps whatever it showed last.
            LocalMusicInfo musicInfo = (LocalMusicInfo) musicList.get(position);
            if(musicInfo == null){
                return;
            }
            pvh.nameText.setText(musicInfo.musicName);
            // Only the literal sentinel author is replaced by the localized unknown-artist string.
            // Other names are shown as stored.
            if (musicInfo.authorName.equals("unknown_player")) {
                pvh.anchorText.setText(context.getResources().getString(R.string.music_unknown_player));
            } else
                pvh.anchorText.setText(musicInfo.authorName);
            // Playing and Paused rows share one look: the animation is shown, the number is
            // blanked, the text is purple, and the close icon is INVISIBLE so it keeps its layout
            // space.
            if(musicInfo.status == LocalMusicInfo.Status.Playing
                    ||musicInfo.status == LocalMusicInfo.Status.Paused){
                // A position is recorded only while none is recorded, so the first active row
                // bound wins and later active rows leave it unchanged.
                if(playingPosition == -1&&playingPosition != position) {
                    LogUtil.debugWithTag("MusicManager ->"," position="+position);
                    playingPosition = position;
                }
                pvh.animationView.setVisibility(View.VISIBLE);
                pvh.iconText.setText("");
                pvh.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_622df7));
                pvh.anchorText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_99622df7));
                pvh.closeIcon.setVisibility(View.INVISIBLE);
            }else{
                pvh.animationView.setVisibility(View.GONE);
                pvh.iconText.setText(String.format(Locale.US, "%s", position+1));
                pvh.iconText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.common_text_color_dark_grey));
                pvh.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.common_text_color_dark_grey));
                pvh.anchorText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.common_text_color_light_grey));
                pvh.closeIcon.setVisibility(View.VISIBLE);
            }
            // Runs on every bind with this bind's item and position, which the click handlers then
            // use.
            bindClickListeners(pvh, musicInfo, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType ignores its argument, so passing viewType here still yields the type
        // chosen by emptyState.
        if(getItemViewType(viewType) == 1) {
            View itemview = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_play_list_layout, parent, false);
            return new EmptyViewHolder(itemview);
        }
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.play_list_music_item, parent, false);
        return new MusicViewHolder(itemview);
    }

    public LocalMusicInfo getMusicItem(int position){
        // Returns null only when the list is empty; otherwise an out-of-range position throws from
        // List.get.
        return FP.empty(musicList)?null:(LocalMusicInfo) musicList.get(position);
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the elements are copied into the
     * adapter's own list and every row is redrawn, which also recomputes emptyState through
     * getItemCount.
     */
    public void updateMusicList(List datalist) {
        if (datalist != null) {
            musicList.clear();
            musicList.addAll(datalist);
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(IMusicItemClick listener) {
        this.itemClickListener = listener;
    }

    // clicks are throttled to one per second
    private void bindClickListeners(MusicViewHolder holder, final LocalMusicInfo musicInfo, final int position) {
        // throttleFirst lets the first click through and drops further clicks until 1000 ms have
        // passed. The listener receives the item and position captured at this bind.
        RxClickUtils.observeClicks(holder.closeIcon).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(musicInfo, position);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Stream errors are logged by message only and are not rethrown.
                LogUtil.error("MusicListAdapter",throwable.getMessage());
            }
        });

        RxClickUtils.observeClicks(holder.itemView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) {
                LogUtil.debugWithTag("MusicManager ->","position="+position+" mPlayMusicPosition="+playingPosition);
                // A Default row starts only if MusicUtils resolves a non-empty file path. It is
                // then marked Playing and passed alone, as a one-item list, to
                // MusicManager.showPlayList, with no row refresh requested here. With no path the
                // tap does nothing.
                if(musicInfo.status == LocalMusicInfo.Status.Default){
                    if(!TextUtils.isEmpty(MusicUtils.getMusicFilePath(musicInfo))){
                        List list = new ArrayList();
                        list.add(musicInfo);
                        musicInfo.status = LocalMusicInfo.Status.Playing;
                        playingPosition = position;
                        MusicManager.getInstance().showPlayList(list);
                    }
                }else if (musicInfo.status == LocalMusicInfo.Status.Playing){
                    // Playing toggles to Paused and Paused back to Playing. The clicked row is
                    // redrawn.
                    musicInfo.status = LocalMusicInfo.Status.Paused;
                    notifyItemChanged(position);
                    MusicManager.getInstance().showMusicInfo(musicInfo);
                }else if(musicInfo.status == LocalMusicInfo.Status.Paused){
                    musicInfo.status = LocalMusicInfo.Status.Playing;
                    notifyItemChanged(position);
                    MusicManager.getInstance().updateLayoutMusic(musicInfo);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.error("MusicListAdapter",throwable.getMessage());
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated item, so binding does not search the layout
     * again.
     */
    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView anchorText;
        private TextView iconText;
        private NiMoAnimationView animationView;
        private ImageView closeIcon;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            this.animationView = (NiMoAnimationView) itemView.findViewById(R.id.music_playing_anim);
            this.iconText = (TextView) itemView.findViewById(R.id.music_item_icon_text);
            this.closeIcon = (ImageView) itemView.findViewById(R.id.music_item_close);
            this.nameText = (TextView) itemView.findViewById(R.id.music_item_name);
            this.anchorText = (TextView) itemView.findViewById(R.id.music_item_anchor);
        }
    }

    /**
     * Wraps the placeholder layout; nothing is bound into it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder{

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Called with the item and its bind-time position when a row's close icon is tapped.
     */
    public interface IMusicItemClick {
        void onItemClick(LocalMusicInfo musicInfo, int position);
    }
}
