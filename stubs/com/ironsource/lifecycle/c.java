/* Stand-in for the ironSource ad SDK's lifecycle listener (see IronSource in this folder). */
package com.ironsource.lifecycle;

public interface c {
    void b();
}
