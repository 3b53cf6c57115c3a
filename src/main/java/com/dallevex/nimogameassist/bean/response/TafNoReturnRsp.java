/*
 * JCE struct holding only a code. writeTo, readFrom and display are all empty, so serializing or
 * parsing it neither writes nor reads code, and code keeps its default of 0.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class TafNoReturnRsp extends JceStruct {
    public int code;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
