package order;

import org.json.JSONObject;

/**
 * The award for binding an e-mail that a recharge offers.
 */
public class EmailConf {
    public int award;
    public String actSourceId;
    public String layerId;

    public EmailConf parseJSON(JSONObject json) {
        award = json.optInt("award");
        actSourceId = json.optString("actSourceId");
        layerId = json.optString("layerId");
        return this;
    }
}
