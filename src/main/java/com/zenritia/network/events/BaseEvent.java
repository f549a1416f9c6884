/*
 * A base event value records the screen that raised it and the kind of event; both are set by the
 * constructor and read through getters, and the two enums list the possible kinds and screens.
 */
package com.zenritia.network.events;

public class BaseEvent {

    /**
     * Both fields are package-private and not final, so code in this package can change them after
     * construction.
     */
    EventType eventType;
    Screen screen;

    public enum EventType {
        LOGIN,
        ISNEWUSER,
        SIGN_UP,
        LOGOUT,
        CHANGE_PASSWORD,
        MERCURY,
        DAL_READ_TEXT,
        WORD_LIST,
        BOOKMARK_ADD,
        BOOKMARK_DEL,
        WORD_UNKNOWN,
        WORD_KNOWN,
        GET_HANAJ_INFO,
        UPDATE_WORD_MEANING,
        CALL_BACK_WORD,
        CALL_BACK_WORD_LIST,
        CALL_BACK_SORT,
        CALL_BACK_SPEAK,
        POINT_READING_REDUCE,
        CALL_BACK_TTS,
        CALL_BACK_TTS_SETTING,
        CALL_BACK_CONFIRM
    }

    public enum Screen {
        MAIN,
        LOGIN,
        ISNEWUSER,
        SIGN_UP,
        CONFIRM,
        ADD_BOOKMARK,
        CHANGE_PASSWORD,
        SEND_A003,
        DAL_READ,
        WORD_LIST,
        WORD_MEANING,
        WORD,
        SORT,
        SPEAK,
        CONFIRM_TTS,
        CONFIRM_TTS_SETTING,
        SETTING
    }

    /**
     * Screen comes first and event type second, the reverse of the field order; neither argument
     * is checked for null.
     */
    public BaseEvent(Screen screen, EventType eventType) {
        this.eventType = eventType;
        this.screen = screen;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Screen getScreen() {
        return screen;
    }
}
