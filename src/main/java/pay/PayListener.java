package pay;

import com.dzorder.bean.PublicResBean;

/**
 * A helper's PayCallback in the controller's terms: a result goes to onInterceptResult, a status
 * to onResult(status, bean), billing ready to onPayStart.
 */
public abstract class PayListener implements PayCallback {

    public abstract boolean onInterceptResult(PublicResBean result);

    public abstract void onResult(int result, PublicResBean bean);

    public abstract void onPayStart();

    @Override
    public void onPayResult(ReportData data) {
    }

    @Override
    public void onResult(PublicResBean result) {
        onInterceptResult(result);
    }

    @Override
    public void onStatus(int status, PublicResBean bean) {
        onResult(status, bean);
    }

    @Override
    public void onBillingReady() {
        onPayStart();
    }
}
