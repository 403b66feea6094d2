package media.subtitle.span;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

/**
 * Builds a subtitle line with its annotation (for example a reading) after the text, in the
 * annotation's own size.
 */
public class SubtitleSpanHelper {
    public static SpannableStringBuilder buildAnnotatedText(Context context, String text, String annotation,
                                                            String fontName, int start, int annotationSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (annotation != null && !annotation.isEmpty()) {
            int from = builder.length();
            builder.append(' ').append(annotation);
            if (annotationSize > 0) {
                builder.setSpan(new AbsoluteSizeSpan(annotationSize, true), from, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
