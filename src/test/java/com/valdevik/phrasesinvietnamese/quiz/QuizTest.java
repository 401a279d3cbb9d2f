/*
 * Checks the quiz. Ten questions each have exactly one button with the right Japanese text, and
 * answers open the right or wrong feedback screen with the right answer attached. The score counts
 * only right answers, and after the tenth the result screen opens with the score while the quiz
 * finishes. It also checks that the result screen shows the score, logs an ad shown over it, and
 * starts a new quiz.
 */
package com.valdevik.phrasesinvietnamese.quiz;

import static com.valdevik.phrasesinvietnamese.Screens.context;
import static com.valdevik.phrasesinvietnamese.Screens.japaneseFor;
import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.open;
import static com.valdevik.phrasesinvietnamese.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** The buttons of the current question: the one with the right answer first. */
    static List<Button> answers(Activity quiz) {
        // The right answer is looked up from the question's English text in the app's own table.
        String answer = japaneseFor(((TextView) quiz.findViewById(R.id.txtQuestion)).getText().toString());
        List<Button> buttons = new ArrayList<>();
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3}) {
            Button button = quiz.findViewById(id);
            // A match is inserted at the front and anything else is appended. Example: texts B, A,
            // C with answer A build [B], then [A, B], then [A, B, C].
            buttons.add(button.getText().toString().equals(answer) ? 0 : buttons.size(), button);
        }
        assertEquals(answer, buttons.get(0).getText().toString());
        // Exactly one button holds the right answer, and both others differ from it.
        assertTrue(!buttons.get(1).getText().equals(answer) && !buttons.get(2).getText().equals(answer));
        return buttons;
    }

    @Test
    public void tenQuestionsWithOneRightAnswerEachThenTheResult() {
        Activity quiz = open(menu(), R.id.button_quiz);
        TextView score = quiz.findViewById(R.id.score);
        for (int question = 1; question <= 10; question++) {
            assertFalse(quiz.isFinishing());
            // Questions 3, 6 and 9 are answered wrong, which leaves 7 right out of 10.
            boolean right = question % 3 != 0;
            List<Button> buttons = answers(quiz);
            String answer = buttons.get(0).getText().toString();
            String before = score.getText().toString();
            // Index 2 is always a wrong button, because answers puts the right one at 0.
            buttons.get(right ? 0 : 2).performClick();

            Intent feedback = shadowOf(quiz).getNextStartedActivity();
            assertEquals((right ? splash_0_answer_correct.class : splash_0_answer_incorrect.class).getName(),
                    feedback.getComponent().getClassName());
            // Feedback carries the right answer whether the click was right or wrong.
            assertEquals(answer, feedback.getStringExtra("STRING_I_NEED"));
            if (!right) assertEquals(before, score.getText().toString());
            // One second of main-looper time runs whatever the answer posted with a delay, before
            // the next question is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("Score: 7 / 10", score.getText().toString());
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The score extra defaults to -1 here, so a missing extra fails.
        assertEquals(7, result.getIntExtra("score", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void resultShowsTheScoreUnderAnAdAndPlaysAgain() {
        // The result screen is started directly with a score extra, without playing a quiz.
        Activity result = start(new Intent(context(), ResultActivity.class).putExtra("score", 7));
        assertEquals("7", ((TextView) result.findViewById(R.id.textResultNumber)).getText().toString());
        // Idling runs the work posted to the main looper, which is where the ad log line is
        // written.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.endsWith("shown over ResultActivity"));

        Activity quiz = open(result, R.id.button_play_again);
        assertEquals(QuizActivity.class, quiz.getClass());
        assertTrue(result.isFinishing());
    }
}
