/*
 * Shows a three-second feedback screen after a wrong quiz answer, using the shared splash layout
 * with the answer_2 title, image and sound. The text under the label is the correct French answer
 * that QuizActivity passes under STRING_I_NEED, not the one tapped. It is read from the intent on
 * first start and from the saved state after recreation. The screen then finishes itself while
 * QuizActivity moves on beneath it.
 */
package com.valdevik.phrasesinvietnamese.quiz;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.valdevik.phrasesinvietnamese.R;
import com.valdevik.phrasesinvietnamese.ThemeManager;

public class splash_0_answer_incorrect extends Activity {
        RelativeLayout layout;
        TextView title, answer1, answer2;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_splash);
            layout = findViewById(R.id.layout);

            //  Add title text
            title = findViewById(R.id.title);
            title.setText(R.string.answer_2);

            //  Add "Correct" text
            answer1 = findViewById(R.id.answer1);
            answer1.setText(R.string.correct);
            answer1.setVisibility(View.VISIBLE);

            //  Add translated answer text
            String rightAnswer;
            if (savedInstanceState == null) {
                Bundle extras = getIntent().getExtras();
                if(extras == null) {
                    rightAnswer= null;
                } else {
                    rightAnswer= extras.getString("STRING_I_NEED");
                }
            } else {
                // getSerializable returns the String stored by putString in onSaveInstanceState,
                // so the cast holds.
                rightAnswer= (String) savedInstanceState.getSerializable("STRING_I_NEED");
            }
            answer2 = findViewById(R.id.answer2);
            // Concatenation never yields null; a missing extra shows the text null.
            answer2.setText(rightAnswer + "");
            answer2.setVisibility(View.VISIBLE);

            //  Add answer picture
            ImageView imageView = findViewById(R.id.image);
            imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_2, null));
            imageView.setVisibility(View.VISIBLE);

            loadTheme();

            //  Play answer sound
            MediaPlayer mp = MediaPlayer.create(this, R.raw.answer_2);
            // Releases the player when the sound completes; no field keeps a reference to it.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();

            //  Close activity after 3 seconds
            new Handler().postDelayed(
                    this::finish
                    ,3000);
        }
        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Stores the displayed answer under the key that onCreate reads back after recreation.
            outState.putString("STRING_I_NEED", answer2.getText().toString());
        }
        private void loadTheme(){
            ThemeManager themeManager = new ThemeManager(getApplicationContext());
            themeManager.setLayout(layout);
            themeManager.setTextColour(title);
            themeManager.setTextColour(answer1);
            themeManager.setTextColour(answer2);
        }
}
