package pay;

import android.content.Context;

import java.util.HashMap;

/**
 * One report of a recharge to its caller: a copy of the recharge params with what the result
 * added, and the result code.
 */
public class ReportData {
    /** The pay channel id: 23 buys, 24 and 26 restore unfinished purchases. */
    public static final String KEY_ORDER_ID = "order_id";
    /** What to buy, as the recharge item gives it to the server. */
    public static final String KEY_PAY_PARAMS = "pay_params";

    public HashMap<String, String> params;
    public int code;
    public final Reporter reporter = new Reporter();

    public ReportData(HashMap params) {
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    /**
     * Writes a failure's codes into the report.
     */
    public class Reporter {
        public void setErrCode(Context context, int actionCode, int errorType, int gErrorCode, String desc) {
            params.put("action_code", String.valueOf(actionCode));
            params.put("err_code", String.valueOf(errorType));
            params.put("google_err_code", String.valueOf(gErrorCode));
            params.put("err_desc", desc);
        }
    }
}
