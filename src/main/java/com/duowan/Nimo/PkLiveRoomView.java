/*
 * Carries one PK live-room record (room and anchor ids, an avatar URL, four screenshot lists and a
 * template number) and moves it between object and byte form. writeTo hands each field to a
 * JceOutputStream under a fixed number from 0 to 7. readFrom pulls the same numbers back from a
 * JceInputStream through the setters, so the two sets of numbers must stay in step. Parcel
 * transport reuses this path: writeToParcel stores writeTo's bytes as one byte array, and CREATOR
 * reads that array and runs readFrom on a fresh instance. The four static cache lists are shared
 * by every instance and are created on the first readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
* @zh 直播PK房间信息
*/
public class PkLiveRoomView extends JceStruct implements Parcelable,Cloneable {

/**
 * Rebuilds instances from a Parcel filled by writeToParcel below, so the byte array it reads must
 * be the one that method wrote, at the same position in the parcel.
 */
public static final Parcelable.Creator<PkLiveRoomView> CREATOR = new Parcelable.Creator<PkLiveRoomView>() {
    @Override
    public PkLiveRoomView[] newArray(int size) {
        return new PkLiveRoomView[size];
    }

    // Reads the parcel's next byte array, loads it into a new JceInputStream and lets readFrom
    // fill a newly constructed instance; it consumes nothing else from the parcel.
    public PkLiveRoomView decodeFromParcel(Parcel source) {
        byte[] data = source.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.a(data);

        PkLiveRoomView jceBean = new PkLiveRoomView();
        jceBean.readFrom(jceInputStream);

        return jceBean;
    }

    @Override
    public PkLiveRoomView createFromParcel(Parcel source) {
        return decodeFromParcel(source);
    }
};


        /**
         * @zh 房间ID
         */
        public long id = 0;

        /**
         * @zh 主播ID
         */
        public long anchorId = 0;

        /**
         * @zh 主播头像
         */
        public String anchorAvatarUrl = "";

        /**
         * @zh 房间截图
         */
        public ArrayList<RoomScreenshotsView> roomScreenshots = null;

        /**
         * @zh 展示截图
         */
        public ArrayList<RoomScreenshotsView> showScreenshots = null;

        /**
         * @zh 主播截图
         */
        public ArrayList<RoomScreenshotsView> anchorScreenshots = null;

        /**
         * @zh 语音截图
         */
        public ArrayList<RoomScreenshotsView> voiceScreenshots = null;
        /**
         * Written and read under number 7 and included in equals and hashCode; it has no accessor
         * pair, so code reads and sets it as a public field.
         */
        public int templateType = 0;

    /**
     * Passes each field's own initial value back through its setter, so a new instance holds zero
     * ids, an empty avatar URL, null lists and templateType 0.
     */
    public PkLiveRoomView() {
        setId(this.id);
        setAnchorId(this.anchorId);
        setAnchorAvatarUrl(this.anchorAvatarUrl);
        setRoomScreenshots(this.roomScreenshots);
        setShowScreenshots(this.showScreenshots);
        setAnchorScreenshots(this.anchorScreenshots);
        setVoiceScreenshots(this.voiceScreenshots);
    }
    /**
     * Stores the given references as they are, so the lists are shared with the caller rather than
     * copied, and null lists are accepted; templateType keeps its initial 0.
     */
    public PkLiveRoomView(long id, long anchorId, String anchorAvatarUrl, ArrayList<RoomScreenshotsView> roomScreenshots, ArrayList<RoomScreenshotsView> showScreenshots, ArrayList<RoomScreenshotsView> anchorScreenshots, ArrayList<RoomScreenshotsView> voiceScreenshots) {
        setId(id);
        setAnchorId(anchorId);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setRoomScreenshots(roomScreenshots);
        setShowScreenshots(showScreenshots);
        setAnchorScreenshots(anchorScreenshots);
        setVoiceScreenshots(voiceScreenshots);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }
    
    

    public ArrayList<RoomScreenshotsView> getShowScreenshots() {
        return this.showScreenshots;
    }

    public void setShowScreenshots(ArrayList<RoomScreenshotsView> showScreenshots) {
        this.showScreenshots = showScreenshots;
    }
    
    

    public ArrayList<RoomScreenshotsView> getAnchorScreenshots() {
        return this.anchorScreenshots;
    }

    public void setAnchorScreenshots(ArrayList<RoomScreenshotsView> anchorScreenshots) {
        this.anchorScreenshots = anchorScreenshots;
    }
    
    

    public ArrayList<RoomScreenshotsView> getVoiceScreenshots() {
        return this.voiceScreenshots;
    }

    public void setVoiceScreenshots(ArrayList<RoomScreenshotsView> voiceScreenshots) {
        this.voiceScreenshots = voiceScreenshots;
    }
    
    


    /**
     * Instances are equal only when their classes match exactly, so an instance of a subclass
     * never equals a plain PkLiveRoomView. The chain then compares all eight fields, templateType
     * included; the closing true only ends the && chain.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PkLiveRoomView other = (PkLiveRoomView)obj;

        return (
                   JceUtil.a(id, other.id) &&
                   JceUtil.a(anchorId, other.anchorId) &&
                   JceUtil.a(anchorAvatarUrl, other.anchorAvatarUrl) &&
                   JceUtil.a(roomScreenshots, other.roomScreenshots) &&
                   JceUtil.a(showScreenshots, other.showScreenshots) &&
                   JceUtil.a(anchorScreenshots, other.anchorScreenshots) &&
                   JceUtil.a(voiceScreenshots, other.voiceScreenshots) &&
                   JceUtil.a(templateType, other.templateType) &&
            true );
    }

    /**
     * Takes one int for each of the same eight fields equals compares and passes them to
     * Arrays.hashCode, which starts at 1 and folds each value as 31 * result + value. Position
     * therefore matters: values 2 and 3 in the first two slots give (31 + 2) * 31 + 3 = 1026 after
     * two steps.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                   JceUtil.a(id),
                   JceUtil.a(anchorId),
                   JceUtil.a(anchorAvatarUrl),
                   JceUtil.a(roomScreenshots),
                   JceUtil.a(showScreenshots),
                   JceUtil.a(anchorScreenshots),
                   JceUtil.a(voiceScreenshots),
                   JceUtil.a(templateType),
            });
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the four screenshot list objects and
     * an edit to a list through one instance shows through the other.
     */
    @Override
    public Object clone() {
        Object o = null ;
        try { 
            o = super.clone();
        } catch (CloneNotSupportedException e) {}

        return o;
    }

    /**
     * The primitive fields go out unconditionally under 0, 1 and 7. The avatar string and each
     * list are handed over only when non-null, so a null anchorScreenshots means nothing is passed
     * under number 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(id, 0);
        _os.a(anchorId, 1);
        
        if (null != anchorAvatarUrl) {
            _os.c(anchorAvatarUrl, 2);
        }
        
        if (null != roomScreenshots) {
            _os.a(roomScreenshots, 3);
        }
        
        if (null != showScreenshots) {
            _os.a(showScreenshots, 4);
        }
        
        if (null != anchorScreenshots) {
            _os.a(anchorScreenshots, 5);
        }
        
        if (null != voiceScreenshots) {
            _os.a(voiceScreenshots, 6);
        }
        _os.a(templateType, 7);
        
    }
    
    /**
     * Static lists shared by all instances, each created with one default RoomScreenshotsView;
     * readFrom passes them to the stream call for numbers 3 to 6 and casts the result back to the
     * list type.
     */
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;
    
            
    static ArrayList<RoomScreenshotsView> cache_showScreenshots;
    
            
    static ArrayList<RoomScreenshotsView> cache_anchorScreenshots;
    
            
    static ArrayList<RoomScreenshotsView> cache_voiceScreenshots;
    
            

    /**
     * Reads numbers 0 through 7 in the order writeTo writes them and routes each value through its
     * setter, except templateType, which is assigned directly; for the numeric fields the current
     * value is passed in along with the number.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setId(_is.a(id, 0, false));
        setAnchorId(_is.a(anchorId, 1, false));
        setAnchorAvatarUrl(_is.a(2, false));
        // Only the first readFrom call, on any instance, creates this list; later calls reuse it
        // because the field is static.
        if (null == cache_roomScreenshots) {
                cache_roomScreenshots = new ArrayList<RoomScreenshotsView>();
                
                RoomScreenshotsView tmp_roomScreenshots_Entry = new RoomScreenshotsView();
                
                cache_roomScreenshots.add(tmp_roomScreenshots_Entry);
        }

        setRoomScreenshots((ArrayList<RoomScreenshotsView>)_is.a(cache_roomScreenshots, 3, false));
        if (null == cache_showScreenshots) {
                cache_showScreenshots = new ArrayList<RoomScreenshotsView>();
                
                RoomScreenshotsView tmp_showScreenshots_Entry = new RoomScreenshotsView();
                
                cache_showScreenshots.add(tmp_showScreenshots_Entry);
        }

        setShowScreenshots((ArrayList<RoomScreenshotsView>)_is.a(cache_showScreenshots, 4, false));
        if (null == cache_anchorScreenshots) {
                cache_anchorScreenshots = new ArrayList<RoomScreenshotsView>();
                
                RoomScreenshotsView tmp_anchorScreenshots_Entry = new RoomScreenshotsView();
                
                cache_anchorScreenshots.add(tmp_anchorScreenshots_Entry);
        }

        setAnchorScreenshots((ArrayList<RoomScreenshotsView>)_is.a(cache_anchorScreenshots, 5, false));
        if (null == cache_voiceScreenshots) {
                cache_voiceScreenshots = new ArrayList<RoomScreenshotsView>();
                
                RoomScreenshotsView tmp_voiceScreenshots_Entry = new RoomScreenshotsView();
                
                cache_voiceScreenshots.add(tmp_voiceScreenshots_Entry);
        }

        setVoiceScreenshots((ArrayList<RoomScreenshotsView>)_is.a(cache_voiceScreenshots, 6, false));

        templateType = _is.a(templateType, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(id, "id");
        _ds.a(anchorId, "anchorId");
        _ds.a(anchorAvatarUrl, "anchorAvatarUrl");
        _ds.a(roomScreenshots, "roomScreenshots");
        _ds.a(showScreenshots, "showScreenshots");
        _ds.a(anchorScreenshots, "anchorScreenshots");
        _ds.a(voiceScreenshots, "voiceScreenshots");
    }

    public String className() {
        return "NimoBuss.PkLiveRoomView";
    }

    public String fullClassName() {
        return "PkLiveRoomView";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole record as one byte array produced by writeTo, which CREATOR reads back with
     * createByteArray; flag is not read.
     */
    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.b());
    }
}
