package org.noear.heihei;

/**
 * The app's Application, named by the manifest; tiptool's App keeps the context for both.
 */
public class App extends net.wd.maven.tiptool.App {
}
