/*
 * Abstracts fetching the decoration list; DecorationInfoImpl supplies the network-backed version.
 */
package com.dallevex.nimo.vipstyle.model;

import io.reactivex.Observable;

public interface IDecorationInfoModel {
    Observable fetchDecorationInfoList();
}
