package com.dallevex.nimogameassist.multi_linkmic.bean;

/**
 * Marks the multi-link classes that share the link-mic constants; the manager and the seat state
 * implement it. The seat numbers (1 to 4) and mic states (0 empty, 1 invited, 2 accepted) are
 * described on SeatInfo.
 */
public interface IMultiLinkConst {
}
