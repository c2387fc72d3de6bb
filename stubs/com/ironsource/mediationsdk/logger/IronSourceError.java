/* Stand-in for the ironSource ad SDK's error (see IronSource in this folder). */
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
}
