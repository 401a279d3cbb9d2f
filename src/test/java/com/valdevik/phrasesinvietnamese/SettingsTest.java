/*
 * Checks the settings screen. Each radio button and switch writes its preference at the moment it
 * is clicked, the theme choice recolours this screen and later ones, and the screen opens with the
 * choices that were stored. Robolectric gives each test an empty preference store, so the first
 * test starts from the defaults.
 */
package com.valdevik.phrasesinvietnamese;

import static com.valdevik.phrasesinvietnamese.Screens.colour;
import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.next;
import static com.valdevik.phrasesinvietnamese.Screens.open;
import static com.valdevik.phrasesinvietnamese.Screens.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The cast covers both the radio buttons and the switches, because both are CompoundButton.
     */
    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void eachChangeIsStoredAtOnceAndThemeRecoloursTheScreen() {
        Activity settings = open(menu(), R.id.button_settings);
        // Nothing is stored yet, so these are the defaults: English first, both texts shown and
        // the light theme.
        assertTrue(checked(settings, R.id.radioE2F));
        assertTrue(checked(settings, R.id.switchE));
        assertTrue(checked(settings, R.id.themeLight));

        settings.findViewById(R.id.radioF2E).performClick();
        settings.findViewById(R.id.switchE).performClick();
        settings.findViewById(R.id.switchF).performClick();
        settings.findViewById(R.id.themeDark).performClick();

        // The store is read right after the clicks, without leaving the screen, so a write
        // deferred to pause or back would fail here.
        SharedPreferences preferences = preferences();
        // Each default passed here is the opposite of the expected value, so a key that was never
        // written makes the assertion fail.
        assertFalse(preferences.getBoolean("englishFirst", true));
        assertFalse(preferences.getBoolean("showEnglishText", true));
        assertFalse(preferences.getBoolean("showFrenchText", true));
        // Choosing the dark radio stores 2, and the checks below show that 2 gives the dark
        // background and text colours.
        assertEquals(2, preferences.getInt("theme", 1));
        assertEquals(colour(R.color.darkBack),
                ((ColorDrawable) settings.findViewById(R.id.layout).getBackground()).getColor());
        assertEquals(colour(R.color.darkText), ((TextView) settings.findViewById(R.id.theme)).getCurrentTextColor());

        settings.findViewById(R.id.radioE2F).performClick();
        // This time the default is false, so only a real write of true passes.
        assertTrue(preferences.getBoolean("englishFirst", false));

        settings.onBackPressed();
        Activity menu = next(settings);
        assertEquals(MenuActivity.class, menu.getClass());
        // The menu built from back's intent reads the stored theme, so it comes up dark too.
        assertEquals(colour(R.color.darkBack), ((ColorDrawable) menu.findViewById(R.id.layout).getBackground()).getColor());
    }

    @Test
    public void opensWithTheStoredChoices() {
        // showEnglishText is not stored here, so switchE must fall back to checked, and theme 7
        // must select the marble radio.
        preferences().edit().putBoolean("englishFirst", false).putBoolean("showFrenchText", false)
                .putInt("theme", 7).apply();
        Activity settings = open(menu(), R.id.button_settings);
        assertTrue(checked(settings, R.id.radioF2E));
        assertTrue(checked(settings, R.id.switchE));
        assertFalse(checked(settings, R.id.switchF));
        assertTrue(checked(settings, R.id.themeMarble));
        // Only the stored theme's radio is checked, so the light default is cleared.
        assertFalse(checked(settings, R.id.themeLight));
    }
}
