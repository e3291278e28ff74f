/*
 * Dagger module that stores the Fragment it was built for and declares no provider methods.
 */
package com.ll.zshm.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
