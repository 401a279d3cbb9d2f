/*
 * Maps the int "theme" preference (1 to 8, default 1) to colours and drawables and applies them to
 * the views passed in. Each public method reads the value again from the package-named private
 * preferences at call time, so a change saved with apply takes effect on the next call without a
 * new instance. Background and text colour differ for every theme, while radio tints, round
 * buttons and icons split into only two groups: themes 2 and 4, and all the others. Values outside
 * 1 to 8 get the theme 1 look.
 */
package com.valdevik.phrasesinvietnamese;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Stores no chosen theme of its own. Its state is the context, the preferences and two tint lists
 * built once, so every styling decision comes from the current stored value.
 */
public class ThemeManager {
    SharedPreferences preferences;
    /**
     * Both tint lists are built once in the constructor and reused by every setRadioButtonColour
     * call.
     */
    ColorStateList colorStateListLight;
    ColorStateList colorStateListDark;
    Context context;

    /**
     * context is kept for every colour and drawable lookup. SettingsActivity passes the
     * application context here.
     */
    public ThemeManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);
        // A disabled button matches the negated state_enabled entry and gets gray. An enabled
        // button matches the second entry and gets black.
        colorStateListLight = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled}
                },
                new int[] {Color.GRAY,Color.BLACK}
        );
        // Same states as the light list, but enabled buttons get white. This list is used for
        // themes 2 and 4.
        colorStateListDark = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled}
                },
                new int[] {Color.GRAY,Color.WHITE}
        );
    }

    /**
     * Themes 1 and 2 set a plain background colour, while themes 3 to 8 set a full drawable. The
     * default branch covers both theme 1 and any unknown number.
     */
    public void setLayout(RelativeLayout layout) {
        switch (preferences.getInt("theme",1)) {
            case 2 : layout.setBackgroundColor(ContextCompat.getColor(context,R.color.darkBack)); break;
            case 3 : layout.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.theme_island,null)); break;
            case 4 : layout.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.theme_space,null)); break;
            case 5 : layout.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.theme_clouds,null)); break;
            case 6 : layout.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.theme_bloom,null)); break;
            case 7 : layout.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.theme_marble,null)); break;
            case 8 : layout.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.theme_sunset,null)); break;
            default : layout.setBackgroundColor(ContextCompat.getColor(context,R.color.lightBack)); break;
        }
    }

    /**
     * Each theme has its own text colour resource. The default lightText covers theme 1 and any
     * unknown number.
     */
    public void setTextColour(TextView textView) {
        switch (preferences.getInt("theme",1)) {
            case 2 : textView.setTextColor(ContextCompat.getColor(context,R.color.darkText)); break;
            case 3 : textView.setTextColor(ContextCompat.getColor(context,R.color.islandText)); break;
            case 4 : textView.setTextColor(ContextCompat.getColor(context,R.color.spaceText)); break;
            case 5 : textView.setTextColor(ContextCompat.getColor(context,R.color.cloudsText)); break;
            case 6 : textView.setTextColor(ContextCompat.getColor(context,R.color.bloomText)); break;
            case 7 : textView.setTextColor(ContextCompat.getColor(context,R.color.marbleText)); break;
            case 8 : textView.setTextColor(ContextCompat.getColor(context,R.color.sunsetText)); break;
            default : textView.setTextColor(ContextCompat.getColor(context,R.color.lightText)); break;
        }
    }

    /**
     * Themes 2 and 4 get the white tint and all others the black one. invalidate asks for a redraw
     * so the new tint shows even on a button that is already on screen.
     */
    public void setRadioButtonColour(RadioButton radioButton) {
        switch (preferences.getInt("theme",1)) {
            // Case 2 has no break, so it falls into case 4 and both themes share one branch. The
            // same pairing is used by every method below.
            case 2 :
            case 4 : radioButton.setButtonTintList(colorStateListDark); break;
            default: radioButton.setButtonTintList(colorStateListLight);
        }
        radioButton.invalidate();
    }

    /**
     * Themes 2 and 4 get the black icon on the dark round background; all others get the white
     * icon on the light one. The drawable always gets a value from one branch, so the setBounds
     * call below has one to act on.
     */
    public void setSettingsButton(SquareImageView imageView) {
        Drawable drawable;
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.settings_black,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_dark,null));
                break;
            default:
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.settings_white,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_light,null));
        }
        // The small buttons, settings and apps, use 45 by 45 bounds, while the quiz, listen,
        // review, play and stop buttons use 150 by 150.
        drawable.setBounds(0,0,45,45);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same two-group choice as setSettingsButton, with plus icons and 45 by 45 bounds.
     */
    public void setAppsButton(SquareImageView imageView) {
        Drawable drawable;
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.plus_black,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_dark,null));
                break;
            default:
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.plus_white,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_light,null));
        }
        drawable.setBounds(0,0,45,45);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same two-group choice, with quiz icons and the larger 150 by 150 bounds.
     */
    public void setQuizButton(SquareImageView imageView) {
        Drawable drawable;
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.quiz_black,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_dark,null));
                break;
            default:
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.quiz_white,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_light,null));
        }
        drawable.setBounds(0,0,150,150);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same two-group choice, with listen icons and 150 by 150 bounds.
     */
    public void setListenButton(SquareImageView imageView) {
        Drawable drawable;
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.listen_black,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_dark,null));
                break;
            default:
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.listen_white,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_light,null));
        }
        drawable.setBounds(0,0,150,150);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same two-group choice, with review icons and 150 by 150 bounds.
     */
    public void setReviewButton(SquareImageView imageView) {
        Drawable drawable;
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.review_black,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_dark,null));
                break;
            default:
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.review_white,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_light,null));
        }
        drawable.setBounds(0,0,150,150);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same two-group choice, with play icons and 150 by 150 bounds.
     */
    public void setPlayButton(SquareImageView imageView) {
        Drawable drawable;
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.play_black,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_dark,null));
                break;
            default:
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.play_white,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_light,null));
        }
        drawable.setBounds(0,0,150,150);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same two-group choice, with stop icons and 150 by 150 bounds.
     */
    public void setStopButton(SquareImageView imageView) {
        Drawable drawable;
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.stop_black,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_dark,null));
                break;
            default:
                drawable = ResourcesCompat.getDrawable(context.getResources(),R.drawable.stop_white,null);
                imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_round_light,null));
        }
        drawable.setBounds(0,0,150,150);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Arrows get no round background and no bounds. Themes 2 and 4 take the white arrow and the
     * rest the black one, the opposite of the icon colours used on the round buttons.
     */
    public void setLeftArrow(ImageView imageView) {
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.arrowleft_white,null));
                break;
            default:
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.arrowleft_black,null));
        }
    }

    /**
     * Mirrors setLeftArrow: a white right arrow for themes 2 and 4, and a black one otherwise.
     */
    public void setRightArrow(ImageView imageView) {
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.arrowright_white,null));
                break;
            default:
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.arrowright_black,null));
        }
    }

    /**
     * Same colour choice as the arrows: a white random icon for themes 2 and 4, and a black one
     * otherwise.
     */
    public void setRandomButton(ImageView imageView) {
        switch (preferences.getInt("theme",1)) {
            case 2 :
            case 4 :
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.random_white,null));
                break;
            default:
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.random_black,null));
        }
    }

}
