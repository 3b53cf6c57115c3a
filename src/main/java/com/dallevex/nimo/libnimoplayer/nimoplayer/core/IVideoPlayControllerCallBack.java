package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * What the decoder thread holds to report play control back to its owner.
 */
public interface IVideoPlayControllerCallBack {
}
