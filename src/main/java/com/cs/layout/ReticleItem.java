/*
 * Holds one bitmap with its draw bounds, alignment and offsets, and draws it stretched into those
 * bounds. Layout code sets the alignment, the offsets (each -1 until set) and the bounds. draw
 * then picks the cached, secondary or main bitmap according to the flags.
 */
package com.cs.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.cs.resources.interfaces.Reticle;

public class ReticleItem {

	private Bitmap cachedBitmap;
	private boolean flagOne = false;
	private boolean flagTwo = false;
	private boolean flagThree = false;
	private boolean useSecondary = false;
	private Bitmap secondaryBitmap;
	private boolean scaled = true;
	private Bitmap bitmap;
	private Rect bounds;
	private boolean enabled;
	private int alignX;
	private int alignY;
	private int offsetX;
	private int offsetY;
	private boolean active;
	private int scaleX;
	private int scaleY;
	private Reticle reticle;
	private boolean drawable = true;
	
	
	public void setAlignX(int alignX) {
		this.alignX = alignX;
	}
	
	/**
	 * Changes the single Rect made in the constructor, so bounds are never null.
	 */
	public void setBounds(int left, int top, int right, int bottom){
		bounds.set(left, top, right, bottom);
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public ReticleItem(Bitmap bitmap) {
		this.bitmap = bitmap;
		bounds = new Rect();
		alignX = -1;
		alignY = -1;
		offsetX = -1;
		offsetY = -1;
		enabled = true;
		active = true;
		scaleX = 0;
		scaleY = 0;
		reticle = null;
	}
	
	/**
	 * Nothing is drawn without a canvas or a main bitmap, or while drawable is off. When scaling
	 * is off and a cached bitmap exists, that bitmap is drawn instead. With useSecondary set, the
	 * secondary bitmap is drawn, or nothing if it is absent.
	 */
	public void draw(Canvas canvas) {
		
			if(canvas != null && isDrawable() && bitmap != null){
				Bitmap bm = bitmap;
				if(!isScaled() && cachedBitmap != null){
					canvas.drawBitmap(cachedBitmap, null,  bounds, null);
					return;
				}else if(useSecondary){
					if(secondaryBitmap == null){
						return;
					}else {
						bm = secondaryBitmap;
					}
					
				}
				canvas.drawBitmap(bm, null,  bounds, null);
				
			}
		
	}
	public void setScaled(boolean scaled) {
		this.scaled = scaled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Edges are excluded: with bounds 0,0,100,100 the point (0,50) is outside and (1,50) is
	 * inside. An item that is not drawable contains no point.
	 */
	public boolean contains(float x, float y) {
		return bounds != null  && isDrawable()
					&& x > bounds.left && x < bounds.right
					&& y > bounds.top && y < bounds.bottom ;
	}

	public void setAlignY(int alignY) {
		this.alignY = alignY;
	}

	public void setDrawable(boolean drawable) {
		this.drawable = drawable;
	}

	public boolean isActive() {
		return active;
	}
	public int getAlignX(){
		return alignX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}
	
	public int getAlignY() {
		return alignY;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}
	
	public int getOffsetX() {
		return offsetX;
	}
	public int getOffsetY() {
		return offsetY;
	}
	
	public int getScaleX(){
		return scaleX;
	}
	public int getScaleY(){
		return scaleY;
	}
	
	public Reticle getReticle() {
		return reticle;
	}
	public boolean isScaled() {
		return scaled;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isDrawable() {
		return drawable;
	}
	
}
