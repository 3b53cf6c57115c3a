package com.dallevex.nimogameassist.bean.response.guessing;

/**
 * Answer to deleting a saved topic; its callers only log it.
 */
public class GuessingDeleteTopicResponse {
}
