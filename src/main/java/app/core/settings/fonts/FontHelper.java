/*
 * Turns a stored font index into a family name, 0 to 2; any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package app.core.settings.fonts;

/**
 * The fonts that the app offers: Android's own font families, so no font files ship with it.
 */
public class FontHelper {

    public static final String[] FONTS = {"sans-serif", "serif", "monospace"};

    public static String getFontName(int font) {
        return FONTS[font];
    }
}
