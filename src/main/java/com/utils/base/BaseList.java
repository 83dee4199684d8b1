/*
 * Wraps an ArrayList so that every access to the stored elements goes through a method
 * synchronized on the BaseList instance. dump lets one thread drain all elements in a single
 * locked step.
 */
package com.utils.base;

import java.util.ArrayList;
import java.util.List;

public class BaseList <T> {
    private static final String TAG = "BaseList";
    private List<T> m_list = new ArrayList<T>();

    public synchronized void add(T t) {
        m_list.add(t);
    }
    public synchronized void add(List<T> t) {
        if (t == null) return;
        int nCnt = t.size();
        for (int i=0; i<nCnt; i++) {
            m_list.add(t.get(i));
        }
    }
    public synchronized T remove(int index) {
        // An index out of range returns null instead of throwing.
        if (index >= m_list.size() || index < 0) return null;
        return m_list.remove(index);
    }
    public synchronized T get(int i) {
        // Returns null only when the list is empty; an out-of-range index on a non-empty list
        // still throws IndexOutOfBoundsException.
        return m_list.isEmpty()?null:m_list.get(i);
    }

    /**
     * Appends every element to out and optionally clears the list under one lock, then returns the
     * count; with 3 elements and clear true it returns 3 and leaves the list empty.
     */
    public synchronized  int dump(List<T> out, boolean clear) {
        int nCnt = m_list.size();
        if (nCnt > 0) {
            for (int i=0; i<nCnt; i++) {
                out.add(m_list.get(i));
            }
            if (clear) m_list.clear();
        }
        return nCnt;
    }
    /**
     * Not synchronized and never touches the stored list; it only appends the elements of in to
     * out.
     */
    public  void copy(List<T> out, List<T> in) {
        for (int i=0; i<in.size(); i++) out.add(in.get(i));
    }
    public synchronized boolean isEmpty() {
        return  m_list.isEmpty();
    }
    public synchronized int size() { return m_list.size(); }
    public synchronized void   clear() {
        m_list.clear();
    }
    public synchronized void   release() {
        m_list.clear();
    }
}
