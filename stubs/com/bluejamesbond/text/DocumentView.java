// Stand-in for the text-justify library's DocumentView, which no registry serves at any version: a
// small replacement that hands the work to the platform's TextView, with only the members that
// FragmentAboutApp calls.
package com.bluejamesbond.text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class DocumentView extends TextView {

    private final DocumentLayoutParams documentLayoutParams = new DocumentLayoutParams();
    private boolean reverse;

    /**
     * The type (plain text or formatted) makes no difference here: the text is shown as given.
     */
    public DocumentView(Context context, int type) {
        super(context);
    }

    public DocumentLayoutParams getDocumentLayoutParams() {
        return documentLayoutParams;
    }

    @Override
    public TextDirectionHeuristic getTextDirectionHeuristic() {
        return reverse ? TextDirectionHeuristics.RTL : super.getTextDirectionHeuristic();
    }

    /**
     * Each setter changes what the view shows at once. TextAlignment is named in full, since
     * View.TextAlignment would otherwise take its place here.
     */
    public class DocumentLayoutParams {

        public void setTextColor(int color) {
            DocumentView.this.setTextColor(color);
        }

        public void setTextTypeface(Typeface typeface) {
            setTypeface(typeface);
        }

        public void setTextAlignment(com.bluejamesbond.text.style.TextAlignment alignment) {
            // Only JUSTIFIED on API 26 or later has an effect here, through the platform's
            // inter-word mode; any other call does nothing. The library justifies text with its
            // own drawing instead.
            if (alignment == com.bluejamesbond.text.style.TextAlignment.JUSTIFIED && Build.VERSION.SDK_INT >= 26) {
                setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        }

        public void setInsetPaddingLeft(float padding) {
            setPadding((int) padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }

        public void setInsetPaddingRight(float padding) {
            setPadding(getPaddingLeft(), getPaddingTop(), (int) padding, getPaddingBottom());
        }

        public void setInsetPaddingTop(float padding) {
            setPadding(getPaddingLeft(), (int) padding, getPaddingRight(), getPaddingBottom());
        }

        public void setInsetPaddingBottom(float padding) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) padding);
        }

        public void setLineHeightMultiplier(float multiplier) {
            setLineSpacing(0, multiplier);
        }

        /**
         * Reverse lays the text out right to left, whether or not the app declares RTL support.
         */
        public void setReverse(boolean reverse) {
            DocumentView.this.reverse = reverse;
            onRtlPropertiesChanged(getLayoutDirection());
        }

        public void setHyphenated(boolean hyphenated) {
            if (Build.VERSION.SDK_INT >= 23) {
                setHyphenationFrequency(hyphenated ? Layout.HYPHENATION_FREQUENCY_NORMAL : Layout.HYPHENATION_FREQUENCY_NONE);
            }
        }

        public void setTextSize(int unit, float size) {
            DocumentView.this.setTextSize(unit, size);
        }
    }
}
