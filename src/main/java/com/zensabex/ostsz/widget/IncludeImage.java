/*
 * Builds in code a wrap-content LinearLayout that holds a single ImageView filling it and
 * stretching its image with FIT_XY.
 */
package com.zensabex.ostsz.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zensabex.ostsz.R;

public class IncludeImage extends LinearLayout {

    public IncludeImage(Context context) {
        super(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The fixed id R.id.img lets callers reach the image through findViewById after adding
        // this view.
        imageView.setId(R.id.img);
        addView(imageView);
    }
}
