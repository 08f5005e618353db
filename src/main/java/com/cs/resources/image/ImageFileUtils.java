/*
 * Runs a photo through its image steps. analyze finds the darkest and brightest channel values,
 * adjust stretches the pixels to 0..255 using that {min, max} pair, combine draws an overlay on
 * top, and saveBitmap writes a JPEG, whose name newFileName supplies. adjust trusts the pair it is
 * given, so analyze has to run on the same bitmap first. analyze and adjust each copy every pixel
 * into an int array the size of the bitmap.
 */
package com.cs.resources.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The steps CameraController.savePhoto takes a photo through: levels, overlay, JPEG file.
 */
public class ImageFileUtils {

	/**
	 * A new name for every photo, from the time to the millisecond, e.g. "IMG_20260101_120000_042.jpg".
	 */
	public static String newFileName() {
		return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
	}

	/**
	 * The darkest and brightest channel values of the photo, as {min, max}.
	 */
	public static int[] analyze(Bitmap photo) {
		int[] pixels = new int[photo.getWidth() * photo.getHeight()];
		photo.getPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
		int min = 255, max = 0;
		for (int p : pixels) {
			min = Math.min(min, Math.min(Color.red(p), Math.min(Color.green(p), Color.blue(p))));
			max = Math.max(max, Math.max(Color.red(p), Math.max(Color.green(p), Color.blue(p))));
		}
		return new int[]{min, max};
	}

	/**
	 * Stretches the levels measured by analyze to the full 0..255 range, in place. A flat photo, or
	 * one that can't be changed, is left as it is.
	 */
	public static Bitmap adjust(Bitmap photo, int[] levels) {
		// With levels {50, 200}, range is 150, so a channel of 50 becomes 0, 125 becomes 75 * 255
		// / 150 = 127 (integer division rounds down), and 200 becomes 255.
		int min = levels[0], range = levels[1] - levels[0];
		// A range of 0 means every channel had the same value, and dividing by it would throw;
		// setPixels on an immutable bitmap would throw as well.
		if (range <= 0 || !photo.isMutable()) {
			return photo;
		}
		int[] pixels = new int[photo.getWidth() * photo.getHeight()];
		photo.getPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			pixels[i] = Color.argb(Color.alpha(p), (Color.red(p) - min) * 255 / range,
					(Color.green(p) - min) * 255 / range, (Color.blue(p) - min) * 255 / range);
		}
		photo.setPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
		return photo;
	}

	/**
	 * A new bitmap of the photo's size: the photo, with the overlay stretched over it.
	 */
	public static Bitmap combine(Bitmap photo, Bitmap overlay) {
		Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(photo, 0, 0, null);
		// The null source rect takes the whole overlay, and the destination rect scales it to the
		// photo's size, whatever size the overlay has.
		canvas.drawBitmap(overlay, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), null);
		return result;
	}

	/**
	 * Writes the bitmap as a JPEG to path, replacing any file there.
	 */
	public static File saveBitmap(Bitmap bitmap, String path) throws IOException {
		File file = new File(path);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} finally {
			// close runs even when compress throws, so the stream is released in both cases.
			out.close();
		}
		return file;
	}
}
