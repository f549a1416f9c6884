package com.zenritia.compoment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dalnimsoft.dalreadwebjapaneselite.R;

/**
 * EditText with a clear icon shown while it holds text
 */
public class ClearableEditText extends EditText {

    public enum Location {
        RIGHT_CLEAR(2);

        /* Index into getCompoundDrawables() */
        final int idx;

        Location(int idx) {
            this.idx = idx;
        }
    }

    public interface Listener {
        void didClearText();
        void onTextChanged(String text);
        void reLoad();
    }

    private Location location = Location.RIGHT_CLEAR;
    private Listener listener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /* Shows the clear icon while there is text and reports each change */
    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(s.length() > 0);
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setIconLocation(Location location) {
        this.location = location;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Show or hide the clear icon at the location side
     *
     * @param visible true to show
     */
    public void setClearIconVisible(boolean visible) {
        Drawable[] cd = getCompoundDrawables();
        cd[location.idx] = visible ? getContext().getDrawable(R.drawable.ic_clear) : null;
        setCompoundDrawablesWithIntrinsicBounds(cd[0], cd[1], cd[2], cd[3]);
    }

    /**
     * A touch up on the clear icon clears the text through the listener
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[location.idx];
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - icon.getBounds().width()) {
            if (listener != null) {
                listener.didClearText();
            }
            // Cancel instead of up, so the tap on the icon is not also a click
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
