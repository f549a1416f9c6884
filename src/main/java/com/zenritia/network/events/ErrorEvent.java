package com.zenritia.network.events;

/**
 * A failed call, with what the failure carries (a status code, a message or a string resource id).
 */
public class ErrorEvent extends BaseEvent {

    private Object data;

    public ErrorEvent(Screen screen, EventType eventType, Object data) {
        super(screen, eventType);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
