package com.ixrodex.car.kotlin.eventbus

/**
 * EventBus 消息：msg 区分消息，data 携带数据
 */
class MessageEvent(val msg: String) {
    var data: String? = null
}
