/*
 * Reads whole text assets through the App instance's AssetManager.
 */
package com.bz.ziti.diy.util;

import com.bz.ziti.diy.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetUtils {
    /**
     * The asset's text as UTF-8, or "" when it can't be read.
     */
    public static String readAsset(String path) {
        // try-with-resources closes the stream on both the return path and the exception path. A
        // missing asset also throws IOException, so it yields "" too.
        try (InputStream in = App.getInstance().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1, then decodes all the bytes at once, so
            // a multi-byte character split across chunks still decodes whole.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
