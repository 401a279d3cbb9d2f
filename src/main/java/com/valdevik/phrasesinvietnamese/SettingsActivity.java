/*
 * Shows the settings screen and keeps it in step with the app's private preferences file, which is
 * named after the package. onCreate binds the views, styles them through ThemeManager, checks the
 * controls from the stored values, and only then attaches listeners that write each change back
 * with apply. Four values are kept: the boolean "englishFirst", the booleans "showEnglishText" and
 * "showFrenchText", and the int "theme" from 1 to 8. Picking a theme restyles this screen at once
 * by calling loadTheme again. Back opens MenuActivity and closes this screen.
 */
package com.valdevik.phrasesinvietnamese;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The view fields are filled in onCreate and read by loadTheme, so they must be bound before
 * loadTheme first runs.
 */
public class SettingsActivity extends Activity {
    /**
     * Opened with the same name and mode that ThemeManager uses, so both classes read and write
     * the same "theme" value.
     */
    SharedPreferences preferences;
    RelativeLayout layout;
    TextView app_name;
    TextView direction;
    TextView text;
    TextView theme;
    RadioButton english;
    RadioButton french;
    SwitchCompat textE;
    SwitchCompat textF;
    RadioButton themeLight;
    RadioButton themeDark;
    RadioButton themeIsland;
    RadioButton themeSpace;
    RadioButton themeClouds;
    RadioButton themeBloom;
    RadioButton themeMarble;
    RadioButton themeSunset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        preferences = getSharedPreferences(getPackageName(),MODE_PRIVATE);

        layout = findViewById(R.id.layout);
        app_name = findViewById(R.id.app_name);
        direction = findViewById(R.id.direction);
        text = findViewById(R.id.text);
        theme = findViewById(R.id.theme);
        english = findViewById(R.id.radioE2F);
        french = findViewById(R.id.radioF2E);
        textE = findViewById(R.id.switchE);
        textF = findViewById(R.id.switchF);
        themeLight = findViewById(R.id.themeLight);
        themeDark = findViewById(R.id.themeDark);
        themeIsland = findViewById(R.id.themeIsland);
        themeSpace = findViewById(R.id.themeSpace);
        themeClouds = findViewById(R.id.themeClouds);
        themeBloom = findViewById(R.id.themeBloom);
        themeMarble = findViewById(R.id.themeMarble);
        themeSunset = findViewById(R.id.themeSunset);

        // This call has to come after every findViewById above, because loadTheme hands these
        // fields to ThemeManager and would pass null views if it ran earlier.
        loadTheme();

        // The default of true means a fresh install starts with the English-first radio button
        // checked.
        if (preferences.getBoolean("englishFirst",true)) {
            english.setChecked(true);
        }
        else {
            french.setChecked(true);
        }

        textE.setChecked(preferences.getBoolean("showEnglishText",true));
        textF.setChecked(preferences.getBoolean("showFrenchText",true));

        // The stored number picks the button, 1 for Light through 8 for Sunset, using the same
        // numbering the theme listener writes below. With no saved value the default 1 checks
        // Light; a value outside 1 to 8 leaves no theme button checked.
        switch (preferences.getInt("theme",1)) {
            case 1 : themeLight.setChecked(true); break;
            case 2 : themeDark.setChecked(true); break;
            case 3 : themeIsland.setChecked(true); break;
            case 4 : themeSpace.setChecked(true); break;
            case 5 : themeClouds.setChecked(true); break;
            case 6 : themeBloom.setChecked(true); break;
            case 7 : themeMarble.setChecked(true); break;
            case 8 : themeSunset.setChecked(true); break;
        }

        // Listeners are attached only after the stored state has been shown, so the setChecked
        // calls above do not trigger them and rewrite the saved values.
        RadioGroup definitionGroup = findViewById(R.id.englishDefinition);
        // id is the newly checked button. The stored value ends up true for radioE2F and false for
        // radioF2E, because the last put before apply decides it.
        definitionGroup.setOnCheckedChangeListener((group, id) -> {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("englishFirst", true);
            edit.apply();

            if (id == R.id.radioE2F) {
                edit.putBoolean("englishFirst", true);
                edit.apply();
            }
            if (id == R.id.radioF2E) {
                edit.putBoolean("englishFirst", false);
                edit.apply();
            }
        });

        // Each switch saves its checked state under its own key, so the saved value follows the
        // switch directly.
        textE.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("showEnglishText", isChecked);
            edit.apply();
        });

        textF.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("showFrenchText", isChecked);
            edit.apply();
        });

        RadioGroup themeGroup = findViewById(R.id.themeGroup);
        // Maps the checked button to the same 1 to 8 number that onCreate and ThemeManager read.
        // For example, checking themeBloom stores 6.
        themeGroup.setOnCheckedChangeListener((group, id) -> {
            SharedPreferences.Editor edit = preferences.edit();

            if (id == R.id.themeLight) {
                edit.putInt("theme", 1);
                edit.apply();
            }
            if (id == R.id.themeDark) {
                edit.putInt("theme", 2);
                edit.apply();
            }
            if (id == R.id.themeIsland) {
                edit.putInt("theme", 3);
                edit.apply();
            }
            if (id == R.id.themeSpace) {
                edit.putInt("theme", 4);
                edit.apply();
            }
            if (id == R.id.themeClouds) {
                edit.putInt("theme", 5);
                edit.apply();
            }
            if (id == R.id.themeBloom) {
                edit.putInt("theme", 6);
                edit.apply();
            }
            if (id == R.id.themeMarble) {
                edit.putInt("theme", 7);
                edit.apply();
            }
            if (id == R.id.themeSunset) {
                edit.putInt("theme", 8);
                edit.apply();
            }

            // apply updates the in-memory preferences at once, so the ThemeManager built inside
            // loadTheme already reads the new number and the screen changes without restarting.
            loadTheme();
        });
    }

    /**
     * Restyles every view on this screen for the stored theme: the layout background, the tint of
     * each radio button circle, and the text colour of labels, radio buttons and switches. A view
     * added to the layout has to be listed here to follow theme changes.
     */
    private void loadTheme() {
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        ThemeManager themeManager = new ThemeManager(getApplicationContext());
        themeManager.setLayout(layout);
        themeManager.setRadioButtonColour(english);
        themeManager.setRadioButtonColour(french);
        themeManager.setRadioButtonColour(themeLight);
        themeManager.setRadioButtonColour(themeDark);
        themeManager.setRadioButtonColour(themeIsland);
        themeManager.setRadioButtonColour(themeSpace);
        themeManager.setRadioButtonColour(themeClouds);
        themeManager.setRadioButtonColour(themeBloom);
        themeManager.setRadioButtonColour(themeMarble);
        themeManager.setRadioButtonColour(themeSunset);
        themeManager.setTextColour(app_name);
        themeManager.setTextColour(direction);
        themeManager.setTextColour(text);
        themeManager.setTextColour(theme);
        themeManager.setTextColour(english);
        themeManager.setTextColour(french);
        themeManager.setTextColour(textE);
        themeManager.setTextColour(textF);
        themeManager.setTextColour(themeLight);
        themeManager.setTextColour(themeDark);
        themeManager.setTextColour(themeIsland);
        themeManager.setTextColour(themeSpace);
        themeManager.setTextColour(themeClouds);
        themeManager.setTextColour(themeBloom);
        themeManager.setTextColour(themeMarble);
        themeManager.setTextColour(themeSunset);
    }

    @Override
    public void onBackPressed() {
        // Starts a new menu screen instead of returning to an earlier one, and finish removes this
        // screen from the back stack.
        Intent intent = new Intent(SettingsActivity.this, MenuActivity.class);
        startActivity(intent);

        finish();
    }
}
