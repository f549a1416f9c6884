package com.zenritia.util;

public class Constant {

    /* Word levels sent on sign up, one per entry of the sign_up_levels array */
    public static final String[] SIGN_UP_LEVELS = {"N5", "N4", "N3", "N2", "N1"};

    /* Page parser extracting the main contents of a url */
    public static final String MERCURY_URL = "http://parser.reader.example/parser";
    public static final String MERCURY_API_KEY = "none";
}
