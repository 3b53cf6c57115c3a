/*
 * Holds Instagram authorization settings built through Builder and carries them between components
 * as a Parcelable. Builder collects the client id, scope, state and redirect URI. build copies
 * these into final fields and sets authorizeUrl from UdbConstant rather than deriving it from
 * those values. writeToParcel and the Parcel constructor must keep the same five-field order, or
 * values land in the wrong fields when they are read back.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.nimo.login.util.UdbConstant;

public class InstagramAuthConfig implements Parcelable {
    final String clientId;

    /**
     * Scopes joined with plus signs by Builder.setScope; null when setScope is never called.
     */
    final String scope; // + as default separator

    /**
     * Builder has no setter for it, so it stays null unless it is read from a Parcel.
     */
    final String state;

    final String redirectUri;

    public final String authorizeUrl;

    private InstagramAuthConfig(Builder builder) {
        this.clientId = Builder.getClientId(builder);
        this.scope = Builder.getScope(builder);
        this.state = Builder.getState(builder);
        this.redirectUri = Builder.getRedirectUri(builder);
        authorizeUrl = defaultAuthorizeUrl();
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; CREATOR calls this
     * constructor.
     */
    protected InstagramAuthConfig(Parcel in) {
        clientId = in.readString();
        scope = in.readString();
        state = in.readString();
        redirectUri = in.readString();
        authorizeUrl = in.readString();
    }

    public static class Builder {

        private String clientId;

        private String state;

        private String scope;

        private String redirectUri;

        public Builder(String clientId) {
            this.clientId = clientId;
        }

        /**
         * Static accessors through which the config constructor copies the builder's private
         * fields.
         */
        static String getClientId(Builder builder) {
            return builder.clientId;
        }

        static String getRedirectUri(Builder builder) {
            return builder.redirectUri;
        }

        static String getScope(Builder builder) {
            return builder.scope;
        }

        static String getState(Builder builder) {
            return builder.state;
        }

        /**
         * set the uri redirect to.
         *
         * @param redirectUri uri
         * @return Builder.
         */
        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        /**
         * @param scopes authorization scopes,default is basic.
         * @return Builder.
         */
        public Builder setScope(@InstagramClient.Scope String... scopes) {
            // Null or no arguments yield basic. Otherwise a plus sign follows every scope except
            // the last, so ("x", "y") gives x+y.
            if (scopes == null || scopes.length == 0) {
                this.scope = "basic";
                return this;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < scopes.length; i++) {
                sb.append(scopes[i]);
                if (i != scopes.length - 1) {
                    sb.append("+");
                }
            }
            this.scope = sb.toString();
            return this;
        }


        /**
         * Each call creates a new config and looks up authorizeUrl again.
         */
        public InstagramAuthConfig build() {
            return new InstagramAuthConfig(this);
        }
    }

    private String defaultAuthorizeUrl() {
        return UdbConstant.getInsRepresentationUrl();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeString(scope);
        dest.writeString(state);
        dest.writeString(redirectUri);
        dest.writeString(authorizeUrl);
    }

    /**
     * Parcelable factory that rebuilds configs through the Parcel constructor.
     */
    public static final Creator<InstagramAuthConfig> CREATOR = new Creator<InstagramAuthConfig>() {
        @Override
        public InstagramAuthConfig createFromParcel(Parcel in) {
            return new InstagramAuthConfig(in);
        }

        @Override
        public InstagramAuthConfig[] newArray(int size) {
            return new InstagramAuthConfig[size];
        }
    };
}
