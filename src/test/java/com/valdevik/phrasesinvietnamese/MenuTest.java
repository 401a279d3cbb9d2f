/*
 * Checks that the launcher intent opens the menu, which shows the app title and a drawable on each
 * round button. Each button is checked on a fresh menu: the click must open its own screen and
 * leave the menu finishing.
 */
package com.valdevik.phrasesinvietnamese;

import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.listen.ListenLearnActivity;
import com.valdevik.phrasesinvietnamese.quiz.QuizActivity;
import com.valdevik.phrasesinvietnamese.review.ReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void launcherOpensMenuWhoseButtonsOpenTheirScreensAndCloseIt() {
        // Each pair holds the button view id and the activity class that clicking it must start.
        Object[][] buttons = {
                {R.id.button_settings, SettingsActivity.class},
                {R.id.button_apps, AppsActivity.class},
                {R.id.button_quiz, QuizActivity.class},
                {R.id.button_listen, ListenLearnActivity.class},
                {R.id.button_review, ReviewActivity.class}};
        for (Object[] button : buttons) {
            // A new menu is needed each pass, because the previous click leaves the old menu
            // finishing.
            MenuActivity menu = menu();
            assertEquals("English-Japanese Phrases", ((TextView) menu.findViewById(R.id.app_name)).getText().toString());
            // The cast also checks that each button is an ImageView, and the assertion checks that
            // its drawable was loaded.
            assertNotNull(((ImageView) menu.findViewById((int) button[0])).getDrawable());
            Activity screen = open(menu, (int) button[0]);
            assertEquals(button[1], screen.getClass());
            // Opening a screen must leave the menu finishing, so back from that screen cannot
            // return to a menu still on the stack.
            assertTrue(menu.isFinishing());
        }
    }
}
