/*
 * Parses the quran_data raw XML into sura, juz-start and page-start lists and caches the result
 * for the process. load runs the same read on the IO dispatcher for coroutine callers. The texts
 * are loaded through QuranXmlParser and cached separately. Both blocking loaders lock the same
 * companion object, so one waits for the other.
 */
package unnamed

import android.util.SparseArray
import android.util.Xml
import com.evvatec.holyquran.MainApplication
import com.evvatec.holyquranoromo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Reads the metadata (raw resource quran_data: suras, juz starts, page starts), and the three texts
 * through QuranXmlParser, once per process. Throws IOException or XmlPullParserException when it
 * cannot.
 */
class QuranLoader {

    suspend fun load(): QuranData = withContext(Dispatchers.IO) { loadBlocking() }

    companion object {
        /**
         * Set only after a read succeeds, so a failed read leaves it null and the next call parses
         * again.
         */
        @Volatile
        private var cached: QuranData? = null
        private var texts: SparseArray<PageIndex>? = null

        @Synchronized
        fun loadBlocking(): QuranData = cached ?: read().also { cached = it }

        /** QuranXmlParser's three texts: 1 Arabic, 2 translation, 3 transliteration. */
        @JvmStatic
        @Synchronized
        @Throws(IOException::class, XmlPullParserException::class)
        @Suppress("UNCHECKED_CAST")
        fun loadTexts(): SparseArray<PageIndex> =
            texts ?: (QuranXmlParser().loadTranslations() as SparseArray<PageIndex>).also { texts = it }

        private fun read(): QuranData {
            val suras = ArrayList<Sura>()
            val juzs = ArrayList<AyaReference>()
            val pages = ArrayList<PageInfo>()
            // use closes the stream even when parsing throws.
            MainApplication.getInstance().applicationContext.resources.openRawResource(R.raw.quran_data).use { input ->
                val parser = Xml.newPullParser()
                // A null encoding lets the parser take it from the XML declaration.
                parser.setInput(input, null)
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG) continue
                    // A missing attribute throws a NullPointerException here, because
                    // getAttributeValue's null cannot be returned as String.
                    fun attr(name: String): String = parser.getAttributeValue(null, name)
                    // Unknown tags are ignored. Each list keeps document order, which puts juz 1
                    // first. A non-numeric page attribute throws NumberFormatException, which is
                    // neither of the declared exceptions.
                    when (parser.name) {
                        "sura" -> suras.add(Sura(attr("index"), attr("name"), attr("ename"), attr("tname"), attr("ayas")))
                        "juz" -> juzs.add(AyaReference(attr("index"), attr("sura"), attr("aya")))
                        "page" -> pages.add(PageInfo(attr("sura").toInt(), attr("aya").toInt()))
                    }
                }
            }
            return QuranData(SuraIndex(suras, juzs), PageTable(pages))
        }
    }
}
