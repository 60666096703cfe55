/*
 * Looks up Play Billing product details for a list of ids in two chained asynchronous steps,
 * one-time ("inapp") products first and subscriptions ("subs") second. The combined result goes to
 * a ResultCallback as OrderBeanGooglePay beans. queryInappSafe checks the inputs and starts
 * queryInappDetails, whose completion lambda calls collectSubsPurchases; that calls querySubs,
 * whose lambda calls collectPurchases, which ends in convertPurchases. One ArrayList created in
 * queryInappDetails travels along the whole chain and collects both result sets. Failure paths and
 * an empty outcome report null instead of a list.
 */
package app.recharge;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.tormedex.lib.utils.ALog;

import com.dzorder.bean.OrderBeanGooglePay;

import java.util.ArrayList;
import java.util.List;

/**
 * 计费结果查询辅助类，先查询inapp商品，再查询subs商品.
 * 
 * an helper class that queries inapp items first and subs items afterwards.
 *
 */
public abstract class BillingQueryHelper {

    /**
     * 查询结果接口，这个接口由调用发实现.
     * 
     * an interface that for notifying purchase result.
     */
    public interface ResultCallback {

        /**
         * 当查询结束时调用，如果查询出错，会将参数purchases设置为null.
         * 
         * call when querying is done.
         *
         * @param purchases purchases
         */
        void onResult(List<OrderBeanGooglePay> purchases);

    }
    
    /**
     * 查询历史订单
     *
     * @param billingClient billingClient
     * @param includeSkuList includeSkuList
     * @param resultCallback resultCallback
     */
    public static void queryInappSafe(BillingClient billingClient, List<String> includeSkuList, ResultCallback resultCallback) {
        // A null client, a null id list and an empty id list each end the call at once with
        // onResult(null), and no query is sent.
        if (billingClient == null) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            return;
        }
        if (includeSkuList == null) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            return;
        }
        if (includeSkuList.isEmpty()) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            return;
        }
        // Once the checks pass, this same id list is also reused later for the subscription step.
        queryInappDetails(billingClient, includeSkuList, resultCallback);
    }

    /**
     * Second step: builds a "subs" query from the non-empty ids. If none remain, the inapp results
     * gathered so far are converted directly, with no second request. A null id list or null
     * client throws inside the try and is reported as onResult(null).
     */
    public static void querySubs(final BillingClient mPlayStoreBillingClient, final List<String> inclideListSubs, final List<ProductDetails> inappPurchases, final ResultCallback resultCallback) {
        try {
            final List<QueryProductDetailsParams.Product> subProductList = new ArrayList<>();
            for (String specialSku : inclideListSubs) {
                if (!TextUtils.isEmpty(specialSku)) {
                    subProductList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(specialSku)
                            .setProductType("subs")
                            .build()
                    );
                }
            }
            if (subProductList.isEmpty()) {
                convertPurchases(inappPurchases, resultCallback);
            } else {
                // Query item purchases here
                QueryProductDetailsParams queryParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(subProductList)
                                .build();
                // The lambda runs when the billing library answers; inappPurchases is the shared
                // accumulator from the first step.
                mPlayStoreBillingClient.queryProductDetailsAsync(queryParams, (billingResult, purchasesResult) -> collectPurchases(inappPurchases, resultCallback, billingResult, purchasesResult));
            }
        } catch (Exception e){
            ALog.printStackTrace(e);
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        }
    }

    /**
     * Completion of the subscription query: appends its details to the accumulator only when the
     * response code is 0 (the library's OK code) and the list is non-empty, then converts
     * everything. A failed subs query therefore still delivers the inapp results already
     * collected.
     */
    public static void collectPurchases(List<ProductDetails> inappPurchases, ResultCallback resultCallback, BillingResult billingResult, QueryProductDetailsResult purchasesResult) {
        try {
            List<ProductDetails> subsPurchases = purchasesResult.getProductDetailsList();
            if (billingResult.getResponseCode() == 0) {
                if (subsPurchases != null && subsPurchases.size() > 0) {
                    inappPurchases.addAll(subsPurchases);
                }
            }
            convertPurchases(inappPurchases, resultCallback);
        } catch (Exception e){
            ALog.printStackTrace(e);
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        }
    }

    /**
     * First step: keeps only non-empty ids, so ["a", "", "b"] gives inapp products a and b. If
     * nothing is left it reports null at once. Otherwise it creates the accumulator and sends the
     * asynchronous inapp query; the result comes later through collectSubsPurchases, not on
     * return.
     */
    public static void queryInappDetails(BillingClient mPlayStoreBillingClient, List<String> includeListSkuList, final ResultCallback resultCallback) {
        try {
            final List<QueryProductDetailsParams.Product> inappProductList = new ArrayList<>();
            for (String specialSku : includeListSkuList) {
                if (!TextUtils.isEmpty(specialSku)) {
                    inappProductList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(specialSku)
                            .setProductType("inapp")
                            .build()
                    );
                }
            }
            if (inappProductList.isEmpty()) {
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                }
            } else {
                // Query item purchases here，会有回调listener方法
                final List<ProductDetails> inappPurchases = new ArrayList<>();
                QueryProductDetailsParams inParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(inappProductList)
                                .build();
                // includeListSkuList is passed on as the subscription id list, so the same ids are
                // queried again with type "subs".
                mPlayStoreBillingClient.queryProductDetailsAsync(inParams, (billingResult, purchasesResult) -> collectSubsPurchases(inappPurchases, mPlayStoreBillingClient, includeListSkuList, resultCallback, billingResult, purchasesResult));
            }
            // 需要两个步骤，第二步获取完之后再回调，
        } catch (Exception e){
            ALog.printStackTrace(e);
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        }
    }

    /**
     * Completion of the inapp query: merges its details into the accumulator when the response
     * code is 0, then always starts the subscription query, so a failed inapp query does not stop
     * the chain. Continuing the example, if a is found as inapp and b as subs, the final list
     * holds a, then b.
     */
    public static void collectSubsPurchases(List<ProductDetails> inappPurchases, BillingClient mPlayStoreBillingClient, List<String> includeListSubs, ResultCallback resultCallback, BillingResult billingResult, QueryProductDetailsResult purchasesResult) {
        try {
            List<ProductDetails> inappPurchrases = purchasesResult.getProductDetailsList();
            if (billingResult.getResponseCode() == 0) {
                if (inappPurchrases != null && inappPurchrases.size() > 0) {
                    inappPurchases.addAll(inappPurchrases);
                }
            }
            querySubs(mPlayStoreBillingClient, includeListSubs, inappPurchases, resultCallback);
        } catch (Exception e){
            ALog.printStackTrace(e);
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        }
    }

    /**
     * Maps each ProductDetails to an OrderBeanGooglePay in list order. A null or empty input, or a
     * run where every item throws and none is added, gives onResult(null) rather than an empty
     * list.
     */
    public static void convertPurchases(List<ProductDetails> inappPurchases, ResultCallback resultCallback) {
        try {
            if (inappPurchases != null && !inappPurchases.isEmpty()) {
                List<OrderBeanGooglePay> beans = new ArrayList<>();
                for (ProductDetails purchase : inappPurchases) {
                    try {
                        OrderBeanGooglePay orderBean = new OrderBeanGooglePay();
                        orderBean.orderId = purchase.getProductId();
                        orderBean.payType = purchase.getProductType();
                        orderBean.token = purchase.getPurchaseToken();
                        orderBean.signature = purchase.getSignature();
                        orderBean.time = purchase.getPurchaseTime();
                        orderBean.productType = purchase.getProductType();

                        // One-time products take their price fields from the one-time offer; any
                        // other product type is handled as a subscription.
                        if ("inapp".equals(purchase.getProductType())) {
                            ProductDetails.OneTimePurchaseOfferDetails inappDetail = purchase.getOneTimePurchaseOfferDetails();
                            if (inappDetail != null) {
                                orderBean.price = inappDetail.getFormattedPrice();
                                orderBean.currency = inappDetail.getPriceCurrencyCode();
                                orderBean.amount = inappDetail.getPriceAmountMicros();
                                orderBean.priceDesc = inappDetail.getFormattedPrice();
                                orderBean.count = inappDetail.getPriceCurrencyCode();
                            }
                        } else {
                            List<ProductDetails.SubscriptionOfferDetails> subDetails = purchase.getSubscriptionOfferDetails();
                            if (subDetails != null && !subDetails.isEmpty()) {
                                for (int i = 0; i < subDetails.size(); i++) {
                                    ProductDetails.SubscriptionOfferDetails subDetail = subDetails.get(i);
                                    // Only offers without an offer id are read, and only their
                                    // first pricing phase; if several qualify, the last one
                                    // overwrites the earlier values.
                                    if (TextUtils.isEmpty(subDetail.getOfferId())) {
                                        List<ProductDetails.PricingPhase> pricingPhaseList = subDetail.getPricingPhases().getPricingPhaseList();
                                        if (!pricingPhaseList.isEmpty()) {
                                            ProductDetails.PricingPhase pricingPhase = pricingPhaseList.get(0);
                                            orderBean.price = pricingPhase.getFormattedPrice();
                                            orderBean.currency = pricingPhase.getPriceCurrencyCode();
                                            orderBean.amount = pricingPhase.getPriceAmountMicros();
                                            orderBean.priceDesc = pricingPhase.getFormattedPrice();
                                            orderBean.count = pricingPhase.getPriceCurrencyCode();
                                        }
                                    }
                                }
                            }
                        }
                        // An exception while mapping one item is logged and skips just that item;
                        // the rest are still converted.
                        beans.add(orderBean);
                    }catch (Exception e) {
                        ALog.printStackTrace(e);
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onResult(beans.isEmpty() ? null : beans);
                }
            } else {
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                }
            }
        }catch (Exception e) {
            ALog.printStackTrace(e);
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        }
    }

}
