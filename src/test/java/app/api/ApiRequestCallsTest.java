package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tormedex.database.bean.BookInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.glide.ChapterResponse;
import app.prefs.UserPrefs;

/** Each group of calls through ApiRequest against the server stand-in. */
public class ApiRequestCallsTest extends ServerTest {

    @Test
    public void userAndAccount() throws Exception {
        String userId = register();
        JSONObject again = pri(api.fetchDeviceInfo("f0"));
        assertEquals(userId, again.getJSONObject("register").getString("userId"));
        assertEquals(server.url() + "h5/MainFreeFragment.html", again.getJSONObject("logoPicture").getString("freeUrl"));
        assertFalse(again.has("buildInfo"));

        JSONObject bound = pri(api.bindAccount("google", "g-7", "1", "0912", "t", "", "", "", "Ann", true, ""));
        assertEquals("1", bound.getString("is_first_time_binding"));
        Map<String, String> login = new HashMap<>();
        login.put("cookies", bound.getString("cookies"));
        assertEquals(userId, pri(api.loginWithCookies(login)).getString("userId"));
        login.put("cookies", "ck0");
        assertEquals("2", status(api.loginWithCookies(login)));
        assertEquals("1", pri(api.fetchPhoneBind("", "", "", 0)).getString("bound"));

        assertEquals("1", status(api.bindEmail("ann.example", "")));
        assertEquals("ann@example.com", pri(api.bindEmail("ann@example.com", "")).getString("email"));
        assertEquals("1", status(api.updateUserInfo("", "9", "")));
        assertEquals("2000-01-01", pri(api.updateUserInfo("a.png", "2", "2000-01-01")).getString("birthday"));
        assertEquals("2", pri(api.fetchCacheGender()).getString("sex"));
        assertEquals(2, pri(api.submitUserLabels(new ArrayList<>(Arrays.asList("a", "b")))).getJSONArray("labels").length());
        assertEquals(3, pri(api.submitWechatPosition(3, "11001")).getInt("position"));
        assertEquals("cid-1", pri(api.fetchCidDevice("cid-1")).getString("cid"));

        assertEquals("1", status(api.fetchKeySign("INV" + userId)));
        UserPrefs.getInstance(app).putString("dz.utdid", "another-device");
        UserPrefs.getInstance(app).saveUserId("");
        String second = register();
        assertFalse(second.equals(userId));
        assertEquals(userId, pri(api.fetchKeySign("INV" + userId)).getString("inviter"));
        JSONObject other = pri(api.bindAccount("google", "g-7", "1", "", "t", "", "", "", "", false, ""));
        assertEquals(userId, other.getString("userId"));
        assertEquals("2", other.getString("is_first_time_binding"));
    }

    @Test
    public void storeAndSearch() throws Exception {
        JSONObject vip = pri(api.fetchChannelRead("", -1, "6"));
        assertEquals("6", vip.getString("channel_id"));
        JSONObject templet = vip.getJSONArray("section").getJSONObject(0);
        assertEquals("601", templet.getString("id"));
        JSONObject item = templet.getJSONArray("items").getJSONObject(0);
        assertEquals("剑出寒山", item.getString("title"));
        assertTrue(item.has("img") && item.has("desc") && item.has("author"));
        JSONArray girls = pri(api.fetchChannelRead("2", 0, "")).getJSONArray("section").getJSONObject(0).getJSONArray("items");
        assertEquals(4, girls.length());
        assertEquals("3", status(api.fetchChannelRead("9", 0, "")));
        assertEquals("长安夜雨", pri(api.fetchTabBooks("2", "202", "2")).getJSONArray("books").getJSONObject(0).getString("bookName"));
        assertEquals(pri(api.fetchTabBooks("2", "202", "2")).toString(), pri(api.fetchTabBooksAlt("2", "202", "2")).toString());
        JSONObject module = pri(api.fetchModulePage("105", "1", "3"));
        assertEquals(3, module.getJSONArray("items").length());
        assertEquals(0, module.getInt("is_end"));

        JSONObject rank = pri(api.fetchSubCategoryRank("2", "1", "1", "2", 1));
        assertEquals("11008", rank.getJSONArray("books").getJSONObject(0).getString("bookId"));
        assertEquals(3, rank.getJSONArray("ranks").length());
        assertEquals(2, pri(api.fetchTypeList("2")).getJSONArray("types").length());
        assertEquals(2, pri(api.fetchTypeExpand("1", "1", "")).getJSONArray("types").getJSONObject(0).getJSONArray("books").length());
        assertEquals(2, books(api.fetchCategoryBooks("3", "", "", 1, "10")));
        assertEquals(1, books(api.fetchFilteredList("1", "3", "1", "", "", "1", "10")));
        assertEquals(2, books(api.fetchListPage("4", "1", "10", "")));
        assertEquals(2, books(api.fetchTypeId("", "2")));
        assertEquals(1, books(api.fetchAidType("2", "11003")));
        assertEquals(8, books(api.fetchLotsBookDetail()));
        assertEquals(4, pri(api.fetchPubOnly()).getJSONArray("channels").length());

        assertEquals("星河彼岸", pri(api.searchKeyword("星河")).getJSONArray("keys").getString(0));
        JSONObject found = pri(api.searchBooks("星河", "1", "1", "10", "0")).getJSONArray("search_list").getJSONObject(0);
        assertEquals("1", found.getString("result_type"));
        assertEquals("11003", found.getJSONObject("item").getString("bookId"));
        assertEquals("3", pri(api.searchBooks("无此书", "1", "1", "10", "0")).getJSONArray("search_list").getJSONObject(0).getString("result_type"));

        JSONArray recommended = pri(api.fetchRecommend("11005,11002", "1", 0, 1)).getJSONArray("books");
        assertEquals(6, recommended.length());
        assertFalse(recommended.toString().contains("\"11005\""));
        JSONArray shelfBooks = pri(api.fetchShelfRecommend(new ArrayList<>(Arrays.asList("11005", "11002")), "r", "0", 2)).getJSONArray("books");
        assertEquals("11008", shelfBooks.getJSONObject(0).getString("bookId"));
        assertEquals(2, shelfBooks.length());
        assertEquals(1, pri(api.fetchPageType("11003", 1, "")).getJSONArray("books").length());
    }

    private static int books(String reply) throws Exception {
        return pri(reply).getJSONArray("books").length();
    }

    @Test
    public void booksChaptersAndComments() throws Exception {
        register();
        for (String reply : new String[]{api.fetchBookInfo156("11001"), api.fetchBookInfo117("11001"),
                api.fetchBookDetail381("11001"), api.fetchBookStatus("11001"), api.fetchBookCheck("11001")}) {
            assertEquals("山海行记", pri(reply).getString("bookName"));
        }
        assertEquals("3", status(api.fetchBookStatus("404")));
        assertEquals(2, books(api.fetchBookIds("11001,11002")));
        assertEquals(1, books(api.fetchBookList(new ArrayList<>(Arrays.asList("11002", "x")))));
        assertEquals(2, books(api.fetchBatchBooks(new ArrayList<>(Arrays.asList("11001", "11004")))));
        assertEquals(2, pri(api.submitBookList(new ArrayList<>(Arrays.asList("11001", "11004")))).getInt("count"));

        JSONArray chapters = pri(api.fetchChapterList("11001", "1", "", "", "", "0")).getJSONArray("chapters");
        assertEquals(6, chapters.length());
        assertEquals(1, chapters.getJSONObject(2).getInt("readable"));
        assertEquals(0, chapters.getJSONObject(3).getInt("readable"));
        assertEquals(2, pri(api.fetchChapterList("11001", "0", "11001002", "2", "", "0")).getJSONArray("chapters").length());
        JSONArray page = pri(api.fetchBookPage251("11001", 2, 4)).getJSONArray("chapters");
        assertEquals("11001005", page.getJSONObject(0).getString("chapter_id"));
        BookInfo book = new BookInfo();
        book.bookid = "11001";
        JSONArray loaded = pri(api.fetchChapterContent(book, "", "11001003", "0", "11001004", "0")).getJSONArray("chapters");
        assertTrue(loaded.getJSONObject(0).getString("content").startsWith("第3章"));
        assertFalse(loaded.getJSONObject(1).has("content"));

        ChapterResponse free = new ChapterResponse().parseFrom(new JSONObject(api.fetchBookChapter("11001", "11001001")));
        assertTrue(free.isSuccess() && free.content.startsWith("第1章"));
        assertTrue(new ChapterResponse().parseFrom(new JSONObject(api.fetchBookChapter("11001", "11001004"))).isAccessDenied());
        assertEquals("11001005", pri(api.fetchChapterDetail("11001", "11001004")).getString("next_chapter_id"));
        assertEquals("1", pri(api.fetchChapterVideo("11001", "11001002", 2, 1)).getString("is_video"));
        assertTrue(pri(api.fetchWxBook("11001", 1, null)).getString("share_url").startsWith(server.url()));
        assertEquals(1, pri(api.fetchBookAd("11003")).getInt("show_ad"));

        String first = pri(api.submitComment("11001", "好看", 5, "山海行记", 1, "")).getString("comment_id");
        api.submitComment("11001", "一般", 3, "山海行记", 1, "");
        api.submitComment("11001", "同意", 0, "山海行记", 2, first);
        assertEquals("1", status(api.submitComment("11001", "", 5, "山海行记", 1, "")));
        JSONObject listed = pri(api.fetchBookComments("11001", "2", "1", "10"));
        assertEquals(2, listed.getInt("total"));
        assertEquals("好看", listed.getJSONArray("comments").getJSONObject(0).getString("content"));
        JSONObject thread = pri(api.fetchCommentReply(2, "11001", first));
        assertEquals(1, thread.getJSONObject("comment").getInt("likes"));
        assertEquals("同意", thread.getJSONArray("replies").getJSONObject(0).getString("content"));
    }

    @Test
    public void purchasesAndRecords() throws Exception {
        String userId = register();
        assertEquals("4", status(api.fetchBuyChapter("11001", "11001004", "1")));
        server.catalogue().users.get(userId).put("remain", 25);
        assertEquals(15, pri(api.fetchBuyChapter("11001", "11001004", "1")).getInt("remain"));
        assertTrue(new ChapterResponse().parseFrom(new JSONObject(api.fetchBookChapter("11001", "11001004"))).isSuccess());
        ArrayList<String> rest = new ArrayList<>(Arrays.asList("11001004", "11001005", "11001006"));
        assertEquals("4", status(api.submitBuyChapters("11001", rest, "0", "1")));
        server.catalogue().users.get(userId).put("remain", 40);
        assertEquals(20, pri(api.submitBuyChapters("11001", rest, "0", "1")).getInt("cost"));
        server.catalogue().users.get(userId).put("remain", 10);
        JSONObject preload = pri(api.submitChapterPay("11004", new ArrayList<>(Arrays.asList("11004004")), "1"));
        assertEquals(0, preload.getInt("remain"));
        assertTrue(preload.getJSONArray("chapter_info").getJSONObject(0).getString("content").startsWith("第4章"));

        assertEquals(2, pri(api.fetchConsumeRecord("1", "", "11001")).getJSONArray("records").length());
        assertEquals(3, pri(api.fetchIndexType("1", "1", "")).getJSONArray("records").length());
        assertEquals(3, pri(api.fetchByIndexAlt("1")).getJSONArray("records").length());
        assertEquals(0, pri(api.fetchByIndex("1")).getJSONArray("records").length());
        assertEquals(0, pri(api.fetchByIndex278("1")).getJSONArray("records").length());
        JSONObject coupon = pri(api.fetchCouponList(1, "0")).getJSONArray("coupons").getJSONObject(0);
        assertEquals("新人券", coupon.getString("title"));
        JSONArray products = pri(api.fetchActivityProducts("a1", "coins_60,coins_680")).getJSONArray("products");
        assertEquals(2, products.length());
        assertEquals(coupon.getString("id"), products.getJSONObject(0).getJSONArray("match_coupon_ids").getString(0));
    }

    @Test
    public void configTasksReportsAndGets() throws Exception {
        String userId = register();
        assertEquals("2", pri(api.callApi("1000", "")).getJSONObject("switch").getString("switchType"));
        assertEquals("1", status(api.callApi("7", "")));
        assertEquals("", pri(api.fetchUserAgentConfig()).getString("clipboard"));
        assertEquals("0", pri(api.fetchSourceIpConfig()).getString("changed"));
        assertEquals("2", pri(api.fetchRule("free")).getJSONArray("rule").getJSONObject(1).getString("ruleType"));
        assertEquals("1", pri(api.fetchConfig242()).getString("isOpenSign"));
        assertEquals(30, pri(api.fetchConfig262()).getInt("adInterval"));
        assertEquals("6", pri(api.fetchConfig264()).getString("vipChannelId"));
        assertEquals("coins_60", pri(api.fetchConfig415()).getJSONArray("skuList").getJSONObject(0).getString("productId"));
        for (String reply : new String[]{api.fetchSignConfig406(), api.fetchAppSignPub(), api.fetchAppSignConfig()}) {
            assertTrue(pri(reply).has("valid"));
        }
        assertTrue(pri(api.fetchWebConf("c", "11001", "11001002", true, "")).getString("url").endsWith("book_id=11001&chapter_id=11001002"));
        assertTrue(pri(api.fetchUrlContent(server.url() + "h5/MainFreeFragment.html")).getString("content").contains("app://store?type=6&id=6"));
        assertEquals("3", status(api.fetchUrlContent("http://elsewhere.example/")));

        int clicks = server.catalogue().book("11006").getInt("clicks");
        api.reportClickNum("11006", 2000);
        assertEquals("11006", pri(api.fetchSubCategoryRank("1", "", "1", "1", 0)).getJSONArray("books").getJSONObject(0).getString("bookId"));
        assertEquals(clicks + 2000, server.catalogue().book("11006").getInt("clicks"));
        api.reportAdjustEvent("app", "ev", "GP", "", "");
        api.reportFbAttribution("fbc", "fbp", "u", "c", "ua", "s", "e");
        api.fetchReferer("google");
        api.submitFeedback("1", "text", null, null, "", "");
        api.submitFeedbackDetail("1", "hope", "content", "k", "0");
        api.submitIntroduction("1", "intro");
        assertEquals(8, pri(api.submitReadDuration("11001", "11001001", "60")).getInt("report_id"));
        assertEquals(60, server.catalogue().users.get(userId).getInt("readSeconds"));
        assertEquals("402", server.catalogue().reports.get(1).getString("code"));

        assertEquals(0, pri(api.fetchPagedCache("1", "10")).getJSONArray("tasks").getJSONObject(1).getInt("status"));
        assertEquals("1", status(api.submitTaskPosition("2", "")));
        api.submitUserTask("read", "11001", "11001001", 10);
        assertEquals(20, pri(api.submitTaskPosition("2", "")).getInt("vouchers"));
        assertEquals("1", status(api.submitTaskPosition("2", "")));
        assertEquals(1, pri(api.submitTaskProgress("1", "", "", 1)).getInt("status"));
        assertEquals(1, pri(api.fetchByIndex278("1")).getJSONArray("records").length());
        api.submitVideoUnlock("11002", "11002005");
        assertTrue(new ChapterResponse().parseFrom(new JSONObject(api.fetchBookChapter("11002", "11002005"))).isSuccess());

        assertEquals("b1", new JSONObject(api.reportAppActivate("b1")).getString("bxmId"));
        assertTrue(server.received().contains("GET /dting/monitor/appActivate?bxmId=b1&imei="));
        assertTrue(api.fetchEncoded("h5/MainFreeFragment.html").contains("<a href=\"app://store?type=1&id=1"));
        assertEquals("10", pri(api.fetchDecodedCase(server.url() + "258?type=10")).getString("channel_id"));
    }
}
