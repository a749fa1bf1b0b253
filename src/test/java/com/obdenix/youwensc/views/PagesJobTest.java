/*
 * Robolectric tests that launch several secondary screens and check what they show. One test
 * covers the invite code of a signed-in user. The other passes a URL to two web screen classes,
 * expects each to load it and to finish on back, then checks the fixed title and version on the
 * about screen and that the feedback screen's input box is visible.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.MyApplication;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.AboutUsActivity;
import com.obdenix.youwensc.views.activitys.AgentWebActivity;
import com.obdenix.youwensc.views.activitys.InviteActivity;
import com.obdenix.youwensc.views.activitys.SuggestionActivity;
import com.obdenix.youwensc.views.activitys.WebActivity;

import org.junit.Test;

/** The invite code screen; web pages, about us and the feedback screen. */
public class PagesJobTest extends AppTest {

    @Test
    public void inviteScreenShowsTheUsersCode() {
        // signIn() must run before launch, since the expected code belongs to the signed-in user
        // and not to the screen.
        signIn();
        View invite = launch(InviteActivity.class).getWindow().getDecorView();
        assertEquals("邀请好友", text(invite, R.id.tv_title));
        assertEquals("邀请码：YW8888", text(invite, R.id.tv_invite_activity_invite));
    }

    @Test
    public void webPagesLoadTheirUrlAboutShowsVersionFeedbackOpens() {
        String url = "http://turntable.example/index.html?openid=1&username=13800138000";
        // Both web screen classes get the same intent and the same checks, so either one reading
        // the "url" extra differently fails here.
        for (Class<? extends Activity> page : new Class[]{AgentWebActivity.class, WebActivity.class}) {
            Activity web = launch(page, new Intent(MyApplication.getContext(), page).putExtra("url", url));
            // Robolectric's WebView shadow records the last URL passed to it, so this shows the
            // extra reached the WebView unchanged, query string included.
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_activity_web)).getLastLoadedUrl());
            tap(web.findViewById(R.id.iv_back));
            assertTrue(web.isFinishing());
        }
        View about = launch(AboutUsActivity.class).getWindow().getDecorView();
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("应用商店 V1.0", text(about, R.id.tv_version_activity_about_us));
        View feedback = launch(SuggestionActivity.class).getWindow().getDecorView();
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.edit_content_activity_suggestion).getVisibility());
    }
}
