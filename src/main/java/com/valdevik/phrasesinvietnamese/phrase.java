/*
 * Holds one immutable row of the phrase table: the constructor sets all three fields once, and the
 * two getters return the texts exactly as they were passed in.
 */
package com.valdevik.phrasesinvietnamese;

/**
 * One entry of the phrase table: its index, the English text and the Japanese text. The Japanese
 * text is read through getFrench, the name that the screens use for the second language.
 */
public class phrase {
    private final int index;
    private final String english;
    private final String french;

    public phrase(int index, String english, String french) {
        this.index = index;
        this.english = english;
        this.french = french;
    }

    public String getEnglish() { return english; }

    public String getFrench() { return french; }
}
