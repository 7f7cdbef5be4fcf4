/*
 * Builds a tag from the default locale's language and country.
 */
package ka;

import java.util.Locale;

/**
 * The device language as a tag such as "zh-CN" (language, then country when there is one).
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getLanguageTag() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // Without a country only the language is returned, for example "en".
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }
}
