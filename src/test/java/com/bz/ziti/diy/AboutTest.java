/*
 * Robolectric tests for the about screen, the single-click guard and the picker fragment. The
 * first test builds AboutUsActivity twice with AppConfig's customer-service fields switched and
 * checks which lines show. The second drives a click listener that has a 200 ms window. The third
 * hosts TestFragment in a bare FragmentActivity and feeds each picker button a fake result. The
 * AppConfig fields are static, so a test that changes them puts them back.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bz.ziti.diy.activity.AboutUsActivity;
import com.bz.ziti.diy.common.AppConfig;
import com.bz.ziti.diy.fragment.TestFragment;
import com.bz.ziti.diy.util.click.SingleClickKtKt;
import com.jaltetix.uaun.yrm.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Reads the text of a TextView by id; the cast fails if the id names another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionServiceLinesByConfigAndBackCloses() {
        // The config is set before each build, and the second half builds a new screen after the
        // change rather than reusing the first one.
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
        // Set back to false, the value the first half relied on, because this static field
        // outlives the test.
        AppConfig.showCustomerService = false;

        // The top bar's left back item must finish the activity.
        about.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void clicksWithin200MillisAreDroppedExceptOnCheckables() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        AtomicInteger clicks = new AtomicInteger();
        View button = new View(activity);
        // With a 200 ms window, a second click straight after the first is dropped. After sleeping
        // 250 ms, a click counts again, taking the count to 2.
        SingleClickKtKt.setOnSingleClickListener(button, v -> clicks.incrementAndGet(), 200L);
        button.performClick();
        button.performClick();
        assertEquals(1, clicks.get());
        Thread.sleep(250);
        button.performClick();
        assertEquals(2, clicks.get());
        // Checkable views are exempt: both quick clicks on the CheckBox count, taking the total
        // from 2 to 4.
        CheckBox box = new CheckBox(activity);
        SingleClickKtKt.setOnSingleClickListener(box, v -> clicks.incrementAndGet(), 200L);
        box.performClick();
        box.performClick();
        assertEquals(4, clicks.get());
    }

    @Test
    public void pickerResultsShowTheirTipAndPreviewOnAPlainHost() throws Exception {
        // A bare FragmentActivity hosts the fragment, so the pickers must work without any of the
        // app's own activities around them.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
        ShadowActivity shadow = shadowOf(host);
        ImageView preview = host.findViewById(R.id.ivTestImage);
        File png = File.createTempFile("picked", ".png");
        // A real 4x4 PNG on disk gives the image cases a file that decodes. The missing.png next
        // to it is not created here, so it cannot be read.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        String image = Uri.fromFile(png).toString();
        String missing = Uri.fromFile(new File(png.getParentFile(), "missing.png")).toString();

        // Code 0x02 previews the last of its images, so only a readable last one shows.
        Object[][] cases = {
                {R.id.btn_picker1, "image/*", new String[]{image}, image},
                {R.id.btn_picker2, "image/*", new String[]{missing, missing, image}, "选择了3张图片"},
                {R.id.btn_picker3, "video/*", new String[]{"content://media/v1", "content://media/v2"}, "选择了2个视频"},
                {R.id.btn_picker4, "audio/*", new String[]{"content://media/a1", "content://media/a2", "content://media/a3"}, "选择了3个音频"},
        };
        // For each case: clear the preview, click the button, check the GET_CONTENT intent it
        // started with its MIME type, then return the case's URIs as ClipData with RESULT_OK.
        for (Object[] c : cases) {
            // The preview is cleared so the image check below sees only the drawable from this
            // case.
            preview.setImageDrawable(null);
            host.findViewById((Integer) c[0]).performClick();
            Intent picker = shadow.peekNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            assertEquals(c[1], picker.getType());
            String[] uris = (String[]) c[2];
            // The first URI seeds the ClipData and the rest are added as items, so a case with n
            // URIs returns n items.
            ClipData clip = ClipData.newRawUri("", Uri.parse(uris[0]));
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(Uri.parse(uris[i])));
            }
            Intent data = new Intent();
            data.setClipData(clip);
            shadow.receiveResult(picker, Activity.RESULT_OK, data);
            Tests.idle();
            // Each result must show a dialog. The single-image case expects the URI itself as its
            // text, and the others expect a count such as 选择了3张图片.
            assertTrue(Tests.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), (String) c[3]));
            // Only image results set a preview. The test polls for the drawable instead of
            // asserting at once.
            if (c[1].equals("image/*")) {
                Tests.waitFor(() -> preview.getDrawable() != null);
            }
        }
    }
}
