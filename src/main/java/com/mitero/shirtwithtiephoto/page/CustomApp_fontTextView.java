package com.mitero.shirtwithtiephoto.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Loads app_font.ttf from assets on every construction. If the asset is missing, createFromAsset
 * throws and inflation fails.
 */
@SuppressLint("AppCompatCustomView")
public class CustomApp_fontTextView extends TextView {

    // Constructor that takes context and attributes
    public CustomApp_fontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Load and set the custom font
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "app_font.ttf");
        setTypeface(customFont);
    }
}
