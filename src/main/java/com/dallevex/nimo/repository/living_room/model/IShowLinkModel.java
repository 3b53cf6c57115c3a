/*
 * Declares show-link calls that read link info and status and request a link.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

public interface IShowLinkModel {

    Observable getShowLinkInfo(long role);
    Observable getShowLinkStatus(long type);
    Observable requestShowLink(long ip, int toggleFlag);

}
