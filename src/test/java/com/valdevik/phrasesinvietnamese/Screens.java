/*
 * Shared test helpers. Each one builds a screen the way the user reaches it: the menu from the
 * launcher intent, then every later screen from the intent that the previous screen's click or
 * back started. start sets an activity up through its whole start-up under Robolectric, and next
 * pops the pending intent, so each intent is used once. Other helpers read the app's preferences,
 * resource ids and colours, and the phrase table.
 */
package com.valdevik.phrasesinvietnamese;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens screens the way a user reaches them: the launcher, then clicks. */
public final class Screens {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences preferences() {
        // The preference file is named after the package, so the tests read and write the same
        // store that the screens are checked against.
        return context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE);
    }

    public static MenuActivity menu() {
        // The launch intent is the one the manifest gives the launcher. The cast fails if that
        // activity is not MenuActivity.
        return (MenuActivity) start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** Clicks the view and opens the screen that the click started. */
    public static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return next(from);
    }

    public static Activity next(Activity from) {
        // The intent is removed from the shadow's queue. If nothing was started it is null, and
        // controller then throws.
        return start(shadowOf(from).getNextStartedActivity());
    }

    public static Activity start(Intent intent) {
        // setup runs the activity through create, start, post-create, resume and becoming visible,
        // so its views are laid out before they are read.
        return controller(intent).setup().get();
    }

    public static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            // The class is loaded by the name in the intent's component, so any activity in the
            // app can be built without listing its class.
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets callers skip a throws clause, and a missing
            // class still fails the test.
            throw new AssertionError(e);
        }
    }

    public static int resId(Drawable drawable) {
        // This returns the resource id the drawable was inflated from, which lets tests compare
        // theme pictures by id instead of by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    public static int colour(int colourId) {
        return context().getColor(colourId);
    }

    /** The Japanese text of the phrase with this English text, from the app's own table. */
    public static String japaneseFor(String english) {
        // A new table is built on every call and scanned in order, so if English texts repeat, the
        // first row wins.
        for (phrase row : new phrases().database) {
            if (row.getEnglish().equals(english)) return row.getFrench();
        }
        throw new AssertionError("no phrase " + english);
    }
}
