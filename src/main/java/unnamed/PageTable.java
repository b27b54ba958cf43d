package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Where each of the 604 mushaf pages starts. */
public final class PageTable {
    private final List<PageInfo> pages;

    /** @param starts the first aya of page 1, 2, ... 604 */
    public PageTable(List<PageInfo> starts) {
        List<PageInfo> numbered = new ArrayList<>();
        numbered.add(null);
        numbered.addAll(starts);
        this.pages = Collections.unmodifiableList(numbered);
    }

    /** Page n at index n; nothing at 0. */
    public List<PageInfo> getPages() {
        return pages;
    }

    /** The page that holds sura:aya, the last page that starts at or before it. */
    public int pageOf(int sura, int aya) {
        int page = 1;
        for (int p = 1; p < pages.size(); p++) {
            PageInfo start = pages.get(p);
            if (start.getSuraId() > sura || (start.getSuraId() == sura && start.getAyaId() > aya)) break;
            page = p;
        }
        return page;
    }
}
