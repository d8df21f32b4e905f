/*
 * Abstract base for models that fill their own state from a JSON string.
 */
package org.noear.heihei.model;

/**
 * 模型基类
 */
public abstract class ModelBase {
    public abstract void modelWithJson(String json);
}
