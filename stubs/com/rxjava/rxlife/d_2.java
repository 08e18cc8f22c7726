// Stand-in for the lifecycle binding library's bound Observable: delivers events on the Android
// main thread and disposes the subscription when the LifecycleOwner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class d_2<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    d_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Subscribes (on the main thread). Events reach the observer on the main thread in order; the
     * subscription is disposed at ON_DESTROY. Nothing is subscribed if the owner is already destroyed.
     */
    public void c(Observer<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        final Bound<T> bound = new Bound<T>(observer, owner.getLifecycle());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bound.start(upstream);
        } else {
            bound.main.post(new Runnable() {
                @Override
                public void run() {
                    bound.start(upstream);
                }
            });
        }
    }

    private static final class Bound<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        final Handler main = new Handler(Looper.getMainLooper());
        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private volatile Disposable upstream;
        private volatile boolean disposed;

        Bound(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        void start(Observable<T> source) {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            lifecycle.addObserver(this);
            source.subscribe(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            if (disposed) {
                d.dispose();
            }
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(final T t) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!disposed) {
                        downstream.onNext(t);
                    }
                }
            });
        }

        @Override
        public void onError(final Throwable e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!disposed) {
                        finish();
                        downstream.onError(e);
                    }
                }
            });
        }

        @Override
        public void onComplete() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!disposed) {
                        finish();
                        downstream.onComplete();
                    }
                }
            });
        }

        /** Terminal event reached: stop watching the lifecycle (runs on the main thread). */
        private void finish() {
            disposed = true;
            lifecycle.removeObserver(this);
        }

        @Override
        public void dispose() {
            if (disposed) {
                return;
            }
            disposed = true;
            Disposable d = upstream;
            if (d != null) {
                d.dispose();
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycle.removeObserver(this);
            } else {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.removeObserver(Bound.this);
                    }
                });
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
