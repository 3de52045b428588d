/*
 * Walks the app under Robolectric from its launcher activity to the tip list, one started activity
 * at a time, then prints what that list shows. Each loop pass builds the activity last started,
 * lets a little real time pass and advances the main looper so posted tasks run, then collects the
 * next started intent.
 */
package com.gardabex.guide.gardabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardabex.guide.gardabex.Activities.ActivityList;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import guideserver.GuideServer;

/**
 * The start command, not a test: `mvn -ntp test -Dtest=StartApp`. Serves stubs/ with GuideServer,
 * points GuideLink at it, launches the manifest's launcher activity, follows the screens the app
 * starts until the tip list shows, and prints the app's log, the
 * list's banner and its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = GuideServer.start();
        AppController.GuideLink = GuideServer.GUIDE;
        // If the package has no launcher intent, next is null, screen stays null, and the prints
        // after the loop fail.
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.gardabex.guide.gardabex");
        Activity screen = null;
        // The walk is capped at 200 passes of 20 ms real time plus 100 ms looper time each, so at
        // most about 4 s real and 20 s of looper time. It ends as soon as an ActivityList is up.
        for (int i = 0; i < 200 && !(screen instanceof ActivityList); i++) {
            if (next != null) {
                System.out.println("opens " + next.getComponent().getShortClassName());
                // The intent itself is passed so the activity sees its extras; setup takes it
                // through create, start and resume.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Gives null when nothing new was started, so the current screen stays and the next
            // pass just waits again.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        server.stop(0);

        ShadowLog.getLogsForTag("gardabex").forEach(log -> System.out.println("log: " + log.msg));
        System.out.println("screen: " + screen.getClass().getSimpleName());
        FrameLayout banner = screen.findViewById(R.id.AdFramebanner);
        // The frame's first child is cast to TextView, which holds for both stub banners; an empty
        // frame prints none.
        System.out.println("banner: " + (banner.getChildCount() == 0 ? "none" : ((TextView) banner.getChildAt(0)).getText()));
        RecyclerView rows = screen.findViewById(R.id.recyclerList);
        // Only the row views the RecyclerView has laid out are counted, so rows off screen are not
        // printed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  " + ((TextView) rows.getChildAt(i).findViewById(R.id.content_count)).getText()
                    + ". " + ((TextView) rows.getChildAt(i).findViewById(R.id.content_title)).getText());
        }
    }
}
