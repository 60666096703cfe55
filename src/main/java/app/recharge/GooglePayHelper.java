/*
 * Runs a purchase through the Play Billing client, for one-time products or subscriptions.
 * createOrder builds a server order on an io thread, and queryPurchases checks existing purchases
 * of the ordered sku. queryProductAndPay then fetches the product details, and launchBillingFlow
 * opens the purchase. Finished purchases reach purchaseListener, then handlePurchase,
 * notifyPurchaseOrder and notifyOrder. The server reply decides whether the purchase is consumed,
 * acknowledged or left alone. collectInappPurchases chains an inapp query, a subs query and
 * restorePurchases to resubmit one leftover purchase. The shared orderNum field links the server
 * order to the billing account id, and connected gates work through runWhenConnected; every
 * outcome is reported to payCallback.
 */
package app.recharge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.tormedex.lib.utils.ALog;
import com.dzorder.bean.OrderBeanGooglePay;
import com.dzorder.bean.OrderNotifyBeanInfo;
import com.dzorder.bean.PublicResBean;
import com.dzorder.constant.RechargeErrType;
import com.dzpay.recharge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import model.PurchaseRecord;
import pay.OrderListener;
import pay.PayCache;
import pay.PayCallback;
import request.OrderRequestHelper;
import store.OrderStore;

/**
 * Each helper owns one billing client, built and connected from its constructor. payWayType from
 * the base class picks the mode: 4 or 6 is subscription mode, and 5 is acknowledged rather than
 * consumed after a successful notify.
 */
public class GooglePayHelper extends BasePayHelper {
    /**
     * Built in initBillingClient. Most entry points report error 41 when it is null, but
     * isSubscriptionSupported, queryPurchases and collectSubsPurchases call it without that check.
     */
    public BillingClient billingClient;

    /**
     * Serves as the context for string resources and OrderStore, and as the host activity that
     * launchBillingFlow opens the purchase over.
     */
    public Activity activity;
    public String orderNum;
    /**
     * The connection state of this helper's own client. It becomes true only on a connect response
     * of 0, and false in the disconnect callback and in disconnect().
     */
    public boolean connected = false;

    /**
     * Field initializers such as purchaseListener run right after super() and before this body, so
     * the listener already exists when initBillingClient passes it to the builder. The connection
     * starts at once with no action, so a successful setup calls payCallback.onBillingReady.
     */
    public GooglePayHelper(Activity mContext, String appId, int payWayType, PayCallback callback) {
        super(mContext, appId, payWayType, callback);
        this.activity = mContext;
        initBillingClient(activity);
    }

    /**
     * 创建订单
     *
     * @param extraMap 参数map
     */
    @Override
    public void createOrder(final String sku, final String rmb, final HashMap extraMap, OrderListener mOnCreateOrderListener) {
        // Status 1 is sent before any check, so even the unsupported-subscription branch reports
        // it before its error 48.
        payCallback.onStatus(1, null);
        // Only subscription mode needs the feature check; a one-time product goes straight on to
        // building the order.
        if (isSubscriptionMode() && !isSubscriptionSupported()) {
            payCallback.onResult(new PublicResBean().error(48, activity.getString(R.string.str_sub_not_support)));
            return;
        }
        //1:创建order
        Single orderInfoObservable = Single.create(new SingleOnSubscribe() {

            @Override
            public void subscribe(SingleEmitter emitter) {
                try {

                    // buildOrder runs on the io thread chosen below. Any exception it throws
                    // becomes onError, which reports status 2 and error 20.
                    PublicResBean publicResBean = buildOrder(sku, rmb, extraMap);

                    emitter.onSuccess(publicResBean);

                } catch (Exception e) {
                    emitter.onError(e);
                    ALog.printStackTrace(e);
                }
            }
        });

        // subscribeOn moves buildOrder onto an io thread, and observeOn delivers onSuccess and
        // onError on the main thread. As a result, every payCallback call from this chain happens
        // on the main thread.
        orderInfoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        payCallback.onStatus(2, null);
                        payCallback.onResult(new PublicResBean().error(20, "下訂單失敗"));

                    }

                    @Override
                    public void onSuccess(Object value) {

                        handleOrderResult((PublicResBean) value);

                    }

                    // A coupon-paid order returns without any callback. A null result or one with
                    // a non-zero errorType reports status 2 and then error 20, and only when
                    // payCallback is non-null. A good order needs pubStatus "0" and the
                    // OrderBeanGooglePay subtype; other statuses are mapped to their own error
                    // results.
                    public void handleOrderResult(PublicResBean value) {//下订单返回
                        if (value != null && value.isCounponPay) {
                            return;
                        }
                        if (value == null || value.errorType != 0) {
                            if (payCallback != null) {
                                payCallback.onStatus(2, value);
                                payCallback.onResult(new PublicResBean().error(20, "下訂單失敗"));
                            }
                        } else {
                            if ("0".equals(value.pubStatus) && value instanceof OrderBeanGooglePay) {
                                OrderBeanGooglePay orderBeanGooglePay = (OrderBeanGooglePay) value;
                                // The order is saved and orderNum set before queryPurchases, so a
                                // later purchase and notify can find this order number.
                                saveOrderInfo(orderBeanGooglePay, extraMap);
                                orderNum = orderBeanGooglePay.orderNum;
                                queryPurchases(orderBeanGooglePay);
                            } else {
                                // Code "10000" needs a non-empty repMsg to give error 30. For
                                // example, pubStatus "10000" with an empty repMsg falls through to
                                // the final branch and reports error 20. In this branch onResult
                                // is sent before onStatus(2), the reverse of the errorType branch
                                // above.
                                if (!TextUtils.isEmpty(value.repMsg) && "10000".equals(value.pubStatus)) {
                                    payCallback.onResult(new PublicResBean().error(30, "你的账号存在异常，如有疑问请与客服联系。", value.repMsg));
                                } else if ("5035".equals(value.pubStatus)) {
                                    payCallback.onResult(new PublicResBean().error(50, "切换套餐失败", value.repMsg));
                                } else if ("3314".equals(value.pubStatus)) {
                                    payCallback.onResult(new PublicResBean().error(61, "", value.repMsg));
                                } else {
                                    payCallback.onResult(new PublicResBean().error(20, "下訂單失敗"));
                                }
                                payCallback.onStatus(2, value);
                            }
                        }
                    }

                });

    }


    /**
     * 开始支付
     */
    public void launchBillingFlow(final ProductDetails productDetails, final String oldSku, final String oldSkuPurchaseToken) {
        // The flow is built inside runWhenConnected, so it runs at once or after a successful
        // reconnect. If the reconnect fails, connectBilling reports error 35 and no flow is
        // launched.
        if (billingClient == null) {
            payCallback.onResult(new PublicResBean().error(41, activity.getString(R.string.str_billing_client_null)));
            return;
        }
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                // A single-entry list, and productDetails must be non-null because its product
                // type is read below.
                List productDetailsParamsList = new ArrayList<>();

                BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);
                // Non-inapp products take the first subscription offer. If that list is null or
                // empty, no offer is set on the params.
                if (!"inapp".equals(productDetails.getProductType())) {
                    List<ProductDetails.SubscriptionOfferDetails> offerList = productDetails.getSubscriptionOfferDetails();
                    if (offerList != null && !offerList.isEmpty()) {
                        ProductDetails.SubscriptionOfferDetails offer = offerList.get(0);
                        productParams.setOfferToken(offer.getOfferToken());
                    }

                }
                productDetailsParamsList.add(productParams.build());

                BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                billingFlowParamsBuilder.setObfuscatedAccountId(orderNum)
                        .setProductDetailsParamsList(productDetailsParamsList);

                // A subscription change is requested only in subscription mode with a non-empty
                // old purchase token. Otherwise the purchase is a plain new one.
                if (isSubscriptionMode() && !TextUtils.isEmpty(oldSkuPurchaseToken)) {

                    BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldSkuPurchaseToken)
                            .build();
                    billingFlowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams);
                }
                // Launch the billing flow
                BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
                // The return value is not read. The outcome arrives later, asynchronously, through
                // purchaseListener.
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        });
    }

    /**
     * purchase回调成功后处理
     *
     * @param purchase
     */
    public final void handlePurchase(Purchase purchase) {
        // A null purchase is ignored without any callback.
        if (purchase == null) {
            return;
        }
        ALog.d("GooglePayHelperV3:: " + " recentGPAId =" + PayCache.recentGPAId + ";   purchase.getOrderId()::" + purchase.getOrderId());

        // PayCache.recentGPAId is accessed as a static field and remembers only the last handled
        // order id. A repeated delivery of that same purchase is dropped. Because only one id is
        // kept, a sequence A, B, A would handle A twice.
        if (TextUtils.equals(purchase.getOrderId(), PayCache.recentGPAId)) {
            return;
        }
        // The id is recorded before the notify starts, so a duplicate arriving while the request
        // is in flight is also dropped. restorePurchases calls notifyPurchaseOrder directly and
        // does not pass through this check.
        PayCache.recentGPAId = purchase.getOrderId();//保证相同订单不再重复调用
        // Despite its name, orderId holds the purchase's original JSON. It is sent as resultInfo
        // together with the signature.
        String orderId = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        String obfuscatedAccountId = "";
        if (accountIdentifiers != null) {
            obfuscatedAccountId = accountIdentifiers.getObfuscatedAccountId();
        }
        //以GP返回的obfuscatedAccountId覆盖
        if (!TextUtils.isEmpty(obfuscatedAccountId)) {
            // The account id set at launch takes priority over whatever orderNum holds now, so the
            // notify goes to the order the purchase was actually made for.
            orderNum = obfuscatedAccountId;
        }
        // Without the purchase JSON nothing is sent to the server, and error 33 is reported
        // instead.
        if (TextUtils.isEmpty(orderId)) {
            payCallback.onResult(new PublicResBean().error(33, "谷歌訂單返回失敗，請重試"));
        } else {
            ALog.d("GooglePayHelperV3:: " + " handlePurchase " + purchase.getOriginalJson() + "   Signature::" + purchase.getSignature());
            notifyPurchaseOrder(orderId, signature, purchase);
        }
    }


    /**
     * Builds a one-entry list whose map holds the order number, result "1", the purchase JSON and
     * its signature. When orderNum is empty, for example on a new helper that had no account id,
     * the number comes from OrderStore.getLastOrderNum.
     */
    public final void notifyPurchaseOrder(String orderId, String signature, final Purchase purchase) {

        ArrayList<HashMap> resultInfoList = new ArrayList<>();
        String notifyOrderNum = orderNum;
        if (TextUtils.isEmpty(notifyOrderNum)) {
            notifyOrderNum = OrderStore.getInstance(activity).getLastOrderNum();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNum", notifyOrderNum);
        map.put("result", String.valueOf(1));
        map.put("resultInfo", orderId);
        map.put("dataSignature", signature);
        resultInfoList.add(map);
        notifyOrder(resultInfoList, purchase);
    }


    /**
     * 通知订单后台
     */
    public final void notifyOrder(final ArrayList orders, final Purchase purchase) {
        // Status 4 marks the start of the server notify; the request itself runs on an io thread,
        // and its reply is handled on the main thread.
        logMessage("订单通知开始 =" + payCallback);
        payCallback.onStatus(4, null);
        Single orderInfoObservable = Single.create(new SingleOnSubscribe() {

            @Override
            public void subscribe(SingleEmitter emitter) {
                try {

                    OrderRequestHelper orderRequestHelper = OrderRequestHelper.getInstance(activity);

                    // The server call runs on the io thread. Any exception it throws reaches
                    // onError and becomes error 51.
                    emitter.onSuccess(orderRequestHelper.notifyOrder(appId, 1, orders, 3, payWayType));
                } catch (Exception e) {
                    emitter.onError(e);
                    ALog.printStackTrace(e);
                }
            }
        });

        orderInfoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On this path the purchase is neither consumed nor acknowledged. It still
                        // has state 1 and is unacknowledged, so restorePurchases can pick it up
                        // later.
                        payCallback.onResult(new PublicResBean().error(51, "服務連接超時,請稍後重試"));
                    }

                    @Override
                    public void onSuccess(Object value) {
                        handleNotifyResult((OrderNotifyBeanInfo) value);

                    }

                    // value.result is only logged, and the decision rests on pubStatus. "0"
                    // finishes the purchase, saves it and reports status 5 and then the value.
                    // "5033" finishes it with operate 2 and returns without onResult(value). Any
                    // other status reports status 6 and the value with errorDesc set.
                    public void handleNotifyResult(OrderNotifyBeanInfo value) {

                        if (TextUtils.equals("1", value.result)) {
                            logMessage("订单通知完成-成功");
                        } else {
                            logMessage("订单通知完成-失败@result:" + value.result);
                        }

                        ALog.d("GooglePayHelperV3:: " + " 响应数据：" + value.toString());

                        // The acknowledge or consume is started before the store save and
                        // onResult. Its reply comes later through the listener, so onResult(value)
                        // is normally sent first. Operate 3 only logs on success.
                        if (TextUtils.equals(value.pubStatus, "0")) {
                            ALog.d("GooglePayHelperV3:: " + " Signature verification Success for sku " + purchase.getProductId());
                            if (isSubscriptionMode()) {
                                consumeVip(purchase, null, 3);
                            } else if (payWayType == 5) {
                                consumeVip(purchase, null, 3);
                            } else {
                                consumeInapp(purchase, null, 3);
                            }

                            // The stored purchase order id is what restorePurchases and
                            // queryPurchases check with OrderStore.contains.
                            OrderStore.getInstance(activity).save(purchase.getOrderId());//订单存储
                            payCallback.onStatus(5, value);
                        } else {

                            // With operate 2, the success listener reports error 44, which stands
                            // in for the normal onResult here.
                            if (TextUtils.equals(value.pubStatus, "5033")) {
                                if (isSubscriptionMode()) {
                                    consumeVip(purchase, null, 2);
                                } else if (payWayType == 5) {
                                    consumeVip(purchase, null, 2);
                                } else {
                                    consumeInapp(purchase, null, 2);
                                }


                                return;
                            }

                            // The purchase is left unconsumed and unacknowledged, so a later
                            // restore can send it to the server again.
                            value.errorDesc = activity.getString(R.string.str_check_order_fail);
                            ALog.d("GooglePayHelperV3:: " + " Purchase signature verification FAILED for sku " + purchase.getProductId());
                            payCallback.onStatus(6, value);
                        }


                        payCallback.onResult(value);

                    }
                });

    }

    /**
     * This call is sent immediately and does not wait for the connection. When the purchase state is not 1,
     * nothing is sent and the listener never fires, so consumeVip reports nothing.
     */
    public void consumePurchase(Purchase purchase, AcknowledgePurchaseResponseListener billingResultListener) {
        // A null client reports error 41, and the listener is never called.
        if (billingClient == null) {
            payCallback.onResult(new PublicResBean().error(41, activity.getString(R.string.str_billing_client_null)));
            return;
        }
        if (purchase.getPurchaseState() == 1) {
            AcknowledgePurchaseParams consumeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            // Acknowledging records the purchase as acknowledged but does not consume it; only
            // consumeAsync consumes a purchase.
            billingClient.acknowledgePurchase(consumeParams, billingResultListener);
        }
    }


    /**
     * 消耗商品
     */
    public void consumeAsync(final Purchase purchase, final ConsumeResponseListener billingResultListener) {
        // Unlike consumePurchase, this method waits for a connection through runWhenConnected. In
        // the state-not-1 branch the listener is never called, so consumeRestored and consumeInapp
        // report nothing of their own there.
        if (billingClient == null) {
            payCallback.onResult(new PublicResBean().error(41, activity.getString(R.string.str_billing_client_null)));
            return;
        }
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                if (purchase.getPurchaseState() == 1) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

                    billingClient.consumeAsync(consumeParams, billingResultListener);
                } else {
                    // A purchase in a state other than 1 cannot be consumed and is reported as error
                    // 47.
                    payCallback.onResult(new PublicResBean().error(47, activity.getString(R.string.str_order_fail)));
                }
            }
        });

    }


    /**
     * 查询商品详情
     */
    public void querySkuDetails(final List products, final BillingQueryHelper.ResultCallback callback) {
        // A null client or a null or empty product list answers the callback with null and issues
        // no query. Otherwise the query goes to BillingQueryHelper.
        if (billingClient == null || products == null || products.isEmpty()) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        BillingQueryHelper.queryInappSafe(billingClient, products, callback);
    }

    /**
     * 查询商品详情
     */
    public void querySkuDetailsAsync(final List products, final ProductDetailsResponseListener listener) {
        // The list must hold QueryProductDetailsParams.Product entries, as queryProductAndPay
        // builds them. It is passed through unchanged, and the listener receives the library's
        // reply directly.
        if (billingClient == null) {
            payCallback.onResult(new PublicResBean().error(41, activity.getString(R.string.str_billing_client_null)));
            return;
        }
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(products)
                                .build();
                billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
            }
        });

    }


    /**
     * 连接google，连接成功后执行action
     */
    public final void connectBilling(final Runnable action) {
        // Each call starts a new connection with its own listener. On response 0, connected is set
        // before the action runs, so calls the action makes through runWhenConnected run at once.
        // A null action means the constructor path, which calls onBillingReady. Any other code
        // reports error 35 and the action is dropped.
        if (billingClient == null) {
            payCallback.onResult(new PublicResBean().error(41, activity.getString(R.string.str_billing_client_null)));
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    connected = true;
                    if (action != null) {
                        action.run();
                    } else {
                        payCallback.onBillingReady();
                    }
                } else {
                    payCallback.onResult(new PublicResBean().error(35, activity.getString(R.string.str_fail_google_init)));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag is cleared here. The client was built with auto service
                // reconnection, but connected stays false until a later connectBilling succeeds,
                // so the next runWhenConnected starts the connection again.
                connected = false;
                ALog.d("GooglePayHelperV3:: " + " Billing service disconnected, auto-reconnect enabled");
            }
        });
    }

    /**
     * 查询消费商品及订阅
     */
    @Override
    public void collectInappPurchases(final OrderListener callback) {
        // The chain is an inapp query, then collectSubsPurchases, then restorePurchases, all
        // sharing one list. A failed or empty inapp query still goes on to the subs query with
        // whatever the list holds.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                List<PurchaseRecord> list = new ArrayList<>();
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build();

                billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {
                        if (billingResult.getResponseCode() == 0 && purchaseList.size() > 0) {
                            for (Purchase purchase : (List<Purchase>) purchaseList) {
                                // Type 0 marks an inapp record, which consumeRestored later
                                // consumes.
                                list.add(new PurchaseRecord(purchase, 0));
                            }
                        }
                        collectSubsPurchases(list);
                    }
                });
            }
        });
    }

    /**
     * The client is used directly. This relies on the connection set up by the
     * collectInappPurchases step that calls it.
     */
    public final void collectSubsPurchases(final List<PurchaseRecord> list) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType("subs")
                .build();

        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {
                if (billingResult.getResponseCode() == 0 && purchaseList.size() > 0) {
                    for (Purchase purchase : (List<Purchase>) purchaseList) {
                        // Type 1 marks a subscription record, which consumeRestored later
                        // acknowledges.
                        list.add(new PurchaseRecord(purchase, 1));
                    }
                }
                restorePurchases(list);
            }
        });
    }

    /**
     * For example, with records [inapp acknowledged, inapp state 1 unacknowledged, subs state 1
     * unacknowledged], the second record is processed and the subs record waits for a later call.
     * An empty list reports error 43 with the "2" message. A list with no eligible record reports
     * error 43 with the "1" message.
     */
    public final void restorePurchases(List<PurchaseRecord> records) {

        // Only the first record purchased (state 1) and not acknowledged is restored, and the method
        // returns after it. Inapp records are added before subs records, so an inapp purchase is
        // always picked first. Call again to restore the next one.
        if (records.size() > 0) {
            // 处理第一条已购买且未确认的记录
            for (int i = 0; i < records.size(); i++) {
                PurchaseRecord it = records.get(i);
                Purchase purchase = it.getPurchase();
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    String orderId = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                    String obfuscatedAccountId = "";
                    if (accountIdentifiers != null) {
                        obfuscatedAccountId = accountIdentifiers.getObfuscatedAccountId();
                    }
                    //以GP返回的obfuscatedAccountId覆盖
                    if (!TextUtils.isEmpty(obfuscatedAccountId)) {
                        // As in handlePurchase, the account id stored on the purchase picks the
                        // order number used for the notify.
                        orderNum = obfuscatedAccountId;
                    }
                    if (TextUtils.isEmpty(orderId)) {
                        payCallback.onResult(new PublicResBean().error(33, "恢復訂單失敗，請重試"));
                        return;
                    }
                    //先在本地从购买完成列表中查找购买记录，如果有通知消耗并提示，如果没用，通知订单平台
                    if (OrderStore.getInstance(activity).contains(purchase.getOrderId())) {
                        // it.type decides the finishing step: 1 acknowledges and any other value
                        // consumes. The message is put in front of the result text.
                        consumeRestored(purchase, it.type, "服务端已确认过订单,");
                        return;
                    }
                    ALog.d("GooglePayHelperV3:: " + " restorePay:" + purchase.getOriginalJson() + "   Signature::" + purchase.getSignature());
                    // Calling the notify directly bypasses the recentGPAId check in
                    // handlePurchase, so a purchase handled earlier in this session can still be
                    // resubmitted.
                    notifyPurchaseOrder(orderId, signature, purchase);
                    return;
                }
            }

            payCallback.onResult(new PublicResBean().error(43, "没有需要恢复购买的订单1"));
        } else {
            payCallback.onResult(new PublicResBean().error(43, "没有需要恢复购买的订单2"));
        }
    }

    /**
     * 消耗商品
     *
     * @param purchase
     * @param type     the record's type: 0 inapp is consumed, 1 subs is acknowledged
     * @param msg      消耗并提示
     */
    public final void consumeRestored(final Purchase purchase, int type, final String msg) {
        // A null client reports error 41, with msg put in front of the order-fail string.
        if (billingClient == null) {
            ALog.d("GooglePayHelperV3:: " + "  billingClient null");
            payCallback.onResult(new PublicResBean().error(41, msg + activity.getString(R.string.str_order_fail)));
            return;
        }
        // One listener serves both branches and reports error 58 with sub-code 0 on success. On
        // failure it uses the billing response code, in both cases with msg in front. For example,
        // a failed acknowledge with code 6 gives error(58, 6, msg + fail text).
        final ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                // Handle consume response
                if (billingResult.getResponseCode() == 0) {
                    ALog.d("GooglePayHelperV3:: " + "  消耗成功： " + purchaseToken);
                    payCallback.onResult(new PublicResBean().error(58, 0, msg + "消耗成功"));
                } else {
                    ALog.d("GooglePayHelperV3:: " + "  消耗失败： " + billingResult.getResponseCode());
                    payCallback.onResult(new PublicResBean().error(58, billingResult.getResponseCode(), msg + "消耗失败"));
                }
            }
        };
        if (type == 1) {
            consumePurchase(purchase, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    // The acknowledge reply carries no token, so the purchase's own token is
                    // passed on to keep the consume listener's signature.
                    listener.onConsumeResponse(billingResult, purchase.getPurchaseToken());
                }
            });
        } else {
            consumeAsync(purchase, listener);
        }
    }

    /**
     * 消耗订阅
     *
     * @param purchase 已购
     */
    public final void consumeVip(final Purchase purchase, final OrderBeanGooglePay orderBeanGooglePay, final int operate) {

        // With operate 1 the flow goes on to queryProductAndPay for subs whether or not the
        // acknowledge succeeds. Operate 2 reports error 44 on success, any other value only logs,
        // and a failure with any operate other than 1 reports error 49. If the purchase state is
        // not 1, consumePurchase sends nothing and none of this runs.
        consumePurchase(purchase, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    ALog.d("GooglePayHelperV3:: " + " VIP订阅消耗成功！！");
                    if (operate == 1) {//主动支付消耗之后，再次购买
                        queryProductAndPay(orderBeanGooglePay, "subs");
                    } else if (operate == 2) {//自动通知消耗之后，提示已消耗
                        payCallback.onResult(new PublicResBean().error(44, activity.getString(R.string.str_fail_consum_done)));
                    } else {
                        ALog.d("GooglePayHelperV3:: " + " 消耗成功：：");
                    }
                } else {
                    if (operate == 1) {//主动消耗时，查询后消耗Vip失败 ，直接付款
                        queryProductAndPay(orderBeanGooglePay, "subs");
                    } else {
                        payCallback.onResult(new PublicResBean().error(49, "消耗VIP失敗,請重試"));
                    }
                }
            }
        });
    }

    /**
     * With operate 1 the purchase flow continues only after a successful consume. Operate 2
     * reports error 44, operate 3 only logs, and any failure reports error 34 whatever the
     * operate.
     */
    public final void consumeInapp(final Purchase purchase, final OrderBeanGooglePay orderBeanGooglePay, final int operate) {//operate:1 主动消耗；2：自动通知消耗

        if (billingClient == null) {
            payCallback.onResult(new PublicResBean().error(41, activity.getString(R.string.str_billing_client_null)));
            return;
        }
        consumeAsync(purchase, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == 0) {
                    if (operate == 1) {
                        ALog.d("GooglePayHelperV3:: " + " 消耗成功：：" + purchaseToken + "   继续购买流程");
                        queryProductAndPay(orderBeanGooglePay, "inapp");
                    } else if (operate == 2) {
                        payCallback.onResult(new PublicResBean().error(44, activity.getString(R.string.str_fail_consum_done)));
                    } else {
                        ALog.d("GooglePayHelperV3:: " + " 消耗成功：：" + purchaseToken);
                    }
                } else {
                    ALog.d("GooglePayHelperV3:: " + " 消耗失败： " + billingResult.getResponseCode());
                    payCallback.onResult(new PublicResBean().error(34, "消耗商品失敗,請重試"));
                }
            }
        });
    }


    /**
     * @param orderBeanGooglePay 当前订单
     */
    public final void queryPurchases(final OrderBeanGooglePay orderBeanGooglePay) {
        // Subscription mode queries "subs" only when the feature is supported and otherwise
        // reports error 48. Any other mode queries "inapp".
        String productType = "inapp";
        if (isSubscriptionMode()) {
            if (isSubscriptionSupported()) {
                productType = "subs";
            } else {
                payCallback.onResult(new PublicResBean().error(48, "不支持訂閱"));
                return;
            }
        }
        // 查询购买记录
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build();

        final String finalProductType = productType;

        // This query is issued on the client as it stands, not through runWhenConnected. A
        // response other than 0 reports error 33 and starts no payment.
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {


                if (billingResult.getResponseCode() == 0) {
                    if (purchases.size() > 0) {
                        for (int i = 0; i < purchases.size(); i++) {
                            Purchase purchase = (Purchase) purchases.get(i);
                            ALog.d("GooglePayHelperV3:: " + "  queryPurchases:" + purchase.getOriginalJson() + "   Signature::" + purchase.getSignature());

                            // Only purchases that contain the ordered sku and have state 1
                            // block a new payment. A matching purchase already in OrderStore does
                            // not stop the loop, so payment proceeds after it.
                            if (purchase.getProducts().contains(orderBeanGooglePay.sku)
                                    && purchase.getPurchaseState() == 1) {
                                // An acknowledged match is finished with operate 1, and its
                                // listener restarts payment. The return stops the loop at the
                                // first such match, so this method does not call
                                // queryProductAndPay itself.
                                if (purchase.isAcknowledged()) {//是否已消耗
                                    if (isSubscriptionMode()) {
                                        consumeVip(purchase, orderBeanGooglePay, 1);
                                    } else {
                                        consumeInapp(purchase, orderBeanGooglePay, 1);
                                    }
                                    ALog.d("GooglePayHelperV3:: " + " 当前商品服务端已消耗 payWayType=" + payWayType);
                                    return;
                                }
                                ALog.d("GooglePayHelperV3:: " + " queryPurchases 当前商品服务端未消耗");
                                // For example, a match with state 1 that is unacknowledged and
                                // unknown to OrderStore blocks payment. It reports error 49 in
                                // subscription mode and error 42 otherwise.
                                if (!OrderStore.getInstance(activity).contains(purchase.getOrderId())) {
                                    if (isSubscriptionMode()) {
                                        payCallback.onResult(new PublicResBean().error(49, activity.getString(R.string.str_order_fail)));
                                    } else {
                                        payCallback.onResult(new PublicResBean().error(42, activity.getString(R.string.str_order_fail)));
                                    }
                                    return;
                                }
                            }
                        }
                        // Reached only when the loop finds no blocking match.
                        queryProductAndPay(orderBeanGooglePay, finalProductType);
                        ALog.d("GooglePayHelperV3:: " + "  queryPurchases: recharge");
                    } else {
                        queryProductAndPay(orderBeanGooglePay, finalProductType);
                        ALog.d("GooglePayHelperV3:: " + " 没有未消耗商品");
                    }
                } else {
                    payCallback.onResult(new PublicResBean().error(33, "訂單返回失敗，請重試"));
                }

            }
        });

    }

    /**
     * A null client reports error 41. A null order bean returns silently, with no status sent.
     */
    public void queryProductAndPay(final OrderBeanGooglePay orderBeanGooglePay, final String productType) {
        if (billingClient == null) {
            payCallback.onResult(new PublicResBean().error(41, activity.getString(R.string.str_billing_client_null)));
            return;
        }
        if (orderBeanGooglePay == null) {
            return;
        }

        // Status 3 carries the order bean and is sent before the product query.
        payCallback.onStatus(3, orderBeanGooglePay);

        final String sku = orderBeanGooglePay.sku;
        final String oldSku = orderBeanGooglePay.oldSku;
        final String oldSkuPurchaseToken = orderBeanGooglePay.oldSkuPurchaseToken;

        List skuList = new ArrayList<>();
        skuList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(productType)
                .build());

        // orderNum is set again here because this method is also reached from consume listeners
        // after orderNum may have been overwritten by a purchase's account id.
        orderNum = orderBeanGooglePay.orderNum;

        querySkuDetailsAsync(skuList, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult skuDetailsResult) {
                List<ProductDetails> skuDetailsList = skuDetailsResult.getProductDetailsList();
                if (billingResult.getResponseCode() == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
                    // Only the first product detail is used, since the query asked for a single
                    // product id.
                    launchBillingFlow(skuDetailsList.get(0), oldSku, oldSkuPurchaseToken);
                } else {
                    ALog.d("GooglePayHelperV3:: " + " 查询失败");
                    // A response of 0 with an empty or null detail list still ends up here.
                    // reportError(0, 1) then reports the item-not-exist error 20.
                    reportError(billingResult.getResponseCode(), 1, billingResult.getDebugMessage());
                }
            }
        });
    }

    /**
     * 判断当前充值是否为订阅模式
     */
    public boolean isSubscriptionMode() {
        // Only payWayType 4 and 6 count as subscription mode. Type 5 takes the one-time path here,
        // even though notifyOrder acknowledges it instead of consuming it.
        return payWayType == 4 || payWayType == 6;
    }

    /**
     * 检查设备是否支持订阅功能（返回码 0 表示支持，其他表示不支持）
     */
    public boolean isSubscriptionSupported() {
        // 检查是否支持支持订阅功能
        int responseCode = billingClient.isFeatureSupported("subscriptions").getResponseCode();

        // Any non-zero code is logged and treated as unsupported.
        if (responseCode != 0) {
            ALog.d("GooglePayHelperV3:: " + " areSubscriptionsSupported() got an error response: " + responseCode);
        }

        return responseCode == 0;
    }

    /**
     * When connected, the action runs at once on the caller's thread. Otherwise it runs inside the
     * setup callback, or not at all if setup fails. Each call while disconnected calls
     * startConnection again with its own action.
     */
    public final void runWhenConnected(final Runnable action) {
        if (connected) {
            action.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            connectBilling(action);
        }
    }

    @Override
    public void disconnect() {
        // The flag is cleared even when the client is null. A later runWhenConnected reconnects
        // the same client.
        if (billingClient != null) {
            billingClient.endConnection();
        }
        connected = false;
    }

    /**
     * Pending purchases are enabled for one-time products and prepaid plans, so purchases in a
     * state other than 1 can reach purchaseListener. There they are reported as error 47.
     */
    public final void initBillingClient(Context context) {
        PendingPurchasesParams.Builder pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .enablePrepaidPlans();
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseListener)
                .enablePendingPurchases(pendingPurchasesParams.build())
                .enableAutoServiceReconnection()
                .build();
        // A null action makes the successful setup call onBillingReady instead of running any
        // work.
        connectBilling(null);
    }

    /**
     * Codes 1 and 7 are the library's USER_CANCELED and ITEM_ALREADY_OWNED, mapped to errors 36
     * and 47. Code 0 with a null list falls to the final branch. For example, it records orderNum
     * as failed and calls reportError(0, 2), which reports error 38 with the "(10001)" prefix.
     */
    public final PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Each purchase in the batch is handled separately. Any whose state is not 1
                    // reports error 47 without being notified.
                    if (purchase.getPurchaseState() == 1) {
                        handlePurchase(purchase);
                    } else {
                        payCallback.onResult(new PublicResBean().error(47, billingResult.getResponseCode(), "訂單待處理,請稍後重試"));
                    }
                }
            } else if (billingResult.getResponseCode() == 1) {
                payCallback.onResult(new PublicResBean().error(36, billingResult.getResponseCode(), activity.getString(R.string.str_fail_google_cannel)));
            } else if (billingResult.getResponseCode() == 7) {
                payCallback.onResult(new PublicResBean().error(47, billingResult.getResponseCode(), activity.getString(R.string.str_google_pending)));
            } else {
                if (activity != null) {
                    // The failed order is recorded under whatever orderNum holds now, which may be
                    // null if no order was created.
                    OrderStore.getInstance(activity).recordFailedOrder(orderNum);
                }
                reportError(billingResult.getResponseCode(), 2, billingResult.getDebugMessage());
                ALog.d("GooglePayHelperV3:: " + " " + billingResult.getResponseCode() + "--          --" + billingResult.getDebugMessage() + "--          --" + billingResult.toString());
            }
        }
    };

    /**
     * Type 1 is the product-detail query path. There, code 0 means the product was not found and
     * gets its own message under error 20, while other codes give error 20 with the "(10000)"
     * prefix. Any other type gives error 38 with the "(10001)" prefix. For example, reportError(3,
     * 2, m) reports error(38, 3, "(10001)" + text for 3, m).
     */
    public final void reportError(int responseCode, int type, String debugMessage) {
        String codeMsg = "";
        int error_code = 20;
        if (type == 1) {
            if (responseCode == 0) {
                payCallback.onResult(new PublicResBean().error(20, responseCode, "(10000)" + activity.getString(R.string.str_fail_purchase_item_not_exist), debugMessage));
                return;
            }
            error_code = 20;
            codeMsg = "(10000)";
        } else {
            error_code = 38;
            codeMsg = "(10001)";
        }
        // RechargeErrType turns the response code into readable text, and the debug message is
        // passed along as a separate field.
        payCallback.onResult(new PublicResBean().error(error_code, responseCode, codeMsg + RechargeErrType.getGoogleFailCodeStr(activity, responseCode), debugMessage));
    }

}
