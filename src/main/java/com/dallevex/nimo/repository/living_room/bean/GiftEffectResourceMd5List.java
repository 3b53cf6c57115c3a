/*
 * Serializable model of gift effect resource entries, each with a file name, an md5 string and a
 * client field holding JSON text. convert2ClientObject parses that JSON with Gson into a Client
 * whose Android field is an int. Entries compare equal by file name alone.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class GiftEffectResourceMd5List implements Serializable {
    private static final long serialVersionUID = -5345407206308964021L;
    public List<Data> data;

    public static class Data implements Serializable {
        private static final long serialVersionUID = -5345407206218964021L;
        public String client;
        public Client clientObject;

        public class Client implements Serializable {
            private static final long serialVersionUID = -5345407206225664021L;
            public int Android;
        }

        public String md5;
        public String filename;

        /**
         * clientObject stays null until this is called, and Gson yields null when client is null.
         */
        public void convert2ClientObject() {
            clientObject = new Gson().fromJson(client, Client.class);
        }


        @Override
        public boolean equals(Object obj) {
            // Two entries are equal only when this filename is non-null and matches the other's;
            // an entry with a null filename is never equal to any object.
            if (obj instanceof Data && filename != null) {
                return filename.equals(((Data) obj).filename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash follows filename so that equal entries share a hash; with no filename it
            // falls back to the identity hash.
            if (filename != null) {
                return filename.hashCode();
            }
            return super.hashCode();
        }
    }
}
