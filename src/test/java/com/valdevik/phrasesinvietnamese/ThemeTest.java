/*
 * Checks the theme that the stored number selects. Light is used when the number is missing or
 * unknown, and picture themes set a background drawable and text colour. Dark-background themes
 * switch the arrows and icons to white pictures and the radio tint to white. Each check stores the
 * number first, then opens review through the menu, so the screens read it when they are created.
 */
package com.valdevik.phrasesinvietnamese;

import static com.valdevik.phrasesinvietnamese.Screens.colour;
import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.open;
import static com.valdevik.phrasesinvietnamese.Screens.preferences;
import static com.valdevik.phrasesinvietnamese.Screens.resId;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private Activity reviewIn(int theme) {
        // apply updates the in-memory preferences at once, so the screens opened next already see
        // the new number.
        preferences().edit().putInt("theme", theme).apply();
        return open(menu(), R.id.button_review);
    }

    private static int backgroundColour(Activity activity) {
        // The cast works only for themes with a plain colour background. Picture themes are
        // checked by drawable resource id instead.
        return ((ColorDrawable) activity.findViewById(R.id.layout).getBackground()).getColor();
    }

    private static int image(Activity activity, int id) {
        // Icons are compared by the resource id they were loaded from.
        return resId(((ImageView) activity.findViewById(id)).getDrawable());
    }

    @Test
    public void spaceIsDarkWithWhiteArrowsAndDarkButtons() {
        // Theme 4 gives the space picture: a dark background, white arrows and the dark round
        // buttons with black icons.
        Activity review = reviewIn(4);
        assertEquals(R.drawable.theme_space, resId(review.findViewById(R.id.layout).getBackground()));
        assertEquals(colour(R.color.spaceText), ((TextView) review.findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(R.drawable.button_round_dark, resId(review.findViewById(R.id.button_settings).getBackground()));
        assertEquals(R.drawable.settings_black, image(review, R.id.button_settings));
        assertEquals(R.drawable.plus_black, image(review, R.id.button_apps));
        assertEquals(R.drawable.arrowright_white, image(review, R.id.arrowRight));
        assertEquals(R.drawable.random_white, image(review, R.id.random));

        // Settings opened from this screen also follow the theme, and its radio buttons are tinted
        // white in their current state.
        RadioButton radio = open(review, R.id.button_settings).findViewById(R.id.themeLight);
        assertEquals(Color.WHITE, radio.getButtonTintList().getColorForState(radio.getDrawableState(), 0));
    }

    @Test
    public void unknownOrMissingNumberGivesTheLightTheme() {
        // Array elements are evaluated left to right, so the first review opens before anything is
        // stored, and the second opens with 42.
        for (Activity review : new Activity[] {open(menu(), R.id.button_review), reviewIn(42)}) {
            assertEquals(colour(R.color.lightBack), backgroundColour(review));
            assertEquals(colour(R.color.lightText), ((TextView) review.findViewById(R.id.title)).getCurrentTextColor());
            assertEquals(R.drawable.button_round_light, resId(review.findViewById(R.id.button_apps).getBackground()));
            assertEquals(R.drawable.settings_white, image(review, R.id.button_settings));
            assertEquals(R.drawable.arrowright_black, image(review, R.id.arrowRight));
            assertEquals(R.drawable.random_black, image(review, R.id.random));
            // On light screens the radio tint is black, the opposite of the space case.
            RadioButton radio = open(review, R.id.button_settings).findViewById(R.id.radioE2F);
            assertEquals(Color.BLACK, radio.getButtonTintList().getColorForState(radio.getDrawableState(), 0));
        }
    }

    @Test
    public void eachPictureThemeHasItsBackgroundAndTextColour() {
        // Each row holds the stored number, the expected background drawable and the expected text
        // colour.
        int[][] themes = {
                {3, R.drawable.theme_island, R.color.islandText},
                {5, R.drawable.theme_clouds, R.color.cloudsText},
                {6, R.drawable.theme_bloom, R.color.bloomText},
                {7, R.drawable.theme_marble, R.color.marbleText},
                {8, R.drawable.theme_sunset, R.color.sunsetText}};
        for (int[] theme : themes) {
            Activity review = reviewIn(theme[0]);
            assertEquals(theme[1], resId(review.findViewById(R.id.layout).getBackground()));
            assertEquals(colour(theme[2]), ((TextView) review.findViewById(R.id.app_name)).getCurrentTextColor());
            // The left arrow is black in every picture theme listed here, so none of them uses the
            // white icon set.
            assertEquals(R.drawable.arrowleft_black, image(review, R.id.arrowLeft));
        }
    }
}
