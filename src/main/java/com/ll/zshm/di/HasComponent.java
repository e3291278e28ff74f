/*
 * Lets a host object hand out its DI component, typed by C.
 */
package com.ll.zshm.di;

public interface HasComponent<C> {
    C getComponent();
}
