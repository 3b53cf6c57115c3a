package com.dallevex.nimo.event

/**
 * @Description: 接收一元抽积分，抽奖页面的incentiveIconUrlset回调
 */
class FirstRechargeOneDiamondLotteryEvent
