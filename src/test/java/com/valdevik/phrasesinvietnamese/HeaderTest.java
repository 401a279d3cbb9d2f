/*
 * Checks that the settings and apps buttons in the header of the quiz, listen and review screens
 * open their screens and close the screen they came from, and that back leads to the menu.
 */
package com.valdevik.phrasesinvietnamese;

import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.next;
import static com.valdevik.phrasesinvietnamese.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderTest {

    @Test
    public void quizListenAndReviewHeadersOpenSettingsAndAppsAndBackOpensTheMenu() {
        for (int screen : new int[] {R.id.button_quiz, R.id.button_listen, R.id.button_review}) {
            Activity from = open(menu(), screen);
            assertEquals(SettingsActivity.class, open(from, R.id.button_settings).getClass());
            assertTrue(from.isFinishing());

            // Each check starts a new screen from a new menu, because the check before it left the
            // old screen finishing.
            from = open(menu(), screen);
            assertEquals(AppsActivity.class, open(from, R.id.button_apps).getClass());
            assertTrue(from.isFinishing());

            from = open(menu(), screen);
            from.onBackPressed();
            // next builds the screen from the intent that back started, so the check fails if back
            // only finishes without opening the menu.
            assertEquals(MenuActivity.class, next(from).getClass());
            assertTrue(from.isFinishing());
        }
    }
}
