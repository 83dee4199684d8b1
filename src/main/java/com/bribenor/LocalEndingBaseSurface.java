/*
 * Abstract BaseSurface adding a background-surface setup hook and an end check.
 */
package com.bribenor;

public abstract class LocalEndingBaseSurface extends BaseSurface {
    abstract public int onInitBackgroundSurface(BaseSurface background);

    abstract public boolean isEof();
}
