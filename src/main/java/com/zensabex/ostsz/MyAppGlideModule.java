package com.zensabex.ostsz;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 配置Glide
 */
public final class MyAppGlideModule extends AppGlideModule {

}
