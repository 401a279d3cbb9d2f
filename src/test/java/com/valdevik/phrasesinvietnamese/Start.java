/*
 * Runs the app without a device. Under Robolectric it builds the launcher activity from the
 * manifest's launch intent, sets it up, then prints the name of each visible view with an id, plus
 * the text of text views, walking the view tree depth first.
 */
package com.valdevik.phrasesinvietnamese;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test (the default test run leaves it out): Robolectric stands in for the phone,
 * and this opens the activity that the manifest gives the launcher, then prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This repeats the lookup in Screens.controller, so the launcher activity is found by the
        // name in its intent, without naming a class.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Showing " + activity.getClass().getSimpleName());
        // The walk starts at the content frame, which holds the activity's own layout.
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all its children, because an
        // INVISIBLE or GONE parent hides them too.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id and the content root are not printed, but their children are still
        // visited.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            // The entry name is the id's name without package or type, for example "
            // button_quiz".
            String line = "  " + view.getResources().getResourceEntryName(view.getId());
            System.out.println(view instanceof TextView ? line + ": " + ((TextView) view).getText() : line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
