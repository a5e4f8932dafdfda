/*
 * Turns an XML string into an absolute expiry time in epoch milliseconds by scanning start tags
 * with a pull parser for the first attribute named ttl. The class holds no state, and the byte
 * constructor only delegates to the private one. Parser and number failures reach the caller
 * unchecked through sneakyThrow.
 */
package com.fenbeza.ui;

import java.io.Reader;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides helper methods for working with TTL XML nodes.
 */
public final class TtlParser {
    private TtlParser () {
    }

    public TtlParser ( byte b ) {
        this();
    }

    // Expiry time from the first "ttl" attribute (minutes), or 256 days from now when there is none.
    static long parseExpiry ( String text ) {
        try {
            // -1 marks that no ttl was found; a found value of zero or below falls into the same
            // 256-day default.
            int ttl = -1;

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput( (Reader) ( new StringReader( text ) ) );

            int eventType = parser.next();

            parse:
            while ( eventType != XmlPullParser.END_DOCUMENT ) {

                if ( eventType == XmlPullParser.START_TAG ) {

                    int attrCount = parser.getAttributeCount();
                    int i = 0;

                    // Attributes are checked in document order, and the labeled break leaves both
                    // loops at the first match, so any later ttl is ignored.
                    for ( String attrName; i < attrCount; ++i ) {

                        attrName = parser.getAttributeName( i );
                        if ( Intrinsics.areEqual( attrName, "ttl" ) ) {

                            // A non-numeric value throws NumberFormatException, which the catch
                            // below passes on to the caller.
                            ttl = Integer.parseInt( parser.getAttributeValue( i ) );
                            break parse;
                        }
                    }
                }

                eventType = parser.next();
            }

            long now = System.currentTimeMillis();
            // For example, ttl="30" gives now + 1,800,000 ms, while no ttl gives now +
            // 22,118,400,000 ms (256 × 86,400,000).
            return now + ( ttl > 0 ? TimeUnit.MINUTES.toMillis( (long) ttl ) : TimeUnit.DAYS.toMillis( 256 ) );
        }
        catch ( Throwable thrown ) {
            // sneakyThrow always throws, so this throw never runs; it only lets the method end
            // without a return after the catch.
            throw sneakyThrow( thrown );
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow ( Throwable thrown ) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // exceptions such as XmlPullParserException pass through undeclared.
        throw (T) thrown;
    }
}
