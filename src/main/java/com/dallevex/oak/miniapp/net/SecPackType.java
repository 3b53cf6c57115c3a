/*
 * Groups three consecutive int constants, 1040000 to 1040002, under named fields.
 */
package com.dallevex.oak.miniapp.net;

public class SecPackType {

    public static final int TYPE_FIRST = 1040000;

    public static final int TYPE_SECOND = 1040001;

    public static final int TYPE_THIRD = 1040002;

}
