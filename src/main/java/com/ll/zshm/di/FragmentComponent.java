/*
 * Fragment-scoped component that depends on AppComponent and uses FragmentModule; it declares no
 * inject methods.
 */
package com.ll.zshm.di;

import com.ll.zshm.di.module.FragmentModule;
import com.ll.zshm.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
}
