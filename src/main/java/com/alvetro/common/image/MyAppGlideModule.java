/*
 * Sets Glide's app-wide default request options so that images prefer RGB_565 decoding unless a
 * request overrides this, and leaves component registration to the base class.
 */
package com.alvetro.common.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The base options are applied before the default format is set on the builder.
        super.applyOptions(context, builder);
        // Decode images as RGB_565 by default.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // No custom loaders or decoders are added; registration only defers to the parent class.
        super.registerComponents(context, glide, registry);
    }
}
