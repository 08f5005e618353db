/*
 * Loads an image from a content URI at reduced resolution and then corrects its orientation. A
 * bounds-only pass supplies the dimensions for a sample size aimed at 1024x1024, a second pass
 * decodes with it, and the EXIF orientation tag decides the final rotation.
 */
package com.cs.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

public class ImageDecoder {


    public static Bitmap decodeSampledBitmap(Context context, Uri imageUri) throws IOException {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // The bounds pass consumes the stream, so a second stream is opened for the real decode.
        InputStream stream = context.getContentResolver().openInputStream(imageUri);
        // Read only the bounds to compute the sample size
        BitmapFactory.decodeStream(stream, null, options);
        stream.close();



        options.inSampleSize = calculateSampleSize(options, 1024, 1024);

        options.inJustDecodeBounds = false;
        stream = context.getContentResolver().openInputStream(imageUri);
        Bitmap img = BitmapFactory.decodeStream(stream, null, options);
        stream.close();

        return applyExifRotation(context, img, imageUri);


    }


    /**
     * Example: 4000x3000 gives ratios 3 and 4, so 3 is tried; 12,000,000/9 is about 1,333,333,
     * within 2,097,152, so 3 is returned. BitmapFactory rounds this down to a power of two, 2.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height <= reqHeight && width <= reqWidth) return 1;

        final int heightRatio = Math.round(height / (float) reqHeight);
        final int widthRatio = Math.round(width / (float) reqWidth);

        final int tempSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        final float totalPixels = width * height;
        final float totalReqPixels = reqWidth * reqHeight * 2;

        int returnInSampleSize = tempSampleSize;
        // Raises the sample size until the decoded pixel count is at most twice the requested
        // area.
        while (totalPixels / (returnInSampleSize * returnInSampleSize) > totalReqPixels) {
            returnInSampleSize++;
        }


        return returnInSampleSize;
    }

    private static Bitmap applyExifRotation(Context context, Bitmap bitmap, Uri uri) throws IOException {

        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        ExifInterface exif;
        // Above API 23 EXIF is read from the stream; otherwise uri.getPath() is used, which names
        // the file for file URIs.
        if (Build.VERSION.SDK_INT > 23)
            exif = new ExifInterface(inputStream);
        else
            exif = new ExifInterface(uri.getPath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        inputStream.close();
        int rotationRequired = 0;


        // Only plain 90, 180 and 270 rotations are applied; normal, flipped or transposed tags
        // return the bitmap unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationRequired = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationRequired = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationRequired = 270;
                break;

            default:
                return bitmap;
        }

        bitmap = rotateBitmap(bitmap, rotationRequired);
        return bitmap;

    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotatedImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is recycled, so callers must use only the returned bitmap.
        bitmap.recycle();

        return rotatedImage;

    }


}
