/*
 * Builds in code a wrap-content LinearLayout that holds one ImageView spanning its width at a
 * fixed height, with the image stretched by FIT_XY.
 */
package com.zensabex.ostsz.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zensabex.ostsz.R;
import com.alnemex.basetools.utils.DensityTools;

public class IncludeImageB extends LinearLayout {
    public IncludeImageB(Context context) {
        super(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(context);
        // The width follows the parent, and the height is the pixel value DensityTools.dp2px
        // returns for 140.0F.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityTools.dp2px(context,140.0F));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        // Same id as in IncludeImage, so code that calls findViewById(R.id.img) works with either
        // layout.
        imageView.setId(R.id.img);
        addView(imageView);
    }
}
