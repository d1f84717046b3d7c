/*
 * Combines the filtered multimap contract with set semantics: it redeclares the members of both
 * parents so that value collections, entries and removed values are typed as Sets rather than
 * general Collections. An implementation exposes its backing multimap through unfiltered() and its
 * filter through entryPredicate(), and the set-typed returns mean a key holds each value at most
 * once.
 */
package com.google.common.collect;

import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

interface FilteredSetMultimap<K, V> extends FilteredMultimap<K, V>, SetMultimap<K, V> {
    @Override
    Map<K, Collection<V>> asMap();

    @Override
    void clear();

    @Override
    boolean containsEntry(@CheckForNull Object key, @CheckForNull Object value);

    @Override
    boolean containsKey(@CheckForNull Object key);

    @Override
    boolean containsValue(@CheckForNull Object value);

    @Override
    Set<Map.Entry<K, V>> entries();

    @Override
    Predicate<? super Map.Entry<K, V>> entryPredicate();

    @Override
    Set<V> get(K key);

    @Override
    boolean isEmpty();

    @Override
    Set<K> keySet();

    @Override
    Multiset<K> keys();

    @Override
    boolean put(K key, V value);

    @Override
    boolean putAll(Multimap<? extends K, ? extends V> multimap);

    @Override
    boolean putAll(K key, Iterable<? extends V> values);

    @Override
    boolean remove(@CheckForNull Object key, @CheckForNull Object value);

    @Override
    Set<V> removeAll(@CheckForNull Object key);

    @Override
    Set<V> replaceValues(K key, Iterable<? extends V> values);

    @Override
    int size();

    /**
     * Narrowed to SetMultimap, so the backing multimap keeps no duplicate key-value pairs either.
     */
    @Override
    SetMultimap<K, V> unfiltered();

    @Override
    Collection<V> values();
}
