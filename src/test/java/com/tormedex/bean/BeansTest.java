/*
 * Parses server replies with each bean's parseJSON and checks the fields read out. The beans cover
 * shelf recommendations and tasks, search results, payment products, records, chapter preloads and
 * subscriptions, plus the user-rule matching kept in prefs. Replies come through the api and
 * server objects of ServerTest. Some tests first change local or server state to shape the reply:
 * a shelf book, a recharge record, or a user's balance.
 */
package com.tormedex.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tormedex.bean.order.ComicPreloadLoadBeanInfo;
import com.tormedex.bean.recharge.RechargeMoneyBean;
import com.tormedex.bean.search.BookstoreSearchResultBeanInfo;
import com.tormedex.bean.search.SearchResultItem;
import com.tormedex.database.bean.BookInfo;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import app.api.ServerTest;
import app.prefs.BookDatabase;
import app.prefs.UserPrefs;

/** Each bean's parseJSON on a reply of the server stand-in. */
public class BeansTest extends ServerTest {

    @Test
    public void shelfRecommendationsLeaveOutShelfBooksAndRecommendedTasksKeepTheirAward() throws Exception {
        BookInfo onShelf = new BookInfo();
        onShelf.bookid = "11005";
        // 11005 is put on the local shelf before the request, and the recommendations that come
        // back start with 11002 and 11008.
        BookDatabase.addBook(app, onShelf);
        ShelfRcbBooksInfo shelf = new ShelfRcbBooksInfo().parseJSON(new JSONObject(api.fetchShelfRecommend(new ArrayList<>(), "r1", "", 3)));
        assertTrue(shelf.isSuccess() && shelf.isContailBooks());
        assertEquals(Arrays.asList("11002", "11008"), Arrays.asList(shelf.books.get(0).bookId, shelf.books.get(1).bookId));

        ReCommandCommonBean recommend = new ReCommandCommonBean().parseJSON(new JSONObject(api.fetchRecommend("11005", "1", 0, 1)));
        assertTrue(recommend.isValid());
        assertEquals("长安夜雨", recommend.recommandBookBeans.get(0).bookName);
        // coverUrls follows the recommended books in order, as the first entry shows.
        assertEquals(recommend.recommandBookBeans.get(0).coverUrl, recommend.coverUrls.get(0));
        assertEquals(10, recommend.reTaskInfos.get(0).taskAward);
        // The task keeps its award of 10, while task_type reads -1.
        assertEquals(-1, recommend.reTaskInfos.get(0).task_type);
    }

    @Test
    public void searchResultsHoldBooksOrHotKeys() throws Exception {
        BookstoreSearchResultBeanInfo found = new BookstoreSearchResultBeanInfo().parseJSON(new JSONObject(api.searchBooks("星河", "1", "1", "10", "0")));
        assertTrue(found.isAccessSuccess() && found.isContainSearchResult());
        SearchResultItem item = found.getSearchResultItems().get(0);
        assertTrue(item.isBook());
        assertEquals("星河彼岸", item.getSimpleBookInfo().bookName);
        // A search that finds a book still carries five hot keys, and no cell.
        assertEquals(5, found.getSearchHotKeys().size());
        assertFalse(found.isContainCell());

        // An unknown title returns a hot-key item whose first key matches the first hot key of the
        // earlier search.
        item = new BookstoreSearchResultBeanInfo().parseJSON(new JSONObject(api.searchBooks("无此书", "1", "1", "10", "0")))
                .getSearchResultItems().get(0);
        assertTrue(item.isHotKey());
        assertEquals(found.getSearchHotKeys().get(0).key, item.getHotKeys().get(0));
    }

    @Test
    public void payBeansReadProductsRecordsPreloadsAndSubscriptions() throws Exception {
        // A registered user is needed for the recharge record written below.
        String userId = register();
        SkuResult skus = new SkuResult().parseJSON(new JSONObject(api.fetchConfig415()));
        assertEquals(Arrays.asList("coins_60", "coins_300", "coins_680"), skus.productIds);

        JSONObject product = new JSONObject(api.fetchActivityProducts("a1", "coins_60")).getJSONObject("pri")
                .getJSONArray("products").getJSONObject(0);
        RechargeMoneyBean money = new RechargeMoneyBean().parseJSON(product);
        assertEquals("coins_60", money.productId);
        assertEquals(0.99, money.payMoney, 0);
        assertEquals(1, money.match_coupon_ids.size());
        // For a product, dealWithSkuPrice returns the text "60看點" rather than the pay amount 0.99.
        assertEquals("60看點", money.dealWithSkuPrice());

        JSONObject user = server.catalogue().users.get(userId);
        // The recharge record is written straight into the server's catalogue, so fetchByIndex has
        // one to return.
        server.catalogue().record(user, "recharge", "60看點", 60, "");
        JSONObject record = new JSONObject(api.fetchByIndex("1")).getJSONObject("pri").getJSONArray("records").getJSONObject(0);
        NewRechargeRecordBean recharge = new NewRechargeRecordBean().parseJSON(record);
        assertEquals("60看點", recharge.des);
        // For a record whose des is "60看點", dealWithSkuPrice returns just "60".
        assertEquals("60", recharge.dealWithSkuPrice());

        // The user's remain is set to 10 before the chapter is paid for.
        user.put("remain", 10);
        ComicPreloadLoadBeanInfo preload = new ComicPreloadLoadBeanInfo().parseJSON(new JSONObject(
                api.submitChapterPay("11004", new ArrayList<>(Arrays.asList("11004004")), "1")));
        assertEquals("11004", preload.bookId);
        assertEquals("11004004", preload.chapterInfos.get(0).chapterId);
        // The chapter's first cdn is the server's own url.
        assertEquals(server.url(), preload.chapterInfos.get(0).cdns.get(0));

        // subscribeInfo is itself a JSON string, which is parsed again to reach its items.
        String subscribeInfo = new MakeUp230BeanInfo().parseJSON(new JSONObject(api.fetchDeviceInfo(""))).subscribeInfo;
        SubscribeItem quarter = new SubscribeItem();
        quarter.parseJson(new JSONObject(subscribeInfo).getJSONArray("items").getJSONObject(1));
        assertTrue(quarter.isQuarter());
        assertEquals("12.99", quarter.dealWithSkuPrice());
    }

    @Test
    public void userRulesMatchMultiCharacterActionsAfterASaveAndReload() throws Exception {
        // The stored actions "12,3" are split at commas, so the rule's "1" and "2" are not matched
        // by "12".
        UserPrefs.getInstance(app).setUserAction("12,3");
        UserRuleBean rule = new UserRuleBean().parseJSON(new JSONObject(api.fetchRule("free")).getJSONObject("pri"));
        assertEquals(Arrays.asList("1", "2"), rule.getRuleList());
        assertEquals(server.url() + "h5/MainFreeFragment.html", rule.ruleH5Url);
        // conformRule is false on both calls and the stored action string is unchanged afterwards,
        // so checking neither consumes nor rewrites it.
        assertFalse(rule.conformRule());
        assertFalse(rule.conformRule());
        assertEquals("12,3", UserPrefs.getInstance(app).getUserAction());
        assertTrue(rule.shouldWriteObj("1"));
        // shouldWriteObj is true for "1" but false for "12", which is already in the stored
        // actions.
        assertFalse(rule.shouldWriteObj("12"));
    }
}
