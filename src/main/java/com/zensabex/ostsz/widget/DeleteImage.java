/*
 * Defines a FrameLayout subclass with the three usual view constructors and no behaviour of its
 * own; the shorter ones chain to the three-argument one with a null attribute set and a default
 * style of 0.
 */
package com.zensabex.ostsz.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DeleteImage extends FrameLayout {

    public DeleteImage(@NonNull Context context) {
        this(context, null);
    }

    public DeleteImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DeleteImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
