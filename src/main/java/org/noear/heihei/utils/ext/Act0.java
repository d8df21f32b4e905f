/*
 * Callback with no arguments and no result, invoked through run.
 */
package org.noear.heihei.utils.ext;

public interface Act0 {
    void run();
}
