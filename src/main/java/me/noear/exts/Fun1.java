/*
 * Mind the order: Fun1<String, Integer> maps an Integer to a String.
 */
package me.noear.exts;

/**
 * Function that takes a T and returns an R (result type first).
 */
public interface Fun1<R, T> {
    R run(T t);
}
