package com.dallevex.nimo.login.thirdlogin.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Instagram's answer to the authorization code exchange: the access token and the user it belongs
 * to. Handed between screens as a Parcelable ("auth_data").
 */
public class AccessToken implements Parcelable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("user")
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }

    protected AccessToken(Parcel in) {
        accessToken = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel in) {
            return new AccessToken(in);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };

    public static class User implements Parcelable {

        @SerializedName("id")
        private String id;

        @SerializedName("username")
        private String userName;

        @SerializedName("profile_picture")
        private String profilePicture;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        protected User(Parcel in) {
            id = in.readString();
            userName = in.readString();
            profilePicture = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(userName);
            dest.writeString(profilePicture);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
    }
}
