package com.cynenix.comparyson2.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

/**
 * The tags field of the new comparyson screen; its text is read and split on spaces.
 */
public class ChipsMultiAutoCompleteTextview extends MultiAutoCompleteTextView {

    public ChipsMultiAutoCompleteTextview(Context context) {
        super(context);
    }

    public ChipsMultiAutoCompleteTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
