/*
 * Edits the transitions between adjacent clips of the video track. Picking a thumb chooses a
 * junction; picking an item in the transition list sets that transition on the track through
 * applyTransitionAt and replays a short window around the cut with playTransitionRange.
 * setVideoPosition starts a session by cloning the shared TimelineData transition list into
 * transitionCopies, and later clicks rename those copies and record their indices in
 * changedIndexes. The close button re-applies the recorded shared entries to the track, while the
 * finish button writes the recorded copies back into the shared list. Both buttons then hide the
 * view and, when a video fragment is present, reset its play window and stop the engine.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.transition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.adapter.TransitionAdapter;
import com.duowan.live.anchor.uploadvideo.adapter.VideoThumbAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.data.TransitionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.utils.AssetFxUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.FastClickListener;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils;
import com.duowan.live.anchor.uploadvideo.sdk.view.BaseVideoEditView;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.HyVideoFragment;
import com.duowan.live.anchor.uploadvideo.widget.SpaceItemDecoration;
import com.duowan.live.anchor.uploadvideo.widget.VideoThumbDecoration;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.mtp.utils.FP;
import com.dallevex.svkit.edit.SvVideoClip;
import com.dallevex.svkit.edit.SvVideoTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the timeline and videoFragment fields provided by BaseVideoEditView.
 */
public class TransitionView extends BaseVideoEditView {

    private RecyclerView transitionRecyclerView;
    private RecyclerView thumbRecyclerView;

    private TransitionAdapter transitionAdapter;
    private VideoThumbAdapter thumbAdapter;

    private ImageView closeImage;
    private ImageView finishImage;
    /**
     * Clip list shown as thumbs; it stays null until setClipInfoArray, and updateThumbPadding does
     * nothing while it is null or empty.
     */
    private ArrayList clipInfos = null;
    /**
     * Working clones of timelineTransitions, rebuilt by copyTransitions, indexed like the shared
     * list and cleared by both exit paths.
     */
    private ArrayList transitionCopies = new ArrayList();
    /**
     * Preview window computed by applyTransitionAt around the selected cut; hide sets it back to
     * zero.
     */
    private long realIn;
    private long realOut;
    /**
     * Track index of the clip to the right of the selected cut: setVideoPosition stores position +
     * 1, and applyTransitionAt reads clips index - 1 and index.
     */
    private int currentIndex = 0;
    /**
     * Shared list held by the TimelineData singleton, not a copy, so restoreTransitions changes it
     * in place.
     */
    private ArrayList timelineTransitions;
    /**
     * Indices touched during the session; the transition click handler keeps them unique.
     */
    private List<Integer> changedIndexes = new ArrayList<>();
    /**
     * Catalog of selectable transitions, replaced by setData.
     */
    private ArrayList transitionList;
    public TransitionView(@NonNull Context context) {
        this(context, null);
    }

    public TransitionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    //将修改过的转场副本写回timelineTransitions
    private void restoreTransitions() {
        // An index is swapped only when it exists in both lists, and the copy goes back at the
        // same position so the order of the other entries stays.
        if (changedIndexes.size() > 0 && timelineTransitions != null){
            for (Integer index : changedIndexes) {
                if (index != null && timelineTransitions.size() > index && transitionCopies.size() > index){
                    TransitionInfo rtemp = (TransitionInfo) ListEx.get(transitionCopies, index, null);
                    ListEx.removeAt(timelineTransitions, index);
                    ListEx.addAt(timelineTransitions, index, rtemp);
                }
            }
        }
        // The copies belong to one session; setVideoPosition rebuilds them.
        ListEx.clear(transitionCopies);
    }


    /*如果修改过转场的话，遍历触发过点击的
    所在位置，读取timelineTransitions中指定index的转场,
    然后重新设置到视频轨道对应位置*/
    private void applyTransitions() {
        if (changedIndexes.size() > 0 && timelineTransitions != null){
            SvVideoTrack videoTrack = timeline.getVideoTrack();
            if (videoTrack == null) {
                return;
            }
            int videoCount = videoTrack.getClipCount();
            for (Integer index : changedIndexes) {
                if (index != null && timelineTransitions.size() > index.intValue()){
                    TransitionInfo transitionInfo = (TransitionInfo) ListEx.get(timelineTransitions,index, null);
                    if (transitionInfo != null){
                        // Transition i sits before clip i + 1, so with 3 clips index 1 needs
                        // videoCount >= 3; once a recorded index has no right-hand clip the loop
                        // exits and later indices are not applied.
                        if (videoCount < index.intValue() + 2) break;
                        // Uses the same duration of 500 that applyTransitionAt passes.
                        videoTrack.setTransitionPackage(index.intValue() + 1, transitionInfo.getPath(), 500);
                    }
                }
            }
        }
        ListEx.clear(transitionCopies);
    }

    ///初始化View
    private void initViews(Context context) {
        // The shared transition list and the asset catalog are bound before the listeners are
        // wired, because both click handlers read them.
        LayoutInflater.from(context).inflate(R.layout.ve_view_transition, this);
        thumbRecyclerView = findViewById(R.id.ve_thumb_rv);
        transitionRecyclerView = findViewById(R.id.ve_view_rv);
        closeImage = findViewById(R.id.ve_close_img);
        finishImage = findViewById(R.id.ve_finish_img);

        transitionAdapter = new TransitionAdapter();
        timelineTransitions = TimelineData.instance().getTransitionInfoArray();
        transitionList = AssetFxUtil.getTransitions();
        transitionAdapter.setDatas(transitionList);
        // A pick is applied to the junction in currentIndex and previewed. The handler then
        // renames the session copy at previousIndex(currentIndex) and records that index when the
        // shared entry's path differs from the copy's path.
        transitionAdapter.setOnItemClickListener((view, position) -> {
            if (position >= 0 && (position) < transitionList.size()) {
                setCurrentTrans(position);
                TransitionInfo currTransInfo = (TransitionInfo)transitionList.get(position);
                int index = currentIndex;
                applyTransitionAt(index, currTransInfo);
                playTransitionRange();
                int realIndex = HyTimelineUtil.previousIndex(currentIndex);
                // Without a copy at that index nothing is recorded, although the track already
                // carries the new transition.
                if(realIndex >= transitionCopies.size()){
                    return;
                }
                TransitionInfo sourceTransition = (TransitionInfo) transitionCopies.get(realIndex);
                String oid = currTransInfo.getTransitionName();
                sourceTransition.setTransitionName(oid);
                //将触发点击事件的index下标收集起来，去除添加进changedIndexes之前先判断
                //这个值是否有修改过转场，如果修改了才添加
                if(timelineTransitions.size() > realIndex){
                    TransitionInfo tempInfo = (TransitionInfo) ListEx.get(timelineTransitions, realIndex, null);
                    boolean isOidEqualed = false;
                    if(tempInfo != null && tempInfo.getPath() != null && tempInfo.getPath().equalsIgnoreCase(sourceTransition.getPath())){
                        isOidEqualed = true;
                    }
                    // A matching path, or an index already present, leaves changedIndexes
                    // unchanged, which keeps it free of duplicates.
                    if( !isOidEqualed && !ListEx.contains(changedIndexes, realIndex)){
                        ListEx.add(changedIndexes, realIndex);
                    }
                    
                }else{
                    // An index past the end of the shared list is removed from the record.
                    ListEx.remove(changedIndexes, realIndex);
                }
            }
        });

        thumbAdapter = new VideoThumbAdapter();
        updateThumbPadding();
        // Selecting a thumb moves the junction, uses indexOfTransition to highlight the catalog
        // item that matches the stored copy, and then applies and previews that copy on the track.
        thumbAdapter.setThumbListener(new VideoThumbAdapter.ThumbListener() {
            @Override
            public void onThumbClicked(int position) {
                currentIndex = position;
                thumbAdapter.setSelectedIndex(position);
                int realIndex = HyTimelineUtil.previousIndex(position);
                if (realIndex >= transitionCopies.size()) {
                    return;
                }
                int index = AssetFxUtil.indexOfTransition(transitionList, (TransitionInfo) transitionCopies.get(realIndex));
                setCurrentTrans(index);
                TransitionInfo currInfo = (TransitionInfo) transitionCopies.get(realIndex);
                if (currInfo != null) {
                    applyTransitionAt(position, currInfo);
                    playTransitionRange();
                }
            }
        });
        thumbRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        thumbRecyclerView.addItemDecoration(new VideoThumbDecoration(8));
        thumbRecyclerView.setAdapter(thumbAdapter);

        transitionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        transitionRecyclerView.addItemDecoration(new SpaceItemDecoration(15, 20));
        transitionRecyclerView.setAdapter(transitionAdapter);

        closeImage.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // Close pushes the recorded shared entries onto the track and hides the view; a
                // missing fragment skips only the player reset.
                applyTransitions();
                hide();
                HyVideoFragment fragment = videoFragment;
                if (fragment == null) {
                    return;
                }
                fragment.setVideoPlayIn(0);
                fragment.setVideoPlayOut(0);
                fragment.stopEngine();
            }
        });
        finishImage.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // Finish writes the session copies into the shared list before the same hide and
                // player reset.
                restoreTransitions();
                hide();
                HyVideoFragment fragment = videoFragment;
                if (fragment == null) {
                    return;
                }
                fragment.setVideoPlayIn(0);
                fragment.setVideoPlayOut(0);
                fragment.stopEngine();
            }
        });
    }

    /**
     * Sets the transition before clip index, then derives the preview window from clip index - 1
     * and clip index. Example: a left clip 0..10000 and a right clip 10000..15000 give realIn 7000
     * and realOut 11000. A left clip shorter than 3000 starts the window at its in point. With
     * fewer than index + 1 clips, or a missing neighbour, realIn and realOut keep their earlier
     * values.
     */
    private void applyTransitionAt(int index, TransitionInfo info) {
        if (timeline == null) {
            return;
        }
        SvVideoTrack videoTrack = timeline.getVideoTrack();
        if (videoTrack == null) {
            return;
        }
        int videoCount = videoTrack.getClipCount();
        if (videoCount >= index + 1) {
            if (info != null) {
                videoTrack.setTransitionPackage(index, info.getPath(), 500);
            }
            SvVideoClip videoClip = videoTrack.getClipAtIndex(index - 1);
            if (videoClip == null) {
                return;
            }
            long leftIn = videoClip.getInPoint();
            long leftOut = videoClip.getOutPoint();
            videoClip = videoTrack.getClipAtIndex(index);
            if (videoClip == null) {
                return;
            }
            long rightIn = videoClip.getInPoint();
            long rightOut = videoClip.getOutPoint();
            long roughIn = leftOut - 3000;
            // Capped at the right clip's out point, so a right clip shorter than 1000 ends the
            // window at its own end.
            long roughOut = rightIn + 1000 <= rightOut ? rightIn + 1000 : rightOut;
            realIn = roughIn >= leftIn ? leftOut - 3000 : leftIn;
            realOut = roughOut;
        } else {
            return;
        }
    }

    /**
     * Plays realIn..realOut and also stores both values as the fragment's in/out points; close and
     * finish set them back to 0.
     */
    private void playTransitionRange() {
        HyVideoFragment fragment = videoFragment;
        if (fragment == null) {
            return;
        }
        fragment.playVideo(realIn, realOut);
        fragment.setVideoPlayIn(realIn);
        fragment.setVideoPlayOut(realOut);
    }

    /**
     * Centres the thumbs by treating each as 74dp wide and putting half of the leftover screen
     * width on each side. Example: a 1080px screen at density 3 with 3 clips leaves 1080 - 666 =
     * 414, so the padding is 207. When the thumbs fill the screen, the padding falls back to 15dp.
     */
    private void updateThumbPadding() {
        if (!FP.empty(clipInfos)) {
            int realWidth = ScreenUtils.getScreenWidth(ArkValue.gContext) - SystemUI.dip2px(74) * clipInfos.size();
            int padding = SystemUI.dip2px(15);
            if (realWidth > 0) {
                padding = (int) (realWidth * 0.5f);
            }
            thumbRecyclerView.setPadding(padding, 0, padding, 0);
        }
    }

    private void resetRange() {
        realIn = 0;
        realOut = 0;
    }

    private int getCurrentTrans() {
        int curSelected = transitionAdapter.getSelectedIndex();
        return curSelected;
    }

    private void setCurrentTrans(int pos) {
        transitionAdapter.setSelectedIndex(pos);
    }

    @Override
    public void show2() {
        super.show2();

    }

    /**
     * Clears and then refills transitionCopies with a clone of each shared entry, and returns that
     * same list object, so the caller shares it with the view.
     */
    public ArrayList copyTransitions() {
        ListEx.clear(transitionCopies);
        if(timelineTransitions != null) {
            for (TransitionInfo transI : (ArrayList<TransitionInfo>) timelineTransitions) {
                TransitionInfo clone = transI.clone();
                ListEx.add(transitionCopies, clone);
            }
        }
        return transitionCopies;
    }

    public long getRealIn(){
        return realIn;
    }

    public long getRealOut(){
        return realOut;
    }

    /**
     * Besides the base hide, zeroes the preview window so getRealIn and getRealOut report 0 while
     * the view is hidden.
     */
    @Override
    public void hide() {
        super.hide();

        resetRange();
    }

    /**
     * Recomputes the padding because it depends on the new clip count.
     */
    public void setClipInfoArray(ArrayList<ClipInfo> infoArray) {
        clipInfos = infoArray;
        thumbAdapter.setDatas(clipInfos);
        updateThumbPadding();
    }

    public void setData(ArrayList<TransitionInfo> infoArray) {
        transitionList = infoArray;
        transitionAdapter.setDatas(transitionList);
    }

    /**
     * Starts a session for the cut after clip position: currentIndex becomes position + 1, the
     * copies are rebuilt from the shared list, and if a copy exists at position its catalog item
     * is highlighted and the copy is applied and previewed. Example: position 0 selects thumb 1
     * and the transition between clips 0 and 1.
     */
    public void setVideoPosition(int position) {
        currentIndex = position + 1;
        thumbAdapter.setSelectedIndex(currentIndex);
        if (timelineTransitions != null) {
            copyTransitions();
        }
        if(transitionCopies.size() > position){
            int index = AssetFxUtil.indexOfTransition(transitionList, (TransitionInfo) transitionCopies.get(position));
            setCurrentTrans(index);
            TransitionInfo currInfo = (TransitionInfo) transitionCopies.get(position);
            if (currInfo != null) {
                applyTransitionAt(currentIndex, currInfo);
                playTransitionRange();
            }
        }
    }
}
