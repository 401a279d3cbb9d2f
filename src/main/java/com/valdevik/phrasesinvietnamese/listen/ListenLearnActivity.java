/*
 * Runs a hands-free listening drill on the platform text-to-speech engine. The play button sets
 * isPlaying and calls speakOut, which picks a random phrase, queues one side, a silent pause, the
 * other side and a second pause, and shows both texts. When the engine reports utterance "2" done,
 * its listener calls speakOut again on the UI thread, so the loop runs until stop clears isPlaying
 * and flushes the queue. Saved preferences choose which language is spoken first and which text
 * view is shown. The engine is built in onCreate and shut down in onDestroy.
 */
package com.valdevik.phrasesinvietnamese.listen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.AppsActivity;
import com.valdevik.phrasesinvietnamese.MenuActivity;
import com.valdevik.phrasesinvietnamese.R;
import com.valdevik.phrasesinvietnamese.SettingsActivity;
import com.valdevik.phrasesinvietnamese.SquareImageView;
import com.valdevik.phrasesinvietnamese.ThemeManager;
import com.valdevik.phrasesinvietnamese.phrases;

import java.util.Locale;
import java.util.Random;

public class ListenLearnActivity extends Activity implements View.OnClickListener {
    /**
     * Opened under the package name in private mode; speakOut rereads its three display flags for
     * every phrase, so a settings change applies from the next phrase.
     */
    SharedPreferences preferences;

    private TextToSpeech textToSpeech;

    RelativeLayout layout;

    SquareImageView button_play, button_stop, button_settings, button_apps;
    View section_header;
    TextView appName;
    /**
     * Gate for the speech loop: true between play and stop, read by speakOut to choose between
     * queueing the next phrase and blanking the text.
     */
    Boolean isPlaying = false;
    /**
     * Locale of the second language, built from a string resource; the English side uses
     * Locale.ENGLISH in both orders.
     */
    Locale language;

    phrases database = new phrases();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_learn);

        language = new Locale(getString(R.string.tts_language));
        preferences = this.getSharedPreferences(getApplicationContext().getPackageName(), Activity.MODE_PRIVATE);

        section_header = findViewById(R.id.section_header);
        button_play = findViewById(R.id.button_play);
        button_stop = findViewById(R.id.button_stop);
        button_settings = section_header.findViewById(R.id.button_settings);
        button_apps = section_header.findViewById(R.id.button_apps);

        layout = findViewById(R.id.layout);
        appName = findViewById(R.id.app_name);

        loadTheme();

        // The engine starts asynchronously, and the progress listener is attached only if
        // initialisation reports SUCCESS; on failure no utterance restarts the loop.
        textToSpeech = new TextToSpeech(getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {

                    @Override
                    public void onDone(String utteranceId) {
                        Log.e(utteranceId, " TTS finished");
                        // Only the second spoken side advances the loop: utterance "1" just logs,
                        // and the silent pauses carry no ID. The next phrase is appended behind
                        // the trailing pause that is still queued.
                        if(utteranceId.equals("2")){
                            Log.e(utteranceId, " hello?");
                            // speakOut checks isPlaying, so once stop has been pressed this call
                            // blanks the text views instead of queueing more speech. The engine
                            // calls back on its own thread, and the views belong to the UI thread.
                            runOnUiThread(() -> speakOut());
                        }
                    }

                    @Override public void onError(String utteranceId) {}
                    @Override public void onStart(String utteranceId) {}
                });
            }
        });

        button_stop.setOnClickListener(this);
        button_play.setOnClickListener(this);
        button_settings.setOnClickListener(this);
        button_apps.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_play) {
            button_play.setVisibility(View.GONE);
            button_stop.setVisibility(View.VISIBLE);
            isPlaying = true;
            speakOut();
        }

        // Stop flushes everything queued on the engine before speakOut runs with isPlaying false,
        // which clears and hides both texts.
        if (view.getId() == R.id.button_stop) {
            button_play.setVisibility(View.VISIBLE);
            button_stop.setVisibility(View.GONE);
            isPlaying = false;
            textToSpeech.stop();
            speakOut();
        }

        // Leaving for settings or apps finishes this screen, and onDestroy then shuts the engine
        // down.
        if (view.getId() == R.id.button_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
        }
        if (view.getId() == R.id.button_apps) {
            startActivity(new Intent(this, AppsActivity.class));
            finish();
        }
    }
    private void speakOut() {
        TextView englishText = findViewById(R.id.textEnglish);
        TextView frenchText = findViewById(R.id.textFrench);

        if (isPlaying) {

            // The textEnglish view holds the first-spoken side and textFrench the second. Example:
            // englishFirst false, showFrenchText true and showEnglishText false makes the top view
            // visible (it holds the French) and hides the bottom one.
            boolean showEnglishText = preferences.getBoolean("showEnglishText", true);
            boolean showFrenchText = preferences.getBoolean("showFrenchText", true);
            boolean englishFirst = preferences.getBoolean("englishFirst", true);

            // One index serves both sides, so the two texts are translations of each other;
            // nextInt throws if the phrase array is empty.
            int rand_int = new Random().nextInt(database.database.length);

            if(englishFirst ? showEnglishText : showFrenchText){
                englishText.setVisibility(View.VISIBLE);
            }else{
                englishText.setVisibility(View.INVISIBLE);
            }

            if(englishFirst ? showFrenchText : showEnglishText){
                frenchText.setVisibility(View.VISIBLE);
            }else{
                frenchText.setVisibility(View.INVISIBLE);
            }

            String text;
            int textLength;

            if(englishFirst){
                this.textToSpeech.setLanguage(Locale.ENGLISH);
                text = database.database[rand_int].getEnglish();
            }else{
                this.textToSpeech.setLanguage(language);
                text = database.database[rand_int].getFrench();
            }

            // QUEUE_ADD keeps the sides and pauses in order behind anything already queued; the
            // IDs "1" and "2" are what the progress listener tests.
            this.textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null,"1");
            englishText.setText(text);

            // Pause for roughly one second per seven characters
            textLength = text.length();
            // Integer division: a 20-character phrase gives 20 / 7 = 2, plus 1, so a 3000 ms
            // pause; anything under 7 characters still gets 1000 ms.
            this.textToSpeech.playSilentUtterance(1000 * ((textLength / 7) + 1), TextToSpeech.QUEUE_ADD, null);

            if(englishFirst){
                this.textToSpeech.setLanguage(language);
                text = database.database[rand_int].getFrench();
            }else{
                this.textToSpeech.setLanguage(Locale.ENGLISH);
                text = database.database[rand_int].getEnglish();
            }

            this.textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null,"2");
            frenchText.setText(text);

            textLength = text.length();
            this.textToSpeech.playSilentUtterance(1000 * ((textLength / 7) + 1), TextToSpeech.QUEUE_ADD, null);

        } else {
            // Reached after stop: empties and hides both texts, so the screen stays blank until
            // play.
            englishText.setText(R.string.space);
            frenchText.setText(R.string.space);
            englishText.setVisibility(View.INVISIBLE);
            frenchText.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the engine before the activity goes away; it must not be used after shutdown.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    private void loadTheme(){
        ThemeManager themeManager = new ThemeManager(getApplicationContext());
        themeManager.setLayout(layout);

        themeManager.setTextColour(section_header.findViewById(R.id.app_name));

        themeManager.setPlayButton(button_play);
        themeManager.setStopButton(button_stop);
        themeManager.setSettingsButton(button_settings);
        themeManager.setAppsButton(button_apps);
    }
}
