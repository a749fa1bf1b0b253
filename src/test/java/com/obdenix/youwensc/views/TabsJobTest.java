/*
 * Robolectric tests of MainActivity's home, apps, games and ranking tabs against a stub HTTP
 * server held in the inherited server field. The paged lists end with a footer row: binding it
 * asks for the next page, and its text reports failure, retry or the end. Several lists also have
 * a header row at position 0. The helpers scroll a row into view before reading it, wait for
 * asynchronous loads and follow taps into the category screen. Several tests stop the server so a
 * page fails, restart it on the same port, then tap the footer to retry.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.ClassifyActivity;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.activitys.MainActivity;
import com.obdenix.youwensc.views.adapter.CustomPagerAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** The home, apps, games and ranking tabs, their paged lists and the category lists they open. */
public class TabsJobTest extends AppTest {

    /** The view of the list's row at the adapter position, scrolled into view. */
    private static View scrolledRow(RecyclerView list, int position) {
        // A RecyclerView binds view holders only for rows on screen, so the row has to be scrolled
        // to and laid out before findViewHolderForAdapterPosition returns it.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity's view, once its fragment has made it. */
    private static <T extends View> T find(Activity activity, int id) {
        // Tab fragments inflate their views after the tab is selected, so the id can be absent at
        // first; polling avoids returning null.
        waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /**
     * Scrolls to the footer, which asks for the next page, and waits until the list holds count rows.
     * The list must be told of them (a layout pass would show rows added untold only by chance, e.g. when an
     * image arrives); returns the row then shown in the footer's place.
     */
    private static View nextPage(RecyclerView list, int count) {
        // The footer's position is taken before the page arrives. Afterwards the first new row
        // takes that position, and that row is returned. For example, home goes from 12 to 18 rows
        // and position 11 becomes the first new goods row.
        int footer = list.getAdapter().getItemCount() - 1;
        // A one-element array lets the anonymous observer set a flag that this method reads, since
        // captured locals must be effectively final.
        boolean[] told = {false};
        // Only onChanged and onItemRangeInserted set the flag, so a notification of any other kind
        // leaves it false and fails the assertion.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] = true;
            }
        });
        // Binding the footer is what requests the next page.
        scrolledRow(list, footer);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        assertTrue("the list was not told of the new page", told[0]);
        // Waiting until no layout is pending makes sure the new rows are bound before the footer's
        // position is read.
        waitFor(() -> !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(footer).itemView;
    }

    /** The text the footer shows, "" while it isn't laid out. */
    private static String footer(RecyclerView list) {
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        // The footer's itemView is cast to TextView, so the footer layout must be a TextView
        // itself.
        return footer == null ? "" : ((TextView) footer.itemView).getText().toString();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view first, so rows that start off screen are read too.
            shown.add(text(scrolledRow(list, i), id));
        }
        return shown;
    }

    /** Follows to the ClassifyActivity the activity opened and checks its title and first goods. */
    private static RecyclerView category(Activity from, String title, String first, int rows) {
        Activity classify = follow(from);
        assertTrue(classify instanceof ClassifyActivity);
        assertEquals(title, text(classify.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = classify.findViewById(R.id.recycler_activity_classify);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(first, text(scrolledRow(list, 0), R.id.tv_name_item_classify));
        return list;
    }

    /** Asks for the next page with the server down, then taps the failed footer with the server back. */
    private void retryFailedPage(RecyclerView list) {
        // With the server stopped, the page request from the footer fails, and the footer switches
        // to its retry text.
        server.stop();
        scrolledRow(list, list.getAdapter().getItemCount() - 1);
        waitFor(() -> "加载失败，点击重试".equals(footer(list)));
        // The restart uses the stub.port system property, default 18080, so the app's base URL
        // reaches it again. Reassigning the field makes later stops act on the running server.
        server = ApiServer.start(Integer.getInteger("stub.port", 18080));
        // Clicking the failed footer asks for the same page again.
        scrolledRow(list, list.getAdapter().getItemCount() - 1).performClick();
    }

    @Test
    public void homeShowsBannerRecommendAndBoutiquePagesAndAShortcutOpensItsCategory() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyler_fashion_frag_first);
        RecyclerView recommend = main.findViewById(R.id.recycler_tuijian_frag_first);
        // The Banner's first child is its ViewPager; waiting on its adapter as well makes sure all
        // three sources have loaded before the asserts.
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.banner_frag_first)).getChildAt(0);
        // header, 10 boutique goods, footer
        waitFor(() -> list.getAdapter().getItemCount() == 12 && recommend.getAdapter().getItemCount() == 4
                && banner.getAdapter().getCount() == 3);
        assertEquals(List.of("快传助手", "天气通", "同城圈", "音乐盒"), texts(recommend, R.id.tv_name_item_tuijian_home));
        assertEquals("快传助手", text(scrolledRow(list, 1), R.id.tv_name_item_fashion_home));
        // The list grows from 12 to 18 rows, six more goods, and position 11, the old footer's
        // place, now holds the first of them.
        assertEquals("欢乐斗地主", text(nextPage(list, 18), R.id.tv_name_item_fashion_home));
        // Position 16 is the last goods row of the second page: header 0, first page 1-10, second
        // page 11-16, footer 17.
        assertEquals("忍者冲刺", text(scrolledRow(list, 16), R.id.tv_name_item_fashion_home));

        // The hot shortcut lives in the header row at position 0.
        scrolledRow(list, 0).findViewById(R.id.iv_hot_frag_first).performClick();
        category(main, "热门", "快传助手", 10);
    }

    @Test
    public void appsTabShowsBoutiqueAndCategoriesWhoseMoreOpensTheirList() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_apply_activity_main).performClick();
        RecyclerView fine = find(main, R.id.recycler_frag_fine);
        waitFor(() -> fine.getAdapter().getItemCount() == 9);
        assertEquals("快传助手", text(scrolledRow(fine, 0), R.id.tv_name_item_fashion_home));
        assertEquals("美颜相机", text(scrolledRow(fine, 7), R.id.tv_name_item_fashion_home));

        ((TabLayout) main.findViewById(R.id.tabLayout_frag_second)).getTabAt(1).view.performClick();
        // Tab 1 switches the apps tab to its category list, whose fragment view appears only after
        // that click.
        RecyclerView types = find(main, R.id.recycer_frag_classify_applicate);
        waitFor(() -> types.getAdapter().getItemCount() == 3);
        assertEquals(List.of("工具", "社交", "影音"), texts(types, R.id.tv_name_item_classify_applicate));
        // Each category row has its own more link; row 1's link opens that category's list.
        scrolledRow(types, 1).findViewById(R.id.tv_more_item_classify_applicate).performClick();
        category(main, "社交", "聊聊", 3);
    }

    @Test
    public void appsTabPagerShowsTheFragmentsItIsGivenNext() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_apply_activity_main).performClick();
        find(main, R.id.recycler_frag_fine);
        ViewPager pager = main.findViewById(R.id.viewPager);
        ArrayList<Fragment> pages = new ArrayList<>(List.of(new Fragment(R.layout.layout_empty), new Fragment(R.layout.layout_empty)));
        ((CustomPagerAdapter) pager.getAdapter()).setFragments(pages);
        // Idling the main looper runs the pending fragment transactions, after which the first
        // given fragment must be added and its view placed directly in the pager.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.get(0).isAdded());
        assertEquals(pager, pages.get(0).requireView().getParent());
    }

    @Test
    public void gamesTabShowsBannerTopThreeBoutiqueAndCategories() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_game_activity_main).performClick();
        RecyclerView fine = find(main, R.id.recycler_frag_game_fine);
        ViewPager banner = find(main, R.id.viewPager_frag_game_fine);
        // header, 8 boutique games, footer
        waitFor(() -> fine.getAdapter().getItemCount() == 10 && banner.getAdapter() != null
                && !text(main.getWindow().getDecorView(), R.id.tv_name3_frag_game_fine).isEmpty());
        // The wait above covers the banner adapter being set and the third top name being filled,
        // so the header row read here is complete.
        View head = scrolledRow(fine, 0);
        assertEquals("开心消消乐 欢乐斗地主 跑酷大作战", text(head, R.id.tv_name1_frag_game_fine) + " "
                + text(head, R.id.tv_name2_frag_game_fine) + " " + text(head, R.id.tv_name3_frag_game_fine));
        head.findViewById(R.id.layout_num2_frag_game_fine).performClick();
        // Tapping the second of the top three starts DetailsActivity with the item's id in the
        // "id" extra; class name and id are joined into one string so a mismatch shows both.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName() + " 12", details.getComponent().getClassName() + " " + details.getIntExtra("id", 0));
        // Row 1 is the first boutique game, because row 0 is the top-three header.
        assertEquals("开心消消乐", text(scrolledRow(fine, 1), R.id.tv_name_item_fashion_home));

        ((TabLayout) main.findViewById(R.id.tabLayout_frag_third)).getTabAt(1).view.performClick();
        RecyclerView types = find(main, R.id.recycler_frag_classify);
        waitFor(() -> types.getAdapter().getItemCount() == 3);
        // On this tab a tap on the whole category row opens its list, unlike the apps tab's more
        // link.
        scrolledRow(types, 0).performClick();
        category(main, "休闲", "开心消消乐", 4);
    }

    @Test
    public void rankingShowsTopThreeAndTheListWithItsNextPage() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_ranking_activity_main).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_frag_paihang);
        // header, 7 goods (ranks 4-10), footer
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        View head = scrolledRow(list, 0);
        assertEquals("开心消消乐 短视频秀 欢乐斗地主", text(head, R.id.tv_name1_item_ranking) + " "
                + text(head, R.id.tv_name2_item_ranking) + " " + text(head, R.id.tv_name3_item_ranking));
        // Row 1 holds rank 4, because ranks 1 to 3 are in the header.
        assertEquals("4 聊聊", text(scrolledRow(list, 1), R.id.tv_num_item_ranking) + " " + text(scrolledRow(list, 1), R.id.tv_name_item_ranking));
        // The next page adds 8 rows (17 - 9), ranks 11 to 18. Position 8, the old footer's place,
        // now holds rank 11.
        View first = nextPage(list, 17);
        assertEquals("11 清理大师", text(first, R.id.tv_num_item_ranking) + " " + text(first, R.id.tv_name_item_ranking));
        // Throughout the list, rank = position + 3: position 1 is rank 4, 8 is 11, 15 is 18.
        assertEquals("18 同城圈", text(scrolledRow(list, 15), R.id.tv_num_item_ranking) + " " + text(scrolledRow(list, 15), R.id.tv_name_item_ranking));
    }

    @Test
    public void rankingRetriesAFailedPage() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_ranking_activity_main).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_frag_paihang);
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        server.stop();
        // Position 8 is the footer; binding it requests the page that fails while the server is
        // down.
        scrolledRow(list, 8);
        waitFor(() -> "加载失败，点击重试".equals(footer(list)));
        server = ApiServer.start(Integer.getInteger("stub.port", 18080));
        scrolledRow(list, 8).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        // After the retry, the old footer position holds rank 11, the same row a page loaded
        // without a failure would put there.
        assertEquals("11 清理大师", text(scrolledRow(list, 8), R.id.tv_num_item_ranking) + " " + text(scrolledRow(list, 8), R.id.tv_name_item_ranking));
    }

    @Test
    public void categoryWithoutIdListsEveryAppByPagesAndRetriesAFailedPage() {
        MainActivity main = launch(MainActivity.class);
        // The popular-apps link sits in the home list's header row.
        scrolledRow(main.findViewById(R.id.recyler_fashion_frag_first), 0).findViewById(R.id.tv_fashion_frag_first).performClick();
        // "流行应用" has no id: every app, most downloaded first, 10 a page
        RecyclerView list = category(main, "流行应用", "开心消消乐", 11);
        server.stop();
        scrolledRow(list, 10);
        // A failed page both raises a toast and turns the footer into its retry text, so the test
        // waits for each.
        waitFor(() -> ShadowToast.showedToast("网络请求失败，请检查网络"));
        waitFor(() -> "加载失败，点击重试".equals(footer(list)));
        server = ApiServer.start(Integer.getInteger("stub.port", 18080));
        scrolledRow(list, 10).performClick();
        // The list grows from 11 to 19 rows, and no pending layout means the new rows are bound
        // before position 10 is read.
        waitFor(() -> list.getAdapter().getItemCount() == 19 && !list.isLayoutRequested());
        assertEquals("清理大师", text(scrolledRow(list, 10), R.id.tv_name_item_classify));
        scrolledRow(list, 18);
        // Position 18 is now the footer, and after the second page it reads the end-of-list text.
        waitFor(() -> "没有更多了".equals(footer(list)));
    }

    @Test
    public void homeRetriesAFailedPage() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyler_fashion_frag_first);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        retryFailedPage(list);
        waitFor(() -> list.getAdapter().getItemCount() == 18 && !list.isLayoutRequested());
        assertEquals("欢乐斗地主", text(scrolledRow(list, 11), R.id.tv_name_item_fashion_home));
    }

    @Test
    public void appsAndGamesBoutiqueRetryAFailedPage() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_apply_activity_main).performClick();
        RecyclerView apps = find(main, R.id.recycler_frag_fine);
        waitFor(() -> apps.getAdapter().getItemCount() == 9);
        retryFailedPage(apps);
        // After the retried page these lists end, so the footer shows the end-of-list text rather
        // than asking for another page.
        waitFor(() -> "没有更多了".equals(footer(apps)));

        main.findViewById(R.id.tv_game_activity_main).performClick();
        RecyclerView games = find(main, R.id.recycler_frag_game_fine);
        waitFor(() -> games.getAdapter().getItemCount() == 10);
        retryFailedPage(games);
        waitFor(() -> "没有更多了".equals(footer(games)));
    }

    @Test
    public void gamesTabWithoutBannersShowsTheRest() throws java.io.IOException {
        server.stop();
        Path seed = Files.createTempFile("seed", ".json");
        // Empties the "gameban" array in a temp copy of the seed, leaving stubs/server/seed.json
        // untouched. Without DOTALL the regex's .* stops at a line break, so the array must sit on
        // one line of the seed for the replacement to match.
        Files.writeString(seed, Files.readString(Paths.get("stubs/server/seed.json")).replaceFirst("\"gameban\": \\[.*\\],", "\"gameban\": [],"));
        // The stub.seed property points the new server at the copy; it is cleared and the copy
        // deleted once the server has started, so later starts use the default seed.
        System.setProperty("stub.seed", seed.toString());
        server = ApiServer.start(Integer.getInteger("stub.port", 18080));
        System.clearProperty("stub.seed");
        Files.delete(seed);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_game_activity_main).performClick();
        RecyclerView fine = find(main, R.id.recycler_frag_game_fine);
        waitFor(() -> fine.getAdapter().getItemCount() == 10
                && !text(main.getWindow().getDecorView(), R.id.tv_name3_frag_game_fine).isEmpty());
        // Nothing can signal that an adapter was never set, so the test waits one second of real
        // time for the banner reply before checking.
        long end = System.currentTimeMillis() + 1000; // lets the banner reply arrive
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(((ViewPager) main.findViewById(R.id.viewPager_frag_game_fine)).getAdapter());
    }

    @Test
    public void gamesTabSearchKeySearches() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_game_activity_main).performClick();
        EditText edit = find(main, R.id.edit_search_frag_third);
        edit.setText("消消乐");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The test checks only that this tab's search key raises this toast.
        assertTrue(ShadowToast.showedToast("请求网络数据后再做打算"));
    }

    @Test
    public void tabsWithoutTheServerToastTheFailure() {
        // The server is stopped before launch, so each tab's first request fails; the home and
        // ranking requests report it with different toast texts.
        server.stop();
        MainActivity main = launch(MainActivity.class);
        // home (Retrofit)
        waitFor(() -> ShadowToast.showedToast("网络连接异常，请检查网络"));
        main.findViewById(R.id.tv_ranking_activity_main).performClick();
        waitFor(() -> ShadowToast.showedToast("网络请求失败，请检查网络"));
        // With no data the ranking list shows an empty-state row at position 0, whose first child
        // holds the no-data text.
        View empty = scrolledRow(main.findViewById(R.id.recycler_frag_paihang), 0);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString());
        // The games tab's toast has the same text as the ranking one, so the recorded toasts are
        // cleared first to make the next wait see only the new one.
        ShadowToast.reset();
        // the games tab's category page
        main.findViewById(R.id.tv_game_activity_main).performClick();
        waitFor(() -> ShadowToast.showedToast("网络请求失败，请检查网络"));
    }
}
