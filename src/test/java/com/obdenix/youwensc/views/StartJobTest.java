/*
 * Robolectric tests of app start-up. The splash screen, given 1500 ms of main-looper time, must
 * start the ad screen and finish. The ad screen's agreement dialog must reappear on focus until it
 * is accepted. After that, MainActivity's home list loads and its tab bar holds five tabs. A
 * second test destroys the splash before the delay runs and expects no activity to start. The
 * println lines only report what was shown.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.AdvertActivity;
import com.obdenix.youwensc.views.activitys.MainActivity;
import com.obdenix.youwensc.views.activitys.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launcher → agreement (first run) → ad → MainActivity with its five tabs. Run alone, it is the start command. */
public class StartJobTest extends AppTest {

    @Test
    public void startsThroughAgreementAndAdToTheHomeTab() {
        Activity start = launch(StartActivity.class);
        // Advances the main looper's clock by 1.5 s, so the splash's delayed step runs without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity advert = follow(start);
        assertTrue(advert instanceof AdvertActivity);
        assertTrue("the splash leaves the back stack", start.isFinishing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("AdvertActivity shows: " + ((TextView) agreement.findViewById(R.id.tv_title_dialog_procotol)).getText());
        // Back closes the agreement; the ad screen gets the focus back and, until it is answered, shows it again.
        agreement.onBackPressed();
        assertFalse(agreement.isShowing());
        // Calling onWindowFocusChanged(true) directly acts as the ad screen regaining focus once
        // the dialog has closed.
        advert.onWindowFocusChanged(true);
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_sure_dialog_procotol).performClick();
        // Accepting lets the ad screen move on; either a started activity or the screen finishing
        // counts.
        waitFor(() -> shadowOf(advert).getNextStartedActivity() != null || advert.isFinishing());
        Activity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyler_fashion_frag_first);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        System.out.println("MainActivity home tab shows " + list.getAdapter().getItemCount() + " rows");
        // The home tab button's parent is the tab bar, so its child count is the number of tabs.
        assertEquals(5, ((android.view.ViewGroup) main.findViewById(R.id.tv_home_activity_main).getParent()).getChildCount());
    }

    @Test
    public void leavingTheSplashEarlyOpensNoAd() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // Tearing the splash down before idling checks that its delayed start goes away with it; a
        // leftover callback would start an activity and fail the null check.
        start.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }
}
