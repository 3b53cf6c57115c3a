package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

public interface ISeiCallBack {
    /**
     * Receives the SEI bytes that the player takes out of the stream.
     */
    void onSeiData(byte[] seiData);
}
