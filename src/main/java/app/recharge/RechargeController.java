/*
 * Drives one recharge attempt. startPay reads the order id and pay-way type from the params map,
 * picks a GooglePayHelper flow by the pay type derived from the order id, and wires that helper's
 * PayListener back into this controller. Results from the helper come back through handleResult,
 * which either turns them into a report or, for certain error types, asks the user to retry in a
 * modal dialog. reportResult turns each outcome into a ReportData with a status code and passes it
 * to the PayCallback. The payment helper, the current dialog, the retry flag and the order id are
 * state shared across these calls; release disconnects the helper and clears it.
 */
package app.recharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tormedex.lib.utils.ALog;
import com.dzorder.bean.OrderBase;
import com.dzorder.bean.OrderNotifyBeanInfo;
import com.dzorder.bean.PublicResBean;
import com.dzpay.recharge.R;

import order.EmailConf;
import pay.PayCallback;
import pay.PayListener;
import pay.ReportData;
import user.UserHelper;
import utils.DoubleClickUtils;
import utils.JsonUtils;
import utils.PayUtils;

import java.util.HashMap;

/**
 * RechargeController.
 * 充值控制类
 *
 */
public class RechargeController {

    public Context context;
    /**
     * Defaults to 1; startPay replaces it with the parsed "pay_way_type" param and falls back to 1
     * when that is missing or not a number.
     */
    public int payWayType = 1;
    public AbstractPayHelper payment = null;//第三方支付对象
    public PayCallback callback;
    /**
     * Bound to the main looper so that showDialog can re-post itself when it is called from a
     * background thread.
     */
    public Handler handler;
    /**
     * The dialog currently shown, or null; showDialog, dismissDialog and both dialog buttons
     * replace or clear it.
     */
    public AlertDialog dialog;
    /**
     * Last value passed to startPay; retry dialogs call startPay again with this same value, and
     * showRetryDialog is skipped when it is true.
     */
    public boolean retry;
    public HashMap params;
    /**
     * Read from params on each startPay and appended in parentheses to the result description.
     */
    public String orderId;
    public DismissListener dismissListener;

    /**
     * RechargeController.
     * 充值控制类
     *
     * @param context           context
     * @param callback          callback
     * @param params            params
     * @param dismissListener   dismiss
     */
    public RechargeController(Context context, PayCallback callback, HashMap params, DismissListener dismissListener) {
        // The context must be an Activity, because startPay and showDialog both cast it.
        this.context = context;
        this.params = params;
        this.dismissListener = dismissListener;
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Notifies the dismiss listener before closing the dialog; it runs after success and failure
     * reports but not for codes 3 and 4.
     */
    public final void dismissDialog() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public AbstractPayHelper getPayment(){
        return payment;
    }

    /**
     * Routes a result from the pay helper and always returns true, which onInterceptResult passes
     * back to the helper.
     */
    public final boolean handleResult(final PublicResBean result) {
        if (result != null) {
            // With errorType 0 and a notify bean, result "1" is reported as success (code 0) and
            // any other value, such as "0", as failure (code 1); every other case goes to the
            // retry check below.
            if (result.errorType == 0 && result instanceof OrderNotifyBeanInfo) {
                OrderNotifyBeanInfo notify = (OrderNotifyBeanInfo) result;
                if (TextUtils.equals("1", notify.result)) {
                    reportResult(0, notify);
                } else {
                    reportResult(1, result);
                }
            } else {
                // Error types 20 and 33 offer a retry dialog; because errorType here is 20 or 33,
                // the message shown is result.errorDesc. Retry reruns startPay with the stored
                // retry flag, and cancel reports the failure.
                if (20 == result.errorType || 33 == result.errorType) {
                    String failRetry = context.getString(R.string.str_fail_retey);
                    showDialog(36 != result.errorType ? result.errorDesc : failRetry, new DialogListener() {
                        @Override
                        public void onCancel() {
                            reportResult(1, result);
                        }

                        @Override
                        public void onRetry() {
                            startPay(retry);
                        }
                    });
                } else {
                    reportResult(1, result);
                }
            }
        } else {
            // A null result is reported as a failure of type 23.
            PublicResBean resBean = new PublicResBean();
            resBean.error(23, "result null 充值失败");
            reportResult(1, resBean);
        }
        return true;
    }

    /**
     * Maps an outcome to a ReportData and the callback: 0 is success with code 200, 1 is failure
     * with 400, 3 gives 204 and 4 gives 309. Codes 0 and 1 also dismiss the dialog even when
     * callback is null; 3 and 4 leave it open, and any other code does nothing.
     */
    public final void reportResult(final int resultCode, Object o) {
        final ReportData data = new ReportData(params);
        switch (resultCode) {
            case 0:
                if (callback != null) {
                    String more_desc = "";
                    if (o != null && o instanceof OrderNotifyBeanInfo) {
                        final OrderNotifyBeanInfo paySuccessInfo = (OrderNotifyBeanInfo) o;
                        // Success extras are added only when present: the voucher fields need both
                        // a unit and a positive count, and the red-envelope JSON needs all six
                        // checked text fields to be non-empty.
                        if (!TextUtils.isEmpty(paySuccessInfo.vUnit) && paySuccessInfo.vouchers > 0) {
                            data.params.put("v_unit", paySuccessInfo.vUnit);
                            data.params.put("voucher", paySuccessInfo.vouchers + "");
                        }
                        if (!TextUtils.isEmpty(paySuccessInfo.productId)) {
                            data.params.put("productId", paySuccessInfo.productId);
                        }
                        if (paySuccessInfo.thisSum > 0) {
                            data.params.put("recharge_this_time_sum", paySuccessInfo.thisSum + "");
                        }
                        if (!TextUtils.isEmpty(paySuccessInfo.rUnit) && paySuccessInfo.remain > 0) {
                            data.params.put("price_unit", paySuccessInfo.rUnit);
                            data.params.put("remain_sum", paySuccessInfo.remain + "");
                            if (paySuccessInfo.thisVouchers > 0) {
                                data.params.put("recharge_this_time_vouchers_sum", paySuccessInfo.thisVouchers + "");
                            } else {
                                data.params.put("recharge_this_time_vouchers_sum", "");
                            }

                            if (!TextUtils.isEmpty(paySuccessInfo.accounTips)
                                    && !TextUtils.isEmpty(paySuccessInfo.cashAccount)
                                    && !TextUtils.isEmpty(paySuccessInfo.marketTips)
                                    && !TextUtils.isEmpty(paySuccessInfo.shareUrl)
                                    && !TextUtils.isEmpty(paySuccessInfo.shareTitle)
                                    && !TextUtils.isEmpty(paySuccessInfo.shareDes)) {
                                // shareTips goes into the map as well, although the condition
                                // above does not require it.
                                HashMap paySuccessMaps = new HashMap<>();
                                paySuccessMaps.put("accounTips", paySuccessInfo.accounTips);
                                paySuccessMaps.put("cashAccount", paySuccessInfo.cashAccount);
                                paySuccessMaps.put("marketTips", paySuccessInfo.marketTips);

                                paySuccessMaps.put("shareUrl", paySuccessInfo.shareUrl);
                                paySuccessMaps.put("shareTitle", paySuccessInfo.shareTitle);
                                paySuccessMaps.put("shareDes", paySuccessInfo.shareDes);
                                paySuccessMaps.put("shareTips", paySuccessInfo.shareTips);

                                String give_red_envelopes_json = JsonUtils.toJson(paySuccessMaps);
                                data.params.put("give_red_envelopes_json", give_red_envelopes_json);
                                data.params.put("order_notify_maps", paySuccessInfo.mapsString);
                            }
                        }
                        data.params.put("ORDER_PAYWAY_TYPE", paySuccessInfo.payWayType);
                        if (!TextUtils.isEmpty(paySuccessInfo.secondShowUrl)) {
                            data.params.put("second_recharge_show_url", paySuccessInfo.secondShowUrl);
                        }

                        more_desc = paySuccessInfo.errorDesc;
                        EmailConf emailConf = paySuccessInfo.emailConf;
                        if (emailConf != null && emailConf.award > 0) {
                            data.params.put("email_award", paySuccessInfo.emailConf.award + "");
                            data.params.put("actSourceId", paySuccessInfo.emailConf.actSourceId + "");
                            data.params.put("layerId", paySuccessInfo.emailConf.layerId);
                        } else {
                            data.params.put("email_award", "");
                        }
                    }
                    // Appends the order id, so desc "ok" with orderId "A1" gives "ok(A1)", and an
                    // empty desc gives "(A1)".
                    if (!TextUtils.isEmpty(orderId)) {
                        more_desc = (!TextUtils.isEmpty(more_desc) ? more_desc : "") + "(" + orderId + ")";
                    }
                    if (!TextUtils.isEmpty(more_desc)) {
                        data.params.put("more_desc", more_desc);
                    }
                    data.code = 200;
                    callback.onPayResult(data);
                }
                dismissDialog();
                break;

            case 1:
                PublicResBean errorBean = null;
                // Defaults reported when o is not a PublicResBean: error type 23 and code 9999.
                int errorType = 23;
                int gError = 9999;
                String googleDesc = "";
                String errorDesc = "";
                String descStr = null;
                // Classifies the failure and may change the bean's errorType in place. A bean with
                // errorType 0 becomes 22 when it is a notify bean (message taken from tips) or has
                // a repMsg, and 23 otherwise. For a non-zero errorType, repMsg only replaces the
                // message.
                if (o != null && o instanceof PublicResBean) {
                    errorBean = ((PublicResBean) o);
                    errorDesc = errorBean.errorDesc;
                    googleDesc = errorBean.googleDebugMsg;
                    if (errorBean.errorType == 0) {
                        if (o instanceof OrderNotifyBeanInfo) {
                            OrderNotifyBeanInfo info = (OrderNotifyBeanInfo) o;
                            descStr = info.tips;
                            errorBean.errorType = 22;
                            data.params.put("order_notify_maps", info.mapsString);
                        } else {
                            if (!TextUtils.isEmpty(errorBean.repMsg)) {
                                errorBean.errorType = 22;
                                descStr = errorBean.repMsg;
                            } else {
                                errorBean.errorType = 23;
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(errorBean.repMsg)) {
                            if (errorBean.errorType == 0) {
                                errorBean.errorType = 22;
                            }
                            descStr = errorBean.repMsg;
                        }
                    }
                }
                data.params.put("errdes", errorDesc);
                data.params.put("google_desc", googleDesc);
                if (callback != null) {
                    if (errorBean != null) {
                        errorType = errorBean.errorType;
                        gError = errorBean.gErrorCode;
                    }
                    data.code = 400;
                    // The error code is reported with descStr when it is set and errorDesc
                    // otherwise, so a repMsg of "declined" wins over an errorDesc of "x".
                    String finalDesc = TextUtils.isEmpty(descStr) ? errorDesc : descStr;
                    data.reporter.setErrCode(context, callback.getAction().actionCode(), errorType, gError, finalDesc);

                    // more_desc is built from errorDesc, not descStr, with the order id appended
                    // as in the success case.
                    String more_desc = errorDesc;
                    if (!TextUtils.isEmpty(orderId)) {
                        more_desc = (!TextUtils.isEmpty(errorDesc) ? errorDesc : "") + "(" + orderId + ")";
                    }
                    if (!TextUtils.isEmpty(more_desc)) {
                        data.params.put("more_desc", more_desc);
                    }
                    callback.onPayResult(data);
                }
                dismissDialog();
                break;

            // Code 3 sends a 204 report and leaves the dialog untouched.
            case 3:
                if (callback != null) {
                    data.code = 204;
                    callback.onPayResult(data);
                }
                break;

            // Code 4 carries the helper's status report; the order number is added when o is an
            // OrderBase that has one.
            case 4:
                if (callback != null) {
                    if (o != null && o instanceof OrderBase) {
                        OrderBase orderBase = (OrderBase) o;
                        if (!TextUtils.isEmpty(orderBase.orderNum)) {
                            data.params.put("recharge_order_num", orderBase.orderNum);
                        }
                    }
                    data.code = 309;
                    callback.onPayResult(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * startPay.
     * 开始充值
     *
     * @param isRetry isRetry
     */
    public void startPay(boolean isRetry) {
        // Stored first so that retry dialogs raised during this run reuse the same value.
        this.retry = isRetry;
        // Without params nothing can be read, so the failure is reported at once with type 23.
        if (params == null) {
            PublicResBean resBean = new PublicResBean();
            resBean.error(23, context.getString(R.string.str_param_no_null));
            reportResult(1, resBean);
            return;
        }
        orderId = (String) params.get(ReportData.KEY_ORDER_ID);
        String wayType = (String) params.get("pay_way_type");
        // A missing or non-numeric pay_way_type ends up as 1; for example "abc" throws
        // NumberFormatException and falls back to 1.
        if (TextUtils.isEmpty(wayType)) {
            wayType = String.valueOf(1);
        }
        try {
            payWayType = Integer.parseInt(wayType);
        } catch (NumberFormatException e) {
            payWayType = 1;
        }

        final String payParams = (String) params.get(ReportData.KEY_PAY_PARAMS);
        if (!TextUtils.isEmpty(orderId)) {
            // The pay type derived from the order id picks the flow. For 23, an order is created
            // when the helper signals start; 24 and 26 only initialize the helper with the
            // callback; any other type is reported as unsupported.
            if (PayUtils.getPayType(orderId) == 23) {
                try {
                    // onPayStart reports failure type 60 if payment is null at that moment, for
                    // example after release has cleared it.
                    payment = new GooglePayHelper((Activity) context, orderId, payWayType, new PayListener() {
                        @Override
                        public boolean onInterceptResult(PublicResBean result) {
                            return handleResult(result);
                        }

                        @Override
                        public void onResult(int result, PublicResBean errorBean) {
                            params.put("recharge_status", result + "");
                            reportResult(4, errorBean);
                        }

                        @Override
                        public void onPayStart() {
                            if (payment == null) {
                                PublicResBean resBean = new PublicResBean();
                                resBean.error(60, "BasePay is null");
                                reportResult(1, resBean);
                                return;
                            }
                            payment.createOrder(payParams, UserHelper.getUserInfo(), params, callback);
                        }
                    });
                } catch (Exception e) {
                    ALog.printStackTrace(e);
                    // If building the helper fails, the user is asked to retry unless this run was
                    // already a retry.
                    if (!retry) {
                        showRetryDialog();
                    }
                }
            } else if (PayUtils.getPayType(orderId) == 24 || PayUtils.getPayType(orderId) == 26) {
                try {
                    payment = new GooglePayHelper((Activity) context, orderId, payWayType, new PayListener() {
                        @Override
                        public boolean onInterceptResult(PublicResBean result) {
                            return handleResult(result);
                        }

                        @Override
                        public void onResult(int result, PublicResBean errorBean) {
                            params.put("recharge_status", result + "");
                            reportResult(4, errorBean);
                        }

                        @Override
                        public void onPayStart() {
                            if (payment == null) {
                                PublicResBean resBean = new PublicResBean();
                                resBean.error(60, "BasePay is null");
                                reportResult(1, resBean);
                                return;
                            }
                            payment.init(callback);
                        }
                    });
                } catch (Exception e) {
                    ALog.printStackTrace(e);
                    if (!retry) {
                        showRetryDialog();
                    }
                }
            } else {
                PublicResBean resBean = new PublicResBean();
                resBean.error(23, "暂不支持，请选择其他充值方式");
                reportResult(1, resBean);
            }
        } else {
            // An empty order id is reported as unsupported with type 23.
            PublicResBean resBean = new PublicResBean();
            resBean.error(23, "暂不支持，请选择其他充值方式");
            reportResult(1, resBean);
        }

    }

    /**
     * Disconnects and drops the helper; any listener callback that arrives afterwards sees payment
     * as null.
     */
    public void release() {
        if (payment != null) {
            payment.disconnect();
            payment = null;
        }
    }

    /**
     * Cancel reports failure type 23; retry reruns startPay with the stored flag, so a run started
     * with false can show this dialog again.
     */
    public final void showRetryDialog() {
        showDialog(context.getString(R.string.str_yichang_retry), new DialogListener() {
            @Override
            public void onCancel() {
                PublicResBean resBean = new PublicResBean();
                resBean.error(23, "重试取消");
                reportResult(1, resBean);
            }

            @Override
            public void onRetry() {
                startPay(retry);
            }
        });
    }

    /**
     * 显示重试对话框，非主线程调用时切换到主线程
     *
     * @param message  message
     * @param listener listener
     */
    public final void showDialog(final String message, final DialogListener listener) {
        // Any previous dialog is closed first, so a new request replaces it rather than stacking
        // on top of it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // Off the main thread, the call re-posts itself to the main looper and returns; the
        // dismissal above has already run on the calling thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showDialog(message, listener);
                }
            });
            return;
        }
        Activity activity = (Activity) context;
        // For a missing or finishing activity no dialog appears, and then neither listener method
        // ever runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setTitle(R.string.str_warm_tips_aar);
        // The negative button is the retry action, and the positive button, labeled 取消, is the
        // cancel action.
        builder.setNegativeButton(R.string.str_retry, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Quick repeated taps are ignored. The field is cleared before the listener runs,
                // so a new dialog created by onRetry is not closed by this one.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (RechargeController.this.dialog != null) {
                    RechargeController.this.dialog.dismiss();
                    RechargeController.this.dialog = null;
                }
                listener.onRetry();
            }

        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (RechargeController.this.dialog != null) {
                    RechargeController.this.dialog.dismiss();
                    RechargeController.this.dialog = null;
                }
                listener.onCancel();
            }

        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * DialogListener.
     * 对话框接口
     *
     */
    public interface DialogListener {
        void onCancel();

        void onRetry();
    }

    /**
     * DismissListener.
     * 关闭对话框接口
     *
     */
    public interface DismissListener {
        void onDismiss();
    }
}
