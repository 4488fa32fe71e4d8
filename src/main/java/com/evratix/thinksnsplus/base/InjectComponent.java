package com.evratix.thinksnsplus.base;

/**
 * A screen's component, which injects one kind of target.
 */
public interface InjectComponent<T> {

    /**
     * Fills the injected fields of the target.
     */
    void inject(T t);
}
