package com.alnerix.westerntvmovieclassics.tv.utils;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * PictureDrawable can't be drawn on a hardware layer, so an ImageView target showing an SVG gets a
 * software layer (Glide's SVG sample). Other targets (e.g. the menu's CustomTarget) are left alone.
 */
public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                @NonNull Target<PictureDrawable> target, boolean isFirstResource) {
        // On failure the view goes back to no special layer, so a view reused for another image
        // does not stay on a software layer.
        if (target instanceof ImageViewTarget)
            ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_NONE, null);
        // Returning false lets Glide go on and deliver the error or placeholder to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull PictureDrawable resource, @NonNull Object model,
                                   Target<PictureDrawable> target, @NonNull DataSource dataSource,
                                   boolean isFirstResource) {
        if (target instanceof ImageViewTarget)
            ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Returning false lets Glide still hand the drawable to the target after the layer is set.
        return false;
    }
}
