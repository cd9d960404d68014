package com.galvonex.custom.business.address;

import java.util.List;

/**
 * One page of a paged list (memberAddress/page): the page's records and the number of pages.
 */
public class PageResult<T> {
    private List<T> records;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
