/*
 * Checks that the round menu buttons stay square. In the laid-out menu their height equals their
 * width, and when measured directly the height always follows the width, whatever height is asked
 * for.
 */
package com.valdevik.phrasesinvietnamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareImageViewTest {

    @Test
    public void roundButtonsAreKeptSquareByTheirWidth() {
        SquareImageView quiz = Screens.menu().findViewById(R.id.button_quiz);
        assertTrue(quiz.getWidth() > 0);
        assertEquals(quiz.getWidth(), quiz.getHeight());

        // Both specs are EXACTLY, yet the measured height is 120 instead of 40, so the width
        // overrides the requested height.
        quiz.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(120, quiz.getMeasuredWidth());
        assertEquals(120, quiz.getMeasuredHeight());
    }
}
