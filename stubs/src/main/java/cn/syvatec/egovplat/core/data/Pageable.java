/*
 * Stand-in for the maker's egovplat platform library, which cannot be had here:
 * a page request (page index from 0, page size).
 */
package cn.syvatec.egovplat.core.data;

public class Pageable {

    private final int page;
    private final int size;

    public Pageable(int page, int size) {
        this.page = Math.max(page, 0);
        this.size = size > 0 ? size : 10;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
