package com.dallevex.nimogameassist.bean.response;

/**
 * Answer to a clip publish (its title set): only its code and message.
 */
public class UpdateStatusActivelyRsp extends BaseRsp {
}
