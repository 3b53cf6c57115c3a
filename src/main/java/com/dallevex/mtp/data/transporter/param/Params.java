package com.dallevex.mtp.data.transporter.param;

/**
 * What a Transporter is asked for; each kind of transport has its own sub-interface.
 */
public interface Params {
}
