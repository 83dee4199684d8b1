/*
 * Builds styled text as a run of segments on a SpannableStringBuilder, with each segment carrying
 * its own spans. A SpanBuilder holds the pending segment's text and public style fields that
 * callers set directly. appendText and build both call applySpans, which appends the pending text,
 * attaches a span for each style that is set over only that segment's range, and then clears those
 * styles. Styles therefore go on after a segment's text is supplied and before the next
 * appendText, and each new segment starts unstyled.
 */
package app.media.save;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import app.env.AppEnv;

public class SpannableUtil {
    /**
     * Fields left at their unset markers, false or null add no span; applySpans resets each marker
     * it acts on.
     */
    public static class SpanBuilder {
        public Layout.Alignment alignment;
        public int backgroundColor;
        public Bitmap bitmap;
        public boolean bold;
        public boolean boldItalic;
        public int bulletColor;
        public int bulletGapWidth;
        public ClickableSpan clickSpan;
        public Drawable drawable;
        public int foregroundColor;
        public String fontFamily;
        public boolean hasBitmap;
        public boolean hasBlur;
        public boolean hasBullet;
        public boolean hasDrawable;
        public boolean hasLeadingMargin;
        public boolean hasResourceImage;
        public boolean hasUri;
        public boolean italic;
        public int leadingMargin;
        public float relativeSize;
        /**
         * -1 marks no horizontal scale; any other value produces a ScaleXSpan on the current
         * segment.
         */
        public float scaleX = -1.0f;
        public int quoteColor;
        public int resourceId;
        public int restMargin;
        public BlurMaskFilter.Blur blurStyle;
        public float blurRadius;
        public SpannableStringBuilder spannable;
        public CharSequence text;
        public boolean useCustomImage;
        public Typeface typeface;
        public Uri uri;
        /**
         * Marks a colour as not chosen: foreground, background and quote colours equal to it add
         * no span, so this exact colour value cannot be applied.
         */
        public int unsetColor = 301989888;
        public String url;
        public boolean strikethrough;
        public boolean underline;
        public boolean superscript;
        public boolean subscript;
        public int spanFlags;


        public SpanBuilder(CharSequence text) {
            this.backgroundColor = 301989888;
            this.foregroundColor = 301989888;
            this.quoteColor = 301989888;
            this.relativeSize = -1.0f;
            // The initial text is held, not appended, until the first applySpans.
            this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.text = text;
            this.spannable = new SpannableStringBuilder();
        }

        public SpanBuilder appendText(CharSequence text) {
            // Closes the current segment with the styles set so far, then makes text the pending
            // segment.
            applySpans();
            this.text = text;
            return this;
        }

        public SpanBuilder setClickSpan(ClickableSpan span) {
            this.clickSpan = span;
            return this;
        }

        public final void applySpans() {
            // left and right bound only the text appended now, so each span below covers this
            // segment alone; e.g. after hello, appending world gives 5 to 10.
            int left = this.spannable.length();
            this.spannable.append(this.text);
            // An empty segment makes left equal right, and the platform rejects zero-length spans
            // flagged SPAN_EXCLUSIVE_EXCLUSIVE, so styles need non-empty text.
            int right = this.spannable.length();
            if (this.foregroundColor != this.unsetColor) {
                this.spannable.setSpan(new ForegroundColorSpan(this.foregroundColor), left, right, this.spanFlags);
                this.foregroundColor = this.unsetColor;
            }
            if (this.backgroundColor != this.unsetColor) {
                this.spannable.setSpan(new BackgroundColorSpan(this.backgroundColor), left, right, this.spanFlags);
                this.backgroundColor = this.unsetColor;
            }
            if (this.hasLeadingMargin) {
                // Only the flag is cleared; leadingMargin and restMargin keep their values for a
                // later segment that sets the flag again.
                this.spannable.setSpan(new LeadingMarginSpan.Standard(this.leadingMargin, this.restMargin), left, right, this.spanFlags);
                this.hasLeadingMargin = false;
            }
            if (this.quoteColor != this.unsetColor) {
                // Quote and bullet spans use flag 0 and ignore spanFlags.
                this.spannable.setSpan(new QuoteSpan(this.quoteColor), left, right, 0);
                this.quoteColor = this.unsetColor;
            }
            if (this.hasBullet) {
                // bulletGapWidth and bulletColor are likewise kept after hasBullet is cleared.
                this.spannable.setSpan(new BulletSpan(this.bulletGapWidth, this.bulletColor), left, right, 0);
                this.hasBullet = false;
            }
            if (this.relativeSize != -1.0f) {
                this.spannable.setSpan(new RelativeSizeSpan(this.relativeSize), left, right, this.spanFlags);
                this.relativeSize = -1.0f;
            }
            if (this.scaleX != -1.0f) {
                this.spannable.setSpan(new ScaleXSpan(this.scaleX), left, right, this.spanFlags);
                this.scaleX = -1.0f;
            }
            if (this.strikethrough) {
                this.spannable.setSpan(new StrikethroughSpan(), left, right, this.spanFlags);
                this.strikethrough = false;
            }
            if (this.underline) {
                this.spannable.setSpan(new UnderlineSpan(), left, right, this.spanFlags);
                this.underline = false;
            }
            if (this.superscript) {
                this.spannable.setSpan(new SuperscriptSpan(), left, right, this.spanFlags);
                this.superscript = false;
            }
            if (this.subscript) {
                this.spannable.setSpan(new SubscriptSpan(), left, right, this.spanFlags);
                this.subscript = false;
            }
            if (this.bold) {
                this.spannable.setSpan(new StyleSpan(Typeface.BOLD), left, right, this.spanFlags);
                this.bold = false;
            }
            if (this.italic) {
                this.spannable.setSpan(new StyleSpan(Typeface.ITALIC), left, right, this.spanFlags);
                this.italic = false;
            }
            if (this.boldItalic) {
                this.spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), left, right, this.spanFlags);
                this.boldItalic = false;
            }
            if (this.fontFamily != null) {
                this.spannable.setSpan(new TypefaceSpan(this.fontFamily), left, right, this.spanFlags);
                this.fontFamily = null;
            }
            if (this.typeface != null) {
                // TypefaceSpan takes a Typeface only from API 28 (minSdk is 21), so this span sets it on the paint.
                final Typeface typeface = this.typeface;
                this.spannable.setSpan(new MetricAffectingSpan() {
                    @Override
                    public void updateMeasureState(TextPaint paint) {
                        paint.setTypeface(typeface);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setTypeface(typeface);
                    }
                }, left, right, this.spanFlags);
                this.typeface = null;
            }
            if (this.alignment != null) {
                this.spannable.setSpan(new AlignmentSpan.Standard(this.alignment), left, right, this.spanFlags);
                this.alignment = null;
            }
            // At most one image span per segment, chosen in the order bitmap, drawable, uri,
            // resource id; a lower-priority flag that is also set stays pending and attaches to
            // the next segment.
            if (this.hasBitmap || this.hasDrawable || this.hasUri || this.hasResourceImage) {
                if (this.hasBitmap) {
                    this.spannable.setSpan(new ImageSpan(AppEnv.getAppContext(), this.bitmap), left, right, this.spanFlags);
                    this.bitmap = null;
                    this.hasBitmap = false;
                } else if (this.hasDrawable) {
                    this.spannable.setSpan(new ImageSpan(this.drawable), left, right, this.spanFlags);
                    this.drawable = null;
                    this.hasDrawable = false;
                } else if (this.hasUri) {
                    this.spannable.setSpan(new ImageSpan(AppEnv.getAppContext(), this.uri), left, right, this.spanFlags);
                    this.uri = null;
                    this.hasUri = false;
                } else {
                    // useCustomImage is never reset here, so once true it applies to every later
                    // resource image.
                    if (this.useCustomImage) {
                        this.spannable.setSpan(new StepSensor(AppEnv.getAppContext(), this.resourceId), left, right, this.spanFlags);
                    } else {
                        this.spannable.setSpan(new ImageSpan(AppEnv.getAppContext(), this.resourceId), left, right, this.spanFlags);
                    }
                    this.resourceId = 0;
                    this.hasResourceImage = false;
                }
            }
            if (this.clickSpan != null) {
                // The caller's ClickableSpan instance itself is attached.
                this.spannable.setSpan(this.clickSpan, left, right, this.spanFlags);
                this.clickSpan = null;
            }
            if (this.url != null) {
                this.spannable.setSpan(new URLSpan(this.url), left, right, this.spanFlags);
                this.url = null;
            }
            if (this.hasBlur) {
                // blurRadius and blurStyle persist after hasBlur is cleared; BlurMaskFilter
                // requires a radius above zero.
                this.spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(this.blurRadius, this.blurStyle)), left, right, this.spanFlags);
                this.hasBlur = false;
            }
            // Restores the default so that a custom flag value set for this segment does not carry
            // into the next one.
            this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        public SpannableStringBuilder build() {
            // Flushes the pending text and styles first; the returned object is the internal
            // builder, so later appends on this SpanBuilder change it too.
            applySpans();
            return this.spannable;
        }


    }

    /**
     * The text becomes the first pending segment.
     */
    public static SpanBuilder newBuilder(CharSequence text) {
        return new SpanBuilder(text);
    }
}
