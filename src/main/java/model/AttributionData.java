package model;

import java.io.Serializable;

/**
 * Where the user came from (a deep link, the clipboard, an IP/UA match, a referrer) and what it
 * names: the book, chapter, channel, campaign and ad.
 */
public class AttributionData implements Serializable {

    public String bookId;
    public long cid;
    public long cidAlt;
    public String channelCode;
    public String token;
    public String campaignId;
    public String campaignName;
    public String campaign;
    public String paramType;
    public String rawJson;
    public String adType;
    public boolean isPlayLet;
    public String fbc;
    public String fbp;
    public String ua;
    public String url;
    public String logId;
    public String enterScript;
    public String json;
    public String h5uid;
    public String tfGroupId;
    public String tfGroupName;
    public String tfAdId;
    public String tfAdName;
    /** The source's name, from paramType (see DzIntentService.channelNameOf). */
    public String sourceName;
}
