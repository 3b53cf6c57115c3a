/*
 * Reads display fields from a Card's first entry. Card type 1 reads the first LiveRoomView, and
 * type 2 reads the first LiveVideoView. A null card, a null list or any other type leaves the
 * starting value: "" for strings and 0 for numbers. Each list is checked for null but not for
 * size, so callers must pass a card whose matching list holds at least one element.
 */
package com.dallevex.nimo.living_room.ui.utils;

import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.List;

public abstract class VideoAndLiveUtil {

    /**
     * Handles only type 1 and returns the anchor id of the first room view. Type 2 and other types
     * give 0.
     */
    public static long getAnchorId5(Card card) {
        long result = 0;
        if (null != card) {
            if (card.getCardType() == 1) {
                if (card.getLiveRoomView() != null) {
                    // get(0) is not guarded, so an empty room list cannot be passed here.
                    result = card.getLiveRoomView().get(0).getAnchorId();
                }
            }
        }
        return result;
    }

    /**
     * Handles only type 1. Video cards always yield "".
     */
    public static String getSuperscriptText2(Card card) {
        String result = "";
        if (null != card) {
            if (card.getCardType() == 1) {
                List<LiveRoomView> liveRoomViews = card.getLiveRoomView();
                if( null != liveRoomViews) {
                    result = liveRoomViews.get(0).getSuperscriptText();
                }
            }
        }
        return result;
    }

    /**
     * Type 1 builds the cover URL through GameRoomUtils from the first room view. Type 2 uses the
     * first video's screenshot field directly.
     */
    public static String getCoverImage(Card card) {
        String result = "";
        if (null != card) {
            if (card.getCardType() == 1) {
                List<LiveRoomView> liveRoomViews = card.getLiveRoomView();
                if( null != liveRoomViews) {
                    result = GameRoomUtils.getCoverUrl(liveRoomViews.get(0));
                }
            } else if (card.getCardType() == 2) {
                List<LiveVideoView> liveVideoViews = card.getLiveVideoView();
                if( null != liveVideoViews) {
                    result = liveVideoViews.get(0).getShowScreenshots();
                }
            }
        }
        return result;
    }

    /**
     * Type 1 maps to the room type name and type 2 to the video's game name. For example, a type 3
     * card returns "".
     */
    public static String getCategoryName(Card card) {
        String categoryName = "";
        if (null != card) {
            if (card.getCardType() == 1) {
                List<LiveRoomView> liveRoomViews = card.getLiveRoomView();
                if( null != liveRoomViews) {
                    categoryName = liveRoomViews.get(0).getRoomTypeName();
                }
            } else if (card.getCardType() == 2) {
                List<LiveVideoView> liveVideoViews = card.getLiveVideoView();
                if( null != liveVideoViews) {
                    categoryName = liveVideoViews.get(0).getGameName();
                }
            }
        }
        return categoryName;
    }

    /**
     * Type 1 gives the anchor's name and type 2 gives the video's author field.
     */
    public static String getAuthorName(Card card) {
        String author = "";
        if (null != card) {
            if (card.getCardType() == 1) {
                List<LiveRoomView> liveRoomViews = card.getLiveRoomView();
                if( null != liveRoomViews) {
                    author = liveRoomViews.get(0).getAnchorName();
                }
            } else if (card.getCardType() == 2) {
                List<LiveVideoView> liveVideoViews = card.getLiveVideoView();
                if( null != liveVideoViews) {
                    author = liveVideoViews.get(0).getAuthor();
                }
            }
        }
        return author;
    }

    /**
     * Type 1 counts current viewers and type 2 counts plays, so the two numbers measure different
     * things.
     */
    public static long getViewerCount(Card card) {
        long watch = 0;
        if (null != card) {
            if (card.getCardType() == 1) {
                List<LiveRoomView> liveRoomViews = card.getLiveRoomView();
                if( null != liveRoomViews) {
                    watch = liveRoomViews.get(0).getViewerNum();
                }
            } else if (card.getCardType() == 2) {
                List<LiveVideoView> liveVideoViews = card.getLiveVideoView();
                if( null != liveVideoViews) {
                    watch = liveVideoViews.get(0).getPlayNum();
                }
            }
        }
        return watch;
    }

    /**
     * Type 1 reads the room theme and type 2 reads the video title.
     */
    public static String getRoomTitle(Card card) {
        String theme = "";
        if (null != card) {
            if (card.getCardType() == 1) {
                List<LiveRoomView> liveRoomViews = card.getLiveRoomView();
                if( null != liveRoomViews) {
                    theme = liveRoomViews.get(0).getRoomTheme();
                }
            } else if (card.getCardType() == 2) {
                List<LiveVideoView> liveVideoViews = card.getLiveVideoView();
                if( null != liveVideoViews) {
                    theme = liveVideoViews.get(0).getTitle();
                }
            }
        }
        return theme;
    }
}
