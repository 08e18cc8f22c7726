/*
 * Robolectric tests for the membership and payment screens. One group shows the exit coupon dialog
 * over an AboutUsActivity and checks its coupon list, its countdown and its listener callbacks.
 * Payment results are sent as intents to both pay entry activities, and each test reads the toast
 * that is shown. The last two tests check a generated layout binding and the channel and coupon
 * helpers.
 */
package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.ziti.diy.activity.AboutUsActivity;
import com.bz.ziti.diy.databinding.LayoutListPopupWindowBindingImpl;
import com.bz.ziti.diy.dialog.BuyExitCouponTipsDialog;
import com.bz.ziti.diy.loginAndVip.model.ChannelIdConfig;
import com.bz.ziti.diy.loginAndVip.model.CouponModel;
import com.bz.ziti.diy.loginAndVip.model.VipActivityModel;
import com.bz.ziti.diy.wxapi.WXPayEntryActivity;
import com.jaltetix.uaun.yrm.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Only price and vip type are set; setVipType's value selects the label that the list and
     * getVipValueByValue show.
     */
    private static CouponModel coupon(String price, String vipType) {
        CouponModel coupon = new CouponModel();
        coupon.setPrice(price);
        coupon.setVipType(vipType);
        return coupon;
    }

    /**
     * Shows the dialog with two coupons (vip types 1 and 3) and a countdown of millis. The
     * listener only counts calls into the caller's counters. The looper is idled so the dialog is
     * showing before getLatestDialog returns it.
     */
    private Dialog showCoupons(long millis, AtomicInteger buys, AtomicInteger closes) {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        VipActivityModel model = new VipActivityModel();
        model.setCouponList(Arrays.asList(coupon("9.9", "1"), coupon("19.9", "3")));
        BuyExitCouponTipsDialog.showDialog(activity, model, millis, new BuyExitCouponTipsDialog.VipTipListener() {
            @Override
            public void doClose() {
                closes.incrementAndGet();
            }

            @Override
            public void doBuy() {
                buys.incrementAndGet();
            }
        });
        Tests.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitCouponDialogListsCouponsCountsDownAndHidesTimerAndListAtTheEnd() throws Exception {
        // 3000 ms starts the timer text at 00:00:03, and one of the two coupons shows the annual
        // label.
        Dialog dialog = showCoupons(3000, new AtomicInteger(), new AtomicInteger());
        RecyclerView list = dialog.findViewById(R.id.rvCoupon);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Tests.hasText(dialog.getWindow().getDecorView(), "年度会员"));
        assertTrue(Tests.hasText(dialog.getWindow().getDecorView(), "00:00:03"));
        // waitFor idles the main looper in 100 ms steps, up to 300 times, so the countdown can run
        // out. Its end hides the list, the timer and the timer title.
        Tests.waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, dialog.findViewById(R.id.viewTime).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvTimeTitle).getVisibility());
    }

    @Test
    public void buyAndCloseCallTheListenerAndDismiss() {
        AtomicInteger buys = new AtomicInteger();
        AtomicInteger closes = new AtomicInteger();
        // The 60-second countdown cannot end during the test. Both dialogs share the same
        // counters, so each count is 1 only because each dialog gets exactly one click.
        Dialog dialog = showCoupons(60000, buys, closes);
        dialog.findViewById(R.id.buy).performClick();
        assertEquals(1, buys.get());
        assertFalse(dialog.isShowing());
        dialog = showCoupons(60000, buys, closes);
        dialog.findViewById(R.id.close).performClick();
        assertEquals(1, closes.get());
        assertFalse(dialog.isShowing());
    }

    /**
     * The PayResp is written into a Bundle and sent together with the extras the SDK reads from an
     * incoming response. setup() runs onCreate, where the entry activity handles the intent.
     */
    private static void pay(Class<? extends Activity> entry, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, 1)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        Robolectric.buildActivity(entry, intent).setup();
    }

    @Test
    public void weChatPayResponsesReachWechatPayFromBothEntries() {
        // errCode 0, -2 and -1 give the success, cancelled and failed toasts. The two entry
        // classes are used in turn, so both must reach the same handling.
        pay(WXPayEntryActivity.class, 0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        pay(com.jaltetix.uaun.yrm.wxapi.WXPayEntryActivity.class, -2);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        pay(WXPayEntryActivity.class, -1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupBindingBindsItsThreeViews() {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_list_popup_window, null);
        // The binding is built with no component over the inflated layout; its fields must hold
        // the root and the views with ids layRoot and recyclerView.
        LayoutListPopupWindowBindingImpl binding = new LayoutListPopupWindowBindingImpl(null, root);
        assertEquals(root, binding.rootLayout);
        assertEquals(root.findViewById(R.id.layRoot), binding.layRoot);
        assertEquals(root.findViewById(R.id.recyclerView), binding.recyclerView);
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void channelIdAndCouponHelpers() {
        // No channel id is set in this environment, so getValue returns null.
        assertNull(ChannelIdConfig.getValue());
        CouponModel coupon = coupon("9.9", "2");
        coupon.setCDown(5);
        // setCDown(5) gives 300000 ms, that is 5 × 60 × 1000, so the count is in minutes.
        assertEquals(300000, coupon.getDownTimeMills());
        // Vip type 2 maps to the quarterly membership label.
        assertEquals("季度会员", coupon.getVipValueByValue());
    }
}
