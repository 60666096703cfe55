package pay;

import com.dzorder.bean.PublicResBean;

/**
 * The callback of a recharge. Its caller gets onPayResult: code 200 success, 400 failure, 204, and
 * 309 for each status step. A pay helper reports to it through onStatus (1 order started, 2 order
 * failed, 3 product queried, 4 notify started, 5 verified, 6 not verified), onResult and
 * onBillingReady.
 */
public interface PayCallback extends OrderListener {

    void onPayResult(ReportData data);

    default Action getAction() {
        return Action.RECHARGE;
    }

    default void onStatus(int status, PublicResBean bean) {
    }

    default void onResult(PublicResBean result) {
    }

    default void onBillingReady() {
    }

    /**
     * What the pay was started for, reported with each failure.
     */
    enum Action {
        RECHARGE;

        public int actionCode() {
            return ordinal() + 1;
        }
    }
}
