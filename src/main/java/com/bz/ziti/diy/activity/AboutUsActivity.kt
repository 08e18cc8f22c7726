/*
 * Shows an about screen with a top bar whose back button closes the activity, a fixed version
 * label, and customer-service lines whose visibility and text are decided by
 * AppConfig.showCustomerService.
 */
package com.bz.ziti.diy.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.Checkable

import com.bz.ziti.diy.base.BaseActivity
import com.bz.ziti.diy.common.AppConfig
import com.bz.ziti.diy.util.click.lastClickTime
import com.jaltetix.uaun.yrm.R
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity(){
    @SuppressLint("SetTextI18n")
    override fun init(){
        topBar.setTitle("关于我们")
        val backButton = topBar.addLeftBackImageButton()
        // 200ms 内的重复点击不处理
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap goes through when more than 200 ms separate it from the last handled tap; e.g.
            // with the last handled tap at 1000 ms, a tap at 1150 ms is ignored and one at 1250 ms
            // closes the screen.
            if (currentTimeMillis - backButton.lastClickTime > 200L || backButton is Checkable) {
                backButton.lastClickTime = currentTimeMillis
                this@AboutUsActivity.finish()
            }
        }
        tv_app_version.text = "V2.0.2"
        // Both service views get an explicit visibility in each branch, so the layout's default
        // never decides whether they show.
        if (AppConfig.showCustomerService) {
            tv_customer_service.visibility = View.VISIBLE
            tv_service_des.visibility = View.VISIBLE
            tv_customer_service.text = "客服QQ: ${AppConfig.customerServiceQq}"
            tv_service_des.text = "客服工作时间：工作日9:00-12:00,14:00-18:00。\n" +
                    "非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！"
        }else{
            tv_customer_service.visibility = View.GONE
            tv_service_des.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
