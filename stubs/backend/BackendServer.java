// Stand-in for the app's backend: a small JDK HttpServer serving the ad config, version info,
// the home-list web articles and a placeholder image.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> CHANNELS = Arrays.asList(
            "baidu", "xiaomi", "huawei", "oppo", "vivo", "tencent", "honor", "three", "harmony", "official");
    private static final String PREFIX = "com.jaltetix.uaun.yrm.";

    /** Per-package ad configs; a package in this table also gets version info. */
    private static final Map<String, Map<String, Object>> AD_CONFIGS = Map.of(
            PREFIX + "official", adConfig(null),
            PREFIX + "huawei", adConfig("huawei"));

    private static final Map<String, String[]> ARTICLES = Map.of(
            "1", new String[]{"孕早期饮食注意事项", "孕早期", """
                    怀孕的前三个月是胎宝宝器官形成的关键时期，准妈妈的饮食不必追求“大补”，重点在于清淡、均衡和安全。每天保证主食、优质蛋白、新鲜蔬菜和水果的合理搭配，少量多餐，有助于缓解早孕反应带来的不适。
                    叶酸的补充非常重要，它能降低胎儿神经管畸形的风险。一般建议从备孕开始每天补充0.4毫克叶酸，并一直持续到孕早期结束。同时可以多吃深绿色叶菜、豆类和动物肝脏（每周少量即可）等富含叶酸的食物。
                    这一阶段要注意食品安全：不吃生鱼片、半生的肉和蛋，不喝未经消毒的牛奶，剩饭剩菜要彻底加热。咖啡、浓茶要限量，酒精则应完全避免，因为目前没有公认的“安全饮酒量”。
                    如果孕吐明显，可以在起床前吃几块苏打饼干，避免油腻和气味浓重的食物，并注意补充水分。若呕吐严重、无法进食或体重明显下降，应及时就医，以免发生脱水和电解质紊乱。孕吐通常在孕12周前后逐渐减轻，不必过度焦虑。"""},
            "2", new String[]{"孕期如何科学补钙", "孕中期", """
                    从孕中期开始，胎宝宝的骨骼和牙齿快速发育，对钙的需求明显增加。我国膳食指南建议孕中晚期女性每天摄入钙约1000毫克，而日常饮食往往达不到这个量，因此需要有意识地补充。
                    食补是补钙的基础。牛奶和酸奶是最方便的钙来源，每天喝300到500毫升奶制品，再搭配豆腐、虾皮、芝麻酱和深绿色蔬菜，就能获得相当一部分钙。喝骨头汤补钙的说法并不可靠，汤里的钙含量很低，脂肪却不少。
                    如果饮食中的奶制品不足，可以在医生指导下服用钙片。钙片最好分次服用，饭后吃吸收更好，并且不要和含铁的补充剂同时服用，以免互相影响吸收。同时要注意补充维生素D，并适当晒太阳，帮助钙的吸收。
                    补钙并非越多越好，过量补钙可能增加便秘和结石的风险。出现小腿抽筋时，也不一定都是缺钙引起的，最好在产检时咨询医生，根据具体情况调整补充方案。另外，规律的户外活动也有助于骨骼健康。"""},
            "3", new String[]{"孕晚期睡眠姿势指南", "孕晚期", """
                    进入孕晚期，子宫明显增大，很多准妈妈会出现入睡困难、夜间频繁起床和腰背酸痛等问题。选择合适的睡姿，不仅能让自己睡得更舒服，也有利于胎宝宝的血液供应。
                    一般推荐左侧卧位。孕晚期长时间仰卧时，增大的子宫可能压迫下腔静脉，导致回心血量减少，出现头晕、心慌等情况，也可能影响胎盘的血流。左侧卧可以减轻这种压迫，但并不需要整夜保持不动，右侧卧和左侧卧交替也是可以的。
                    借助枕头能让侧卧更轻松：在两腿之间夹一个枕头可以减轻腰部和髋部的压力，在腹部下方垫一个小枕头可以托住肚子，背后再靠一个枕头，能防止睡着后不自觉地翻成仰卧。市面上的U形孕妇枕也是不错的选择。
                    睡前避免大量饮水和吃得过饱，可以适当散步、泡脚放松。如果夜里醒来发现自己仰卧，也不必过于紧张，翻回侧卧即可。若出现严重失眠、胸闷气短或明显水肿，应及时到医院检查。保持卧室安静、温度适宜，也能帮助提高睡眠质量。"""});

    private static final byte[] PNG = placeholderPng();

    /** Starts the server on the loopback address; port 0 picks any free port. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> send(ex, 404, "text/plain; charset=utf-8", bytes("Not Found")));
        server.createContext("/api/queryAdIdByPackage", ex -> {
            if (notPost(ex)) return;
            Map<String, Object> config = AD_CONFIGS.get(form(ex).get("packageName"));
            if (config == null) {
                config = new LinkedHashMap<>();
                config.put("code", 200);
                config.put("msg", "unknown package");
                config.put("status", 0);
                config.put("closeAd", 1);
            }
            sendJson(ex, config);
        });
        server.createContext("/api/queryVersion", ex -> {
            if (notPost(ex)) return;
            Map<String, Object> out = new LinkedHashMap<>();
            if (AD_CONFIGS.containsKey(form(ex).get("packageName"))) {
                out.put("code", 200);
                out.put("versionCode", 202);
                out.put("versionName", "2.0.2");
                out.put("content", "1. 新增孕期知识文章\n2. 优化启动速度\n3. 修复已知问题");
            } else {
                out.put("code", 404);
                out.put("msg", "unknown package");
            }
            sendJson(ex, out);
        });
        server.createContext("/article/", ex -> {
            String path = ex.getRequestURI().getPath();
            String id = path.matches("/article/\\d+\\.html") ? path.substring(9, path.length() - 5) : "";
            String[] article = ARTICLES.get(id);
            if (article == null) send(ex, 404, "text/plain; charset=utf-8", bytes("Not Found"));
            else send(ex, 200, "text/html; charset=utf-8", bytes(page(id, article, ex.getRequestHeaders().getFirst("Host"))));
        });
        server.createContext("/img/", ex -> send(ex, 200, "image/png", PNG));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        InetSocketAddress addr = server.getAddress();
        System.out.println("Backend listening on http://" + addr.getAddress().getHostAddress() + ":" + addr.getPort() + "/");
    }

    private static Map<String, Object> adConfig(String reviewedChannel) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("status", 1);
        m.put("adAppId", "5100001");
        m.put("splashCodeId", "887100001");
        m.put("videoCodeId", "946100001");
        m.put("dialogCodeId", "946100002");
        m.put("bannerCodeId", "946100003");
        m.put("closeAd", 0);
        m.put("isShowSplashAd", 0);
        m.put("adGeneralMode", 1);
        m.put("vacationNormal", 0);
        m.put("umengId", "6566a1b2c3d4e5f6a7b8c9d0");
        for (String channel : CHANNELS) {
            m.put(channel, channel.equals(reviewedChannel) ? "2.0.2" : "2.0.1");
        }
        return m;
    }

    /** The picture's address is absolute, on the host the request came in on. */
    private static String page(String id, String[] a, String host) {
        StringBuilder body = new StringBuilder();
        String[] paragraphs = a[2].split("\n");
        for (int i = 0; i < paragraphs.length; i++) {
            body.append("<p>").append(paragraphs[i]).append("</p>\n");
            if (i == 0) body.append("<p class=\"pic\"><img src=\"http://" + host + "/img/a1.png\" style=\"width:300px;height:200px\"></p>\n");
        }
        String next = id.equals("3") ? "1" : String.valueOf(Integer.parseInt(id) + 1);
        return """
                <!DOCTYPE html>
                <html lang="zh-CN"><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
                <title>%1$s</title></head>
                <body>
                <div class="header"><div class="nav"><a href="/">首页</a> | <a href="/article/1.html">孕早期</a> | <a href="/article/2.html">孕中期</a> | <a href="/article/3.html">孕晚期</a></div></div>
                <div class="main">
                <h1 class="artTitle">%1$s</h1>
                <p class="artSub">孕育知识 · %2$s · 2024-03-1%3$s · 阅读 1%3$s28</p>
                <div class="clearfix"><span class="tags">标签：%2$s 孕期保健</span><a class="share" href="#share">分享</a></div>
                <div class="articleCon part mb30">
                %4$s<p>延伸阅读：<a href="/article/%5$s.html">%6$s</a></p>
                <p style="color:#999">来源：孕育知识编辑部。本文仅供参考，具体情况请遵医嘱。</p>
                </div>
                <div class="reply-read"><span>阅读 1%3$s28</span> <span>点赞 %3$s6</span></div>
                </div>
                <div class="footer">© 孕育知识</div>
                </body></html>
                """.formatted(a[0], a[1], id, body, next, ARTICLES.get(next)[0]);
    }

    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[120 * 90];
        Arrays.fill(pixels, 0xF8D7DA); // soft pink
        img.setRGB(0, 0, 120, 90, pixels, 0, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static boolean notPost(HttpExchange ex) throws IOException {
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) return false;
        ex.getResponseHeaders().set("Allow", "POST");
        send(ex, 405, "text/plain; charset=utf-8", bytes("Method Not Allowed"));
        return true;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void sendJson(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", bytes(GSON.toJson(value)));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }
}
