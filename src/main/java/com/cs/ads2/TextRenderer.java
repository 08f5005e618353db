/*
 * Draws one line of text centred inside a padded box on a Canvas, and shrinks a stored text size
 * until the text fits a maximum width. draw sets the shared static Paint to the given size and
 * then calls the two centring helpers, which measure with that Paint, to place the baseline.
 * Because the Paint is static, every instance shares its text size. Measuring calls made outside
 * draw or fitTextSize use whatever size was set last.
 */
package com.cs.ads2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class TextRenderer {
    private String text;
    private float boxWidth;
    private float boxHeight;
    private float textWidth;
    private float textHeight;
    private float maxWidth;
    private float textSize;
    private float paddingTop;
    private float paddingLeft;
    private boolean visible;
    /**
     * Shared by all instances; draw and fitTextSize both overwrite its text size.
     */
    private static Paint paint = new Paint();

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public int centerHorizontally(String s, Typeface tf, float fontSize, int displayWidth) {
        // Measures with the shared paint at its current size, and tf and fontSize are not applied
        // here, so the caller must set the size first, as draw does.
        float textWidth = paint.measureText(s);
        // Example: a display width of 200 and a text width of 120 give an offset of 40; text wider
        // than the display gives a negative offset.
        return (int)((displayWidth - textWidth) / 2);
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void draw(Canvas canvas, float fontSize) {
        // fontSize is used as the text size, and both centring offsets are measured at
        // that size.
        if(!(canvas==null) && this.isVisible()) {
            paint.setTextSize(fontSize);
            int horizontalCenterPos = centerHorizontally(this.text, Typeface.DEFAULT,
                    fontSize, (int)(this.getBoxWidth() - this.getPaddingLeft()));
            int verticalCenterPos = centerVertically(text, Typeface.DEFAULT, fontSize,
                    (int)(this.getBoxHeight() - this.getPaddingTop()));
            // The baseline starts half a text size below the top padding, and the vertical offset
            // is then added. With size 40, paddingTop 10, boxHeight 110 and text bounds 30 high,
            // yPos is 30 and the offset is (100 - 30) / 2 = 35, so the baseline lands at 65.
            int yPos = (int)(getPaddingTop() + paint.getTextSize() / 2);
            // The horizontal offset is measured within the width left after the left padding, so
            // the padding is added back to get canvas coordinates.
            canvas.drawText(this.text, getPaddingLeft() + horizontalCenterPos, yPos+verticalCenterPos, paint);
        }
    }

    public float getBoxWidth() {
        return boxWidth;
    }

    public int centerVertically(String s, Typeface tf, float fontSize, int displayHeight) {
        Rect bounds = new Rect();
        // Uses the ink bounds of the actual glyphs, so text without ascenders or descenders
        // measures shorter than the font's full line height.
        paint.getTextBounds(s, 0, s.length(), bounds);
        float textHeight = bounds.height();
        return (int)((displayHeight - textHeight)/2);
    }

    public void setBoxWidth(float boxWidth) {
        this.boxWidth = boxWidth;
    }

    public float getBoxHeight() {
        return boxHeight;
    }

    public void setBoxHeight(float boxHeight) {
        this.boxHeight = boxHeight;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public float getTextWidth() {
        return textWidth;
    }

    public float getTextHeight() {
        return textHeight;
    }

    // shrinks the stored text size until the text fits into maxWidth
    public float fitTextSize() {
        // When maxWidth is zero or negative, the stored size is returned unchanged.
        if(maxWidth > 0) {
            while (true) {
                paint.setTextSize(textSize);

                float textWidth = paint.measureText(text);

                if (textWidth > maxWidth) {
                    // Example: at size 20, text measuring 220 against a maxWidth of 200 steps down
                    // to 19, 18 and so on until it measures at most 200; the final size is also
                    // left on the shared paint.
                    textSize -= 1;
                    continue;
                }
                else {
                    break;
                }
            }
        }

        return textSize;
    }

    public boolean isVisible() {
        return visible;
    }
}
