package com.dallevex.nimogameassist.bean.response.guessing;

/**
 * Answer to submitting the winning side; its callers only log it.
 */
public class GuessingSubmitResultResponse {
}
