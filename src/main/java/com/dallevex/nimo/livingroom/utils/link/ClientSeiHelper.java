/*
 * Turns the list of link users into seat rectangles and into a SEI seat string, and reads such a
 * string back. assignRenderPositions sets each user's renderPos from pos. buildSeatInfoString then
 * finds the user for each slot by renderPos and pairs it with that slot's rectangle from a
 * LinkLayoutParams, such as the one getLayoutParams picks. parseSeatInfos splits that same
 * "#uid,left,top,right,bottom,index" format back into SeatInfo objects. The static LinkConfig.mode
 * and LinkConfig.renderByIndex decide the slot count and which layout is used.
 */
package com.dallevex.nimo.livingroom.utils.link;

import android.graphics.RectF;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ClientSeiHelper {

    /**
     * 按用户的pos构建座位信息(观众端写死三人连麦的位置)
     *
     * @param linkedInfos
     */
    public static synchronized ArrayList<SeatInfo> createSeatInfos(List<LinkUser> linkedInfos) {
        // A null list gives an empty result rather than an exception.
        ArrayList<SeatInfo> seatInfos = new ArrayList<>();
        if (linkedInfos == null) {
            return seatInfos;
        }

        for (LinkUser user : linkedInfos) {
            LogUtil.debugWithTag("AudienceLinkManager", "createNormalLinkSeatInfo: " + user.toString());
            SeatInfo seatInfo = new SeatInfo();
            // Only pos 0, 1 and 2 produce a seat; any other pos is skipped. Pos 0 covers the whole
            // frame, and pos 1 and 2 stack in a right column from x 0.68, with heights 0.202 to
            // 0.362 and 0.362 to about 0.522.
            if (user.getPos() == 0) {
                seatInfo.pos = 0;
                seatInfo.left = 0.0F;
                seatInfo.top = 0.0F;
                seatInfo.right = 1.0F;
                seatInfo.bottom = 1.0F;
                seatInfo.uid = user.getUid();
                seatInfos.add(seatInfo);
            } else if (user.getPos() == 1) {
                seatInfo.pos = 1;
                seatInfo.left = 0.68F;
                seatInfo.top = 0.202F;
                seatInfo.right = 1.0F;
                seatInfo.bottom = 0.362F;
                seatInfo.uid = user.getUid();
                seatInfos.add(seatInfo);
            } else if (user.getPos() == 2) {
                seatInfo.pos = 2;
                seatInfo.left = 0.68F;
                seatInfo.top = 0.362F;
                seatInfo.right = 1.0F;
                seatInfo.bottom = 0.52199996F;
                seatInfo.uid = user.getUid();
                seatInfos.add(seatInfo);
            }
        }

        return seatInfos;
    }

    /**
     * 按renderPos拼接SEI座位字符串: #uid,left,top,right,bottom,index
     */
    public static synchronized String buildSeatInfoString(List<LinkUser> linkedInfos, LinkLayoutParams linkLayoutParams) {
        StringBuilder texsBuilder = new StringBuilder();
        // Slot count: mode 9 with renderByIndex gives 9; mode 7 or 3 gives the mode itself.
        // Otherwise, without renderByIndex, up to 2 users give 2 and 5 or 6 users give 6. Any
        // other case gives the user count, except that 7 or more users without renderByIndex give
        // 9. For example, mode 9 with renderByIndex false and 5 users gives 6 slots, so slot 5 is
        // written with uid 0.
        int size = LinkConfig.mode == 9 && LinkConfig.renderByIndex ? LinkConfig.mode : (LinkConfig.mode == 7 || LinkConfig.mode == 3 ? LinkConfig.mode : (linkedInfos.size() <= 2 && !LinkConfig.renderByIndex ? 2 : (linkedInfos.size() >= 5 && linkedInfos.size() <= 6 && !LinkConfig.renderByIndex ? 6 : (linkedInfos.size() < 7 || LinkConfig.renderByIndex ? linkedInfos.size() : 9))));
        for (int i = 0; i < size; i++) {
            // Empty slots are still written, with uid 0, so the string always lists every slot of
            // the layout.
            LinkUser user = findUserByRenderPos(linkedInfos, i);
            // The rect's fields are read with no null check, so the layout passed in should hold a
            // rectangle for every index below size.
            RectF rect = linkLayoutParams.getRect(i);
            // One entry per slot, for example "#123,0.0,0.0,0.5,1.0,0"; the last field is the slot
            // index, not the user's pos.
            texsBuilder.append("#")
                    .append(user == null ? 0L : user.getUid()).append(",")
                    .append(rect.left).append(",")
                    .append(rect.top).append(",")
                    .append(rect.right).append(",")
                    .append(rect.bottom).append(",")
                    .append(i);
        }
        return texsBuilder.toString();
    }

    /**
     * Modes 7 and 3 return their lazily cached layouts. Mode 9 without renderByIndex picks a
     * layout by count: for example, 5 users get the six-seat grid. Counts of 7 or more,
     * renderByIndex, and every other mode get the nine-seat grid.
     */
    public static synchronized LinkLayoutParams getLayoutParams(int renderSize) {
        if (LinkConfig.mode == 7) {
            return LinkConfig.createSevenSeatParams();
        }
        if (LinkConfig.mode == 3) {
            return LinkConfig.createThreeSeatParams();
        }
        if (!LinkConfig.renderByIndex && LinkConfig.mode == 9) {
            if (renderSize <= 2) {
                return LinkConfig.twoSeatParams;
            }
            if (renderSize == 3) {
                return LinkConfig.threeSeatParams;
            } else if (renderSize == 4) {
                return LinkConfig.fourSeatParams;
            } else if (renderSize == 5 || renderSize == 6) {
                return LinkConfig.sixSeatParams;
            }
        }

        return LinkConfig.nineSeatParams;
    }

    /**
     * Linear scan; the first user with that renderPos wins, and null means the slot is empty.
     */
    private static LinkUser findUserByRenderPos(List<LinkUser> linkedInfos, int renderPos) {
        for (LinkUser user : linkedInfos) {
            if (user.getRenderPos() == renderPos) {
                return user;
            }
        }
        return null;
    }

    /**
     * 判断连麦用户列表是否发生改变(数量、uid或pos不同)
     *
     * @param oldInfos
     * @param linkedInfos
     * @return
     */
    public static synchronized boolean isSeatListChanged(List<LinkUser> oldInfos, List<LinkUser> linkedInfos) {
        // Two nulls count as unchanged, and exactly one null counts as changed.
        if (oldInfos == null && linkedInfos == null) {
            return false;
        } else if (oldInfos == null) {
            return true;
        } else if (linkedInfos == null) {
            return true;
        }

        if (linkedInfos.size() != oldInfos.size()) {
            return true;
        } else {
            // Compares by index, so the same users in a different order count as a change;
            // renderPos is not compared.
            for (int i = 0; i < oldInfos.size(); i++) {
                LinkUser oldInfo = oldInfos.get(i);
                LinkUser newInfo = linkedInfos.get(i);
                if (oldInfo.getUid() != newInfo.getUid()
                        || oldInfo.getPos() != newInfo.getPos()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * str must not be null. Only ':'-separated segments that start with '#' are read. Each item
     * needs six comma-separated fields, or an ArrayIndexOutOfBoundsException follows, and a
     * non-numeric field throws NumberFormatException. The trailing index field is stored in pos.
     */
    public static ArrayList<SeatInfo> parseSeatInfos(String str) {
        String[] streams = str.split(":");
        ArrayList<SeatInfo> seatInfos = new ArrayList<>();
        for (String stream : streams) {
            if (stream.startsWith("#")) {
                for (String item : stream.split("#")) {
                    // Splitting "#a#b" on '#' yields a leading empty item, which is skipped here.
                    if (!TextUtils.isEmpty(item)) {
                        String[] params = item.split(",");
                        SeatInfo Info = new SeatInfo();
                        Info.uid = Long.parseLong(params[0]);
                        Info.left = Float.parseFloat(params[1]);
                        Info.top = Float.parseFloat(params[2]);
                        Info.right = Float.parseFloat(params[3]);
                        Info.bottom = Float.parseFloat(params[4]);
                        Info.pos = Integer.parseInt(params[5]);
                        seatInfos.add(Info);
                    }
                }
            }
        }
        return seatInfos;
    }

    /**
     * 按pos排序并设置用户的renderPos
     *
     * @param linkedInfos
     */
    public static synchronized void assignRenderPositions(List<LinkUser> linkedInfos) {
        // In mode 9 the caller's list is sorted in place by ascending pos. Without renderByIndex,
        // renderPos becomes the rank, so pos 0, 2 and 5 become renderPos 0, 1 and 2 and leave no
        // gaps. With renderByIndex, renderPos simply equals pos.
        if (LinkConfig.mode == 9) {
            Collections.sort(linkedInfos, new Comparator<LinkUser>() {
                @Override
                public int compare(LinkUser o1, LinkUser o2) {
                    return o1.getPos() - o2.getPos();
                }
            });

            int renderPos = 0;
            for (LinkUser user : linkedInfos) {
                if (!LinkConfig.renderByIndex) {
                    user.setRenderPos(renderPos);
                } else {
                    user.setRenderPos(user.getPos());
                }
                renderPos++;
            }
        } else {
            // Other modes keep the list order and use pos directly as renderPos.
            for (LinkUser user : linkedInfos) {
                user.setRenderPos(user.getPos());
            }
        }
    }

}
