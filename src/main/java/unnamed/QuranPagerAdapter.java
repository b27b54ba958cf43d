/*
 * Supplies 604 pager positions, each a page fragment built from two parallel PageIndex sources,
 * with position p shown as page 604 - p. getItem calls loadPage, which takes both sources from
 * pageData, gets the page's start and end sura and aya from getPageBounds, stores the joined sura
 * names in fields and lets buildPageContent collect the ayas. getItem reads suraNames right after
 * loadPage, so those fields carry state between the calls and hold the last page loaded.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvatec.holyquranoromo.R;

import java.util.ArrayList;
import java.util.List;

public class QuranPagerAdapter extends FragmentStatePagerAdapter {
   public Context context;
   public QuranData quranData;
   /**
    * Expected to map keys 1 and 2 to PageIndex objects, which loadPage casts on every call.
    */
   public SparseArray pageData;
   public PageIndex primaryPages;
   public PageIndex secondaryPages;
   public String suraNames;
   public String suraTitle;

   // For suras where needsBasmalah is true, the aya list carries an extra entry at index 0,
   // so aya n sits at index n instead of n - 1.
   public final SparseArray buildPageContent(int startSura, int startAya, int endSura, int endAya) {
      List primaryAyas = new ArrayList<>();
      List secondaryAyas = new ArrayList<>();
      SparseArray result = new SparseArray<>();
      if (startSura == endSura) {
         if (needsBasmalah(startSura)) {
            // With startAya 1 the loop starts at index 0 so the extra leading entry comes along;
            // ayas 1 to 5 take indices 0 to 5, six entries per list.
            if (startAya == 1) {
               for (int ayaIndex = startAya - 1; ayaIndex <= endAya; ++ayaIndex) {
                  primaryAyas.add(this.primaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex));
                  secondaryAyas.add(this.secondaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex));
               }
            } else {
               for (int ayaIndex = startAya; ayaIndex <= endAya; ++ayaIndex) {
                  primaryAyas.add(this.primaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex));
                  secondaryAyas.add(this.secondaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex));
               }
            }
         } else {
            for (int ayaIndex = startAya; ayaIndex <= endAya; ++ayaIndex) {
               primaryAyas.add(this.primaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex - 1));
               secondaryAyas.add(this.secondaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex - 1));
            }
         }
      } else {
         // The page spans suras, so the first sura runs to its last aya, parsed from the sura
         // index's ayah count string; a non-numeric count throws NumberFormatException.
         int lastAya = Integer.parseInt(this.quranData.getSuraIndex().getSuras().get(startSura - 1).getAyahCount());
         if (needsBasmalah(startSura)) {
            if (startAya == 1) {
               for (int ayaIndex = startAya - 1; ayaIndex <= lastAya; ++ayaIndex) {
                  primaryAyas.add(this.primaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex));
                  secondaryAyas.add(this.secondaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex));
               }
            } else {
               for (int ayaIndex = startAya; ayaIndex <= lastAya; ++ayaIndex) {
                  primaryAyas.add(this.primaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex));
                  secondaryAyas.add(this.secondaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex));
               }
            }
         } else {
            for (int ayaIndex = startAya; ayaIndex <= lastAya; ++ayaIndex) {
               primaryAyas.add(this.primaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex - 1));
               secondaryAyas.add(this.secondaryPages.getSuras().get(startSura - 1).getAyas().get(ayaIndex - 1));
            }
         }

         // Whole lists of each sura strictly between start and end are appended, extra entry
         // included; for start 2 and end 4 only sura 3 is added, and adjacent suras add none.
         for (int suraId = startSura + 1; suraId > startSura && suraId < endSura; ++suraId) {
            primaryAyas.addAll(this.primaryPages.getSuras().get(suraId - 1).getAyas());
            secondaryAyas.addAll(this.secondaryPages.getSuras().get(suraId - 1).getAyas());
         }

         // The end sura always starts at its first entry: index 0 with the extra entry, or aya 1
         // otherwise.
         if (needsBasmalah(endSura)) {
            for (int ayaIndex = 0; ayaIndex <= endAya; ++ayaIndex) {
               primaryAyas.add(this.primaryPages.getSuras().get(endSura - 1).getAyas().get(ayaIndex));
               secondaryAyas.add(this.secondaryPages.getSuras().get(endSura - 1).getAyas().get(ayaIndex));
            }
         } else {
            for (int ayaIndex = 1; ayaIndex <= endAya; ++ayaIndex) {
               primaryAyas.add(this.primaryPages.getSuras().get(endSura - 1).getAyas().get(ayaIndex - 1));
               secondaryAyas.add(this.secondaryPages.getSuras().get(endSura - 1).getAyas().get(ayaIndex - 1));
            }
         }
      }

      // Key 1 holds the primary ayas and key 2 the secondary ones, in the same order.
      result.put(1, primaryAyas);
      result.put(2, secondaryAyas);
      return result;
   }

   /**
    * Returns {startSura, startAya, endSura, endAya}, with pageId clamped into 1..604. The end is
    * one aya before the next page's start: in the same sura it is that aya - 1; if the next page
    * starts at aya 4 of a new sura, this page ends at aya 3 of it; if it starts at aya 1, this
    * page ends at the previous sura's last aya.
    */
   public Integer[] getPageBounds(int pageId) {
      if (pageId > 604) {
         pageId = 604;
      }

      if (pageId < 1) {
         pageId = 1;
      }

      Integer[] pageBounds = new Integer[4];
      pageBounds[0] = this.quranData.getPageIndex().getPages().get(pageId).getSuraId();
      pageBounds[1] = this.quranData.getPageIndex().getPages().get(pageId).getAyaId();
      // The last page has no next page to read, so its end is fixed at sura 114, aya 6.
      if (pageId == 604) {
         pageBounds[2] = 114;
         pageBounds[3] = 6;
      } else {
         int nextPageSuraId = this.quranData.getPageIndex().getPages().get(pageId + 1).getSuraId();
         int nextPageAyaId = this.quranData.getPageIndex().getPages().get(pageId + 1).getAyaId();
         if (nextPageSuraId == pageBounds[0]) {
            pageBounds[2] = pageBounds[0];
            pageBounds[3] = nextPageAyaId - 1;
         } else if (nextPageAyaId > 1) {
            pageBounds[2] = nextPageSuraId;
            pageBounds[3] = nextPageAyaId - 1;
         } else {
            pageBounds[2] = nextPageSuraId - 1;
            pageBounds[3] = Integer.parseInt(this.quranData.getSuraIndex().getSuraList().get(pageBounds[2]).getAyahCount());
         }
      }

      return pageBounds;
   }

   public SparseArray loadPage(int position) {
      this.primaryPages = (PageIndex)this.pageData.get(1);
      this.secondaryPages = (PageIndex)this.pageData.get(2);
      // Position 0 loads page 604 and position 603 loads page 1.
      Integer[] bounds = this.getPageBounds(604 - position);
      this.suraNames = this.quranData.getSuraIndex().getSuraList().get(bounds[0]).getName();
      this.suraTitle = this.quranData.getSuraIndex().getSuraList().get(bounds[0]).getTitle();

      // Each later sura on the page adds its name after " - ", so a page from sura 2 into sura 3
      // gives both names; a one-sura page keeps a single name.
      for (int suraId = bounds[0] + 1; suraId <= bounds[2]; ++suraId) {
         this.suraNames = this.suraNames + " - " + this.quranData.getSuraIndex().getSuraList().get(suraId).getName();
      }

      return this.buildPageContent(bounds[0], bounds[1], bounds[2], bounds[3]);
   }

   /**
    * False only for suras 1 and 9; buildPageContent uses it to choose between index n and n - 1
    * for aya n.
    */
   public final boolean needsBasmalah(int suraId) {
      boolean result;
      if (suraId != 1 && suraId != 9) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public QuranPagerAdapter(Context context, FragmentManager fm, SparseArray pageData, QuranData quranData) {
      super(fm);
      this.context = context;
      this.quranData = quranData;
      this.pageData = pageData;
   }

   @Override
   public int getCount() {
      return 604;
   }

   @Override
   public Fragment getItem(int position) {
      SparseArray page = this.loadPage(position);
      return new QuranPageFragment(page, this.suraNames, position, this.quranData);
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // The title shows the page number, so position 0 reads as page 604 after the header string.
      return this.context.getString(R.string.page_header_amharic) + " " + (604 - position);
   }
}
