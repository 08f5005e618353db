/*
 * Something that draws itself onto a canvas of a given width and height.
 */
package com.cs.resources.interfaces;

import android.graphics.Canvas;

public interface Reticle {

	void draw(Canvas canvas, int width, int height);
}
