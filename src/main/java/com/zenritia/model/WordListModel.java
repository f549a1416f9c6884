package com.zenritia.model;

import java.util.List;

public class WordListModel {

    private List<WordModel> wordModelsUse;

    public WordListModel(List<WordModel> wordModelsUse) {
        this.wordModelsUse = wordModelsUse;
    }

    /**
     * Get word list in use
     *
     * @return word list
     */
    public List<WordModel> getWordModelsUse() {
        return wordModelsUse;
    }
}
