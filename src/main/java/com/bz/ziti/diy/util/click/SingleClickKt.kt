package com.bz.ziti.diy.util.click

import android.view.View
import android.widget.Checkable

/**
 * 扩展属性：存储和获取上次点击时间（保存在 View 的 tag 中）
 */
var <T : View> T.lastClickTime: Long
    get() = (getTag(1766613352) as? Long) ?: 0L
    set(value) = setTag(1766613352, value)

/**
 * 设置 View 的防抖点击事件
 * @param onClickListener 点击回调
 * @param interval 防抖间隔时间，单位毫秒，默认 200ms
 */
fun <T : View> T.setOnSingleClickListener(
    onClickListener: View.OnClickListener,
    interval: Long = 200L
) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // Checkable views are never debounced, so every toggle reaches the listener; a click
        // exactly interval ms later is dropped.
        if (currentTime - lastClickTime > interval || this is Checkable) {
            // Only accepted clicks restart the window.
            lastClickTime = currentTime
            onClickListener.onClick(this)
        }
    }
}
