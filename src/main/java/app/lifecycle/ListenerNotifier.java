package app.lifecycle;

import com.ironsource.lifecycle.c;
import com.ironsource.lifecycle.d_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerNotifier implements Runnable {

    public final d_2 owner;

    public ListenerNotifier(d_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners can be added or removed
        // while the loop runs.
        for (c listener : (CopyOnWriteArrayList<c>) owner.f) {
            listener.b();
        }
    }
}
