/*
 * Converts a decoded SVG into a PictureDrawable by recording it once into a Picture, the step
 * Glide runs after the decoder.
 */
package com.alnerix.westerntvmovieclassics.tv.utils;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Renders a decoded SVG into a PictureDrawable (Glide's SVG sample).
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        SVG svg = toTranscode.get();
        // renderToPicture records at the document size, which the decoder may already have set
        // from the target.
        return new SimpleResource<>(new PictureDrawable(svg.renderToPicture()));
    }
}
