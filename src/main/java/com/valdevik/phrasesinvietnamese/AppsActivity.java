package com.valdevik.phrasesinvietnamese;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AppsActivity extends Activity {

    RelativeLayout layout;

    TextView other,
            app_french,
            app_german,
            app_hindi,
            app_japanese,
            app_portuguese,
            app_russian,
            app_spanish,
            app_vietnamese;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //run the default behaviour
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);

        // Root view that loadTheme gives the theme background.
        layout = findViewById(R.id.layout);

        other = findViewById(R.id.other);

        app_french = findViewById(R.id.app_french);
        app_german = findViewById(R.id.app_german);
        app_hindi = findViewById(R.id.app_hindi);
        app_japanese = findViewById(R.id.app_japanese);
        app_portuguese = findViewById(R.id.app_portuguese);
        app_russian = findViewById(R.id.app_russian);
        app_spanish = findViewById(R.id.app_spanish);
        app_vietnamese = findViewById(R.id.app_vietnamese);

        // Must stay after the lookups above, because loadTheme reads the layout and label fields.
        // Called earlier, it would hand null views to ThemeManager.
        loadTheme();


        ImageView french = findViewById(R.id.french);
        french.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdevik.phrasesinfrench")));
        });

        ImageView german = findViewById(R.id.german);
        german.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdevik.phrasesingerman")));
        });

        ImageView hindi = findViewById(R.id.hindi);
        hindi.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdevik.phrasesinhindi")));
        });

        ImageView japanese = findViewById(R.id.japanese);
        japanese.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdevik.phrasesinvietnamese")));
        });

        ImageView portuguese = findViewById(R.id.portuguese);
        portuguese.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdevik.phrasesinportuguese")));
        });

        ImageView russian = findViewById(R.id.russian);
        russian.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdevik.phrasesinrussian")));
        });

        ImageView spanish = findViewById(R.id.spanish);
        spanish.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdevik.phrasesinspanish")));
        });

        ImageView vietnamese = findViewById(R.id.vietnamese);
        vietnamese.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdevik.phrasesinvietnam")));
        });
    }

    /**
     * Builds a ThemeManager from the application context on each call. It sets the root layout's
     * background and gives every label, the heading and all eight app names, the theme text
     * colour.
     */
    private void loadTheme() {
        ThemeManager themeManager = new ThemeManager(getApplicationContext());
        themeManager.setLayout(layout);
        themeManager.setTextColour(other);

        themeManager.setTextColour(app_french);
        themeManager.setTextColour(app_german);
        themeManager.setTextColour(app_hindi);
        themeManager.setTextColour(app_japanese);
        themeManager.setTextColour(app_portuguese);
        themeManager.setTextColour(app_russian);
        themeManager.setTextColour(app_spanish);
        themeManager.setTextColour(app_vietnamese);
    }

    /**
     * Back is handled by hand. MenuActivity finishes itself after opening this screen, so it is no
     * longer beneath this one. This method starts the menu again and finishes this activity, so
     * the stack holds one screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        finish();
    }
}
