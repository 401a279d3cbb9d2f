/*
 * Checks the apps screen, reached from the menu. Each language flag must show its label and, when
 * clicked, send a view intent to that app's store page. Back must then return to the menu. Each
 * flag row is clicked in turn on the same screen, and each started intent is taken off the queue
 * before the next click.
 */
package com.valdevik.phrasesinvietnamese;

import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.next;
import static com.valdevik.phrasesinvietnamese.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Test
    public void eachFlagOpensItsStorePageAndBackOpensTheMenu() {
        Activity apps = open(menu(), R.id.button_apps);
        // Each row holds the flag view id, its label view id, the expected label and the app id
        // suffix after "com.valdevik.". The Japanese row uses this app's own package suffix.
        Object[][] flags = {
                {R.id.french, R.id.app_french, "French", "phrasesinfrench"},
                {R.id.german, R.id.app_german, "German", "phrasesingerman"},
                {R.id.hindi, R.id.app_hindi, "Hindi", "phrasesinhindi"},
                {R.id.japanese, R.id.app_japanese, "Japanese", "phrasesinvietnamese"},
                {R.id.portuguese, R.id.app_portuguese, "Portuguese", "phrasesinportuguese"},
                {R.id.russian, R.id.app_russian, "Russian", "phrasesinrussian"},
                {R.id.spanish, R.id.app_spanish, "Spanish", "phrasesinspanish"},
                {R.id.vietnamese, R.id.app_vietnamese, "Vietnamese", "phrasesinvietnam"}};
        for (Object[] flag : flags) {
            assertEquals(flag[2], ((TextView) apps.findViewById((int) flag[1])).getText().toString());
            apps.findViewById((int) flag[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent that its own click started.
            Intent intent = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=com.valdevik." + flag[3], intent.getDataString());
        }
        apps.onBackPressed();
        // The loop has already taken every flag intent off the queue, so the next one is the
        // intent started by back.
        assertEquals(MenuActivity.class, next(apps).getClass());
    }
}
