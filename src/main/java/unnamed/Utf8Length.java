/*
 * Counts how many bytes a string, or a range of it, takes in UTF-8 without encoding it. It walks
 * the UTF-16 chars once and adds 1 to 4 bytes per code point.
 */
package unnamed;

public final class Utf8Length {
    public static long utf8Length(final String s) {
        // In this whole-string form, a null s throws NullPointerException at s.length() before the
        // explicit null check is reached.
        return utf8Length(s, 0, s.length());
    }
    
    public static long utf8Length(final String s, final int beginIndex, final int endIndex) {
        if (s == null) {
            throw new IllegalArgumentException("string == null");
        }
        if (beginIndex < 0) {
            throw new IllegalArgumentException("beginIndex < 0: " + beginIndex);
        }
        // Arguments are checked up front, so an empty range, where begin equals end, simply
        // returns 0.
        if (endIndex < beginIndex) {
            throw new IllegalArgumentException("endIndex < beginIndex: " + endIndex + " < " + beginIndex);
        }
        if (endIndex > s.length()) {
            throw new IllegalArgumentException("endIndex > string.length: " + endIndex + " > " + s.length());
        }
        long byteCount = 0L;
        for (int j = beginIndex; j < endIndex; ++j) {
            final char c = s.charAt(j);
            if (c < '\u0080') {
                ++byteCount;
            }
            else {
                // For example, 'é' (U+00E9) counts 2 and '€' (U+20AC) counts 3.
                if (c < '\u0800') {
                    byteCount += 2L;
                }
                else if (c < '\ud800' || c > '\udfff') {
                    byteCount += 3L;
                }
                else {
                    // a valid surrogate pair takes 4 bytes, a lone surrogate counts as 1
                    final int next = j + 1;
                    char low;
                    if (next < endIndex) {
                        low = s.charAt(next);
                    }
                    else {
                        // A pair split by endIndex gets '\0' as its partner, so it is counted as a
                        // lone surrogate.
                        low = '\0';
                    }
                    if (c > '\udbff' || low < '\udc00' || low > '\udfff') {
                        ++byteCount;
                        continue;
                    }
                    byteCount += 4L;
                    // Skips the low surrogate, which is already included in the 4 bytes.
                    ++j;
                }
            }
        }
        return byteCount;
    }
}
