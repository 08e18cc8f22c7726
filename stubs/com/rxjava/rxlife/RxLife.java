// Stand-in for the lifecycle binding library's entry class: turns an Observable into a d_2
// bound to a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

public class f_2 {

    private f_2() {
    }

    /** Converter for Observable.to(...): the result delivers on the main thread and ends with the owner. */
    public static <T> ObservableConverter<T, d_2<T>> c(final LifecycleOwner owner) {
        return new ObservableConverter<T, d_2<T>>() {
            @Override
            public d_2<T> apply(Observable<T> upstream) {
                return new d_2<T>(upstream, owner);
            }
        };
    }
}
