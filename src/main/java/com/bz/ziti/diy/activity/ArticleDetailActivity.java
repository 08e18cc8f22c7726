/*
 * Shows one article in a web view, building the HTML on a background thread from one of three
 * sources chosen by an int extra. start() puts the model and the type into the intent, and init()
 * reads them, sets the title and calls loadArticle. loadArticle shows a loading indicator, gets a
 * Jsoup document and strips image sizing, link targets and "reply-read" blocks from it. It then
 * posts the HTML back through topBar.post, where the loader is hidden and the web view is filled.
 * An IOException instead posts an error tip.
 */
package com.bz.ziti.diy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.bz.ziti.diy.ad.AdActivity;
import com.bz.ziti.diy.entity.DataModel;
import com.bz.ziti.diy.util.AssetUtils;
import com.bz.ziti.diy.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jaltetix.uaun.yrm.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 文章详情，用复写web容器来请求和展示文章详情。
 */
public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Both extras come from start. "model" must be present, because its title is read
        // directly below.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        // The type selects the source. 0 fetches model.path over the network, 1 parses
        // model.content as HTML, and 2 parses the asset that model.content names.
        loadArticle(model, getIntent().getIntExtra("type",0));
    }

    private void loadArticle(DataModel model, int type) {
        showLoading("加载中...");
        // Jsoup.connect does blocking network I/O and the asset read does file I/O, so parsing
        // runs off the main thread and all view work is posted back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = null;
                    Elements content = null;
                    switch (type) {
                        case 1:
                            doc = Jsoup.parse(model.content);
                            break;
                        case 2:
                            doc = Jsoup.parse(AssetUtils.readAsset(model.content));
                            break;
                        case 0:
                            // For a fetched page, the subtitle and clearfix blocks are removed
                            // from the whole document before the article container is picked out,
                            // so the page chrome inside the container disappears too.
                            doc = Jsoup.connect(model.path).get();
                            doc.select("p.artSub").remove();
                            doc.select("div.clearfix").remove();
                            content = doc.getElementsByClass("articleCon part mb30");//只显示文章内容
                            content.select("p[style]").remove();
                            break;
                    }
                    //去除图片大小限制
                    Elements images = doc.getElementsByTag("img");
                    for (Element img : images) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        // Without an href, a tap on a link in the rendered article has no target
                        // to follow.
                        link.removeAttr("href");
                    }

                    Elements elements = doc.getElementsByClass("reply-read");
                    if (elements != null) {
                        elements.remove();
                    }
                    // Type 0 shows only the combined inner HTML of the matched container, while
                    // types 1 and 2 show the whole parsed document.
                    String html = "";
                    switch (type) {
                        case 1:
                        case 2:
                            html = doc.html();
                            break;
                        case 0:
                            html = content.html();
                    }
                    final String ahtml = html;
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The HTML is passed as a UTF-8 text/html string with no base URL, so
                            // the page only uses what is inside the markup.
                            webView.loadDataWithBaseURL(null, ahtml, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // The I/O error can come from the network fetch or from the asset read. Either
                    // way the loader is hidden on the UI thread and a retry tip is shown.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The type must match what the model carries: a page URL in path for 0, HTML in content for 1,
     * or an asset name in content for 2.
     */
    public static void start(Context context, DataModel model, int type) {
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("type", type);
        i.putExtra("model", model);
        context.startActivity(i);
    }

}
