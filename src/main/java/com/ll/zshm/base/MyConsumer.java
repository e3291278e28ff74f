/*
 * Consumer that passes every accepted value to the acceptData that subclasses implement. It
 * requires API level 24 (N) for java.util.function.
 */
package com.ll.zshm.base;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.function.Consumer;

@RequiresApi(api = Build.VERSION_CODES.N)
public abstract class MyConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T t) {
        if(t instanceof BaseValue){
        }
        acceptData(t);
    }
    public abstract void acceptData(T t);
}
