/*
 * Keeps the seat state of a multi-link session: four guest seats numbered 1 to 4 plus a separate
 * host seat, with changes pushed through an EventDispatcher. attachDispatcher must run before any
 * handle method, since it sets the dispatcher and builds the seats those methods index. Invite
 * sets a seat to status 1 and accept sets it to 2. Cancel, timeout, reject, kick and heartbeat
 * timeout return the seat to 0 with empty user info. Guest seat changes go out as
 * notifySeatChanged, host updates as notifySeatRemoved, and the state-changing handlers
 * synchronize on the instance.
 */
package com.dallevex.nimogameassist.multi_linkmic.manager;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.multi_linkmic.bean.IMultiLinkConst;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiLinkStateController implements IMultiLinkConst {
    private static final String TAG = "MultiLinkManager ->";
    private EventDispatcher eventDispatcher;
    /**
     * A seat at list position i has index i + 1; the handle methods rely on this when they read
     * seatList.get(index - 1).
     */
    private ArrayList<SeatInfo> seatList;
    private SeatInfo hostSeat;

    public MultiLinkStateController(){
        this.seatList = new ArrayList<>(4);
    }

    public void attachDispatcher(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
        // The dispatcher must be assigned before initSeats, which notifies through it.
        initSeats();
    }

    public void reset() {
        seatList.clear();
        hostSeat = null;
    }

    /**
     * Builds four empty seats with status 0 and a host seat filled from the logged-in user's
     * profile. Only seat 1 is sent as a seat change, and the host seat is sent through
     * notifySeatRemoved.
     */
    public void initSeats(){
        seatList.clear();
        for(int i = 1; i <= 4; i++){
            SeatInfo seatInfo = new SeatInfo();
            seatInfo.mLinkUserInfo = new MultiLinkUserInfo();
            seatInfo.micStatus = 0;
            seatInfo.index = i;
            seatList.add(seatInfo);
        }

        hostSeat = new SeatInfo();
        hostSeat.mLinkUserInfo = new MultiLinkUserInfo();
        hostSeat.mLinkUserInfo.userInfo.setNickName(UserMgr.getInstance().getNickName());
        hostSeat.mLinkUserInfo.userInfo.setAvatar(UserMgr.getInstance().getAvatarUrl());
        hostSeat.mLinkUserInfo.userInfo.setUid(UserMgr.getInstance().getUid());
        hostSeat.mLinkUserInfo.userInfo.setGender(UserMgr.getInstance().getSex());
        eventDispatcher.notifySeatChanged(seatList.get(0));
        eventDispatcher.notifySeatRemoved(hostSeat);
    }

    public SeatInfo getHostSeat() {
        return hostSeat;
    }

    /**
     * Returns a new list, so callers can hold it while seats change, but it contains the same
     * SeatInfo objects the controller keeps updating.
     */
    public final ArrayList<SeatInfo> getOnMicSeats(){
        synchronized (this){
            ArrayList<SeatInfo> list = new ArrayList<>();
            for(int i = 0; i < seatList.size(); i++){
                SeatInfo test = seatList.get(i);
                if(test.isOnMic()){
                    list.add(test);
                }
            }
            return list;
        }
    }

    /**
     * Returns the live list without locking; after updateSeats replaces it, a list obtained
     * earlier no longer belongs to the controller.
     */
    public ArrayList<SeatInfo> getSeatList(){
        return seatList;
    }

    public final synchronized boolean isUserOnSeat(long uid) {
        return this.findSeatByUserId(uid) != null;
    }


    /**
     * Throws for an index outside 1 to the seat count, then matches on each seat's index field
     * rather than its position, returning null only if no seat carries that index.
     */
    public final SeatInfo getSeatByIndex(int index) {
        synchronized (this) {
            this.checkSeatIndex(index);
            Iterator<SeatInfo> iterator = this.seatList.iterator();

            SeatInfo item;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                item = iterator.next();
            } while (item.index != index);
            return item;
        }
    }


    /**
     * Returns the first seat whose user uid equals uid, or null when none matches; isUserOnSeat
     * can call this while already holding the same monitor because Java locks are reentrant.
     */
    public final SeatInfo findSeatByUserId(long uid) {
        synchronized (this) {
            Iterator<SeatInfo> iterator = this.seatList.iterator();

            SeatInfo item;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                item = iterator.next();
            } while (item.mLinkUserInfo.userInfo.getUid() != uid);
            return item;
        }
    }


    /**
     * With four seats, index 0 or 5 throws IllegalArgumentException, while 1 to 4 pass.
     */
    private void checkSeatIndex(int index) {
        if (index < 1 || index > this.seatList.size()) {
            throw new IllegalArgumentException("The seatIndex is out of range,seatIndex = " + index + "  mSeatInfoList.size = " + this.seatList.size());
        }
    }


    /**
     * Sets status 1 and replaces the seat's user info with the given object, so later edits to
     * that object show up in the seat.
     */
    public synchronized void handleInvite(final int index, final MultiLinkUserInfo userInfo) {

        checkSeatIndex(index);
        SeatInfo seat = seatList.get(index - 1);
        seat.micStatus = 1;
        seat.mLinkUserInfo = userInfo;
        notifySeatChanged(seat);
        KLog.info(TAG, "handlerInvite, pos=" + index + ",inviteUid=" + seat.mLinkUserInfo.userInfo.getUid() + ",nick=" + seat.mLinkUserInfo.userInfo.getNickName());
    }

    /**
     * Moves the seat to status 2 and keeps the user info stored by handleInvite.
     */
    public synchronized void handleInviteAccept(final int index) {
        checkSeatIndex(index);
        SeatInfo seat = seatList.get(index - 1);
        seat.micStatus = 2;
        notifySeatChanged(seat);
        KLog.info(TAG, "handlerReceiveInviteAccept, pos=" + index + ",inviteUid=" + seat.mLinkUserInfo.userInfo.getUid() + ",nick=" + seat.mLinkUserInfo.userInfo.getNickName());
    }

    public synchronized void handleCancelLink(final int index) {
        resetSeat(index);
        KLog.info(TAG, "ReceiveCancelLink, pos="+ index);
    }

    public synchronized void handleTimeout(final int index) {
        resetSeat(index);
        KLog.info(TAG, "handlerReceiveTimeout, pos="+ index );
    }

    public synchronized void handleInviteReject(final int index) {
        resetSeat(index);
        KLog.info(TAG, "handlerReceiveInviteReject, pos="+ index);
    }

    /**
     * Unlike the other reset handlers, this one then rebuilds every seat and the host seat through
     * initSeats, so all seats are cleared and seat 1 and the host are sent out again.
     */
    public synchronized void handleCancelInvite(final int index) {
        resetSeat(index);
        initSeats();
        KLog.info(TAG, "handlerReceiveCancelInvite, pos="+ index);
    }

    public synchronized void handleKick(final int index) {
        resetSeat(index);
        KLog.info(TAG, "handlerKick, pos="+ index);
    }

    public synchronized void handleHeartTimeout(final int index) {
        resetSeat(index);
        KLog.info(TAG, "handlerHeartTimeout, pos="+ index);
    }

    /**
     * hostSeat is dereferenced directly, so attachDispatcher must already have run.
     */
    public synchronized void updateHostInfo(final MultiLinkUserInfo userInfo) {
        hostSeat.mLinkUserInfo = userInfo;
        notifySeatRemoved(hostSeat);
        KLog.info(TAG, "handlerHostInfoChange");
    }

    /**
     * The local user takes the seat: the seat's user info is overwritten in place with the
     * logged-in user's profile and the status becomes 2. The given userInfo, the inviter, becomes
     * the host. Both changes are notified.
     */
    public synchronized void handleAccept(final int index, long inviteUid,  final MultiLinkUserInfo userInfo) {
        checkSeatIndex(index);
        SeatInfo seat = seatList.get(index - 1);
        seat.micStatus = 2;
        seat.mLinkUserInfo.userInfo.setNickName(UserMgr.getInstance().getNickName());
        seat.mLinkUserInfo.userInfo.setAvatar(UserMgr.getInstance().getAvatarUrl());
        seat.mLinkUserInfo.userInfo.setUid(UserMgr.getInstance().getUid());
        seat.mLinkUserInfo.userInfo.setGender(UserMgr.getInstance().getSex());
        hostSeat.mLinkUserInfo = userInfo;
        notifySeatChanged(seat);
        notifySeatRemoved(hostSeat);
        KLog.info(TAG, "handlerAccept, pos="+ index);
    }


    /**
     * Assigns a fresh MultiLinkUserInfo instead of clearing fields, so objects already handed to
     * listeners keep their previous content.
     */
    private void resetSeat(int index) {
        checkSeatIndex(index);
        SeatInfo seat = seatList.get(index - 1);
        seat.micStatus = 0;
        seat.mLinkUserInfo = new MultiLinkUserInfo();
        notifySeatChanged(seat);
    }

    private void notifySeatChanged(SeatInfo seatInfo){
        eventDispatcher.notifySeatChanged(seatInfo);
    }

    private void notifySeatRemoved(SeatInfo seatInfo){
        eventDispatcher.notifySeatRemoved(seatInfo);
    }

    public void notifyMessage(String msg) {
        eventDispatcher.notifyMessage(msg);
    }

    /**
     * Rebuilds all four seats from the server list. For each index 1 to 4, a user whose getPos
     * equals it fills the seat, if the status rule below allows. For example, a user at pos 2 with
     * status 1, seen by a non-host, leaves seat 2 as newly constructed. Users at other positions
     * are ignored, and a later match for the same pos overwrites an earlier one.
     */
    public synchronized void updateSeats(List<LinkUser> userList) {
        ArrayList<SeatInfo> seats = new ArrayList<>();
        for(int i = 0; i< 4; i++){
            SeatInfo seatInfo = new SeatInfo();
            seatInfo.index = i+1;
            for(int j = 0; j < userList.size(); j++){
                LinkUser user = userList.get(j);
                if(seatInfo.index == user.getPos()){
                    // Status 1 is only taken when the current user is the host; status 2 always
                    if(getHostSeat().mLinkUserInfo.userInfo.getUid() == UserMgr.getInstance().getUid()
                            && user.getStatus() == 1){
                        seatInfo.mLinkUserInfo.userInfo = user;
                        seatInfo.micStatus = user.getStatus();
                    }else if(user.getStatus() == 2){
                        seatInfo.mLinkUserInfo.userInfo = user;
                        seatInfo.micStatus = user.getStatus();
                    }
                }
            }
            seats.add(seatInfo);
        }
        // Replaces the list object instead of editing it, and only seat 1 is notified, as in
        // initSeats.
        seatList = seats;
        eventDispatcher.notifySeatChanged(seatList.get(0));
    }
}
