/*
 * Runnable that, when run, calls b() on every listener in the owner's f collection, in iteration
 * order.
 */
package app.lifecycle;

import com.ironsource.lifecycle.c;
import com.ironsource.lifecycle.d_2;

public final class ListenerNotifier implements Runnable {

    public final d_2 owner;

    public ListenerNotifier(d_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (c listener : owner.f) {
            listener.b();
        }
    }
}
