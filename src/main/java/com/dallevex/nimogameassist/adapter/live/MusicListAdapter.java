/*
 * Shows the play list and turns taps into playback commands. Each row's look follows its track's
 * status: a playing or paused track shows a playing icon, highlight colours and a hidden remove
 * icon, while any other track shows its 1-based number. Row taps move a track between Default,
 * Playing and Paused by changing its status in place and calling the MusicManager singleton. Taps
 * on the remove icon go to the listener. Both taps are throttled to one per second, and
 * playingPosition tracks the active row between binding and taps.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;
import com.dallevex.nimogameassist.view.music.manager.MusicManager;
import com.dallevex.nimogameassist.view.music.util.MusicUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MusicListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the same track objects the caller passed in, so status changes made by taps are seen
     * by any other holder of those objects.
     */
    private List<LocalMusicInfo> musicList = new ArrayList<>();
    private Context context;
    /**
     * −1 means no active row has been recorded yet.
     */
    private int playingPosition = -1;//当前正在播放的音乐下标
    /**
     * Receives taps on a row's remove icon.
     */
    private IMusicItemClick itemClickListener;
    private View.OnClickListener clickListener;

    public MusicListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setMusicList(List<LocalMusicInfo> musicList) {
        if (musicList == null) {
            return;
        }
        this.musicList.clear();
        this.musicList.addAll(musicList);
        notifyDataSetChanged();
    }

    public void setItemClickListener(IMusicItemClick listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createMusicViewHolder(viewGroup, i);
    }

    public MusicViewHolder createMusicViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.br_play_list_music_item, viewGroup, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindMusicViewHolder((MusicViewHolder) holder, i);
    }

    public void bindMusicViewHolder(final MusicViewHolder holder, final int i) {
        // A null entry is skipped, and its row gets no click handling.
        final LocalMusicInfo musicInfo = musicList.get(i);
        if (musicInfo == null) {
            return;
        }
        holder.nameText.setText(musicInfo.musicName);
        // The placeholder author name is shown as a localised string; authorName must not be null
        // here.
        if (musicInfo.authorName.equals("unknown_player")) {
            holder.anchorText.setText(context.getResources().getString(R.string.br_music_unknown_player));
        } else {
            holder.anchorText.setText(musicInfo.authorName);
        }
        // Playing and Paused look the same. The remove icon is hidden on the active track.
        if (musicInfo.status == LocalMusicInfo.Status.Playing || musicInfo.status == LocalMusicInfo.Status.Paused) {
            // Records the first active row bound while nothing is recorded. Once set, binding
            // never changes it, so a later active row at 4 leaves a recorded 2 in place.
            if (playingPosition == -1 && playingPosition != i) {
                KLog.info("MusicManager ->", " position=" + i);
                playingPosition = i;
            }
            holder.iconText.setText("");
            holder.iconText.setBackground(App.getAppContext().getDrawable(R.drawable.br_music_playing_icon));
            holder.nameText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_6f00ed));
            holder.anchorText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_6f00ed));
            holder.closeIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.iconText.setBackground(null);
            // Shows the 1-based number, so position 0 reads "1".
            holder.iconText.setText(String.format(Locale.US, "%s", i + 1));
            holder.iconText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_1e1e1e));
            holder.nameText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_1e1e1e));
            holder.anchorText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_b4b4b4));
            holder.closeIcon.setVisibility(View.VISIBLE);
        }

        bindClickListeners(holder, musicInfo, i);

    }

    private void bindClickListeners(final MusicViewHolder holder, final LocalMusicInfo musicInfo, final int position) {
        // throttleFirst lets the first tap through and drops further taps for 1000 ms. A
        // remove-icon tap only reports the track and position; the adapter does not remove the row
        // itself.
        RxClickUtils.clicks(holder.closeIcon).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(musicInfo, position);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

        //item点击事件
        RxClickUtils.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                KLog.info("MusicManager ->", "position=" + position + " mPlayMusicPosition=" + playingPosition);

                // Tapping moves Default to Playing, Playing to Paused and Paused back to Playing,
                // each paired with the matching MusicManager call.
                if (musicInfo.status == LocalMusicInfo.Status.Default) {

                    // A track without a file path ignores the tap and stays in Default.
                    if (TextUtils.isEmpty(musicInfo.path)) {
                        return;
                    }
                    List<LocalMusicInfo> playingMusicList = new ArrayList<>();
                    playingMusicList.add(musicInfo);
                    if (playingPosition == -1 || playingPosition == position) {
                        musicInfo.status = LocalMusicInfo.Status.Playing;
                    } else {
                        musicInfo.status = LocalMusicInfo.Status.Playing;
                    }
                    // The tapped row becomes the recorded active row.
                    playingPosition = position;
                    MusicManager.getInstance().playMusic(playingMusicList.get(0));
                } else if (musicInfo.status == LocalMusicInfo.Status.Playing) {
                    musicInfo.status = LocalMusicInfo.Status.Paused;
                    // Redraws the tapped row so it shows the new status.
                    notifyItemChanged(position);
                    //暂停音乐
                    MusicManager.getInstance().pauseMusic();
                } else if (musicInfo.status == LocalMusicInfo.Status.Paused) {
                    // Paused goes back to Playing and the row is redrawn before playback resumes.
                    musicInfo.status = LocalMusicInfo.Status.Playing;
                    notifyItemChanged(position);
                    //继续播放
                    MusicManager.getInstance().resumeMusic();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per track, with no padding rows.
        return musicList == null ? 0 : musicList.size();
    }

    public LocalMusicInfo getMusicInfo(int position) {
        // Returns null only when the list is empty. Otherwise the index is used as is, so an
        // out-of-range position still throws.
        return FP.isEmpty((Collection) musicList) ? null : musicList.get(position);
    }

    /**
     * Called for taps on the remove icon, after throttling.
     */
    public interface IMusicItemClick {
        void onItemClick(LocalMusicInfo info, int position);
    }

    /**
     * Static, so it keeps no reference to the adapter; it looks up its four views once per
     * inflated row.
     */
    public static class MusicViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView anchorText;
        private TextView iconText;
        private ImageView closeIcon;

        public MusicViewHolder(View itemView) {
            super(itemView);
            iconText = itemView.findViewById(R.id.music_item_icon_text);
            closeIcon = itemView.findViewById(R.id.music_item_close);
            nameText = itemView.findViewById(R.id.music_item_name);
            anchorText = itemView.findViewById(R.id.music_item_anchor);
        }
    }
}
