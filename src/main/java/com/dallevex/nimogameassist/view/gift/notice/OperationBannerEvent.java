/*
 * Plain data holder for an operation banner, with public fields for type, priority, display
 * window, image, jump link and texts, and no behaviour.
 */
package com.dallevex.nimogameassist.view.gift.notice;

public class OperationBannerEvent {

    public int bannerType;

    public int priority;

    public long startTime;

    public long endTime;

    public String imageUrl;

    public String jumpUrl;

    public String title;

    public String subtitle;

    public String description;
}
