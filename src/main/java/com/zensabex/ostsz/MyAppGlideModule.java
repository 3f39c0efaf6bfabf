package com.zensabex.ostsz;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 配置Glide
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

}
