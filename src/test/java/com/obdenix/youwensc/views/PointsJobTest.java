/*
 * Robolectric tests of the points mall for a signed-in user: open the gift list, pick a gift, tap
 * exchange, and land on a web screen pointed at a server URL. A Robolectric WebView only records
 * that URL, so exchange() requests it again with OkHttp to read the server's reply. The success
 * test then checks the points ledger, the exchange records and the rules text. The refusal test
 * checks that an unaffordable gift leaves the records empty. Both tests start from mall(), which
 * waits for the stub data of three gifts and a balance of 100.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.AgentWebActivity;
import com.obdenix.youwensc.views.activitys.GiftActivity;
import com.obdenix.youwensc.views.activitys.GiftStatusActivity;

import org.junit.Test;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Points mall → gift → exchange page, then points history and exchange records; the rules. */
public class PointsJobTest extends AppTest {

    /** Taps exchange on a gift's details; returns the page the exchange screen loads, fetched as its WebView would. */
    private static String exchange(Activity details, String url) throws IOException {
        // The tap has to come before follow(details), because follow reads the activity that the
        // details screen has just started.
        tap(details.findViewById(R.id.tv_duihuan_activity_gift_details));
        Activity web = follow(details);
        assertTrue(web instanceof AgentWebActivity);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_activity_web)).getLastLoadedUrl());
        // try-with-resources closes the response, and body().string() reads the whole reply as
        // text. A failed call throws IOException out of the test.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return page.body().string();
        }
    }

    private static GiftActivity mall() {
        signIn();
        GiftActivity mall = launch(GiftActivity.class);
        RecyclerView gifts = mall.findViewById(R.id.recycler_activity_gift);
        // The gift list fills asynchronously, so the test polls for exactly three rows before it
        // reads any of them.
        waitFor(() -> gifts.getAdapter().getItemCount() == 3);
        // The balance is looked up from the list's root view because that field sits outside the
        // RecyclerView.
        assertEquals("100", text(gifts.getRootView(), R.id.tv_jifen_activity_gift));
        return mall;
    }

    @Test
    public void exchangesAGiftThenHistoryAndRecordsShowIt() throws IOException {
        GiftActivity mall = mall();
        View gift = row(mall.findViewById(R.id.recycler_activity_gift), 0);
        assertEquals("手机支架", text(gift, R.id.tv_title_item_gift));
        assertEquals("积分:50", text(gift, R.id.tv_jifen_item_gift));
        tap(gift);
        Activity details = follow(mall);
        assertEquals("积分：50", text(details.getWindow().getDecorView(), R.id.tv_jifen_activity_gift_details));
        assertEquals("手机支架", text(row(details.findViewById(R.id.recycler_activity_gift_details), 0), R.id.tv_title_activity_gift_details));
        // goodsid=1 is the first row, the 50-point gift. With a balance of 100 the exchange
        // succeeds, and the ledger below shows it as -50.
        String page = exchange(details, "http://shop.example/index/index/usejifen?userid=1&goodsid=1");
        assertTrue(page, page.contains("兑换成功"));

        tap(mall.findViewById(R.id.iv_bangzhu_activity_gift));
        Activity history = follow(mall);
        RecyclerView ledger = history.findViewById(R.id.recycler_activity_gift_jifen);
        // Two ledger entries are expected: the -50 spent here on row 0, above the +100 credit on
        // row 1.
        waitFor(() -> ledger.getAdapter().getItemCount() == 2);
        assertEquals("手机支架", text(row(ledger, 0), R.id.tv_title_item_gift_details));
        assertEquals("-50", text(row(ledger, 0), R.id.tv_jifen_item_gift_details));
        assertEquals("+100", text(row(ledger, 1), R.id.tv_jifen_item_gift_details));

        RecyclerView records = launch(GiftStatusActivity.class).findViewById(R.id.recycler_activity_gift_status);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("手机支架", text(row(records, 0), R.id.tv_title_item_gift_status));
        // The new exchange record carries the pending-review status text.
        assertEquals("待审核", text(row(records, 0), R.id.tv_status_item_gift_status));

        tap(mall.findViewById(R.id.tv_small));
        View rules = follow(mall).getWindow().getDecorView();
        // The rules text arrives after the screen opens, so the test waits for its first line
        // before checking that the second item follows on a new line.
        waitFor(() -> text(rules, R.id.tv_rule_activity_gift_rule).startsWith("1.每日签到"));
        assertTrue(text(rules, R.id.tv_rule_activity_gift_rule).contains("\n2.积分可在积分商城兑换礼品"));
    }

    @Test
    public void tooFewPointsSaySoAndLeaveNoRecord() throws IOException {
        GiftActivity mall = mall();
        // Row 2 is the third gift (goodsid=3), which the server refuses for a balance of 100.
        tap(row(mall.findViewById(R.id.recycler_activity_gift), 2));
        String page = exchange(follow(mall), "http://shop.example/index/index/usejifen?userid=1&goodsid=3");
        assertTrue(page, page.contains("积分不足"));
        Activity records = launch(GiftStatusActivity.class);
        // Records load asynchronously, so the test waits for the empty view; zero adapter rows
        // then show that the refused exchange wrote nothing.
        waitFor(() -> records.findViewById(R.id.tv_empty_activity_gift_status).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.recycler_activity_gift_status)).getAdapter().getItemCount());
    }
}
