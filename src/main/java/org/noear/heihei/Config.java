/*
 * Declares an empty public class in the app package, with no members.
 */
package org.noear.heihei;

public class Config {
}
