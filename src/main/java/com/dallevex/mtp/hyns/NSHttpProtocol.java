package com.dallevex.mtp.hyns;

/**
 * A protocol whose requests go out over HTTP through its NSTransporter.
 */
public abstract class NSHttpProtocol extends NSProtocol {
}
