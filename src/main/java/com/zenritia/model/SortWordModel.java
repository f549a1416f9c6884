/*
 * Comparison uses String.compareTo, which is case-sensitive and goes by UTF-16 code units.
 */
package com.zenritia.model;

import java.util.Comparator;

/**
 * Orders words by their text
 */
public class SortWordModel implements Comparator<WordModel> {

    @Override
    public int compare(WordModel w1, WordModel w2) {
        // A null word counts as empty, so it sorts before any non-empty word.
        String s1 = w1.getWord() == null ? "" : w1.getWord();
        String s2 = w2.getWord() == null ? "" : w2.getWord();
        return s1.compareTo(s2);
    }
}
