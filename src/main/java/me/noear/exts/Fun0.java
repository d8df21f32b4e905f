/*
 * Same shape as java.util.function.Supplier: each run() produces a value.
 */
package me.noear.exts;

/**
 * Function that takes no arguments and returns an R.
 */
public interface Fun0<R> {
    R run();
}
