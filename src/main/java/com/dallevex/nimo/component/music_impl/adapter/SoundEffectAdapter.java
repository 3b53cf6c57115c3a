/*
 * Shows sound effects and keeps at most one selected for playback. The constructor registers the
 * adapter with the SoundEffectManager singleton as its ISoundEffectListener. Holders share the
 * adapter's selectedInfo: a tap unchecks and stops the previous effect, checks and plays the
 * tapped one, and redraws every row. bindInfo animates only the row whose item is both the
 * selected one and checked. onSoundEffectSelected and clearSelection uncheck the selection from
 * outside a tap.
 */
package com.dallevex.nimo.component.music_impl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.bean.SoundEffectInfo;
import com.dallevex.nimo.component.music_impl.manager.SoundEffectManager;
import com.dallevex.nimo.component.music_impl.soundeffect.ISoundEffectListener;
import com.dallevex.nimo.component.music_impl.soundeffect.SoundEffectItemView;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class SoundEffectAdapter extends RecyclerView.Adapter implements ISoundEffectListener {

    /**
     * The caller's list is kept by reference, so later changes to it show after the next notify.
     */
    private List effects;
    /**
     * The one chosen effect, or null. Its checked flag, not this field alone, decides whether its
     * row animates.
     */
    private SoundEffectInfo selectedInfo;

    public SoundEffectAdapter(List data) {
        this.effects = data;
        SoundEffectManager.getInstance().setListener(this);
    }

    @Override
    public int getItemCount() {
        return effects != null ? effects.size() : 0;
    }

    @Override
    public void onSoundEffectSelected(String path) {
        // Unchecks the selected effect when the manager reports a path equal to that effect's
        // resolved path; other paths are ignored. selectedInfo itself is kept, so a later tap on
        // another row still calls stopAsync for it.
        if (selectedInfo != null) {
            String selectPath = SoundEffectManager.getInstance().getResolvedPath(selectedInfo.getName());
            if (selectPath != null &&selectPath.equals(path)) {
                selectedInfo.setChecked(false);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SoundEffectHV) {
            ((SoundEffectHV) holder).bindInfo((SoundEffectInfo) effects.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own new item view; no layout file is inflated.
        return new SoundEffectHV(new SoundEffectItemView(parent.getContext()));
    }

    /**
     * Not static, so the click handler can read and replace the adapter's selectedInfo and call
     * notifyDataSetChanged.
     */
    class SoundEffectHV extends RecyclerView.ViewHolder {
        private SoundEffectItemView effectView;
        private SoundEffectInfo info;

        public SoundEffectHV(View itemView) {
            super(itemView);
            this.effectView = (SoundEffectItemView) itemView;
            // Set once per holder. It reads info at tap time, so it acts on whatever item was
            // bound last.
            this.effectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 1 means the user's microphone is muted
                    if(LiveFeatureSdk.getMyVoiceMicStatus() == 1){
                        ToastUtil.showShortResource(R.string.voiceroom_sound_effect_be_mute);
                        return;
                    }
                    // Tapping the selected row again replays it: the same item is unchecked and
                    // stopped, then checked and played again.
                    if (selectedInfo != null) {
                        selectedInfo.setChecked(false);
                        SoundEffectManager.getInstance().stopAsync(selectedInfo.getName());
                    }
                    selectedInfo = info;
                    if (selectedInfo != null) {
                        selectedInfo.setChecked(true);
                        SoundEffectManager.getInstance().playAsync(selectedInfo.getName());
                    }
                    notifyDataSetChanged();
                }
            });
        }

        public void bindInfo(SoundEffectInfo info) {
            this.info = info;
            effectView.setImageViewRes(info.getResId());
            // Both tests are needed, because after onSoundEffectSelected unchecks the item it
            // stays selected but must stop animating.
            if (info == selectedInfo && info.isChecked()) {
                effectView.showAnimation();
            } else {
                effectView.hideAnimation();
            }
        }
    }

    /**
     * Unchecks and forgets the selection and redraws all rows. It does not call stopAsync.
     */
    public void clearSelection(){
        if(selectedInfo != null){
            selectedInfo.setChecked(false);
        }
        selectedInfo = null;
        notifyDataSetChanged();
    }

}
