package com.duowan.ark.data.exception;

/**
 * 没有可用的Validator
 */
public class NoValidatorException extends ValidationException{

}
