// Stand-in for Google Maps (Play services maps), which needs a device service: it draws nothing.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    public final List<LatLng> points;
    public final float width;
    public final int color;
    public final boolean geodesic;

    public Polyline(PolylineOptions options) {
        points = options.points;
        width = options.width;
        color = options.color;
        geodesic = options.geodesic;
    }
}
