package com.valtatec.android.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps at most limit items, the most recent first. Adding an item again moves it to the front;
 * adding beyond the limit drops the oldest.
 */
public class LimitedStringCache<T> {

    private final int limit;
    private final LinkedList<T> items = new LinkedList<>();

    public LimitedStringCache(int limit) {
        this.limit = limit;
    }

    public synchronized void add(T item) {
        items.remove(item);
        items.addFirst(item);
        while (items.size() > limit) {
            items.removeLast();
        }
    }

    /**
     * Appends items as older than the ones held, in the given order, so a list taken from getItems
     * comes back in the same order. Items already held and items beyond the limit are skipped.
     */
    public synchronized void addAll(Collection<T> olderItems) {
        for (T item : olderItems) {
            if (items.size() < limit && !items.contains(item)) {
                items.addLast(item);
            }
        }
    }

    /**
     * A copy, most recent first.
     */
    public synchronized List<T> getItems() {
        return new ArrayList<>(items);
    }
}
