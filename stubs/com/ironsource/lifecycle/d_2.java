/*
 * Stand-in for the ironSource ad SDK's lifecycle owner (see IronSource in this folder): it holds
 * the listeners that app.lifecycle.ListenerNotifier notifies.
 */
package com.ironsource.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 {
    public final List<c> f = new CopyOnWriteArrayList<>();
}
