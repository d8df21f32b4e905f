/*
 * Callback type through which DBUtil hands query results to callers.
 */
package me.noear.exts;

/**
 * Callback that takes one argument and returns nothing.
 */
public interface Act1<T> {
    void run(T t);
}
