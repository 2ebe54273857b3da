/*
 * Picks Ltr or Rtl for a paragraph from a numeric direction code: fixed codes return a set answer,
 * content codes scan the text for its first strong character and fall back by code, and anything
 * else uses the direction of the first locale in the list.
 */
package unnamed;

import java.awt.ComponentOrientation;

import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.ResolvedTextDirection;

/**
 * Resolves the direction a paragraph is laid out in.
 */
public final class TextDirectionResolver {
    private TextDirectionResolver() {
    }

    /**
     * Ltr and Rtl are taken as given. Content directions follow the text's first strong character,
     * falling back to Ltr, Rtl or (for Content) the locale; Unspecified follows the locale.
     */
    public static ResolvedTextDirection resolve(String text, TextDirectionCode direction, Object localeList) {
        // Codes 3, 4 and 5 share the scan and differ only when it finds nothing: 4 gives Ltr, 5
        // gives Rtl and 3 uses the locale; unknown codes go straight to the locale.
        switch (direction.textDirection) {
            case 1:
                return ResolvedTextDirection.Ltr;
            case 2:
                return ResolvedTextDirection.Rtl;
            case 3:
            case 4:
            case 5: {
                ResolvedTextDirection content = contentDirection(text);
                if (content != null) {
                    return content;
                }
                if (direction.textDirection == 4) {
                    return ResolvedTextDirection.Ltr;
                }
                if (direction.textDirection == 5) {
                    return ResolvedTextDirection.Rtl;
                }
                return localeDirection((LocaleList) localeList);
            }
            default:
                return localeDirection((LocaleList) localeList);
        }
    }

    private static ResolvedTextDirection contentDirection(String text) {
        // Steps by code point so a surrogate pair is read once; in "12 abc" the digits and space
        // are not strong, so 'a' decides Ltr, and text with no strong character gives null.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            byte directionality = Character.getDirectionality(codePoint);
            if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return ResolvedTextDirection.Ltr;
            }
            if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return ResolvedTextDirection.Rtl;
            }
            i += Character.charCount(codePoint);
        }
        return null;
    }

    private static ResolvedTextDirection localeDirection(LocaleList localeList) {
        // A null or empty list falls back to the JVM default locale.
        java.util.Locale locale = localeList == null || localeList.isEmpty() ? java.util.Locale.getDefault() : localeList.get(0).getPlatformLocale();
        return ComponentOrientation.getOrientation(locale).isLeftToRight() ? ResolvedTextDirection.Ltr : ResolvedTextDirection.Rtl;
    }
}
