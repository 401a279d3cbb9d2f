/*
 * Checks the feedback screen that a quiz answer opens. It shows its own title, picture and sound,
 * along with the right answer passed in the intent. It keeps that answer after being recreated,
 * and closes itself after three seconds. The first test answers right and the second answers
 * wrong, each on the question then showing.
 */
package com.valdevik.phrasesinvietnamese.quiz;

import static com.valdevik.phrasesinvietnamese.Screens.controller;
import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.open;
import static com.valdevik.phrasesinvietnamese.Screens.resId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnswerScreenTest {
    /**
     * This collects the sources that MediaPlayer is asked to play, in order, for the screen under
     * check.
     */
    private final List<DataSource> sounds = new ArrayList<>();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers with the given button and checks the feedback screen that the answer opens. */
    private void answer(Activity quiz, Button button, String answer, int title, int picture, int sound) {
        // The click only queues the feedback intent. The screen is built below, after the media
        // provider is in place.
        button.performClick();
        // The media that MediaPlayer plays is the phone's part.
        sounds.clear();
        // The provider is installed before setup so the screen's player gets media info: 300 ms
        // long, with no preparation delay. It also records each source asked for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        ActivityController<? extends Activity> controller = controller(shadowOf(quiz).getNextStartedActivity()).setup();
        Activity screen = controller.get();
        assertEquals(quiz.getString(title), text(screen, R.id.title));
        assertEquals(quiz.getString(R.string.correct), text(screen, R.id.answer1));
        assertEquals(answer, text(screen, R.id.answer2));
        assertEquals(picture, resId(((ImageView) screen.findViewById(R.id.image)).getDrawable()));
        // The first sound must be the raw resource addressed by package and resource id, in the
        // android.resource scheme.
        assertEquals(DataSource.toDataSource("android.resource://" + quiz.getPackageName() + "/" + sound), sounds.get(0));

        // recreate builds a new instance from the same intent, so the answer must still come from
        // the intent.
        screen = controller.recreate().get();
        assertEquals(answer, text(screen, R.id.answer2));
        // No time passes between creation and recreation, so 2900 ms plus 100 ms is exactly three
        // seconds. The screen must still be open at 2900 and closing at 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachAnswerOpensItsOwnScreenThatKeepsTheAnswerAndClosesAfterThreeSeconds() {
        Activity quiz = open(menu(), R.id.button_quiz);
        List<Button> buttons = QuizTest.answers(quiz);
        answer(quiz, buttons.get(0), buttons.get(0).getText().toString(),
                R.string.answer_1, R.drawable.answer_1, R.raw.answer_1);

        // The buttons are read again because the first answer's click moved the quiz to a new
        // question.
        buttons = QuizTest.answers(quiz);
        // A wrong button is clicked, but the expected answer text is still the right answer, taken
        // from the first button.
        answer(quiz, buttons.get(1), buttons.get(0).getText().toString(),
                R.string.answer_2, R.drawable.answer_2, R.raw.answer_2);
    }
}
