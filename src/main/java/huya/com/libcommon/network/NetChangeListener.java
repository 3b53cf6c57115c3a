package huya.com.libcommon.network;

public interface NetChangeListener {

    /**
     * @param networkTypeCode the ConnectivityManager.TYPE_* of the network now in use
     */
    void onNetConnected(int networkTypeCode);

    void onNetDisConnect();
}
