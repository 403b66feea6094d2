/*
 * Guesses whether an okio Buffer holds readable text by copying at most its first 64 bytes and
 * decoding at most 16 UTF-8 code points from the copy, so the source is not consumed. A control
 * character that is not whitespace gives false.
 */
package app.text.check;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import okio.Buffer;

public final class PrintableCheck {
   public static final boolean isPrintable(Buffer source) {
      Intrinsics.checkNotNullParameter(source, "<this>");

      boolean printable;
      try {
         Buffer buffer = new Buffer();
         source.copyTo(buffer, 0L, RangesKt.coerceAtMost(source.size(), 64L));
         int count = 0;

         // inspect at most the first 16 code points of the copied prefix
         while (count < 16) {
            ++count;
            if (buffer.exhausted()) {
               break;
            }
            int codePoint = buffer.readUtf8CodePoint();
            // For example, tab and newline pass while NUL fails; a code point cut off at the
            // 64-byte limit raises EOFException, which also gives false.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
               printable = false;
               return printable;
            }
         }

         printable = true;
      } catch (EOFException e) {
         printable = false;
      }

      return printable;
   }
}
