package com.dallevex.nimogameassist.core.udb.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instagram's answer to the exchange of an authorization code: the access token and the signed-in
 * user. It travels back to the login screen as an Intent extra.
 */
public class InstagramTokenResponse implements Parcelable {
    private String access_token;
    private User user;

    public String getAccess_token() {
        return access_token;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private String id;
        private String username;
        private String profile_picture;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getProfile_picture() {
            return profile_picture;
        }
    }

    public InstagramTokenResponse() {
    }

    protected InstagramTokenResponse(Parcel in) {
        access_token = in.readString();
        if (in.readByte() != 0) {
            user = new User();
            user.id = in.readString();
            user.username = in.readString();
            user.profile_picture = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeByte((byte) (user != null ? 1 : 0));
        if (user != null) {
            dest.writeString(user.id);
            dest.writeString(user.username);
            dest.writeString(user.profile_picture);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InstagramTokenResponse> CREATOR = new Creator<InstagramTokenResponse>() {
        @Override
        public InstagramTokenResponse createFromParcel(Parcel in) {
            return new InstagramTokenResponse(in);
        }

        @Override
        public InstagramTokenResponse[] newArray(int size) {
            return new InstagramTokenResponse[size];
        }
    };
}
