package com.dallevex.nimo.repository.living_room.model

/**
 *Desc    :聊天内容检测模块
 * */
class ChatContentCheckModel
