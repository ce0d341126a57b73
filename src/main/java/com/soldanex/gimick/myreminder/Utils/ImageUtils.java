/*
 * Bitmap helpers: a data-binding adapter that puts a Bitmap into an ImageView from the imageBitmap
 * layout attribute, and a blur that scales the bitmap down and runs RenderScript's intrinsic blur
 * over it.
 */
package com.soldanex.gimick.myreminder.Utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

public class ImageUtils {

    /**
     * Output size factor: a 1000 by 500 bitmap is blurred at 400 by 200, and the result keeps that
     * size.
     */
    private static final float BITMAP_SCALE = 0.4f;
    /**
     * The largest radius the intrinsic blur accepts.
     */
    private static final float BLUR_RADIUS = 25f;


    @BindingAdapter({"imageBitmap"})
    public static void loadImage(ImageView imageView, Bitmap imageBitmap) {
        imageView.setImageBitmap(imageBitmap);
    }

    public Bitmap getBlurBitmap(Bitmap bitmap, Context context) {
        // Rounding turns a 1-pixel side into 0, which createScaledBitmap rejects, so inputs need
        // at least 2 pixels on each side.
        int width = Math.round(bitmap.getWidth() * BITMAP_SCALE);
        int height = Math.round(bitmap.getHeight() * BITMAP_SCALE);

        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // Each call makes its own context, script and allocations, so each frees them.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
