package web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ishugui.R;
import com.tormedex.activity.store.CommonStorePageActivity;
import com.tormedex.event.EventBusUtils;
import com.tormedex.reader.ReaderActivity;

import java.util.HashMap;

import app.recharge.RechargeController;
import pay.ReportData;
import toast.ToastUtils;

/**
 * Routes links from the app's H5 pages. Web pages stay in the WebView; the app's own links open
 * the app's screens: "app://store?type=&id=&title=" a store page, "app://book?bookId=" the
 * reader, "app://recharge?sku=&payType=&payWay=" a recharge of that product (pay type 23, a
 * purchase, and pay way 1, coins, unless the link names others: pay way 4 a subscription, pay type
 * 24 or 26 a restore of unfinished purchases). The user is told how the recharge ended, and after a
 * success the pages that show the balance are told to reload.
 */
public final class WebUrlHandler {

    private WebUrlHandler() {
    }

    /**
     * @param inWebView whether the WebView is about to load the link itself; a web link from
     *                  elsewhere (the page's script) is loaded into it here
     * @return true when the app took the link, so the WebView must not load it
     */
    public static boolean handleUrl(Activity activity, boolean inWebView, WebView webView, String url, String from) {
        Uri uri = Uri.parse(url);
        if (!"app".equals(uri.getScheme())) {
            if (inWebView) {
                return false;
            }
            webView.loadUrl(url);
            return true;
        }
        if ("store".equals(uri.getHost())) {
            CommonStorePageActivity.launch(activity, uri.getQueryParameter("type"), uri.getQueryParameter("id"),
                    uri.getQueryParameter("title"));
        } else if ("book".equals(uri.getHost())) {
            activity.startActivity(new Intent(activity, ReaderActivity.class).putExtra("bookId", uri.getQueryParameter("bookId")));
        } else if ("recharge".equals(uri.getHost())) {
            recharge(activity, uri);
        }
        return true;
    }

    private static void recharge(Activity activity, Uri uri) {
        String payType = uri.getQueryParameter("payType");
        String payWay = uri.getQueryParameter("payWay");
        HashMap<String, String> params = new HashMap<>();
        params.put(ReportData.KEY_ORDER_ID, payType == null ? "23" : payType);
        params.put("pay_way_type", payWay == null ? "1" : payWay);
        params.put(ReportData.KEY_PAY_PARAMS, uri.getQueryParameter("sku"));
        final RechargeController[] controller = new RechargeController[1];
        controller[0] = new RechargeController(activity, data -> {
            if (data.code == 309) {
                return;
            }
            if (data.code == 200) {
                EventBusUtils.sendMessage(30125, "type_turndzrecharge", null);
                String sum = data.params.get("recharge_this_time_sum");
                ToastUtils.showText(sum == null ? activity.getString(R.string.str_recharge_success)
                        : activity.getString(R.string.str_recharge_success_sum, sum + data.params.getOrDefault("price_unit", "")));
            } else if (data.code == 400) {
                ToastUtils.showText(data.params.get("err_desc"));
            }
            controller[0].release();
        }, params, null);
        controller[0].startPay(false);
    }
}
