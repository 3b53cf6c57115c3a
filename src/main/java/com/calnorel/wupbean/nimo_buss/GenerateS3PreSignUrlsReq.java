/*
 * Request body that carries a BaseParam and a map from integer keys to lists of
 * UploadResourcesDto, encoded as JCE tags 0 and 1 and passed through Android parcels as one byte
 * array. readFrom decodes both fields using static template objects that are built once on first
 * use and then shared by every instance. writeTo skips whichever field is null, and equals and
 * hashCode cover both fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GenerateS3PreSignUrlsReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Decode template shared by all instances; readFrom creates it on its first call and reuses it
     * afterwards.
     */
    static BaseParam cache_baseParam;
    /**
     * Template map shared by all instances; it receives its single sample entry on the first
     * readFrom.
     */
    static Map<Integer, ArrayList<UploadResourcesDto>> cache_uploadResources;
    public static final Creator<GenerateS3PreSignUrlsReq> CREATOR;
    public BaseParam baseParam = null;
    public Map<Integer, ArrayList<UploadResourcesDto>> uploadResources = null;

    static {
        cache_baseParam = null;
        cache_uploadResources = null;
        CREATOR = new Creator<GenerateS3PreSignUrlsReq>() {
            public GenerateS3PreSignUrlsReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.warp(bytes);
                GenerateS3PreSignUrlsReq req = new GenerateS3PreSignUrlsReq();
                req.readFrom(jceinputstream);
                return req;
            }

            public GenerateS3PreSignUrlsReq[] newArray(int size) {
                return new GenerateS3PreSignUrlsReq[size];
            }

        };
    }

    /**
     * Both fields start out null, so writeTo on a fresh instance writes no tags at all.
     */
    public GenerateS3PreSignUrlsReq() {
        setBaseParam(null);
        setUploadResources(uploadResources);
    }

    public GenerateS3PreSignUrlsReq(BaseParam baseparam,
                                    Map<Integer, ArrayList<UploadResourcesDto>> map) {
        baseParam = null;
        uploadResources = null;
        setBaseParam(baseparam);
        setUploadResources(map);
    }

    public String className() {
        return "NimoBuss.GenerateS3PreSignUrlsReq";
    }

    /**
     * The copy is shallow: the clone and the original share the same BaseParam and map, so a
     * change made to a list through one is visible through the other.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(baseParam, "baseParam");
        jcedisplayer.display(uploadResources, "uploadResources");
        return;
    }

    /**
     * Requires an exact class match, then compares baseParam and the map through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        boolean flag = true;
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                flag = false;
            } else {
                GenerateS3PreSignUrlsReq other = (GenerateS3PreSignUrlsReq) obj;
                if (!JceUtil.equals(baseParam, other.baseParam) || !JceUtil.equals(uploadResources, other.uploadResources))
                    flag = false;
            }
        }
        return flag;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsReq";
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public Map<Integer, ArrayList<UploadResourcesDto>> getUploadResources() {
        return uploadResources;
    }

    /**
     * Combines the two field hashes as 31*(31+a)+b; for example, a=4 and b=1 gives 31*35+1 = 1086.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(baseParam);
        hashes[1] = JceUtil.hashCode(uploadResources);
        return Arrays.hashCode(hashes);
    }

    /**
     * The templates must exist before the reads because they are what the stream is given for tags
     * 0 and 1.
     */
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_baseParam == null)
            cache_baseParam = new BaseParam();
        setBaseParam((BaseParam) jceinputstream.read(cache_baseParam, 0, false));
        // Sample entry telling the stream which key and element types to decode
        if (cache_uploadResources == null) {
            // This block runs only while the static map is still null, so later calls reuse the
            // same map.
            cache_uploadResources = new HashMap<>();
            Integer integer = Integer.valueOf(0);
            ArrayList<UploadResourcesDto> arraylist = new ArrayList<>();
            UploadResourcesDto uploadResourcesDto = new UploadResourcesDto();
            arraylist.add(uploadResourcesDto);
            cache_uploadResources.put(integer, arraylist);
        }
        // The raw Map cast is unchecked, and the types of the entries rest on the template built
        // above.
        setUploadResources((Map) jceinputstream.read(cache_uploadResources, 1, false));
        return;
    }

    public void setBaseParam(BaseParam baseparam) {
        baseParam = baseparam;
        return;
    }

    public void setUploadResources(Map<Integer, ArrayList<UploadResourcesDto>> map) {
        uploadResources = map;
        return;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // A null field is left out, so only the non-null fields reach the output.
        if (baseParam != null)
            jceoutputstream.write(baseParam, 0);
        if (uploadResources != null)
            jceoutputstream.write(uploadResources, 1);
        return;
    }

    /**
     * Packs the JCE encoding into one parcel byte array, which CREATOR reads back through
     * readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
