/*
 * Decodes a version-3 UniPacket from raw bytes and pulls a typed response from it, using the
 * constructor's instance as the type template and as the empty value.
 */
package huya.com.network;

import com.duowan.jce.wup.UniPacket;

public class UdbDataUtil<T> {

    private T mData;
    private UniPacket packet = null;
    private int mRspStatus;

    public UdbDataUtil(T mData) {
        this.mData = mData;
    }

    public T getData(byte[] data){
        // The packet is decoded only on the first successful call; later calls reuse it and ignore
        // new bytes.
        if(packet == null) {
            setData(data);
        }

        T result = null;

        if(packet!= null){
            // Looks for "_wup_data" first; if that is absent, it falls back to "tRsp" and reads
            // the status stored under an empty key with tag 1.
            result = (T) packet.getByClass("_wup_data", mData);
            if(result == null){
                result = (T) packet.getByClass("tRsp", mData);
                mRspStatus = (int) packet.getJceStruct("", 1);
            }
        }

        return result;
    }

    public T getEmptyData(){
        return mData;
    }

    public int getRspStatus() {
        return mRspStatus;
    }

    public void setData(byte[] data) {
        // Inputs of 4 bytes or fewer are skipped; a decode failure resets packet to null, so
        // getData then returns null.
        if(data != null && data.length > 4){
            packet = new UniPacket();
            try {
                packet.useVersion3();
                packet.decodeVersion3(data);
            } catch (Exception e) {
                packet = null;
            }
        }

    }
}
