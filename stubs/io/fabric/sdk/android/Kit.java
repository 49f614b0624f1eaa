// Stands in for Fabric's Kit, the type of what Fabric.with takes.
package io.fabric.sdk.android;

/**
 * Fabric's Kit is generic in its result type and declares abstract members that each kit
 * implements; this one is empty.
 */
public abstract class Kit {
}
