package com.dallevex.nimo;

/**
 * common constants
 */
public interface CommonConstant {

}
