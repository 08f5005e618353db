/*
 * Overlay view that paints, in this order, a center image holding the latest camera frame, a
 * center reticle, the selected reticle from a list, the items of an ItemLayout, and that layout's
 * text boxes, so later layers cover earlier ones. The reticle list, the selected index, the center
 * items and the ItemLayout are static, so every instance shares them. Each constructor replaces
 * the shared ItemLayout. setImage shows nothing until a setCenterImage method has created
 * centerImage.
 */
package com.cs.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.cs.ads2.AdClickListener;
import com.cs.resources.interfaces.Reticle;
import com.cs.resources.interfaces.ReticleConfig;

import java.util.List;
import java.util.Vector;

public class ReticleView extends SurfaceView{


	private Paint textPaint = null;
	protected AdClickListener listener = null;
	private Integer zoomLevel = 0;
	protected boolean drawEnabled = true;
	private long startTime = 0;
	private boolean adjustToScreen = true;

	
	
	
	public ReticleView(Context context, AdClickListener listener, float x, float y, boolean mirror) {
		super(context);
		this.listener = listener;

		// Replaces the static layout used by every ReticleView instance.
		reticleManager = new ItemLayout(x,y);
		initPaints();
		this.mirror = mirror;
	}

	protected static List<ReticleItem> reticles = null;
	protected static Bitmap bitmap = null;
	private int upMargin = 0;
	private int downMargin = 0;
	private double smallStep = .08;
	private double tinyStep = .05;
	private double largeRatio = .8;
	private double smallRatio = .25;
	private int color = Color.RED;
	private int textSize = 10;
	private int strokeWidth = 5;
	private boolean basicDraw = false;
	protected boolean mirror; 
	private ReticleConfig moaConfig = null;
	private Double xAxis = 0.0;
	private Float floatValue = 0.0f;
	


	private static Rect displayRect;
	private static Rect imageRect;
	private static RectF tempRect = new RectF();
	private static Paint paint;
	protected static int cachedValue;
	protected static ReticleItem centerReticle = null;
	protected static ReticleItem centerImage = null;
	protected static ItemLayout reticleManager;
	protected static Integer reticleNumber = 0;
	
	/**
	 * computeLeft, Top, Right and Bottom describe a square with the short side's length, centered
	 * along the long side. Portrait 1080x1920 gives left 0, top (1920-1080)/2 = 420, right 1080,
	 * bottom 1500. Landscape 1920x1080 gives left 420, top 0, right 1500, bottom 1080.
	 */
	private int computeLeft(int shortScreen, int longScreen){
		int value = 0;
		if(!isPortrait()){
			value = (longScreen - shortScreen) / 2;
		} 
		return value;
	}
	
	private int computeTop(int shortScreen, int longScreen){
		int value = 0;
		if(isPortrait()){
			value = (longScreen - shortScreen) / 2;
		} 
		return value;
	}
	
	private int computeRight(int shortScreen, int longScreen){
		int value = 0;
		if(isPortrait()){
			value = shortScreen;
		} else{
			value = computeLeft(shortScreen, longScreen) + shortScreen;
		}
		return value;
	}
	
	private int computeBottom(int shortScreen, int longScreen){
		int value = 0;
		if(isPortrait()){
			value = computeTop(shortScreen, longScreen) + shortScreen;
		} else{
			value = shortScreen;
		}
		return value;
	}
	
	/**
	 * The short and long sides come from the current view size, so both are 0 before layout.
	 */
	protected int getShortScreen() {
		return getWidth() < getHeight() ? getWidth() : getHeight();
	}
	
	private int getLongScreen() {
		return getWidth() < getHeight() ? getHeight() : getWidth();
	}
	
	public ReticleItem getReticleItem(Integer resourceId) {
		return reticleManager.getItem(resourceId);
	}
	
	public void initPaints(){
		startTime = System.currentTimeMillis();
				paint = new Paint();
				textPaint = new Paint();
				textPaint.setARGB(255, 200, 0, 0);
				textPaint.setTextSize(60);
				// SurfaceView skips onDraw by default; clearing will-not-draw lets this view paint
				// its overlays.
				setWillNotDraw(false);
	}
	
	/**
	 * The layout positions each item with the current top and bottom margins before it is drawn,
	 * in the order getItemKeys gives.
	 */
	protected void drawAll(Canvas canvas){
		for(Integer key : reticleManager.getItemKeys()){
			reticleManager.layoutItem(key, upMargin, downMargin).draw(canvas);
			
		}
		
	}
	
	/**
	 * Always builds a new item from the resource and stores it under that id.
	 */
	public void setReticleBounds(Integer resourceId, int alignX, int alignY, 
			int offsetX, int offsetY){
		ReticleItem item = createReticle(resourceId);
		item.setAlignX(alignX);
		item.setAlignY(alignY);
		item.setOffsetX(offsetX);
		item.setOffsetY(offsetY);
		reticleManager.putItem(resourceId, item);
	}
	
	/**
	 * Sets both drawability and scaling of every layout item. With scaling off, ReticleItem draws
	 * a cached bitmap when it has one.
	 */
	public void setReticlesEnabled(boolean enabled){
		for(Integer key : reticleManager.getItemKeys()){
			reticleManager.getItem(key).setDrawable(enabled);
			reticleManager.getItem(key).setScaled(enabled);
		}
		postInvalidate();
	}
	
	/**
	 * A null id gives an item with no bitmap, which never draws.
	 */
	protected ReticleItem createReticle(Integer resourceId){
		Bitmap bm = null;
		if(resourceId != null) {
			bm = BitmapFactory.decodeResource(getResources(),  resourceId);	
		}
		return new ReticleItem(bm);
	}
	
	/**
	 * A square view counts as landscape.
	 */
	public boolean isPortrait(){
		return getWidth() < getHeight();
	}
	
	/**
	 * Needs reticles to be filled; the selected entry's Reticle may be null.
	 */
	public Reticle getReticle(){
		Reticle reticle = null;
		if (reticles.get(reticleNumber) != null){
			reticle = reticles.get(reticleNumber).getReticle();
		}
		return reticle;
	}
	
	public Integer getReticleNumber() {
		return reticleNumber;
	}

	private void drawCenterImage(Canvas canvas) {
    	 if( centerImage != null && centerImage.getBitmap() != null){
				layoutCenter();
				centerImage.draw(canvas);
    	}

	}
	
	private void layoutCenter(){

		centerImage.setBounds(0,  0, getWidth(), getHeight());
		
	}
	
	/**
	 * Without screen adjustment, the selected item gets the centered square and box drawing is
	 * turned on. With adjustment, the item covers the whole view.
	 */
	private void layoutReticle(int shortScreen, int longScreen){
		 
		if(!adjustToScreen){
			drawEnabled = true;
	      reticles.get(reticleNumber).setBounds(
						computeLeft(shortScreen, longScreen), 
						computeTop(shortScreen, longScreen),
						computeRight(shortScreen, longScreen), 
						computeBottom(shortScreen, longScreen));
		
		}else{
			reticles.get(reticleNumber).setBounds(0,  0, getWidth(), getHeight());
		}
	}
	
	/**
	 * The selected Reticle draws itself at full view size. It is skipped when absent or when a
	 * ReticleConfig has been set.
	 */
	private void drawReticle(Canvas canvas, int shortScreen, int longScreen){
		if(reticles != null){
			layoutReticle(shortScreen, longScreen);
			if( reticles.get(reticleNumber).getReticle() == null){
				return;
			}
			if (moaConfig != null){
				return;
			}
			
			reticles.get(reticleNumber).getReticle().draw(canvas, getWidth(), getHeight());
		}
	}
	
	private void drawReticles(Canvas canvas, int shortScreen){
		if(drawEnabled){
			// smallest scale among all boxes, applied to every box
			float factor = 2000.0f;
			for (Integer key : reticleManager.getBoxKeys()) {
				float bw = reticleManager.layoutBox(key, upMargin).fitTextSize();
				if(factor > bw){
					factor = bw;
				}
			}
			for(Integer key : reticleManager.getBoxKeys()){
				
				reticleManager.layoutBox(key, upMargin).draw(canvas, factor);
			}
		}
	}
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Basic mode paints nothing beyond what the SurfaceView itself draws.
        if(basicDraw){
        	return;
        }
        // The viewport is set once, from the first drawn size; later size changes do not update it
        // here.
        if(!reticleManager.hasViewport()){
        	reticleManager.setViewport(getWidth(), getHeight(), mirror);

        }
        int shortScreen = getShortScreen();
        int longScreen = getLongScreen();
        drawCenterImage(canvas);
	   	 if(centerReticle != null){
	   		centerReticle.setBounds(0, 0, getWidth(), getHeight());
	   	 	centerReticle.draw(canvas);
	   	 }
        drawReticle(canvas, shortScreen, longScreen);

		drawAll(canvas);

       	drawReticles(canvas, shortScreen);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
    	// Consumes every touch, so nothing beneath this view receives it.
    	return true;

    }
    
    public void setBasicdraw(boolean basic) {
		basicDraw = basic;
	}
	
	public void setBmp(Bitmap bm) {
		bitmap = bm;
	}

	
	/**
	 * Only the first call creates centerReticle; later ids are ignored while it exists.
	 * centerImage starts without a bitmap until setImage supplies one.
	 */
	public void setCenterImage(Integer resourceId){
		  if(centerReticle == null){
			  centerReticle = createReticle(resourceId);
		  }
		  if(centerImage == null){
			  centerImage = new ReticleItem((Bitmap)null);
		  }

	}
	
	public void setCenterImageWithoutAdjust(Integer resourceId){
		adjustToScreen = false;
		displayRect = new Rect();
		imageRect = new Rect();
		// Adds the resource only when no list exists yet, so a second call leaves the list
		// unchanged.
		if(reticles == null){
			reticles = new Vector<ReticleItem>();
			reticles.add(createReticle(resourceId));
		}
		if(centerImage == null){
			  centerImage = new ReticleItem((Bitmap)null);
		  }
	}
	
	public void setCenterImageWithoutAdjust(List<Integer> resources){
		adjustToScreen = false;
		displayRect = new Rect();
		imageRect = new Rect();
		// Appends every resource on each call, so repeated calls make the list longer.
		if(reticles == null){
			reticles = new Vector<ReticleItem>();
		}
		for (Integer resourceId : resources) {
			reticles.add(createReticle(resourceId));
		}
		if(centerImage == null){
			  centerImage = new ReticleItem((Bitmap)null);
		  }
	}
	public void setDownMargins(Integer downMargins) {
		downMargin = downMargins;
		postInvalidate();
		
	}
	
	public void setImage(Bitmap bitmap){
		if(centerImage != null){
			centerImage.setBitmap(bitmap);
			postInvalidate();
		}
	}
	
	public void setMainVisible(boolean visible){
		if(centerReticle != null){
			centerReticle.setDrawable(visible);
		}
	}
	
	public void setMoaConfig(ReticleConfig moaConfig) {
		this.moaConfig = moaConfig;
	}
	
	public void setReticleNumber(Integer number) {
		// Wraps into the list: with 3 reticles, 4 selects index 1. The list must already exist.
		reticleNumber = number % reticles.size();
	}
	
	/**
	 * Unlike setDownMargins, this does not request a redraw.
	 */
	public void setUpMargins(Integer upMargins) {
		upMargin = upMargins;
		
	}
	
	public void setXAxis(Double xAxis) {
		this.xAxis = xAxis;
		postInvalidate();
	}
	
	/**
	 * Keeps only the integer part, so 2.9 becomes 2. A null keeps the old level but still redraws.
	 */
	public void setZoom(Double zoomLevel) {
		if(zoomLevel != null){
			this.zoomLevel = zoomLevel.intValue();
		}
		postInvalidate();
	}
	
}
