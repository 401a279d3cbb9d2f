/*
 * Checks the listen screen. Play speaks one phrase per round, in two utterances, English and
 * Japanese in the order the settings give. It shows or hides the two texts and chains rounds from
 * the engine's utterance-done callbacks until stop. The test completes the speech engine's start
 * by hand. It drives the callbacks itself, including one from a second thread, and runs the main
 * looper to let the next round through.
 */
package com.valdevik.phrasesinvietnamese.listen;

import static com.valdevik.phrasesinvietnamese.Screens.controller;
import static com.valdevik.phrasesinvietnamese.Screens.japaneseFor;
import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class ListenLearnTest {
    /**
     * The controller is kept so the test can destroy the screen and check that the engine is shut
     * down.
     */
    private ActivityController<? extends Activity> controller;
    private Activity listen;
    private ShadowTextToSpeech speech;

    /**
     * play opens listen from the menu and completes the engine's start with SUCCESS before
     * clicking play, so the round starts on a ready engine.
     */
    private void play() {
        Activity menu = menu();
        menu.findViewById(R.id.button_listen).performClick();
        controller = controller(shadowOf(menu).getNextStartedActivity()).setup();
        listen = controller.get();
        // The engine's start is the phone's part.
        speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        listen.findViewById(R.id.button_play).performClick();
    }

    private TextView text(int id) {
        return listen.findViewById(id);
    }

    /** Checks that the round starting at index speaks one phrase, English first or not. */
    private static void assertRound(List<String> spoken, int index, boolean englishFirst) {
        // Example: with index 2 and English first, English is at 2 and Japanese at 3. With
        // Japanese first they swap, giving English at 3 and Japanese at 2.
        String english = spoken.get(index + (englishFirst ? 0 : 1));
        assertEquals(japaneseFor(english), spoken.get(index + (englishFirst ? 1 : 0)));
    }

    @Test
    public void playSpeaksPhrasesRoundAfterRoundUntilStop() throws Exception {
        play();
        assertEquals(View.GONE, listen.findViewById(R.id.button_play).getVisibility());
        assertEquals(View.VISIBLE, listen.findViewById(R.id.button_stop).getVisibility());
        List<String> spoken = speech.getSpokenTextList();
        // One round is exactly two utterances.
        assertEquals(2, spoken.size());
        assertRound(spoken, 0, true);
        // Each text view shows the text spoken in the same position: the first view holds what is
        // spoken first.
        assertEquals(spoken.get(0), text(R.id.textEnglish).getText().toString());
        assertEquals(spoken.get(1), text(R.id.textFrench).getText().toString());
        assertEquals(View.VISIBLE, text(R.id.textEnglish).getVisibility());
        assertEquals(View.VISIBLE, text(R.id.textFrench).getVisibility());

        // The engine's language was set to Japanese, matched by its language code.
        assertEquals("ja", speech.getCurrentLanguage().getLanguage());

        // The engine reports each utterance's end: "1" starts nothing, "2" starts the next round.
        speech.getUtteranceProgressListener().onDone("1");
        // The count is still 2, so finishing utterance "1" does not start anything.
        assertEquals(2, speech.getSpokenTextList().size());
        // The engine reports "2" from its own thread, and the next round, which sets the views,
        // waits for the main thread.
        FutureTask<Void> done = new FutureTask<>(() -> speech.getUtteranceProgressListener().onDone("2"), null);
        new Thread(done).start();
        done.get();
        // Still 2, because the callback only posts the next round to the main looper, and that
        // looper has not run yet.
        assertEquals(2, speech.getSpokenTextList().size());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (speech.getSpokenTextList().size() < 4 && !main.isIdle()) main.runOneTask();
        assertEquals(4, speech.getSpokenTextList().size());
        assertRound(speech.getSpokenTextList(), 2, true);

        listen.findViewById(R.id.button_stop).performClick();
        assertTrue(speech.isStopped());
        assertEquals(View.VISIBLE, listen.findViewById(R.id.button_play).getVisibility());
        for (int id : new int[] {R.id.textEnglish, R.id.textFrench}) {
            // Stop resets both texts to a single space and hides them, so the views keep their
            // height.
            assertEquals(" ", text(id).getText().toString());
            assertEquals(View.INVISIBLE, text(id).getVisibility());
        }

        listen.onBackPressed();
        controller.destroy();
        // The engine is shut down only when the activity is destroyed, after back.
        assertTrue(speech.isShutdown());
    }

    @Test
    public void japaneseFirstAndHiddenTextsFollowTheSettings() {
        // Japanese first, English text hidden. showFrenchText is not stored, so its default
        // applies.
        preferences().edit().putBoolean("englishFirst", false).putBoolean("showEnglishText", false).apply();
        play();
        List<String> spoken = speech.getSpokenTextList();
        assertRound(spoken, 0, false);
        // With Japanese first, the first view holds the Japanese text and stays visible. Hiding
        // English hides the second view, which now holds the English.
        assertEquals(spoken.get(0), text(R.id.textEnglish).getText().toString());
        assertEquals(View.VISIBLE, text(R.id.textEnglish).getVisibility());
        assertEquals(View.INVISIBLE, text(R.id.textFrench).getVisibility());

        // The settings change while the screen is open. Stop then play must pick them up, so they
        // are read again when play is clicked.
        preferences().edit().putBoolean("englishFirst", true).putBoolean("showEnglishText", true)
                .putBoolean("showFrenchText", false).apply();
        listen.findViewById(R.id.button_stop).performClick();
        listen.findViewById(R.id.button_play).performClick();
        assertEquals(View.VISIBLE, text(R.id.textEnglish).getVisibility());
        assertEquals(View.INVISIBLE, text(R.id.textFrench).getVisibility());
    }
}
