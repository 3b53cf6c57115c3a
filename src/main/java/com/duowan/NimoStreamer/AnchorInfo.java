/*
 * Holds seven fields as a JCE struct: a user id, a language, a room type, a country, a room id, a
 * system code and a device model. writeTo emits them under the numbers 0 to 6 in declaration order
 * and skips any null string, and readFrom reads them back under the same numbers. equals, hashCode
 * and display each cover all seven fields in the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Not final, but equals compares getClass(), so an instance of a subclass never equals a plain
 * AnchorInfo.
 */
public class AnchorInfo extends JceStruct implements Cloneable {

    public long lUid = 0L;
    public long getLUid(){
        return this.lUid;
    }
    public void setLUid(long _lUid){
        this.lUid  = _lUid;
    }

    public String sLang = "";
    public String getSLang(){
        return this.sLang;
    }
    public void setSLang(String _sLang){
        this.sLang  = _sLang;
    }

    public long lRoomType = 0L;
    public long getLRoomType(){
        return this.lRoomType;
    }
    public void setLRoomType(long _lRoomType){
        this.lRoomType  = _lRoomType;
    }

    public String sCountry = "";
    public String getSCountry(){
        return this.sCountry;
    }
    public void setSCountry(String _sCountry){
        this.sCountry  = _sCountry;
    }

    public long lRoomId = 0L;
    public long getLRoomId(){
        return this.lRoomId;
    }
    public void setLRoomId(long _lRoomId){
        this.lRoomId  = _lRoomId;
    }

    public String sSystemCode = "";
    public String getSSystemCode(){
        return this.sSystemCode;
    }
    public void setSSystemCode(String _sSystemCode){
        this.sSystemCode  = _sSystemCode;
    }

    public String sDeviceModel = "";
    public String getSDeviceModel(){
        return this.sDeviceModel;
    }
    public void setSDeviceModel(String _sDeviceModel){
        this.sDeviceModel  = _sDeviceModel;
    }



    /**
     * Field initializers have already run, so each setter stores the default: 0L for the longs and
     * an empty string for the strings.
     */
    public AnchorInfo(){
        setLUid(lUid);
        setSLang(sLang);
        setLRoomType(lRoomType);
        setSCountry(sCountry);
        setLRoomId(lRoomId);
        setSSystemCode(sSystemCode);
        setSDeviceModel(sDeviceModel);
    }

    public AnchorInfo(long _lUid, String _sLang, long _lRoomType, String _sCountry, long _lRoomId, String _sSystemCode, String _sDeviceModel){
        setLUid(_lUid);
        setSLang(_sLang);
        setLRoomType(_lRoomType);
        setSCountry(_sCountry);
        setLRoomId(_lRoomId);
        setSSystemCode(_sSystemCode);
        setSDeviceModel(_sDeviceModel);
    }
    @Override
    public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (o == null || getClass() != o.getClass()) {
        return false;
    }
    AnchorInfo other = (AnchorInfo) o;
    // All seven fields must match. The casts to Object make the string comparisons use the Object
    // overload of JceUtil.a, and the trailing true only closes the chain.
    return 
            JceUtil.a(lUid, other.lUid) &&
            JceUtil.a((Object) sLang, (Object) other.sLang) &&
            JceUtil.a(lRoomType, other.lRoomType) &&
            JceUtil.a((Object) sCountry, (Object) other.sCountry) &&
            JceUtil.a(lRoomId, other.lRoomId) &&
            JceUtil.a((Object) sSystemCode, (Object) other.sSystemCode) &&
            JceUtil.a((Object) sDeviceModel, (Object) other.sDeviceModel) &&
    true;
    }
    
    @Override
    public int hashCode() {
        // Builds one int per field, in the same order as equals, and combines them with
        // Arrays.hashCode. A field added to equals must be added here as well, or objects that are
        // equal could give different hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.a(lUid),
                JceUtil.a(sLang),
                JceUtil.a(lRoomType),
                JceUtil.a(sCountry),
                JceUtil.a(lRoomId),
                JceUtil.a(sSystemCode),
                JceUtil.a(sDeviceModel)
        });
    }


    @Override
    public Object clone(){
        Object o = null;
        try{
            o = super.clone();
        }
        catch(CloneNotSupportedException ex){
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The longs are written with no null check, and each string is written only when it is
        // non-null. The numbers run from 0 to 6 in field order.
        _os.a(lUid, 0);
        if (null != sLang) {
            _os.c(sLang, 1);
        }
        _os.a(lRoomType, 2);
        if (null != sCountry) {
            _os.c(sCountry, 3);
        }
        _os.a(lRoomId, 4);
        if (null != sSystemCode) {
            _os.c(sSystemCode, 5);
        }
        if (null != sDeviceModel) {
            _os.c(sDeviceModel, 6);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each number must match the one writeTo uses for the same field: the longs under 0, 2 and
        // 4, the strings under 1, 3, 5 and 6.
        setLUid(_is.a(lUid, 0, false));
        setSLang(_is.a(1, false));
        setLRoomType(_is.a(lRoomType, 2, false));
        setSCountry(_is.a(3, false));
        setLRoomId(_is.a(lRoomId, 4, false));
        setSSystemCode(_is.a(5, false));
        setSDeviceModel(_is.a(6, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in the same order as writeTo, each beside its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(sLang, "sLang");
        _ds.a(lRoomType, "lRoomType");
        _ds.a(sCountry, "sCountry");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(sSystemCode, "sSystemCode");
        _ds.a(sDeviceModel, "sDeviceModel");
    }
    
    /**
     * The returned names use the Nimo prefix rather than this class's Java package
     * com.duowan.NimoStreamer.
     */
    public String className() {
        return "Nimo.AnchorInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorInfo";
    }

}
