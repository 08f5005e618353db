package com.cs.layout;

import com.cs.ads2.TextRenderer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Itemlayout will be responsible to compute new rectangle for each item, it will devide the screen for a number of units
 */
public class ItemLayout {

	/**
	 * Keep items here
	 */
	protected Map< Integer, ReticleItem > items = null;
	
	/**
	 * Keep text boxes here
	 */
	protected Map< Integer, TextRenderer> boxes = null;
	
	/**
	 * Dirty flag
	 */
	private boolean dirty = false;
	
	/**
	 * Screen units
	 */
	private float unitSize;
	
	/**
	 * Screen scroll range
	 */
	private float scrollRange;
	
	/**
	 * Viewport width 
	 */
	private float viewWidth;
	
	/**
	 * Viewport height
	 */
	private float viewHeight;
	
	private boolean vertical;
	
	/** 
	 * Constructor, set up default variables
	 */
	public ItemLayout( float unitSize, float scrollRange ) {
		
		this.unitSize = unitSize;
		this.scrollRange = scrollRange;
		
		this.viewWidth = 0;
		this.viewHeight = 0;
		
		this.items = new HashMap< Integer, ReticleItem>();
		this.boxes = new HashMap< Integer, TextRenderer>();
		
		this.vertical = false;
		
	}
	
   /**
    * Only align, left and s shape the result; offset and top are ignored. The float is truncated
    * toward zero, so align 2, left 40, s 0 gives 80.
    */
   private int computeStart ( float align, float offset, float left, float top, float s ) {
     
	   return (int) ( align * left + s );

   }

   /**
    * Only offset, top and u are used, so the start edge is one step of top past u. Offset 1, top
    * 150, u 200 gives 350.
    */
   private int computeStartOffset ( float align, float offset, float left, float top, float s, float u ) {
   	
   	return (int) ( offset * top + u );
   
   }
   
   private int computeEnd ( float align, float offset, float left, float top, float s ) {

	   // One left-sized step past computeStart minus s, so with s 0 the width equals left. Align
	   // 2, left 40 gives 120, a width of 40.
	   return (int) ( ( align + 1) * left - s );
	   
   }
   
   private int computeEndOffset ( float align, float offset, float left, float top, float s, float u ) {
	   
	   return (int) ( ( offset + 1) * top + u );
	   
   }

	public void setViewport ( float width, float height, boolean vertical ) {
		
		this.viewWidth 	= width;
		this.viewHeight= height;
		this.vertical = vertical;
		
	}
	
	/**
	 * Creates a new rectangle for the item
	 */
	public ReticleItem layoutItem( Integer index, Integer top, Integer s ) {
		
		// The index must have been stored with putItem first. Otherwise r is null and the next
		// call throws NullPointerException.
		ReticleItem r = items.get( index );
		
		// normalizeX ignores its argument, so x is the same for every item.
		float x = this.normalizeX( top+s );
		
		float y = normalizeY( top+s );

		float vx = r.getOffsetX();
		float vy = r.getOffsetY();
		
		if ( isLandscape() ) {
			vx = r.getOffsetX();
			vy = r.getOffsetY();
		} else {
			vx = r.getAlignX();
			vy = r.getAlignY();
		}
		
		int leftEdge 	= computeStart( vx, vy, x, y, 0 );		
		int topEdge 	= computeStartOffset( vx, vy, x, y, 0, top );		
		int rightEdge 	= computeEnd( vx, vy, x, y, 0 );
		int bottomEdge 	= computeEndOffset( vx, vy, x, y, 0, top );		
		
		int w	= rightEdge - leftEdge;
		int h	= bottomEdge - topEdge;

		int xTrim	= 0;
		int yTrim	= 0;
		
		// Trims half the excess from both ends of the longer side to make a centered square, but
		// only when the item flag allows it. With w 40, h 60 and enabled, yTrim is 10, giving 40x40.
		// An odd difference floors, so 21 leaves one pixel extra.
		if ( h > w ) {
			if ( r.isEnabled() )
				yTrim = (h-w) / 2;
		} else {
			if ( r.isActive() )
				xTrim = (w-h) / 2;
		}

		// Moves both edges by the same amount, so the size is kept. Each step is the final
		// length after both trims (h - 2 * yTrim) times the integer scale.
		if ( r.getScaleY() != 0 ) {
			
			int shift = ( h - 2 * yTrim ) * r.getScaleY();
			topEdge += shift;
			bottomEdge += shift;
		}
		
		if ( r.getScaleX() != 0 ) {
			
			int shift = ( w - 2 * xTrim ) * r.getScaleX();
			leftEdge += shift;
			rightEdge += shift;
		}
		
		// Trims are applied on both sides: left, top, right, bottom.
		r.setBounds( leftEdge + xTrim, topEdge + yTrim, rightEdge - xTrim, bottomEdge - yTrim );
		
		return r;
	}
	
	/**
	 * Creates a new rectangle for the textbox
	 */
	public TextRenderer layoutBox( Integer index, Integer top ) {
		
		TextRenderer r = boxes.get( index );
		
		float x = this.normalizeX( top );
		
		float y = normalizeY( top );

		float vx = r.getTextWidth();
		float vy = r.getTextHeight();
				
		int leftEdge 	= computeStart( vx, vy, x, y, 0 );		
		int topEdge 	= computeStartOffset( vx, vy, x, y, 0, top );		
		int rightEdge 	= computeEnd( vx, vy, x, y, 0 );
		int bottomEdge 	= computeEndOffset( vx, vy, x, y, 0, top );		
		
		// Width and height receive the end coordinates, not sizes.
		r.setPaddingLeft( leftEdge );
		r.setBoxWidth( rightEdge );
		r.setPaddingTop( topEdge );
		r.setBoxHeight( bottomEdge );
	
		return r;
		
	}
	
	public float normalizeY( float i ) {
		
		// Float division: a scrollRange of 0 yields infinity or NaN rather than an exception.
		// viewHeight 800, i 200 and scrollRange 4 give 150.
		float y = ( viewHeight - i ) / this.scrollRange;
		
		return y;
		
	}
	
	/**
	 * Width of one screen unit; the argument is not used
	 */
	public float normalizeX( int i ) {
		 
		return this.viewWidth / this.unitSize;
		
	}

	public ReticleItem getItem ( Integer index ) {
		
		return items.get(index);
		
	}
	
	/**
	 * push new rectangle for the item
	 */
	public void putItem ( Integer index, ReticleItem rect2d ) {
		
		items.put(index, rect2d);
		
	}

	public boolean hasViewport () {
		
		// Both sizes start at 0, so this is false until setViewport gets positive values.
		return ( this.viewWidth > 0 && this.viewHeight > 0 );
		
	}
	
	public Collection<Integer> getItemKeys () {
		
		return items.keySet();
		
	}
	
	public Collection<Integer> getBoxKeys () {
		
		return boxes.keySet();
		
	}

	public boolean isLandscape() {
		
		// A square viewport counts as portrait, so items use their align values.
		return this.viewWidth > this.viewHeight;
		
	}

}
