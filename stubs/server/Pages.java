// Stand-in for the app server: its web pages and the ad network's activation ping.
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static server.Call.obj;

/**
 * What a plain GET gets: the free tab's page, an image (a cover, the splash), or the activation
 * ping (redirected here by HostPrefs).
 */
final class Pages {

    private Pages() {
    }

    /** The page at this path, or null for none. */
    static String get(Catalogue cat, String path, JSONObject params) throws JSONException {
        if ("/h5/MainFreeFragment.html".equals(path)) {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>免费</title></head><body>\n");
            for (JSONObject ch : cat.channels) {
                html.append("<a href=\"app://store?type=").append(ch.get("type")).append("&id=").append(ch.get("id"))
                        .append("&title=").append(ch.get("title")).append("\">").append(ch.get("title")).append("</a>\n");
            }
            for (JSONObject sku : cat.skus) {
                html.append("<a href=\"app://recharge?sku=").append(sku.get("productId")).append("\">")
                        .append(sku.get("name")).append("</a>\n");
            }
            for (String[] vip : PayCodes.VIPS) {
                html.append("<a href=\"app://recharge?sku=").append(vip[0]).append("&payType=23&payWay=4\">")
                        .append(vip[1]).append("</a>\n");
            }
            html.append("<a href=\"app://recharge?payType=24\">恢復購買</a>\n");
            for (JSONObject b : cat.books(b -> b.optBoolean("free"))) {
                html.append("<a href=\"app://book?bookId=").append(b.get("bookId")).append("\">").append(b.get("bookName"))
                        .append(" · ").append(b.get("author")).append("（免费）</a>\n");
            }
            return html.append("</body></html>").toString();
        }
        if ("/dting/monitor/appActivate".equals(path)) {
            cat.reports.add(obj("code", "activate", "pri", params));
            return obj("code", 0, "msg", "ok", "bxmId", params.optString("bxmId")).toString();
        }
        return null;
    }

    /** A 64×64 PNG of one colour, taken from the path, so each image looks different. */
    static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, path.hashCode() | 0x404040);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
