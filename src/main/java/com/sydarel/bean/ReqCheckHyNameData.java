package com.sydarel.bean;

/**
 * The data part of ReqCheckHyName; nothing in the app fills it.
 */
public class ReqCheckHyNameData {
}
