// Stand-in for Google Maps (Play services maps), which needs a device service: it draws nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
