/*
 * Declares the network queries the signalling wrapper relies on: network type checks, host
 * reachability, IP-stack and domain IP type lookups, and per-host link status listeners that are
 * added and removed by host.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.mtp.hyns.api.NSNetUtilApi;

/**
 * define socket's status biz
 */
public interface NetUtilBiz {

    boolean checkNetType(int type);

    boolean isHostReachable(String host);

    boolean addLinkStatusListener(String host, NSNetUtilApi.LinkStatusListener linkStatusListener);

    int getIpStackCode(int ipStack);

    int getDomainIpType(String host);

    boolean removeLinkStatusListener(String host, NSNetUtilApi.LinkStatusListener linkStatusListener);

    int getNetworkType();

    NSNetUtilApi.HySignalIPStack getIpStack();
}
