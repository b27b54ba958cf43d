/*
 * Parses three bundled raw XML resources into PageIndex objects and stores them in a SparseArray
 * under keys 1, 2 and 3. parseStream sets up a pull parser without namespaces, moves it to the
 * root tag and hands it to readSuras; the stream is closed even if parsing fails. readSuras walks
 * the root's children, builds a SuraData with its aya list from each sura element and passes any
 * other element whole to skipElement. An aya that has a bismillah attribute also produces an extra
 * entry with aya index 0, placed just before that aya.
 */
package unnamed;

import android.util.SparseArray;

import com.evvatec.holyquran.MainApplication;
import com.evvatec.holyquranoromo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class QuranXmlParser {


    public static String ROOT_TAG ="quran";
    public static String SURA_TAG = "sura";
    public static String AYA_TAG = "aya";
    public static String INDEX_ATTR = "index";
    public static String NAME_ATTR = "name";
    public static String TEXT_ATTR = "text";
    public static String BISMILLAH_ATTR = "bismillah";
    /**
     * With a null namespace, require matches on the tag name alone.
     */
    public static final String NS = null;
    /**
     * Keys 1 to 3 follow the order in which loadTranslations opens the resources. Each call
     * replaces the whole array.
     */
    public SparseArray translations;
    /**
     * Holds the stream opened most recently; parseStream closes it.
     */
    public InputStream inputStream;
    public SparseArray loadTranslations() throws IOException, XmlPullParserException {
        translations = new SparseArray<PageIndex>();
        inputStream = MainApplication.Companion.getAppContext().getResources().openRawResource(R.raw.quran_simple_enhanced);
        PageIndex pageIndex = parseStream(inputStream);
        translations.put(1,pageIndex);
        inputStream = MainApplication.Companion.getAppContext().getResources().openRawResource(R.raw.quran_lan);
        pageIndex = parseStream(inputStream);
        translations.put(2,pageIndex);
        inputStream = MainApplication.Companion.getAppContext().getResources().openRawResource(R.raw.quran_transliteration);
        pageIndex = parseStream(inputStream);
        translations.put(3,pageIndex);
        return translations;
    }

    public PageIndex parseStream(InputStream inputStream) throws IOException, XmlPullParserException {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            XmlPullParser parser = factory.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the XML itself.
            parser.setInput(inputStream, null);
            // Skips the prolog and whitespace to reach the first start tag, which is where
            // readSuras requires the root.
            parser.nextTag();
            List<SuraData> suraDatas = readSuras(parser);
            PageIndex pageIndex = new PageIndex(suraDatas);
            return pageIndex;
        } finally {
            inputStream.close();
        }
    }

    public final List readSuras(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<SuraData> suras = new ArrayList<SuraData>();


        // Throws XmlPullParserException unless the parser sits on a quran start tag, so a document
        // with any other root is rejected.
        parser.require(XmlPullParser.START_TAG, NS, ROOT_TAG);
        // Each child element is consumed fully before the next call, so the first END_TAG seen at
        // this level is the root's own end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            // getName is null for text events. The event check below skips those before tag is
            // used.
            String tag = parser.getName();
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            // Read sura tags and skip everything else
            if (tag.equals(SURA_TAG)) {
                SuraData sura = new SuraData();
                parser.require(XmlPullParser.START_TAG, NS, SURA_TAG);
                // parseInt throws NumberFormatException when the index attribute is missing or not
                // numeric. currentSuraIndex is then stamped on every aya of this sura.
                int currentSuraIndex = Integer.parseInt(parser.getAttributeValue(null, INDEX_ATTR));
                sura.setIndex(Integer.parseInt(parser.getAttributeValue(null, INDEX_ATTR)));
                sura.setName(parser.getAttributeValue(null, NAME_ATTR));
                List<AyaData> ayas = new ArrayList<AyaData>();
                // Stops at the sura's end tag. Only aya start tags inside it are turned into
                // entries.
                while(parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String aya = parser.getName();
                    if (aya.equals(AYA_TAG)) {
                        parser.require(XmlPullParser.START_TAG, NS, AYA_TAG);
                        String bismillah = parser.getAttributeValue(null, BISMILLAH_ATTR);
                        // For example, an aya with index 1 and a bismillah attribute in sura 2
                        // adds two entries: a bismillah entry (sura 2, aya 0), then aya 1 with its
                        // text.
                        if (bismillah != null) {
                            AyaData bismillahData = new AyaData();
                            bismillahData.setBismillah(bismillah);
                            bismillahData.setAyaIndex(0);
                            bismillahData.setSuraIndex(currentSuraIndex);
                            ayas.add(bismillahData);
                        }
                        AyaData ayaData = new AyaData();
                        ayaData.setAyaIndex(Integer.parseInt(parser.getAttributeValue(null, INDEX_ATTR)));
                        ayaData.setText(parser.getAttributeValue(null, TEXT_ATTR));
                        ayaData.setSuraIndex(currentSuraIndex);
                        ayas.add(ayaData);
                        // Moves to the aya's end tag. require throws if any text or child comes
                        // first, so aya elements must be empty.
                        parser.next();
                        parser.require(XmlPullParser.END_TAG, NS, AYA_TAG);
                        // The same list object is set again after each aya. A sura with no aya
                        // elements never gets setAyas called.
                        sura.setAyas(ayas);
                    }
                }
                suras.add(sura);
            } else {
                // Leaves the parser on the skipped element's end tag, so the outer loop's next
                // call moves on to the following sibling.
                skipElement(parser);
            }
        }
        return suras;
    }
    /**
     * Consumes from a start tag to its matching end tag by counting depth, and throws if the
     * parser is not on a start tag. Example with a inside-b-nested structure: the start of a gives
     * depth 1, the start of b 2, the end of b 1, and the end of a 0, which stops the loop.
     */
    public final void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
