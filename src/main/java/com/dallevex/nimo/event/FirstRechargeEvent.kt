package com.dallevex.nimo.event

/**
 * @Description: 首充成功后，接收UserRechargeSucListener
 */
class FirstRechargeEvent
