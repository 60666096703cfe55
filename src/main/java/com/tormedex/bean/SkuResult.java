/*
 * Reads the product ids of purchasable items from a response, along with an isLocal flag. Only a
 * successful response, as judged after the superclass parse, has its "pri" object read. isLocal
 * defaults to 0, and productIds stays null when "skuList" is missing or empty.
 */
package com.tormedex.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 接口返回
 */
public class SkuResult extends PublicBean<SkuResult> {

    public int isLocal;

    public List<String> productIds;


    @Override
    public SkuResult parseJSON(JSONObject jsonObject) {
        super.parseJSON(jsonObject);
        if (isSuccess()) {
            JSONObject jsonPriObj = jsonObject.optJSONObject("pri");
            if (jsonPriObj != null) {
                isLocal = jsonPriObj.optInt("isLocal", 0);
                JSONArray bookArray = jsonPriObj.optJSONArray("skuList");
                if (bookArray != null && bookArray.length() > 0) {
                    productIds = new ArrayList<>();
                    for (int i = 0; i < bookArray.length(); i++) {
                        JSONObject sku = bookArray.optJSONObject(i);
                        if (sku != null) {
                            String productId = sku.optString("productId");
                            // Elements without a non-empty "productId" are dropped and duplicates
                            // are kept. As a result productIds can end up empty, but it is not
                            // null once the array had items.
                            if (productId != null && !productId.isEmpty()) {
                                productIds.add(productId);
                            }
                        }
                    }
                }


            }
        }
        return this;
    }
}
