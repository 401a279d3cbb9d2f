/*
 * Shows a list of phrases from the phrases database ten at a time and lets the user page through
 * it with arrows or jump to a random spot. The field page holds the index of the first phrase
 * shown. Each arrow or random click changes page, then calls loadWords and setArrowVisibility, in
 * that order. The header buttons open the settings or apps screen, and back opens the menu; each
 * of these ends this activity.
 */
package com.valdevik.phrasesinvietnamese.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.AppsActivity;
import com.valdevik.phrasesinvietnamese.MenuActivity;
import com.valdevik.phrasesinvietnamese.R;
import com.valdevik.phrasesinvietnamese.SettingsActivity;
import com.valdevik.phrasesinvietnamese.SquareImageView;
import com.valdevik.phrasesinvietnamese.ThemeManager;
import com.valdevik.phrasesinvietnamese.phrases;

import java.util.Random;

public class ReviewActivity extends Activity implements View.OnClickListener {
    SharedPreferences preferences;
    View section_header;
    RelativeLayout layout;
    TextView app_name, title, text;
    SquareImageView button_apps, button_settings;
    ImageView arrowLeft, arrowRight, random;
    /**
     * Index of the first phrase on screen; the handlers keep it within 0..size-10 so a full page
     * of ten always fits.
     */
    int page = 0;
    phrases phraseDatabase = new phrases();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        preferences = getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE);

        section_header = findViewById(R.id.section_header);
        button_settings = section_header.findViewById(R.id.button_settings);
        button_apps = section_header.findViewById(R.id.button_apps);

        button_settings.setOnClickListener(this);
        button_apps.setOnClickListener(this);

        layout = findViewById(R.id.layout);
        app_name = section_header.findViewById(R.id.app_name);
        title = findViewById(R.id.title);
        text = findViewById(R.id.text);
        arrowLeft = findViewById(R.id.arrowLeft);
        arrowRight = findViewById(R.id.arrowRight);
        random = findViewById(R.id.random);

        // loadTheme runs after every view field is bound, because it styles them through those
        // fields.
        loadWords();
        setArrowVisibility();
        loadTheme();

        arrowLeft.setOnClickListener(view -> {
            // At page 0 a click does nothing, and setArrowVisibility has already hidden this
            // arrow.
            if (page != 0) {
                page -= 10;
                // a random jump can leave page below 10, so stop at the first phrase
                if (page < 0) page = 0;
                loadWords();
                setArrowVisibility();
            }
        });

        arrowRight.setOnClickListener(view -> {
            // Paging forward is refused once page reaches size-10, the last page. A random jump
            // can leave page between pages, so a step stops at the last page too.
            if (page >= phraseDatabase.getSize() - 10) return;
            // For 100 phrases, a random jump to 85 followed by a right click gives 95, which the
            // next line clamps to 90.
            page += 10;
            if (page > phraseDatabase.getSize() - 10) page = phraseDatabase.getSize() - 10;
            loadWords();
            setArrowVisibility();
        });

        random.setOnClickListener(view -> {
            // nextInt needs a positive bound, so this throws unless the database holds more than
            // 10 phrases. The +1 keeps page within 1..size-10 (1..90 for 100 phrases), so the ten
            // rows read by loadWords stay inside the array and the left arrow stays visible.
            page = new Random().nextInt(phraseDatabase.getSize() - 10) + 1;
            loadWords();
            setArrowVisibility();
        });
    }

    // Shows the ten phrases starting at the current page offset
    private void loadWords() {
        StringBuilder words = new StringBuilder();
        // Reads indices page through page+9, so page must be at most size-10. For page 20 that is
        // rows 20..29. Each phrase adds a blank line and then its two texts on separate lines.
        for (int i = page; i < (page + 10); i++) {
            words.append("\n\n").append(phraseDatabase.database[i].getEnglish()).append("\n").append(phraseDatabase.database[i].getFrench());
        }
        text.setText(words.toString());
    }

    private void setArrowVisibility() {
        // Both arrows are reset to visible first so one hidden on an earlier page comes back. For
        // 100 phrases, page 0 hides only the left arrow and page 90 only the right.
        arrowLeft.setVisibility(View.VISIBLE);
        arrowRight.setVisibility(View.VISIBLE);
        if (page == 0) arrowLeft.setVisibility(View.INVISIBLE);
        if (page >= phraseDatabase.getSize() - 10)
            arrowRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The new screen is started before finish, so this activity is not kept underneath it.
        if (v.getId() == R.id.button_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
        }

        if (v.getId() == R.id.button_apps) {
            startActivity(new Intent(this, AppsActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the menu screen and ends this one.
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    private void loadTheme() {
        ThemeManager theme = new ThemeManager(getApplicationContext());
        theme.setLayout(layout);
        // Styles the same app name view held in the app_name field.
        theme.setTextColour(section_header.findViewById(R.id.app_name));
        theme.setTextColour(title);
        theme.setTextColour(text);
        theme.setSettingsButton(button_settings);
        theme.setAppsButton(button_apps);
        theme.setLeftArrow(arrowLeft);
        theme.setRightArrow(arrowRight);
        theme.setRandomButton(random);
    }
}
