/*
 * Response struct for a country-code update, holding a CommResponseHeader plus the old and new
 * country codes. writeTo passes each non-null field with numbers 0 to 2, and readFrom reads them
 * back with the same numbers, using one static shared header instance. display lists the three
 * fields for text output. equals compares all three fields, and hashCode prints a stack trace and
 * returns 0 for every instance.
 */
package com.dallevex.nimo.repository.home.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.udbgateway.CommResponseHeader;

@SuppressWarnings("all")
public final class UpdateCountryCodeRsp extends JceStruct implements Cloneable{


        public CommResponseHeader header = null;

        /**
         * Both codes start as empty strings, so a default-constructed response still passes them
         * through writeTo.
         */
        public String oldCountryCode = "";

        public String newCountryCode = "";
        /**
         * Calls the setters with the initializer values, so the header stays null and both codes
         * stay empty.
         */
        public UpdateCountryCodeRsp(){
            setHeader(header);
            setOldCountryCode(oldCountryCode);
            setNewCountryCode(newCountryCode);
        }
        public UpdateCountryCodeRsp(CommResponseHeader header, String oldCountryCode, String newCountryCode){
            setHeader(header);
            setOldCountryCode(oldCountryCode);
            setNewCountryCode(newCountryCode);
        }
        public CommResponseHeader getHeader(){
            return header;
        }
        public void setHeader(CommResponseHeader header){
            this.header = header;
        }

        public String getOldCountryCode(){
            return oldCountryCode;
        }
        public void setOldCountryCode(String oldCountryCode){
            this.oldCountryCode = oldCountryCode;
        }

        public String getNewCountryCode(){
            return newCountryCode;
        }
        public void setNewCountryCode(String newCountryCode){
            this.newCountryCode = newCountryCode;
        }
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UpdateCountryCodeRsp pojo = (UpdateCountryCodeRsp) o;
            return 		 	JceUtil.a(header, pojo.header) &&
                    JceUtil.a(oldCountryCode, pojo.oldCountryCode) &&
                    JceUtil.a(newCountryCode, pojo.newCountryCode);
        }
        @Override
        public int hashCode() {
            try {
                throw new  Exception ("Need define key first!");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
        /**
         * Returns null if super.clone throws CloneNotSupportedException, since the exception is
         * caught and dropped.
         */
        @Override
        public Object clone()	{
            Object o = null;
            try	{
                o = super.clone();
            }
            catch (CloneNotSupportedException ex)	{
            }
            return o;
        }

        @Override
        public void writeTo(JceOutputStream _os) {
            if (null != header) {
                _os.a(header, 0);
            }
            if (null != oldCountryCode) {
                _os.c(oldCountryCode, 1);
            }
            if (null != newCountryCode) {
                _os.c(newCountryCode, 2);
            }
        }

        /**
         * Created on the first readFrom and then shared by every instance, so all reads pass the
         * same header object to the reader.
         */
        static CommResponseHeader cachedHeader;

        @Override
        public void readFrom(JceInputStream _is) {
            if (null == cachedHeader) {
                cachedHeader = new CommResponseHeader();
            }

            // Reads in the order writeTo writes: header with 0, the old code with 1, the new code
            // with 2.
            setHeader((CommResponseHeader) _is.b(cachedHeader, 0, false));
            setOldCountryCode(_is.a(1, false));
            setNewCountryCode(_is.a(2, false));
        }
        @Override
        public void display(StringBuilder _os, int _level) {
            JceDisplayer _ds = new JceDisplayer(_os, _level);
            _ds.a(header,"header");
            _ds.a(oldCountryCode,"oldCountryCode");
            _ds.a(newCountryCode,"newCountryCode");

        }
        /**
         * className carries only the HYUDB prefix, while fullClassName adds com.duowan in front.
         */
        public String className() {
            return "HYUDB.UpdateCountryCodeRsp";
        }


        public String fullClassName() {
            return "com.duowan.HYUDB.UpdateCountryCodeRsp";
        }
    }
