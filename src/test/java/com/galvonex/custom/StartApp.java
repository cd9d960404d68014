package com.galvonex.custom;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: starts the backend stand-in, launches the manifest's launcher activity, lets the splash
 * run out, and reports the screen the app lands on, with a screenshot under target/screens/.
 */
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galvonex.custom");
        ActivityController<Activity> splash = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        advance(Duration.ofSeconds(4));
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        Activity landed = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        waitFor("the screen to settle", () -> true);
        File shot = screenshot(landed, "start");
        System.out.println("Launched " + launch.getComponent().getShortClassName() + ", landed on "
                + landed.getClass().getSimpleName() + "; screenshot " + shot.getPath());
    }
}
