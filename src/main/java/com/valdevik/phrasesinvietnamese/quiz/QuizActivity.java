/*
 * Runs a ten-question multiple-choice quiz: each question shows a phrase's English text and three
 * French options, one of them correct. onCreate shuffles the phrase array in place, then
 * setQuestionView shows the entry at qid and advances qid. getAnswer scores the tap, opens the
 * correct or incorrect splash and one second later shows the next question or opens ResultActivity
 * with the score. Decoys come from qid+10 and qid+20, so the phrase array needs at least 30
 * entries.
 */
package com.valdevik.phrasesinvietnamese.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.phrasesinvietnamese.AppsActivity;
import com.valdevik.phrasesinvietnamese.MenuActivity;
import com.valdevik.phrasesinvietnamese.R;
import com.valdevik.phrasesinvietnamese.SettingsActivity;
import com.valdevik.phrasesinvietnamese.SquareImageView;
import com.valdevik.phrasesinvietnamese.ThemeManager;
import com.valdevik.phrasesinvietnamese.phrase;
import com.valdevik.phrasesinvietnamese.phrases;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class QuizActivity extends Activity{
    RelativeLayout layout;
    phrase currentQ;
    TextView txtQuestion;
    TextView scored;
    View section_header;
    SquareImageView settings, apps;
    Button button1, button2, button3;

    phrases db=new phrases();

    /**
     * score counts correct answers; qid is the index of the next question to show, because
     * setQuestionView increments it after filling the buttons.
     */
    int score =0;
    int qid=0;
    /**
     * Set when a button is tapped and cleared when the next question is shown, so each question is
     * scored at most once.
     */
    boolean answered=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        layout = findViewById(R.id.layout);

        section_header = findViewById(R.id.section_header);
        settings = section_header.findViewById(R.id.button_settings);
        settings.setOnClickListener(view -> {
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
        });
        apps = section_header.findViewById(R.id.button_apps);
        apps.setOnClickListener(view -> {
            startActivity(new Intent(this, AppsActivity.class));
            finish();
        });

        // Randomise question order
        Collections.shuffle(Arrays.asList(db.database));

        // Arrays.asList is backed by the array, so the shuffle above reorders db.database itself,
        // and index 0 is now a random phrase.
        currentQ=db.database[qid];
        txtQuestion=findViewById(R.id.txtQuestion);
        button1=findViewById(R.id.button1);
        button2=findViewById(R.id.button2);
        button3=findViewById(R.id.button3);
        scored = findViewById(R.id.score);
        setQuestionView();

        button1.setOnClickListener(view -> {
            getAnswer(button1.getText().toString());
        });
        button2.setOnClickListener(view -> {
            getAnswer(button2.getText().toString());
        });
        button3.setOnClickListener(view -> {
            getAnswer(button3.getText().toString());
        });

        loadTheme();
    }

    private void loadTheme(){
        ThemeManager themeManager = new ThemeManager(getApplicationContext());
        themeManager.setLayout(layout);

        themeManager.setTextColour(section_header.findViewById(R.id.app_name));
        themeManager.setTextColour(scored);
        themeManager.setTextColour(txtQuestion);

        themeManager.setSettingsButton(settings);
        themeManager.setAppsButton(apps);
    }
    private void setQuestionView(){
        answered=false;
        txtQuestion.setText(currentQ.getEnglish());

        // Wrong answers are taken from further along the shuffled list
        phrase c2 = db.database[qid+10];
        phrase c3 = db.database[qid+20];

        // Picks 1, 2 or 3 as the button that gets the correct answer; the two decoys fill the
        // other buttons in order.
        int rand_int = new Random().nextInt(3) + 1;

        switch (rand_int) {
            case 1:
                button1.setText(currentQ.getFrench());
                button2.setText(c2.getFrench());
                button3.setText(c3.getFrench());
                break;
            case 2:
                button1.setText(c2.getFrench());
                button2.setText(currentQ.getFrench());
                button3.setText(c3.getFrench());
                break;
            case 3:
                button1.setText(c2.getFrench());
                button2.setText(c3.getFrench());
                button3.setText(currentQ.getFrench());
                break;
        }


        // Once the tenth question is shown qid is 10, which the delayed check in getAnswer treats
        // as the end.
        qid++;
    }
    public void getAnswer(String AnswerString){
        // One answer a question: another tap before the next question loads is ignored.
        if(answered) return;
        answered=true;
        // Exact string match against the tapped button's text; both splashes receive the correct
        // French text, not the tapped one.
        if(currentQ.getFrench().equals(AnswerString)){
            ++score;
            String text = getString(R.string.score_1) + score + getString(R.string.score_2);
            scored.setText(text);

            Intent intent = new Intent(this, splash_0_answer_correct.class);
            intent.putExtra("STRING_I_NEED", currentQ.getFrench());
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(this, splash_0_answer_incorrect.class);
            intent.putExtra("STRING_I_NEED", currentQ.getFrench());
            startActivity(intent);
        }
        // The next question loads one second after the tap, while the three-second splash still
        // covers this screen. Example: answering the tenth question finds qid == 10 and sends the
        // score to ResultActivity instead of reading index 10.
        new Handler().postDelayed(() -> {
            if(qid<10){
                currentQ=db.database[qid];
                setQuestionView();
            } else {
                Intent intent = new Intent(this, ResultActivity.class);
                intent.putExtra("score",score);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }
}
