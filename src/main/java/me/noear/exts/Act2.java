/*
 * Two-argument form of Act1, for callbacks given two values.
 */
package me.noear.exts;

/**
 * Callback that takes two arguments and returns nothing.
 */
public interface Act2<T1, T2> {
    void run(T1 t1, T2 t2);
}
