package com.zenritia.network.events;

/**
 * A successful answer or a screen's callback, with the model it carries.
 */
public class SuccessEvent extends BaseEvent {

    private Object model;

    public SuccessEvent(Screen screen, EventType eventType, Object model) {
        super(screen, eventType);
        this.model = model;
    }

    public Object getModel() {
        return model;
    }
}
