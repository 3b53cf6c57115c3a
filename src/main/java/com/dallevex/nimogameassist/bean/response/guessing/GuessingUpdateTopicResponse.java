package com.dallevex.nimogameassist.bean.response.guessing;

/**
 * Answer to editing a saved topic; its callers only log it.
 */
public class GuessingUpdateTopicResponse {
}
