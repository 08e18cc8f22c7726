/*
 * Robolectric tests that open ArticleDetailActivity with a DataModel and a type extra, then read
 * the HTML it passes to its WebView through loadDataWithBaseURL. Type 0 fetches a page from a URL
 * served by the local test backend, type 1 comes from a cookbook row, and type 2 reads a text
 * asset. A failed fetch loads no data and shows an error dialog instead.
 */
package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.ziti.diy.activity.ArticleDetailActivity;
import com.bz.ziti.diy.activity.MoreActivity;
import com.bz.ziti.diy.entity.DataModel;
import com.bz.ziti.diy.util.DataRepository;
import com.jaltetix.uaun.yrm.R;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private ArticleDetailActivity activity;

    /**
     * Waits until either the WebView has received data or the 加载失败，请重试！ dialog shows. It returns
     * null in the error case, so callers can tell the two outcomes apart.
     */
    private String open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView));
        Tests.waitFor(() -> web.getLastLoadDataWithBaseURL() != null || ShadowDialog.getLatestDialog() != null
                && Tests.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！"));
        return web.getLastLoadDataWithBaseURL() == null ? null : web.getLastLoadDataWithBaseURL().data;
    }

    private Intent article(DataModel model, int type) {
        return new Intent().putExtra("model", model).putExtra("type", type);
    }

    @Test
    public void homeArticleShowsOnlyTheCleanedBodyOfTheFetchedPage() throws Exception {
        HttpServer server = Tests.backend();
        DataModel model = DataRepository.getHomeList().get(1);
        String html = open(article(model, 0));
        // The output's image link must point at the backend's /img/ path on its own port. Fetching
        // it while the server still runs checks that it serves a PNG.
        Matcher img = Pattern.compile("<img src=\"(http://localhost:" + server.getAddress().getPort() + "/img/[^\"]+)\"").matcher(html);
        assertTrue(img.find());
        HttpURLConnection picture = (HttpURLConnection) new URL(img.group(1)).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals("image/png", picture.getContentType());
        // The server is stopped before the text checks, which need only the returned string.
        server.stop(0);
        assertTrue(html.contains("钙"));
        // The rest requires a cleaned body: the artSub, clearfix and reply-read blocks removed, no
        // links, no inline p styles, and images at width 100% instead of a fixed 300px.
        assertFalse(html.contains("artSub"));
        assertFalse(html.contains("clearfix"));
        assertFalse(html.contains("reply-read"));
        assertFalse(html.contains("href"));
        assertFalse(html.contains("<p style"));
        assertTrue(html.contains("width=\"100%\""));
        assertFalse(html.contains("width:300px"));
    }

    @Test
    public void cookbookItemOpensItsHtml() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", 0)).setup().get();
        RecyclerView list = more.findViewById(R.id.list);
        // Tapping the first cookbook row must start the detail screen with type 1 and a model
        // whose title appears in the loaded HTML.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", -1));
        DataModel model = (DataModel) intent.getSerializableExtra("model");
        assertTrue(open(intent).contains(model.title));
    }

    @Test
    public void assetArticleOpens() throws Exception {
        assertTrue(open(article(new DataModel("产后恢复", "article/2.txt"), 2)).contains("<h3>"));
    }

    @Test
    public void failedFetchShowsTheErrorTip() throws Exception {
        // Port 1 on localhost is expected to refuse the connection, so the fetch fails and open
        // returns null.
        assertEquals(null, open(article(new DataModel("", "", "", "http://localhost:1/none.html"), 0)));
    }
}
