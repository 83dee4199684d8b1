/*
 * Draws a horizontally centred row of dots for a carousel, with one dot highlighted. The
 * two-argument constructor reads the styled attributes and prepares the paints, and onDraw lays
 * out the row from radius, spacing and count. The selected dot is drawn in highlightColor, either
 * enlarged by highlightScale or as a small pill shape. An optional rounded background can sit
 * behind the whole row. Only setPosition requests a redraw; the other setters take effect on the
 * next draw.
 */
package tv.fenlenia.jiaoyou.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.media.res.FaceEffectListener;

/**
 * Banner轮播页码
 */
public class BannerIndicator extends View 
{

    /**
     * One paint is shared by every dot, and its colour is reset before each one is drawn.
     */
    public Paint paint;

    public int position;

    public int color;

    public int highlightColor;

    public int radius;

    /**
     * Applied to the selected dot's radius and truncated, so radius 10 at 1.3 draws radius 13.
     */
    public double highlightScale;

    /**
     * Gap in pixels between the edges of neighbouring dots.
     */
    public int spacing;

    public int count;

    public int highlightBackgroundColor;

    public int highlightPaddingX;

    public int highlightPaddingY;

    public Paint highlightBackgroundPaint;

    public RectF highlightRect;

    /**
     * Stays zero until the first draw, then is fixed at half the height and not recomputed.
     */
    public int centerY;

    /**
     * Half the background's height, so its ends are fully rounded: radius 10 and paddingY 4 give
     * height 28 with corners 14.
     */
    public int highlightCornerRadius;

    public boolean showHighlightBackground = false;

    public boolean roundSelectedIndicator = false;

    /**
     * Only the paint is created here: highlightRect stays null, and onDraw uses it only when
     * showHighlightBackground or roundSelectedIndicator, both false by default.
     */
    public BannerIndicator(Context context) {
        super(context);
        this.paint = new Paint();
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each numeric index selects an entry of that attribute array, and the second argument is
        // used when it is unset.
        TypedArray a = context.obtainStyledAttributes(attrs, FaceEffectListener.bannerIndicatorAttrs);

        this.color = a.getColor(6, 0x66FFFFFF);
        this.highlightColor = a.getColor(7, 0xFFFFFFFF);
        this.radius = a.getDimensionPixelSize(5, 10);
        this.spacing = a.getDimensionPixelSize(4, 14);
        this.highlightScale = a.getFloat(8, 1.3f);
        this.count = a.getInt(3, 0);
        this.position = a.getInt(11, 0);

        this.showHighlightBackground = a.getBoolean(13, false);
        this.roundSelectedIndicator = a.getBoolean(12, false);

        // The background attributes are read only when the background is enabled, so otherwise
        // they stay zero.
        if (showHighlightBackground) {
            this.highlightPaddingX = a.getDimensionPixelSize(1, 0);
            this.highlightPaddingY = a.getDimensionPixelSize(2, 0);
            this.highlightBackgroundColor = a.getColor(0, 0x80000000);
        }

        // The typed array is released once all values are copied, and nothing reads it afterwards.
        a.recycle();

        this.paint = new Paint();

        if (showHighlightBackground) {
            highlightBackgroundPaint = new Paint();
            highlightBackgroundPaint.setColor(highlightBackgroundColor);
            highlightBackgroundPaint.setAntiAlias(true);

            highlightCornerRadius = radius + highlightPaddingY;
        }

        highlightRect = new RectF();
    }

    public int getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public double getHighlightScale() {
        return highlightScale;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getPosition() {
        return position;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn for zero or one page.
        if (count < 2) {
            return;
        }

        if (0 == centerY) {
            centerY = this.getHeight() / 2;
        }
        int centerX = this.getWidth();

        // For radius 10, count 3 and spacing 14 the row is 60 + 28 = 88 px, so a 200 px wide view
        // starts it at 56.
        int totalWidth = (radius * 2 * count + spacing * (count - 1));
        centerX = (centerX - totalWidth) / 2;

        if (showHighlightBackground) {
            // The background covers the row plus highlightPaddingX on each side.
            highlightRect.set(
                    centerX - highlightPaddingX,
                    centerY- highlightCornerRadius,
                    centerX + totalWidth + highlightPaddingX,
                    centerY + highlightCornerRadius
            );
            canvas.drawRoundRect(
                    highlightRect,
                    highlightCornerRadius,
                    highlightCornerRadius,
                    highlightBackgroundPaint
            );
        }

        // Moves from the row's left edge to the first dot's centre.
        centerX += radius;

        for (int i = 0; i < count; i++) {// 中心点是 圆点的开始位置 +半径

            int radius = this.radius;
            int color=this.color;

            if (this.position == i) {// 更改选中的绘制颜色
                color = highlightColor;
                paint.setColor(color);
                if (roundSelectedIndicator) {
                    // Pill is 4 px wider than the dot on each side, with corner radius 8.
                    highlightRect.set(
                            centerX - radius - 4,
                            centerY - radius,
                            centerX + radius + 4,
                            centerY + radius
                    );
                    canvas.drawRoundRect(highlightRect, 8, 8, paint);
                } else {
                    radius = (int) (radius * highlightScale);
                    canvas.drawCircle(centerX, centerY, radius, paint);
                }
            } else {// 绘制圆点
                paint.setColor(color);
                canvas.drawCircle(centerX, centerY, radius, paint);
            }
            centerX += spacing;
            // Advances by the unscaled radius, so an enlarged selected dot doesn't shift the dots
            // after it.
            centerX += this.radius * 2; // 圆点间的距离+两倍半径
        }
    }

    /**
     * 设置未选中时的颜色
     *
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 设置总数量
     *
     * @param count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 设置选中颜色
     *
     * @param highlightColor
     */
    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setHighlightScale(double highlightScale) {
        this.highlightScale = highlightScale;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * 设置选中
     *
     * @param position
     */
    public void setPosition(int position) {
        this.position = position;
        // Unlike the other setters, this redraws immediately.
        invalidate();
    }

    /**
     * 设置半径
     *
     * @param radius
     */
    public void setRadius(int radius) {
        // highlightCornerRadius was fixed in the constructor and isn't updated here, and no redraw
        // is requested.
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "BannerIndicator{" +
                "color=" + color +
                ", highlightColor=" + highlightColor +
                ", radius=" + radius +
                ", highlightScale=" + highlightScale +
                ", count=" + count +
                ", position=" + position +
                '}';
    }

}
