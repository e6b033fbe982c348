/*
 * Stand-in for the maker's egovplat platform library, which cannot be had here:
 * one page of results with the total count.
 */
package cn.syvatec.egovplat.core.data;

import java.util.List;

public class Page<T> {

    private final List<T> content;
    private final long totalElements;
    private final Pageable pageable;

    public Page(List<T> content, long totalElements, Pageable pageable) {
        this.content = content;
        this.totalElements = totalElements;
        this.pageable = pageable;
    }

    public List<T> getContent() {
        return content;
    }

    public long getTotalElements() {
        return totalElements;
    }

    /** 当前页号，从 0 开始 */
    public int getNumber() {
        return pageable.getPage();
    }

    public int getSize() {
        return pageable.getSize();
    }

    public int getTotalPages() {
        return (int) ((totalElements + pageable.getSize() - 1) / pageable.getSize());
    }
}
