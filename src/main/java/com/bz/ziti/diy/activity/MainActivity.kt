/*
 * Hosts the app's four main screens in a pager driven only by a tab bar, and on start refreshes
 * account, play quota and version state. initTabs adds four tabs in the same order that initPager
 * adds fragments, so tab index and page index match. setupWithViewPager is given false so the tabs
 * added by hand are kept rather than rebuilt from adapter titles. An event bus subscriber jumps to
 * the second tab, and onResume clears the banner for VIP accounts.
 */
package com.bz.ziti.diy.activity

import androidx.core.content.ContextCompat

import com.bz.ziti.diy.ad.AdActivity
import com.bz.ziti.diy.adapter.FragmentAdapter
import com.bz.ziti.diy.base.BaseFragment
import com.bz.ziti.diy.common.AccountManager
import com.bz.ziti.diy.fragment.HomeFrament
import com.bz.ziti.diy.fragment.Tab2Frament
import com.bz.ziti.diy.fragment.Tab3Frament
import com.bz.ziti.diy.loginAndVip.ui.MineFragment
import com.bz.ziti.diy.util.CheckVersionUtils
import com.bz.ziti.diy.util.PlayQuota
import com.bz.ziti.diy.util.MenuEvent
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.jaltetix.uaun.yrm.R
import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AdActivity() {
    /**
     * The builder is shared across calls: the style set once in initTabs carries into every tab,
     * while the two drawables and the text are replaced on each call before build().
     */
    private fun createTabItem(tabBuilder: QMUITabBuilder, resNormal: Int, resSelect: Int, title: String): QMUITab {
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, resNormal))
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, resSelect))
        tabBuilder.setText(title)
        return tabBuilder.build(this)
    }

    private fun initPager() {
        val fragments = ArrayList<BaseFragment>()
        fragments.add(HomeFrament())//首页
        fragments.add(Tab2Frament())//记录
        fragments.add(Tab3Frament())//音乐
        fragments.add(MineFragment())//我的
        pager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        // The limit equals the list size (4), so every page stays retained and switching tabs
        // doesn't recreate fragments.
        pager.offscreenPageLimit = fragments.size
        tabs.setupWithViewPager(pager, false)
    }

    private fun initTabs() {
        pager.setSwipeable(false)//viewPager禁止滑动
        val iconSize = QMUIDisplayHelper.dp2px(this, 13)

        val builder = tabs.tabBuilder()
        // 统一的 tab 样式
        builder.setSelectedIconScale(1f)
        builder.setNormalIconSizeInfo(iconSize, iconSize)
        builder.skinChangeWithTintColor(false)
        builder.setDynamicChangeIconColor(false)

        // 首页
        tabs.addTab(createTabItem(builder, R.mipmap.tab1_nor, R.mipmap.tab1_sel, "首页"))
        // 记录
        tabs.addTab(createTabItem(builder, R.mipmap.tab2_nor, R.mipmap.tab2_sel, "记录"))
        // 音乐
        tabs.addTab(createTabItem(builder, R.mipmap.tab3_nor, R.mipmap.tab3_sel, "音乐"))
        // 我的
        tabs.addTab(createTabItem(builder, R.mipmap.setting_nor, R.mipmap.setting_sel, "我的"))
        // Redraws the tab bar after all four tabs are added.
        tabs.notifyDataChanged()
    }
    override fun init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        initTabs()
        initPager()
        // These refreshes run on each creation of this screen, after the tabs and pager are in
        // place.
        AccountManager.getInstance().refresh()
        PlayQuota.refresh()
        CheckVersionUtils.checkVersion()
    }

    override fun onResume() {
        super.onResume()
        // Only ads already placed in bannerView are removed; for non-VIP accounts this method
        // leaves the banner untouched.
        if (AccountManager.getInstance().isVip()) { // vip 隐藏广告
            if (bannerView.childCount > 0) {
                bannerView.removeAllViews()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Delivered on the main thread because it changes the tab selection; index 1 is the second
     * tab, matching the record page added second in initPager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toRecord(record: MenuEvent) {
        tabs.selectTab(1)
    }
}
