/*
 * Keeps a response's status line plus its header entries in an ordered list that allows repeated
 * keys. Iteration and isEmpty see only the entries, never the status line.
 */
package com.cyvatix.sdk.inner.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** HTTP headers: the status line and the key/value entries in their order. */
public class Header implements Iterable<HeaderEntry> {

    private String topLine;
    private final List<HeaderEntry> entries = new ArrayList<HeaderEntry>();

    public void setTopLine(String topLine) {
        this.topLine = topLine;
    }

    public void add(String key, String value) {
        entries.add(new HeaderEntry(key, value));
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public Iterator<HeaderEntry> iterator() {
        return entries.iterator();
    }
}
