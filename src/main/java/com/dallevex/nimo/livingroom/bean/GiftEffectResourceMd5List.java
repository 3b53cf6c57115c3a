/*
 * Holds a Gson-friendly list of effect resource entries. Each entry has an md5, a file name and a
 * JSON string, which convert2ClientObject parses into an object holding an Android int.
 */
package com.dallevex.nimo.livingroom.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物特效资源 数据列表结构
 */
public class GiftEffectResourceMd5List implements Serializable
{
    private static final long serialVersionUID = -5345407206308964021L;

    public List<Data> data;

    /**
     * 数据结构
     */
    public static class Data implements Serializable
    {
        private static final long serialVersionUID = -5345407206218964021L;

        public String md5;      //md5码
        public String filename;    //文件名
        /**
         * Raw JSON text; clientObject stays null until convert2ClientObject runs.
         */
        public String client;      //app 映射

        //内存转换
        public Client clientObject;

        //app 映射
        public class Client implements Serializable
        {
            private static final long serialVersionUID = -5345407206225664021L;

            public int Android;
        }


        public void convert2ClientObject()
        {
            // Parses client with a new Gson instance on every call; if client is null or empty,
            // clientObject becomes null.
            clientObject = new Gson().fromJson(client, Client.class);
        }

        @Override
        public boolean equals(Object obj)
        {
            // Entries match on filename alone, so list lookups treat two entries with the same
            // name but different md5 as equal. An entry with a null filename equals nothing, not
            // even itself.
            if (obj instanceof Data && filename != null)
            {
                Data object = (Data) obj;
                return filename.equals(object.filename);
            }
            return false;
        }

        @Override
        public int hashCode()
        {
            if (filename != null)
            {
                return filename.hashCode();
            }
            return super.hashCode();
        }
    }

}
