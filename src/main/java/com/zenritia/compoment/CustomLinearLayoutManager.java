/*
 * A LinearLayoutManager built from a context only, so it keeps the vertical, non-reversed default.
 */
package com.zenritia.compoment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
