// Stand-in for Google Maps (Play services maps), which needs a device service: it draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
