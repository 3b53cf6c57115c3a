/*
 * Wraps a mini-app's main record and endpoint record into one Parcelable value with null-safe
 * accessors. Both fields are final and may be null, and each getter falls back to null or 0 when
 * its source record is missing. Parcel writing and reading keep the same field order, and equality
 * and hashing both use the two records, so instances behave consistently as map keys and set
 * members.
 */
package com.dallevex.oak.miniapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtQuery.ExtAppCspPolicy;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.MidExtQuery.ExtTypeIconInfo;

import java.util.Locale;
import java.util.Objects;

public final class MiniAppInfo implements Parcelable {

    public final ExtMain main;
    public final ExtComEndpoint endpoint;

    public MiniAppInfo(ExtMain main, ExtComEndpoint endpoint) {
        this.main = main;
        this.endpoint = endpoint;
    }

    /**
     * Reads main then endpoint, matching the write order in writeToParcel; swapping either side
     * would hand each field the other's data.
     */
    public MiniAppInfo(Parcel in) {
        main = in.readParcelable(ExtMain.class.getClassLoader());
        endpoint = in.readParcelable(ExtComEndpoint.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor.
        dest.writeParcelable(main, flags);
        dest.writeParcelable(endpoint, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MiniAppInfo other = (MiniAppInfo) obj;
        if (!Objects.equals(main, other.main)) return false;
        if (!Objects.equals(endpoint, other.endpoint)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always have equal
        // hashes.
        return Objects.hash(main, endpoint);
    }

    public static final Creator<MiniAppInfo> CREATOR = new Creator<MiniAppInfo>() {
        @Override
        public MiniAppInfo createFromParcel(Parcel in) {
            return new MiniAppInfo(in);
        }

        @Override
        public MiniAppInfo[] newArray(int size) {
            return new MiniAppInfo[size];
        }
    };

    public String getName() {
        return main != null ? main.extName : null;
    }

    public String getUuid() {
        return main != null ? main.extUuid : null;
    }

    public String getType() {
        return endpoint != null ? endpoint.extType : null;
    }

    /**
     * A result of 0 stands both for a missing endpoint and for a real showForm of 0.
     */
    public int getShowForm() {
        return endpoint != null ? endpoint.showForm : 0;
    }

    public int getVersionType() { return main != null ? main.extVersionType : 0; }

    public String getUrl() {
        String url = endpoint != null ? endpoint.extViewerPath : null;
        String frontDomain = main != null && main.extFrontDomain != null ? main.extFrontDomain : null;
        if (url == null) {
            return null;
        } else if (frontDomain != null) {
            return frontDomain + url;
        } else {
            return url;
        }
    }

    public ExtAppCspPolicy getCspPolicy() {
        return main != null ? main.extAppCspPolicy : null;
    }

    public ExtTypeAuthority getTypeAuthority() { return endpoint != null ? endpoint.typeAuthority : null; }

    public ExtTypeIconInfo getTypeIconInfo() {
        ExtTypeAuthority typeAuthority = getTypeAuthority();
        return typeAuthority != null ? typeAuthority.extTypeIconInfo : null;
    }

    /**
     * Builds the tag from uuid and type: uuid "u1" and type "panel" give
     * "mini_app_fragment_u1_panel", and a missing part is written as "null".
     */
    public String getFragmentTag() {
        String uuid = main != null ? main.extUuid : null;
        String type = endpoint != null ? endpoint.extType : null;
        return String.format(Locale.US, "mini_app_fragment_%s_%s", uuid, type);
    }
}
