/*
 * Parses a search response: "pub" goes into a PublicResBean that carries the status, and "pri"
 * gives the search type, refer type, result items, hot keys and two recharge cells. The query
 * methods answer only from these parsed fields, so call them after parseJSON. Unlike its sibling
 * beans, this parseJSON does not call super.parseJSON.
 */
package com.tormedex.bean.search;

import android.text.TextUtils;

import com.tormedex.bean.CellRechargeBean;
import com.tormedex.bean.PublicBean;
import com.tormedex.bean.PublicResBean;

import java.util.List;

import org.json.JSONObject;

import app.prefs.JsonListParser;

/**
 * 书城搜索主页搜索结果
 */
public class BookstoreSearchResultBeanInfo extends PublicBean<BookstoreSearchResultBeanInfo> {
    private static final long serialVersionUID = -6672501529379058379L;
    private List<SearchKeyAndHot> searchHotKeys;
    private List<SearchResultItem> searchResultItems;
    private String search_result_type;
    private String refer_type;

    /**
     * Read from "cellRecharge" and checked by isContainCell.
     */
    private CellRechargeBean mCellRechargeBean;

    /**
     * Read from "prompt" and returned by getSearchCellRechargeBean.
     */
    private CellRechargeBean promptRechargeBean;

    private PublicResBean publicBean;

    public BookstoreSearchResultBeanInfo() {
    }

    public CellRechargeBean getCellRechargeBean() {
        return mCellRechargeBean;
    }

    public PublicResBean getPublicBean() {
        return publicBean;
    }

    /**
     * 获取 搜索引导充值套餐（购买）
     *
     * @return 搜索引导充值 Bean
     */
    public CellRechargeBean getSearchCellRechargeBean() {
        return promptRechargeBean;
    }

    public List<SearchKeyAndHot> getSearchHotKeys() {
        return searchHotKeys;
    }

    public List<SearchResultItem> getSearchResultItems() {
        return searchResultItems;
    }

    public String getSearchResultType() {
        return search_result_type;
    }

    public String getReferType() {
        return refer_type;
    }

    /**
     * True only when a "pub" object was parsed and its status is exactly "0"; any other status, or
     * no "pub" at all, gives false.
     */
    public boolean isAccessSuccess() {
        return this.getPublicBean() != null
                && !TextUtils.isEmpty(this.getPublicBean().getStatus())
                && "0".equals(this.getPublicBean().getStatus());
    }

    /**
     * True whenever CellRechargeBean.parse returned non-null, which depends on that method even
     * when "cellRecharge" is missing.
     */
    public boolean isContainCell() {
        return this.mCellRechargeBean != null;
    }

    public boolean isContainSearchCell() {
        return this.promptRechargeBean != null;
    }

    /**
     * Needs at least one parsed item; a null list and an empty list both give false.
     */
    public boolean isContainSearchResult() {
        return searchResultItems != null && searchResultItems.size() > 0;
    }

    @Override
    public BookstoreSearchResultBeanInfo parseJSON(JSONObject jsonreader) {
        // Null input returns null and leaves every field unset.
        if (jsonreader == null) {
            return null;
        }
        JSONObject joPubl = jsonreader.optJSONObject("pub");
        if (joPubl != null) {
            this.publicBean = new PublicResBean();
            this.publicBean.parseJSON(joPubl);
        }
        JSONObject object = jsonreader.optJSONObject("pri");
        if (object != null) {
            search_result_type = object.optString("search_type");
            refer_type = object.optString("refer_type");
            // A missing key gives optJSONArray null, and that null is passed on to the
            // JsonListParser methods.
            searchResultItems = JsonListParser.parseSearchResultItems(object.optJSONArray("search_list"));
            searchHotKeys = JsonListParser.parseSearchHotKeys(object.optJSONArray("hot_keys"));
            this.mCellRechargeBean = new CellRechargeBean().parse(object.optJSONObject("cellRecharge"));
            // Each recharge cell is parsed from a fresh CellRechargeBean, which gets null when its
            // key is absent.
            this.promptRechargeBean = new CellRechargeBean().parse(object.optJSONObject("prompt"));
        }
        return this;
    }
}
