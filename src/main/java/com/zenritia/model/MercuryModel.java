package com.zenritia.model;

/**
 * Main contents of a page, as returned by the page parser
 */
public class MercuryModel {

    private String content;

    /**
     * Get main contents
     *
     * @return html of the contents
     */
    public String getContent() {
        return content;
    }
}
