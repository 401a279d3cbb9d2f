/*
 * Checks the review screen, which shows ten rows of the phrase table at a time starting at the
 * index held in page. The arrows move by ten, stop at 0 and 990 and hide at those ends, and the
 * random button jumps to a start from 1 to 990. Expected text is built from the same table that
 * the screen reads.
 */
package com.valdevik.phrasesinvietnamese.review;

import static com.valdevik.phrasesinvietnamese.Screens.menu;
import static com.valdevik.phrasesinvietnamese.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.R;
import com.valdevik.phrasesinvietnamese.phrase;
import com.valdevik.phrasesinvietnamese.phrases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private final phrase[] rows = new phrases().database;

    /**
     * Example: page(0) is "\n\n" + English 0 + "\n" + Japanese 0, then the same for rows 1 to 9.
     * first + 10 must not exceed the table's length.
     */
    private String page(int first) {
        StringBuilder text = new StringBuilder();
        for (int i = first; i < first + 10; i++) {
            text.append("\n\n").append(rows[i].getEnglish()).append("\n").append(rows[i].getFrench());
        }
        return text.toString();
    }

    private static void assertArrows(ReviewActivity review, int left, int right) {
        assertEquals(left, review.findViewById(R.id.arrowLeft).getVisibility());
        assertEquals(right, review.findViewById(R.id.arrowRight).getVisibility());
    }

    @Test
    public void arrowsPageByTenAndHideAtTheEnds() {
        ReviewActivity review = (ReviewActivity) open(menu(), R.id.button_review);
        TextView text = review.findViewById(R.id.text);
        assertEquals(page(0), text.getText().toString());
        assertArrows(review, View.INVISIBLE, View.VISIBLE);

        review.findViewById(R.id.arrowRight).performClick();
        assertEquals(page(10), text.getText().toString());
        assertArrows(review, View.VISIBLE, View.VISIBLE);
        review.findViewById(R.id.arrowLeft).performClick();
        assertEquals(page(0), text.getText().toString());

        // 99 steps of ten from 0 reach 990, the last start allowed.
        for (int i = 0; i < 99; i++) review.findViewById(R.id.arrowRight).performClick();
        assertEquals(page(990), text.getText().toString());
        assertArrows(review, View.VISIBLE, View.INVISIBLE);
        // Past the end the page stays at 990 instead of moving to 1000.
        review.findViewById(R.id.arrowRight).performClick();
        assertEquals(page(990), text.getText().toString());
    }

    @Test
    public void randomJumpsInsideTheTableAndStepsStopAtTheEnds() {
        ReviewActivity review = (ReviewActivity) open(menu(), R.id.button_review);
        for (int i = 0; i < 300; i++) {
            review.findViewById(R.id.random).performClick();
            // Every random jump lands on a start from 1 to 990, so the left arrow is always
            // visible after it.
            assertTrue(review.page >= 1 && review.page <= 990);
            assertEquals(page(review.page), ((TextView) review.findViewById(R.id.text)).getText().toString());
            assertEquals(View.VISIBLE, review.findViewById(R.id.arrowLeft).getVisibility());
        }
        // Setting page directly tests the clamp: 5 - 10 becomes 0, not -5.
        review.page = 5;
        review.findViewById(R.id.arrowLeft).performClick();
        assertEquals(0, review.page);
        assertArrows(review, View.INVISIBLE, View.VISIBLE);
        // 985 + 10 is clamped to 990, not moved to 995.
        review.page = 985;
        review.findViewById(R.id.arrowRight).performClick();
        assertEquals(page(990), ((TextView) review.findViewById(R.id.text)).getText().toString());
        assertArrows(review, View.VISIBLE, View.INVISIBLE);
    }
}
