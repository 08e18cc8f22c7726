package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bz.ziti.diy.activity.AboutUsActivity;
import com.bz.ziti.diy.common.AppConfig;
import com.bz.ziti.diy.fragment.TestFragment;
import com.bz.ziti.diy.util.click.SingleClickKtKt;
import com.jaltetix.uaun.yrm.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionServiceLinesByConfigAndBackCloses() {
        AppConfig.showCustomerService = false;
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V2.0.2", text(about, R.id.tv_app_version));
        assertEquals(View.GONE, about.findViewById(R.id.tv_customer_service).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.tv_service_des).getVisibility());

        AppConfig.showCustomerService = true;
        AppConfig.customerServiceQq = "12345678";
        about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("客服QQ: 12345678", text(about, R.id.tv_customer_service));
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_service_des).getVisibility());
        AppConfig.showCustomerService = false;

        about.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void clicksWithin200MillisAreDroppedExceptOnCheckables() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        AtomicInteger clicks = new AtomicInteger();
        View button = new View(activity);
        SingleClickKtKt.setOnSingleClickListener(button, v -> clicks.incrementAndGet(), 200L);
        button.performClick();
        button.performClick();
        assertEquals(1, clicks.get());
        Thread.sleep(250);
        button.performClick();
        assertEquals(2, clicks.get());
        CheckBox box = new CheckBox(activity);
        SingleClickKtKt.setOnSingleClickListener(box, v -> clicks.incrementAndGet(), 200L);
        box.performClick();
        box.performClick();
        assertEquals(4, clicks.get());
    }

    @Test
    public void pickerButtonsLaunchTheSystemPickerAndResultsShowTheirTip() {
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
        host.findViewById(R.id.btn_picker2).performClick();
        ShadowActivity shadow = shadowOf(host);
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/2")));
        data.setClipData(clip);
        shadow.receiveResult(picker, Activity.RESULT_OK, data);
        Tests.idle();
        assertTrue(Tests.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择了2张图片"));

        host.findViewById(R.id.btn_picker3).performClick();
        assertEquals("video/*", shadow.peekNextStartedActivityForResult().intent.getType());
    }
}
