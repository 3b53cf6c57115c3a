/*
 * Holds five ints, a list of BoxTaskUserInfo and a String item code as a JCE struct, passed on
 * tags 0 to 6 by writeTo and read back on the same tags by readFrom. iBoxListSize is stored and
 * sent as its own value at tag 4; nothing here ties it to the length of vBoxList. The list is read
 * against a static one-element template that is built on the first read and shared by all
 * instances. hashCode combines per-field values in the same order that equals checks them.
 */
package huya.com.libcommon.udb.bean.taf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.duowan.NimoStreamer.BoxTaskUserInfo;

public class GetBoxTaskPrizeRsp extends JceStruct implements Cloneable {
    /**
     * Created once holding a single BoxTaskUserInfo and then reused, so every instance passes the
     * same one-element list object at tag 5.
     */
    static ArrayList<BoxTaskUserInfo> cacheVBoxList;
    public int iStatus = 0;
    public int iTaskId = 0;
    public int iItemType = 0;
    public int iCount = 0;
    /**
     * Independent of vBoxList; for example, a response whose list has three entries still carries
     * whatever count the sender set here.
     */
    public int iBoxListSize = 0;
    /**
     * Starts as null, and writeTo never passes a null list, so tag 5 is left out for such an
     * instance.
     */
    public ArrayList<BoxTaskUserInfo> vBoxList = null;
    public String sItemCode = "";

    /**
     * The setter calls reapply the initializers: zeros, a null list and an empty item code.
     */
    public GetBoxTaskPrizeRsp() {
        this.setIStatus(this.iStatus);
        this.setITaskId(this.iTaskId);
        this.setIItemType(this.iItemType);
        this.setICount(this.iCount);
        this.setIBoxListSize(this.iBoxListSize);
        this.setVBoxList(this.vBoxList);
        this.setSItemCode(this.sItemCode);
    }

    /**
     * The list reference is stored as given, with no copy made, so later changes the caller makes
     * to that list show through this object.
     */
    public GetBoxTaskPrizeRsp(int iStatus, int iTaskId, int iItemType, int iCount, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList, String sItemCode) {
        this.setIStatus(iStatus);
        this.setITaskId(iTaskId);
        this.setIItemType(iItemType);
        this.setICount(iCount);
        this.setIBoxListSize(iBoxListSize);
        this.setVBoxList(vBoxList);
        this.setSItemCode(sItemCode);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    public String getSItemCode() {
        return this.sItemCode;
    }

    public void setSItemCode(String sItemCode) {
        this.sItemCode = sItemCode;
    }

    /**
     * The getClass check matters because this class is not final, so a subclass instance never
     * equals a GetBoxTaskPrizeRsp. The list and item code are cast to Object, so the compiler
     * picks JceUtil's Object-parameter overload.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetBoxTaskPrizeRsp other = (GetBoxTaskPrizeRsp) o;
            return !JceUtil.a(this.iStatus, other.iStatus) ? false : (!JceUtil.a(this.iTaskId, other.iTaskId) ? false : (!JceUtil.a(this.iItemType, other.iItemType) ? false : (!JceUtil.a(this.iCount, other.iCount) ? false : (!JceUtil.a(this.iBoxListSize, other.iBoxListSize) ? false : (!JceUtil.a((Object) this.vBoxList, (Object) other.vBoxList) ? false : JceUtil.a((Object) this.sItemCode, (Object) other.sItemCode))))));
        } else {
            return false;
        }
    }

    /**
     * The seven per-field JceUtil values go into an int array in equals order, and Arrays.hashCode
     * folds them as 31*h + v starting from 1; for example, the array {1, 2, 3} gives 32, then 994,
     * then 30817.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.a(this.iStatus), JceUtil.a(this.iTaskId), JceUtil.a(this.iItemType), JceUtil.a(this.iCount), JceUtil.a(this.iBoxListSize), JceUtil.a(this.vBoxList), JceUtil.a(this.sItemCode)};
        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * The ints at tags 0 to 4 are passed on every call; tags 5 and 6 are passed only when vBoxList
     * and sItemCode are non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iStatus, 0);
        _os.a(this.iTaskId, 1);
        _os.a(this.iItemType, 2);
        _os.a(this.iCount, 3);
        _os.a(this.iBoxListSize, 4);
        if (null != this.vBoxList) {
            _os.a(this.vBoxList, 5);
        }

        if (null != this.sItemCode) {
            _os.c(this.sItemCode, 6);
        }
    }

    /**
     * Reads run in tag order; the template list is made before the tag 5 read if no earlier call
     * made it, and the raw ArrayList result is stored unchecked as the typed list.
     */
    public void readFrom(JceInputStream _is) {
        this.setIStatus(_is.a(this.iStatus, 0, false));
        this.setITaskId(_is.a(this.iTaskId, 1, false));
        this.setIItemType(_is.a(this.iItemType, 2, false));
        this.setICount(_is.a(this.iCount, 3, false));
        this.setIBoxListSize(_is.a(this.iBoxListSize, 4, false));
        if (null == cacheVBoxList) {
            cacheVBoxList = new ArrayList<>();
            BoxTaskUserInfo temp = new BoxTaskUserInfo();
            cacheVBoxList.add(temp);
        }

        this.setVBoxList((ArrayList) _is.a((Object) cacheVBoxList, 5, false));
        // The item code is read by tag alone, with no current value passed.
        this.setSItemCode(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.iTaskId, "iTaskId");
        _ds.a(this.iItemType, "iItemType");
        _ds.a(this.iCount, "iCount");
        _ds.a(this.iBoxListSize, "iBoxListSize");
        _ds.a(this.vBoxList, "vBoxList");
        _ds.a(this.sItemCode, "sItemCode");
    }

    public String className() {
        return "Nimo.GetBoxTaskPrizeRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxTaskPrizeRsp";
    }
}
