/*
 * Main menu with five image buttons: settings and apps in the header section, and quiz, listen and
 * review in the body. The activity is the single click listener and picks a target screen by view
 * id. It starts that screen and finishes itself, so the menu leaves the back stack. The colours
 * come from ThemeManager after all views are found.
 */
package com.valdevik.phrasesinvietnamese;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.listen.ListenLearnActivity;
import com.valdevik.phrasesinvietnamese.quiz.QuizActivity;
import com.valdevik.phrasesinvietnamese.review.ReviewActivity;

public class MenuActivity extends Activity implements View.OnClickListener {

    RelativeLayout layout;
    View section_header;
    SquareImageView
            button_settings,
            button_apps,
            button_quiz,
            button_listen,
            button_review;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //run the default behaviour
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        layout = findViewById(R.id.layout);

        section_header = findViewById(R.id.section_header);
        // Settings, apps and the app name are looked up inside the header view; the other buttons
        // are looked up in the whole content view.
        button_settings = section_header.findViewById(R.id.button_settings);
        button_apps = section_header.findViewById(R.id.button_apps);
        button_quiz = findViewById(R.id.button_quiz);
        button_listen = findViewById(R.id.button_listen);
        button_review = findViewById(R.id.button_review);

        // All five buttons share this activity as listener, so onClick has to tell them apart by
        // id.
        button_settings.setOnClickListener(this);
        button_apps.setOnClickListener(this);
        button_quiz.setOnClickListener(this);
        button_listen.setOnClickListener(this);
        button_review.setOnClickListener(this);

        // Runs last because it reads the button fields assigned above.
        loadTheme();
    }

    private void loadTheme() {
        ThemeManager themeManager = new ThemeManager(getApplicationContext());
        themeManager.setLayout(layout);

        // The app name is themed only as text, while each button gets its own ThemeManager setter.
        TextView appName = section_header.findViewById(R.id.app_name);
        themeManager.setTextColour(appName);

        themeManager.setSettingsButton(button_settings);
        themeManager.setAppsButton(button_apps);
        themeManager.setQuizButton(button_quiz);
        themeManager.setListenButton(button_listen);
        themeManager.setReviewButton(button_review);
    }

    /**
     * Compares the clicked id with each button in turn. The ids differ, so at most one branch
     * runs, and a view with another id does nothing. Every branch starts its screen and then calls
     * finish, so back from that screen cannot return to this instance.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.button_settings) {
            intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            finish();
        }
        if (v.getId() == R.id.button_apps) {
            intent = new Intent(this, AppsActivity.class);
            startActivity(intent);
            finish();
        }
        if (v.getId() == R.id.button_quiz) {
            intent = new Intent(this, QuizActivity.class);
            startActivity(intent);
            finish();
        }
        if (v.getId() == R.id.button_listen) {
            intent = new Intent(this, ListenLearnActivity.class);
            startActivity(intent);
            finish();
        }
        if (v.getId() == R.id.button_review) {
            intent = new Intent(this, ReviewActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
