package io.brasarel.sdk.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.collections.flatten

/**
 * Таблица где:
 * - первичный ключ - это [K]
 * - и для каждого первичного ключа есть массив значений [E], уникальных в рамках каждого первичного ключа
 *
 * - пример использования: можно задать структуру ролей для любого количества объектов, и проверить есть ли у такого-то
 *  объекта такая-то роль
 */
class StatesHolder<K, E> {
    /**
     * Each key maps to a list kept free of duplicates by addIfAbsent; a key whose list becomes
     * empty is dropped in remove.
     */
    private val states = ConcurrentHashMap<K, CopyOnWriteArrayList<E>>()

    /**
     * Добавить одну из "закешированных" пар
     * @param o - первичный ключ
     * @return false если элемент присутствует дважды
     */
    fun add(o: K, o1: E): Boolean {
        // Get-then-put runs under the map's lock, so concurrent adds for a new key share one list.
        synchronized(states) {
            val list = states[o] ?: CopyOnWriteArrayList<E>()
            states[o] = list
            return list.addIfAbsent(o1)
        }
    }

    fun keys(): List<K> = states.keys.toList()

    fun pairs(): List<Pair<K, E>> = states.map { (k, v) -> v.map { k to it } }.flatten()

    /**
     * Удалить одну из "закешированных" пар
     * @return true если элемент был найден и удален,
     *  false если списка с данным первичным ключом не было
     *  false если такого элемента не было в массиве значений
     */
    fun remove(o: K, o1: E): Boolean {
        synchronized(states) {
            val list = states[o] ?: return false
            val data = list.remove(o1)
            // A key is removed once its last value goes, so keys() lists only keys that still hold
            // values.
            if (list.isEmpty()) {
                states.remove(o)
            }
            return data
        }
    }

}
