/*
 * Robolectric tests of the search screen. The first test searches once, checks the results and the
 * colored match, then opens a second screen. That screen must show the keyword, kept in ACache
 * under "seach_list", at the front of the suggestions and in the history chips. forgetHistory()
 * resets that key before each test, so keywords do not carry over between tests. Another test
 * checks which device id is stored under "imei" when the phone-state read is refused. The last
 * covers an empty query, a query with no match and the clear button.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.MyApplication;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.views.activitys.HomeSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search with hot apps, suggested keywords (fed by searches), history chips and highlighted results. */
public class SearchJobTest extends AppTest {

    @Before
    public void forgetHistory() {
        // Resets the history key before each test, so a keyword saved by one test cannot appear as
        // a chip in the next.
        ACache.get(MyApplication.getContext()).put("seach_list", (String) null);
    }

    /**
     * Suggestion and history chips share one item layout, so this one id reads the label in either
     * list.
     */
    private static String chip(RecyclerView list, int i) {
        return text(row(list, i), R.id.tv_name_item_search_tuijian);
    }

    @Test
    public void searchesHighlightsAndRemembersTheKeyword() {
        HomeSearchActivity first = launch(HomeSearchActivity.class);
        RecyclerView hot = first.findViewById(R.id.recycler_hot_activith_home_search);
        RecyclerView keys = first.findViewById(R.id.recycler_tuijian_activith_home_search);
        // Both lists load from the server, so the test waits until each has rows before asserting
        // eight hot apps.
        waitFor(() -> hot.getAdapter().getItemCount() > 0 && keys.getAdapter().getItemCount() > 0);
        assertEquals(8, hot.getAdapter().getItemCount());
        assertEquals("消消乐", chip(keys, 0));
        // With no saved history the history section is gone; the second screen below expects it
        // visible.
        assertEquals(View.GONE, first.findViewById(R.id.search_activity_home_search).getVisibility());

        EditText edit = first.findViewById(R.id.edit_search_content_activity_home_search);
        edit.setText("大");
        // onEditorAction with IME_ACTION_SEARCH fires the same action as the keyboard's search
        // key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = first.findViewById(R.id.recycler_search_result_activity_home_search);
        // The result list may have no adapter before the first search, hence the null check before
        // expecting three matches for the one-character keyword.
        waitFor(() -> result.getAdapter() != null && result.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, first.findViewById(R.id.layout_search_before_activity_home_search).getVisibility());
        assertEquals("清理大师", text(row(result, 0), R.id.tv_name_item_multi_top_home_search_result));
        TextView third = row(result, 2).findViewById(R.id.tv_name_item_multi_home_search_result);
        // The title is a Spanned because matches carry styling. In "象棋大师" the keyword "大" sits at
        // index 2, so the span runs from 2 to 3, end exclusive.
        Spanned title = (Spanned) third.getText();
        assertEquals("象棋大师", title.toString());
        ForegroundColorSpan mark = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        // The highlight span must use exactly this fully opaque ARGB color.
        assertEquals(0xFF4DD5AA, mark.getForegroundColor());
        assertEquals(2, title.getSpanStart(mark));
        assertEquals(3, title.getSpanEnd(mark));

        // A new search screen suggests the keyword searched before and shows it in the history.
        HomeSearchActivity second = launch(HomeSearchActivity.class);
        RecyclerView keys2 = second.findViewById(R.id.recycler_tuijian_activith_home_search);
        RecyclerView history = second.findViewById(R.id.recycler_record_activith_home_search);
        waitFor(() -> keys2.getAdapter().getItemCount() > 0);
        // The earlier keyword now heads the suggestions and pushes the server's first suggestion
        // to row 1, which is tapped next.
        assertEquals("大", chip(keys2, 0));
        assertEquals(View.VISIBLE, second.findViewById(R.id.search_activity_home_search).getVisibility());
        assertEquals("大", chip(history, 0));
        tap(row(keys2, 1).findViewById(R.id.tv_name_item_search_tuijian));
        RecyclerView result2 = second.findViewById(R.id.recycler_search_result_activity_home_search);
        waitFor(() -> result2.getAdapter() != null && result2.getAdapter().getItemCount() == 1);
        assertEquals("开心消消乐", text(row(result2, 0), R.id.tv_name_item_multi_top_home_search_result));
        // Tapping a suggestion searches and records it: the newest keyword goes to index 0 and the
        // older one moves to index 1.
        assertEquals("消消乐", chip(history, 0));
        assertEquals("大", chip(history, 1));
    }

    @Test
    public void grantingThePhoneStateOnAndroid10KeepsTheAndroidId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The app holds the permission, yet the telephony shadow refuses the read, as Android 10
        // does for the device id; the stored "imei" must then equal ANDROID_ID.
        shadowOf(MyApplication.getContext().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        // Writes the Android id that the screen is expected to store.
        Settings.System.putString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        assertEquals("a1b2c3", ACache.get(search).getAsString("imei"));
    }

    @Test
    public void emptyOrUnmatchedSearchSaysSoAndClearGoesBack() {
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        tap(search.findViewById(R.id.iv_search_activity_home_search));
        // An empty field only raises a toast: no history entry is added and the result list never
        // gets an adapter.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        RecyclerView history = search.findViewById(R.id.recycler_record_activith_home_search);
        assertEquals(0, history.getAdapter().getItemCount());
        assertNull(((RecyclerView) search.findViewById(R.id.recycler_search_result_activity_home_search)).getAdapter());

        ((EditText) search.findViewById(R.id.edit_search_content_activity_home_search)).setText("zzz");
        tap(search.findViewById(R.id.iv_search_activity_home_search));
        // The no-match toast comes after the server replies, so the test polls for it; the result
        // list is then shown with zero rows rather than hidden.
        waitFor(() -> "没有找到相关应用".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView result = search.findViewById(R.id.recycler_search_result_activity_home_search);
        assertEquals(0, result.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, result.getVisibility());

        // The clear button empties the field, brings back the pre-search layout and hides the
        // result list.
        tap(search.findViewById(R.id.iv_search_delete_activity_home_search));
        assertEquals("", text(search.getWindow().getDecorView(), R.id.edit_search_content_activity_home_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_search_before_activity_home_search).getVisibility());
        assertEquals(View.GONE, result.getVisibility());
    }
}
