/*
 * Wraps a list of WalletBanner entries and maps it to and from Jce bytes at index 0. writeTo skips
 * a null list. readFrom replaces banners with what the stream call returns for index 0, passing it
 * a static one-element list holding a default WalletBanner.
 */
package com.duowan.NimoBuss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WalletBannerRsp extends JceStruct implements Cloneable {
    /**
     * Built on the first readFrom and shared by all instances afterwards.
     */
    static ArrayList<WalletBanner> cache_banners;
    public ArrayList<WalletBanner> banners = null;

    /**
     * Keeps the caller's list reference without copying it.
     */
    public WalletBannerRsp(ArrayList<WalletBanner> banners) {
        this.banners = banners;
    }

    public String className() {
        return "NimoBuss.WalletBannerRsp";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!JceUtil.a((Object) this.banners, (Object) ((WalletBannerRsp) o).banners)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.WalletBannerRsp";
    }

    public int hashCode() {
        // With a single element, Arrays.hashCode gives 31 + h, where h is the value JceUtil.a
        // returns for banners.
        return Arrays.hashCode(new int[]{JceUtil.a(this.banners)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.banners != null) {
            _os.a(this.banners, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The one-element list is created only once, so later readFrom calls allocate no new
        // WalletBanner for it.
        if (cache_banners == null) {
            cache_banners = new ArrayList();
            cache_banners.add(new WalletBanner());
        }
        this.banners = (ArrayList) _is.a((Object) cache_banners, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.banners, "banners");
    }

    /**
     * Leaves banners null, so writeTo on a default instance emits nothing.
     */
    public WalletBannerRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
