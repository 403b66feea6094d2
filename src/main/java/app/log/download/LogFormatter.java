package app.log.download;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFormatter implements com.elvishew.xlog.flattener.Flattener2 {
    /**
     * SimpleDateFormat is not thread-safe and this instance is shared per formatter, so concurrent
     * flatten() calls need outside synchronisation.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINESE);

    @Override
    public CharSequence flatten(
            long timeMillis,
            int level,
            String tag,
            String text
    ) {
        String dateLabel = dateFormat.format(new Date(timeMillis));
        // The level is not written. Each line is only the time, tag and text joined by "|".
        return dateLabel + "|" + tag + "|" + text;
    }
}
