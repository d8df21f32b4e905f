/*
 * Immutable row of the notice table: msg and time as DBUtil stored them, and either may be null.
 */
package org.noear.heihei.model;

/**
 * A stored notice: the pushed text and the time it came.
 */
public class NoticeInfoModel {
    private final String msg;
    private final String time;

    public NoticeInfoModel(String msg, String time) {
        this.msg = msg;
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
