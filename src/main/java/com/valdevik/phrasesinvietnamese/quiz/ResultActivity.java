/*
 * Shows the final quiz score passed by QuizActivity and offers a restart; an interstitial ad is
 * loaded on open, and the theme is applied to the background and the score text.
 */
package com.valdevik.phrasesinvietnamese.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.AdManager;
import com.valdevik.phrasesinvietnamese.R;
import com.valdevik.phrasesinvietnamese.ThemeManager;

public class ResultActivity extends Activity{
    TextView textResult;

    RelativeLayout layout;
    Button button_play_again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        AdManager adManager = new AdManager(getApplicationContext());
        adManager.loadInterstitialAd(this);

        layout = findViewById(R.id.layout);

        textResult = findViewById(R.id.textResultNumber);
        // The empty-string prefix turns the int into text, because setText given a bare int would
        // treat it as a resource ID. This relies on the score extra that QuizActivity puts, since
        // getExtras() is not checked for null.
        textResult.setText("" + getIntent().getExtras().getInt("score"));

        button_play_again = findViewById(R.id.button_play_again);
        button_play_again.setOnClickListener(view -> {
            startActivity(new Intent(this, QuizActivity.class));
            finish();
        });

        loadTheme();
    }

    private void loadTheme(){
        ThemeManager themeManager = new ThemeManager(getApplicationContext());
        themeManager.setLayout(layout);
        themeManager.setTextColour(textResult);

    }
}
