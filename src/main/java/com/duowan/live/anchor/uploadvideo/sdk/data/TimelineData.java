/*
 * Holds the editing state of one video project in a lazily created shared instance: clips,
 * transitions, captions, stickers, frame stickers, clip stickers, recorded audio, music, and
 * scalar settings such as resolution, volume and ratio. Callers read and replace the lists through
 * getters and setters. The setters for captions, stickers, clip stickers and music first renumber
 * the items' trackIds so that the tracks in use become 0, 1, 2 and so on. They keep the resulting
 * groups in per-type maps, and setRecordAudioData later reads the music map to put recordings on
 * the track after the music. backup serializes the whole instance to JSON and recover copies the
 * saved fields back, so backup must come before recover for anything to be restored. clear empties
 * the lists in place and resets most settings while keeping the instance, whereas release drops
 * the instance itself.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.text.TextUtils;
import android.util.SparseArray;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;
import com.duowan.live.anchor.uploadvideo.util.VeJsonUtil;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.live.utils.collections.MapEx;
import com.dallevex.svkit.edit.SvFx;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvVideoResolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TimelineData {

    private static final String TAG = TimelineData.class.getName();

    /**
     * 全局单例，剪辑期间保存数据
     */
    private static TimelineData m_timelineData;

    /**
     * 备份数据
     */
    private String backUpData;

    /**
     * Only the music list and the clip sticker list are created here; the other lists get an empty
     * ArrayList from their field initializers, so every list starts out non-null.
     */
    private TimelineData() {
        m_musicList = new ArrayList<>();
        mClipStickerArray = new ArrayList<>();
    }

    /**
     * 音轨信息
     */
    Map<Integer, ArrayList<MusicInfo>> musicInfoAndData=new HashMap<>();

    /**
     * 字幕信息
     */
    Map<Integer, ArrayList<CaptionInfo>>  captionInfoAndData=new HashMap<>();

    /**
     * 贴纸信息
     */
     Map<Integer, ArrayList<StickerInfo>> stickerInfoAndData = new HashMap<>();


    /**
     * 贴纸片段
     */
     Map<Integer, ArrayList<ClipStickerInfo>> clipStickerInfoData = new HashMap<>();


    /**
     * 用于恢复数据的备份
     */
    private TimelineData mBackupTimelineData;

    /**
     * Starts at 1, and clear() puts it back to 1.
     */
    private float m_originVideoVolume = 1f;

    /**
     * Creates the instance on first use. After release() the next call builds a fresh, empty one,
     * while any code still holding the old reference keeps working on the old object.
     */
    public static synchronized TimelineData instance() {
        if (m_timelineData == null) {
            synchronized (TimelineData.class) {
                if (m_timelineData == null) {
                    m_timelineData = new TimelineData();
                }
            }
        }

        return m_timelineData;
    }

    public static synchronized void release() {
        m_timelineData = null;
    }

    private ArrayList<CaptionInfo> m_captionArray = new ArrayList<>();

    private ArrayList<StickerInfo> m_stickerArray = new ArrayList<>();

    private ArrayList<StickerInfo> m_frameStickerArray = new ArrayList<>();

    private ArrayList<ClipInfo> m_clipInfoArray = new ArrayList<>();

    private ArrayList<RecordInfo> m_recordAudioArray = new ArrayList<>();

    private ArrayList<TransitionInfo> m_transitionInfoArray = new ArrayList<>();

    private int m_clipIndex;

    private int m_makeRatio = 0;

    /**
     * This can become null through setMusicList(null), so readers of getMusicData must handle
     * null; updateTrackId and clear already check for it.
     */
    private ArrayList<MusicInfo> m_musicList = null;

    private boolean m_isUseBackgroudBlur;

    private SvVideoResolution m_videoResolution;

    //存储所有轨道
    private SparseArray<ArrayList<TrackData>> mAllTrackData = new SparseArray<>();

    //视频总时长
    private long mVideoDuration;

    private long mTimeStamp;

    //每毫秒对应像素
    private double mPixelPerMillisecond;

    //贴纸片段
    private ArrayList<ClipStickerInfo> mClipStickerArray;

    public ArrayList<ClipStickerInfo> getClipStickerArray() {
        return mClipStickerArray;
    }

    /**
     * The passed list has its trackIds rewritten in place and is then stored by reference, so
     * later changes the caller makes to it show up here.
     */
    public void setClipStickerArray(ArrayList<ClipStickerInfo> clipStickerArray) {
        this.sortclipStickerInfoDataTrackIdByAscendingOrder(clipStickerArray);
        this.mClipStickerArray = clipStickerArray;
    }

    public SparseArray<ArrayList<TrackData>> getAllTrackData() {
        return mAllTrackData;
    }

    /**
     * Serializes the shared instance rather than a copy; the string stays until recover,
     * clearBackup or another backup replaces it.
     */
    public void backup() {
        long startTime = System.currentTimeMillis();
        backUpData = VeJsonUtil.toJson(instance());
        L.info("TimelineData", "backup cost time:"+(System.currentTimeMillis()-startTime));
    }

    public void recover() {
        long startTime = System.currentTimeMillis();
        // The JSON is parsed once and then dropped, so hasBackup turns false after the first
        // recover even if parsing yields null.
        if (!TextUtils.isEmpty(backUpData)) {
            mBackupTimelineData = VeJsonUtil.fromJson(backUpData, TimelineData.class);
            backUpData = null;
        }
        // The parsed object's lists replace the current ones by reference, so lists obtained
        // earlier through the getters are no longer the stored ones; mAllTrackData and the four
        // grouping maps are not copied and keep their current contents.
        if (mBackupTimelineData != null) {
            m_isUseBackgroudBlur = mBackupTimelineData.m_isUseBackgroudBlur;
            m_videoResolution = mBackupTimelineData.m_videoResolution;
            m_originVideoVolume = mBackupTimelineData.m_originVideoVolume;
            m_makeRatio = mBackupTimelineData.m_makeRatio;
            m_clipIndex = mBackupTimelineData.m_clipIndex;
            mVideoDuration = mBackupTimelineData.mVideoDuration;
            mTimeStamp = mBackupTimelineData.mTimeStamp;
            mPixelPerMillisecond = mBackupTimelineData.mPixelPerMillisecond;
            m_captionArray = mBackupTimelineData.m_captionArray;
            m_stickerArray = mBackupTimelineData.m_stickerArray;
            m_frameStickerArray = mBackupTimelineData.m_frameStickerArray;
            m_clipInfoArray = mBackupTimelineData.m_clipInfoArray;
            m_recordAudioArray = mBackupTimelineData.m_recordAudioArray;
            m_transitionInfoArray = mBackupTimelineData.m_transitionInfoArray;
            m_musicList = mBackupTimelineData.m_musicList;
            mClipStickerArray = mBackupTimelineData.mClipStickerArray;
            //手动释放
            mBackupTimelineData = null;
        }
        L.info("TimelineData", "recover cost time:"+(System.currentTimeMillis()-startTime));
    }

    public boolean hasBackup() {
        return !TextUtils.isEmpty(backUpData);
    }

    public void clearBackup() {
        backUpData = null;
    }

    /**
     * Clears the image crop rect and points on every clip, skipping null entries.
     */
    public void clearImageClipArea() {
        for (ClipInfo clipInfo : m_clipInfoArray) {
            if (clipInfo == null) {
                continue;
            }
            clipInfo.setImageClipRect(null);
            clipInfo.setImageClipPoints(null);
        }
    }


    public void addCaption(CaptionInfo captionInfo) {
        m_captionArray.add(captionInfo);
    }

    public void setClipIndex(int clipIndex) {
        // Negative indexes are clamped to 0; nothing checks the index against the clip count.
        if (clipIndex < 0 ) {
            m_clipIndex = 0;
            return;
        }
        m_clipIndex = clipIndex;
    }

    public int getClipIndex() {
        return m_clipIndex;
    }

    public ArrayList<CaptionInfo> getCaptionData() {
        return m_captionArray;
    }

    public void setCaptionData(ArrayList<CaptionInfo> captionArray) {
        this.sortCaptionDataTrackIdByAscendingOrder(captionArray);
        m_captionArray = captionArray;
    }

    public ArrayList<StickerInfo> getStickerData() {
        return m_stickerArray;
    }

    public void setStickerData(ArrayList<StickerInfo> stickerArray) {
        this.sortStickerDataTrackIdByAscendingOrder(stickerArray);
        m_stickerArray = stickerArray;
    }

    public ArrayList<StickerInfo> getFrameStickerArray() {
        return m_frameStickerArray;
    }

    public void setFrameStickerArray(ArrayList<StickerInfo> frameStickerArray) {
        m_frameStickerArray = frameStickerArray;
    }

    public void addClip(ClipInfo clipInfo) {
        m_clipInfoArray.add(clipInfo);
    }

    public void removeClip(int index) {
        // An index past the end is ignored; a negative one reaches ArrayList.remove, which throws
        // IndexOutOfBoundsException.
        if (index < m_clipInfoArray.size()) {
            m_clipInfoArray.remove(index);
        }
    }

    /**
     * 清空trim数据
     */
    public void resetClipTrimInfo() {
        // Writes -1 as both trim in and trim out on each stored clip, leaving the list's size and
        // order unchanged.
        for (int index = 0; index < m_clipInfoArray.size(); ++index) {
            ClipInfo clipInfo = m_clipInfoArray.get(index);
            clipInfo.setTrimIn(-1L);
            clipInfo.setTrimOut(-1L);
        }
    }

    public ArrayList<ClipInfo> getClipInfoData() {
        return m_clipInfoArray;
    }


    /**
     * 深拷贝
     */
    public ArrayList<ClipInfo> cloneClipInfoData() {
        // Builds a new list of clone() copies, so adding to or removing from the result does not
        // touch the stored list; how deep each copy goes depends on ClipInfo.clone.
        ArrayList<ClipInfo> data = new ArrayList<>();
        for (ClipInfo clipInfo :m_clipInfoArray) {
            data.add(clipInfo.clone());
        }

        return data;
    }

    public void setClipInfoData(ArrayList<ClipInfo> clipInfoArray) {
        m_clipInfoArray = clipInfoArray;
    }

    public void setRecordAudioData(ArrayList<RecordInfo> recordAudioArray) {
        // Relies on musicInfoAndData, which only sortMusicDataTrackIdByAscendingOrder fills, so
        // setMusicList should run first for the count to match the current music. Example: music
        // grouped into tracks 0 and 1 gives a size of 2, so every recording whose trackId is not 2
        // is moved to 2, one past the last music track.
        for (RecordInfo data : recordAudioArray) {
            if(data.getTrackId()!=musicInfoAndData.size()){
                L.info("recordInfo.getTrackId()==="+data.getTrackId()+",musicInfoAndData.size="+musicInfoAndData.size());
                data.setTrackId(musicInfoAndData.size());
            }
        }
        m_recordAudioArray = recordAudioArray;
    }

    public ArrayList<RecordInfo> getRecordAudioData() {
        return m_recordAudioArray;
    }

    public ArrayList<TransitionInfo> getTransitionInfoArray() {
        return m_transitionInfoArray;
    }

    public void setTransitionInfoArray(ArrayList<TransitionInfo> TransitionInfoArray) {
        m_transitionInfoArray = TransitionInfoArray;
    }

    public ArrayList<MusicInfo> getMusicData() {
        return m_musicList;
    }

    public void setUseBackgroudBlur(boolean IsUseBackgroudBlur) {
        m_isUseBackgroudBlur = IsUseBackgroudBlur;
    }

    public boolean isUseBackgroudBlur() {
        return m_isUseBackgroudBlur;
    }

    public void setVideoResolution(SvVideoResolution videoResolution) {
        m_videoResolution = videoResolution;
    }

    public SvVideoResolution getVideoResolution() {
        return m_videoResolution;
    }


    public void setMusicList(ArrayList<MusicInfo> musicList) {
        // A null list empties the current list in place before the field becomes null, so anyone
        // holding the old list sees it empty; musicInfoAndData is left as it was.
        if(null==musicList){
            if(m_musicList!=null)
                m_musicList.clear();
        }else{
            this.sortMusicDataTrackIdByAscendingOrder(musicList);
        }
        m_musicList = musicList;
    }

    public void setOriginVideoVolume(float originVideoVolume) {
        m_originVideoVolume = originVideoVolume;
    }

    public float getOriginVideoVolume() {
        return m_originVideoVolume;
    }

    public void setMakeRatio(int makeRatio) {
        m_makeRatio = makeRatio;
    }

    public int getMakeRatio() {
        return m_makeRatio;
    }

    public void setVideoDuration(long videoDuration) {
        mVideoDuration = videoDuration;
    }

    public long getVideoDuration() {
        return mVideoDuration;
    }

    public void clear() {
        // Lists are emptied in place rather than replaced, so references handed out by the getters
        // see the change.
        if (m_clipInfoArray != null) {
            m_clipInfoArray.clear();
        }
        if (m_recordAudioArray != null) {
            m_recordAudioArray.clear();
        }
        if (m_transitionInfoArray != null) {
            m_transitionInfoArray.clear();
        }
        // Each grouping map is emptied only when its matching list is non-null, because both are
        // cleared in the same branch.
        if (m_captionArray != null) {
            m_captionArray.clear();
            MapEx.clear(captionInfoAndData);
        }
        if (m_stickerArray != null) {
            m_stickerArray.clear();
            MapEx.clear(stickerInfoAndData);
        }
        if (m_frameStickerArray != null) {
            m_frameStickerArray.clear();
        }
        if (m_musicList != null) {
            m_musicList.clear();
            MapEx.clear(musicInfoAndData);
        }
        if (mClipStickerArray != null) {
            mClipStickerArray.clear();
            MapEx.clear(clipStickerInfoData);
        }
        // Resolution, video duration, mPixelPerMillisecond and the JSON string from backup are not
        // reset here, so a later recover can still restore from that string.
        m_clipIndex = 0;
        m_originVideoVolume = 1f;
        m_isUseBackgroudBlur = false;
        m_makeRatio = 0;
        mAllTrackData.clear();
        mTimeStamp = 0;
        // If a parsed backup object is still held, this method is applied to it as well.
        if (mBackupTimelineData != null) {
            mBackupTimelineData.clear();
        }
    }

    public void setmTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        this.mPixelPerMillisecond = pixelPerMicrosecond;
    }

    public double getPixelPerMicrosecond() {
        return mPixelPerMillisecond;
    }

    public int getClipCount() {
        return this.m_clipInfoArray.size();
    }

    // type: 0 字幕, 1 贴纸, 2 录音/音乐, 5 贴纸片段
    public void updateTrackId(TrackData trackData, int type, SvTimeline timeline) {
        // Captions and stickers are matched on getId() equal to trackData.id, and every match
        // takes the new trackId; a type not handled below does nothing.
        if (type == 0) {
            for (CaptionInfo captionInfo1 : this.m_captionArray) {
                if ((null != captionInfo1) && (captionInfo1.getId() == trackData.id)) {
                    L.info("updateTrackId 原先captionInfo.getTrackId=" + captionInfo1.getTrackId() + "更新为:" + trackData.trackId);
                    captionInfo1.setTrackId(trackData.trackId);
                }
            }
        } else if (type == 1) {
            for (StickerInfo stickerInfo : this.m_stickerArray) {
                if ((null != stickerInfo) && (stickerInfo.getId() == trackData.id)) {
                    L.info("updateTrackId 原先stickerInfo.getTrackId=" + stickerInfo.getTrackId() + "更新为:" + trackData.trackId);
                    stickerInfo.setTrackId(trackData.trackId);
                }
            }
        } else if (type == 2) {
            // For a recording track no id is compared: every recording whose trackId differs is
            // moved to trackData.trackId, so all recordings change track together.
            if(trackData.isRecord){
                for (RecordInfo recordInfo : this.m_recordAudioArray) {
                    if ((null != recordInfo) && (recordInfo.getTrackId() != trackData.trackId)) {
                        L.info("updateTrackId recordInfo.getTrackId=" + recordInfo.getTrackId() + "更新为:" + trackData.trackId);
                        recordInfo.setTrackId(trackData.trackId);
                    }
                }
            }
            else if (this.m_musicList != null) {
                for (MusicInfo musicInfo : this.m_musicList) {
                    // Music items are matched by comparing hashCode() with trackData.id, so a
                    // match needs trackData.id to equal that item's hash.
                    if ((null != musicInfo) && (musicInfo.hashCode() == trackData.id)) {
                        L.info("updateTrackId musicInfo.getTrackId=" + musicInfo.getTrackId() + "更新为:" + trackData.trackId);
                        musicInfo.setTrackId(trackData.trackId);
                    }
                }
            }
        } else if(type==5){
            // Reads the shared instance's clip stickers, not this object's list. The compared id
            // is the timeline sticker's id when the timeline finds one for the clip sticker's
            // videoId, and otherwise the videoId itself; with a null timeline the videoId is
            // always used.
            for(ClipStickerInfo clipStickerInfo:TimelineData.instance().getClipStickerArray()){
                SvFx svFx=null;
                if(null!=timeline) {
                    svFx = timeline.getVideoStickerById(clipStickerInfo.getVideoId());
                }
                int stickerId=(null!=svFx)?(svFx.getId()):(clipStickerInfo.getVideoId());
                if(stickerId==trackData.id){
                    L.info("updateTrackId clipStickerInfo.getTrackId=" + clipStickerInfo.getTrackId() + "更新为:" + trackData.trackId);
                    clipStickerInfo.setTrackId(trackData.trackId);
                }
            }
        }
    }

    //按原trackId分组，重新计算trackId
    public void sortCaptionDataTrackIdByAscendingOrder(ArrayList<CaptionInfo> captionArray){
        // The list must not be null. Example: items with trackIds 2, 5, 2 form the groups 2 →
        // [first, third] and 5 → [second]. The groups then get 0 and 1 in the order the map yields
        // its values, so the gap between 2 and 5 disappears and the items' own trackIds are
        // rewritten in place.
        int trackId=0;
        MapEx.clear(captionInfoAndData);
        for(int i=0;i<captionArray.size();i++){
            CaptionInfo captionInfo=ListEx.get(captionArray,i,null);
            // Null entries are skipped and get no track.
            if(null!=captionInfo){
                if(MapEx.containsKey(captionInfoAndData,captionInfo.getTrackId(), false)){
                    ArrayList<CaptionInfo> list= MapEx.get(captionInfoAndData,captionInfo.getTrackId(),null);
                    ListEx.add(list,captionInfo);
                }else{
                    ArrayList<CaptionInfo> list2=new ArrayList<>();
                    ListEx.add(list2,captionInfo);
                    MapEx.put(captionInfoAndData,captionInfo.getTrackId(),list2);
                }
            }
        }
        L.info("setCaptionData=="+captionInfoAndData.size());
        // captionInfoAndData is emptied at the start of each call, so only groups gathered from
        // this list are renumbered here.
        Iterator<ArrayList<CaptionInfo>> iterable = MapEx.values(captionInfoAndData).iterator();
        while (iterable.hasNext()){
            for (CaptionInfo captionInfo:iterable.next()){
                captionInfo.setTrackId(trackId);
            }
            trackId++;
        }
    }
    //按原trackId分组，重新计算trackId
    public void sortclipStickerInfoDataTrackIdByAscendingOrder(ArrayList<ClipStickerInfo> clipStickerArray){
        // Same grouping and renumbering as for captions, over clipStickerInfoData.
        int trackId=0;
        MapEx.clear(clipStickerInfoData);
        for(int i=0;i<clipStickerArray.size();i++){
            ClipStickerInfo clipStickerInfo=ListEx.get(clipStickerArray,i,null);
            if(null!=clipStickerInfo){
                if(MapEx.containsKey(clipStickerInfoData,clipStickerInfo.getTrackId(), false)){
                    ArrayList<ClipStickerInfo> list= MapEx.get(clipStickerInfoData,clipStickerInfo.getTrackId(),null);
                    ListEx.add(list,clipStickerInfo);
                }else{
                    ArrayList<ClipStickerInfo> list2=new ArrayList<>();
                    ListEx.add(list2,clipStickerInfo);
                    MapEx.put(clipStickerInfoData,clipStickerInfo.getTrackId(),list2);
                }
            }
        }
        L.info("setclipStickerInfoData=="+clipStickerInfoData.size());
        Iterator<ArrayList<ClipStickerInfo>> iterable = MapEx.values(clipStickerInfoData).iterator();
        while (iterable.hasNext()){
            for (ClipStickerInfo clipStickerInfo:iterable.next()){
                // Logs each item's old and new trackId as it is rewritten.
                L.info("原先轨道ClipStickerInfo.Id，="+clipStickerInfo.getTrackId()+",替换成="+trackId);
                clipStickerInfo.setTrackId(trackId);
            }
            trackId++;
        }
    }

    //按原trackId分组，重新计算trackId
    public void sortStickerDataTrackIdByAscendingOrder(ArrayList<StickerInfo> stickerArray){
        // Same grouping and renumbering as for captions, over stickerInfoAndData.
        int trackId=0;
        // Runs from setStickerData; frame stickers in m_frameStickerArray never pass through here,
        // so their trackIds are not renumbered.
        MapEx.clear(stickerInfoAndData);
        for(int i=0;i<stickerArray.size();i++){
            StickerInfo stickerInfo=ListEx.get(stickerArray,i,null);
            if(null!=stickerInfo){
                if(MapEx.containsKey(stickerInfoAndData,stickerInfo.getTrackId(), false)){
                    ArrayList<StickerInfo> list= MapEx.get(stickerInfoAndData,stickerInfo.getTrackId(),null);
                    ListEx.add(list,stickerInfo);
                }else{
                    ArrayList<StickerInfo> list2=new ArrayList<>();
                    ListEx.add(list2,stickerInfo);
                    MapEx.put(stickerInfoAndData,stickerInfo.getTrackId(),list2);
                }
            }
        }
        L.info("setStickerData=="+stickerInfoAndData.size());
        Iterator<ArrayList<StickerInfo>> iterable = MapEx.values(stickerInfoAndData).iterator();
        while (iterable.hasNext()){
            for (StickerInfo stickerInfo:iterable.next()){
                stickerInfo.setTrackId(trackId);
            }
            trackId++;
        }
    }

    //按原trackId分组，重新计算trackId
    public void sortMusicDataTrackIdByAscendingOrder(ArrayList<MusicInfo> musicList){
        // Same grouping and renumbering as for captions, over musicInfoAndData.
        int trackId=0;
        // Runs from setMusicList only for non-null lists; the number of groups it leaves in
        // musicInfoAndData is what setRecordAudioData uses as the recordings' trackId.
        MapEx.clear(musicInfoAndData);
        for(int i=0;i<musicList.size();i++){
            MusicInfo musicInfo=ListEx.get(musicList,i,null);
            if(null!=musicInfo){
                if(MapEx.containsKey(musicInfoAndData,musicInfo.getTrackId(), false)){
                    ArrayList<MusicInfo> list= MapEx.get(musicInfoAndData,musicInfo.getTrackId(),null);
                    ListEx.add(list,musicInfo);
                }else{
                    ArrayList<MusicInfo> list2=new ArrayList<>();
                    ListEx.add(list2,musicInfo);
                    MapEx.put(musicInfoAndData,musicInfo.getTrackId(),list2);
                }
            }
        }
        L.info("setCaptionData=="+musicInfoAndData.size());
        Iterator<ArrayList<MusicInfo>> iterable = MapEx.values(musicInfoAndData).iterator();
        while (iterable.hasNext()){
            for (MusicInfo musicInfo:iterable.next()){
                musicInfo.setTrackId(trackId);
            }
            trackId++;
        }
    }

}
