// Stand-in for the generated HTTP helper's entry class: builds form POST requests to the backend.
package rxhttp.wrapper.param;

import com.bz.ziti.diy.common.AppConfig;

public class RxHttp {

    private RxHttp() {
    }

    /**
     * Starts a form POST. A relative url is resolved against AppConfig.baseUrl (read now);
     * an absolute http(s) url is used as it is.
     */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(resolve(url));
    }

    private static String resolve(String url) {
        if (url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8)) {
            return url;
        }
        String base = AppConfig.baseUrl;
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }
}
