package com.dallevex.nimogameassist.bean.response.guessing;

/**
 * Answer to starting the chosen topics; its callers only log it.
 */
public class GuessingStartTopicResponse {
}
