/*
 * Maps the build's channel string resource to a numeric channel id through a fixed lookup table.
 */
package com.bz.ziti.diy.loginAndVip.model

import com.bz.ziti.diy.App
import com.jaltetix.uaun.yrm.R

object ChannelIdConfig {
    private val values = hashMapOf(
        "huawei" to 8,
        "vivo" to 9,
        "xiaomi" to 11,
        "oppo" to 12,
        "tecent" to 13,
        "wandoujia" to 14,
        "three" to 15,
        "baidu" to 16,
        "meizu" to 17,
        "honor" to 21
    )

    //获取当前渠道对应的id
    @JvmStatic
    fun getValue(): Int? {
        val channel = App.getInstance().getString(R.string.channel)
        // A channel name missing from the table yields null rather than a default id.
        return values[channel]
    }

}
