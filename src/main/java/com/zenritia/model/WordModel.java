/*
 * Holds one word with its reading, meaning, known state, bookmark, selection and speech mode.
 * Being Serializable lets it be put in an Intent or Bundle extra.
 */
package com.zenritia.model;

import java.io.Serializable;

public class WordModel implements Serializable {

    /**
     * Text fields start as "", so their getters return "" rather than null until a setter stores
     * null. word and pos have no setter here.
     */
    private String word = "";
    private String pronounce = "";
    private String meaning = "";
    private String know = "";
    /**
     * Booleans start false, and speak starts at 0, the silent mode.
     */
    private boolean bookmark;
    /* Part of speech sent by the server */
    private String pos = "";
    private boolean select;
    /* 0 silent, 1 single row reading, 2 list reading */
    private int speak;

    public String getWord() {
        return word;
    }

    public String getPronounce() {
        return pronounce;
    }

    public void setPronounce(String pronounce) {
        this.pronounce = pronounce;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getKnow() {
        return know;
    }

    public void setKnow(String know) {
        this.know = know;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSpeak() {
        return speak;
    }

    public void setSpeak(int speak) {
        this.speak = speak;
    }

    /**
     * Get part of speech of the word
     *
     * @return pos sent by the server
     */
    public String getAllPosCurrentWord() {
        // Returns the single pos value exactly as stored.
        return pos;
    }

    @Override
    public String toString() {
        // Lists every field, booleans and speak included, for logging.
        return "WordModel{" +
                "word='" + word + '\'' +
                ", pronounce='" + pronounce + '\'' +
                ", meaning='" + meaning + '\'' +
                ", know='" + know + '\'' +
                ", bookmark=" + bookmark +
                ", pos='" + pos + '\'' +
                ", select=" + select +
                ", speak=" + speak +
                '}';
    }
}
