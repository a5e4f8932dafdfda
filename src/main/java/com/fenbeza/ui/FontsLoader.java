package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

public final class FontsLoader {
    /**
     * File names of the fonts which were used in the application.
     */
    public static final String[] FONT_FILES = new String[]{"Roboto-Black.ttf", "Roboto-Medium.ttf", "Roboto-Thin.ttf"};

    private final MetricsCache<String, Typeface> cache = new MetricsCache<>();
    private final Context context;

    FontsLoader ( Context context ) {
        this.context = context;
    }

    /**
     * Clear the cache with previously loaded typefaces.
     *
     */
    public final void clearCache () {
        cache.clear();
    }

    /**
     * Creates a new character style with the specified font TAG.
     *
     * @param TAG the font TAG of the font to apply.
     * @return a character style to apply with the given TAG.
     */
    final CharacterStyle createStyle ( String TAG ) {
        // "light" and "condensed" always use the system family; "thin", "black" and "medium" load
        // an asset font only on some API levels.
        MetricAffectingSpan span;

        // A null TAG throws NullPointerException in the string switch; an unknown TAG throws
        // IllegalArgumentException.
        switch ( TAG ) {
            case "light":
                span = new TypefaceSpan( familyName( TAG ) );

                break;
            case "thin":
                // Only API 16 exactly gets the asset font; every other level uses
                // "sans-serif-thin".
                span = Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN ? new CalligraphyTypefaceSpan(
                        loadTypeface( FONT_FILES[2] ) ) : new TypefaceSpan( familyName( TAG ) );

                break;
            case "black":
                // API 21 and up use the system family, 16 to 20 the asset font, and older levels
                // plain bold.
                span = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new TypefaceSpan( familyName( TAG ) )
                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? new CalligraphyTypefaceSpan(
                                loadTypeface( FONT_FILES[0] ) ) : new StyleSpan( Typeface.BOLD );

                break;
            case "condensed":
                span = new TypefaceSpan( familyName( TAG ) );

                break;
            case "medium":
                // Only API 16 to 20 load the asset font; other levels use "sans-serif-medium".
                span = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? new CalligraphyTypefaceSpan(
                        loadTypeface( FONT_FILES[1] ) ) : new TypefaceSpan( familyName( TAG ) );

                break;
            default:
                throw new IllegalArgumentException( TAG + " font TAG is not supported" );
        }

        return span;
    }

    /**
     * Loads a new typeface for the given asset name and caches it for later use;
     * or returns the cached typeface if it's already loaded.
     *
     * @param name the name of the asset font file to load.
     * @return a new or existing typeface from the internal cache.
     */
    public final Typeface loadTypeface ( String name ) {
        Typeface res;

        // Only names listed in FONT_FILES load, from "fonts/<name>"; any other name throws and
        // nothing is cached.
        if ( !cache.containsKey( name ) ) {

            for ( String fontFile : FONT_FILES ) {
                if ( fontFile.equals( name ) ) {
                    res = Typeface.createFromAsset( this.context.getAssets(), "fonts/" + fontFile );
                    cache.put( name, res );
                    return res;
                }
            }

            throw new IllegalArgumentException( name );
        }

        res = cache.get( name );

        return res;
    }

    /**
     * Converts the specified TAG of the font to the string that might be used in the
     * font creation or the system font registry.
     *
     * @param TAG the font TAG to adapt to general font name.
     *
     * @return a string descriptor of the font
     */
    public static String familyName ( String TAG ) {
        // e.g. "thin" becomes "sans-serif-thin".
        return "sans-serif-" + TAG;
    }
}
