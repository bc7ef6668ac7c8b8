/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android), the base type of the services that
 * Fabric.with starts. Not served here.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
