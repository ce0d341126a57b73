package com.soldanex.gimick.myreminder.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reminder images kept as PNG files in the app's private files directory, one per name.
 */
public class FileUtils {

    private final Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when no image was picked (null).
     */
    public void saveImage(Bitmap bitmap, String name) {
        if (bitmap == null)
            return;
        try {
            // MODE_PRIVATE replaces any file with the same name, so saving again overwrites the
            // earlier image.
            FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // Failures are only logged, and the caller gets no sign of them.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no image was saved under that name.
     */
    public Bitmap getImage(String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists())
            return null;
        // decodeFile returns null if the file can't be decoded as an image.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
