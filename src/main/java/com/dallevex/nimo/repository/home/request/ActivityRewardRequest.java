/*
 * Request type with no fields; Gson writes it as an empty JSON object.
 */
package com.dallevex.nimo.repository.home.request;

public class ActivityRewardRequest {

}
