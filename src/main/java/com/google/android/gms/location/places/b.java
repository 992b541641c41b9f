/*
 * Marker interface that adds no members to common.data.e.
 */
package com.google.android.gms.location.places;

public interface b extends com.google.android.gms.common.data.e
{
}
