/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.internal;

/** Marks the classes that the ads code keeps. */
public @interface lo
{
}
