/*
 * Static pass-throughs to Drawable and TypedArray methods. They build a drawable from an XML
 * parser with a theme, inflate an existing drawable from XML with a theme, and read a TypedArray's
 * changing-configurations mask. Each method only forwards its arguments and adds no behaviour of
 * its own.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableXmlUtils {
    public static Drawable createFromXml(Resources resources, XmlPullParser parser,
                                  AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        return Drawable.createFromXmlInner(resources, parser, attrs, theme);
    }

    public static void inflate(Drawable drawable, Resources res, XmlPullParser parser,
                        AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        drawable.inflate(res, parser, attrs, theme);
    }

    public static int getChangingConfigurations(final TypedArray a) {
        return a.getChangingConfigurations();
    }
}
