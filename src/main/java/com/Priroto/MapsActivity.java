/*
 * Shows a Google Map on which up to three Marcq-St-Hilaire lines of position (LoPs) are drawn, and
 * runs the sight workflow around it through menus, dialogs and map clicks. Inputs go into the
 * static fields of PriroToData. NewLoP copies the current result into the static lops array,
 * counts it in nLoPs and replots through onResume and Plot. The array, counter, map type and text
 * colour are static, so a recreated activity finds earlier LoPs and redraws them. Nothing is drawn
 * until onMapReady has stored googleMap.
 */
package com.Priroto;

import ZendeLor.GoogleMaps.GoogleMapsPlot;
import ZendeLor.GoogleMaps.GoogleMapsPlotLoP;
import ZendeLor.Util.GetLocation;
import ZendeLor.Util.Info;
import ZendeLor.Util.readWriteUI;
import ZendeLor.outformat;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MapsActivity
        extends FragmentActivity
        implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLongClickListener {

    /**
     * Null until onMapReady runs, so drawing paths other than Plot check it first; Plot is reached
     * only after the map exists.
     */
    private GoogleMap googleMap;
    final Context context = this;
    readWriteUI rwui = new readWriteUI(this);

    /**
     * Set by the map-type menu: black on normal and terrain maps, white on satellite.
     */
    static public int textColor = Color.BLACK;

    /**
     * Static, so only the first onCreate in the process allocates lops; later instances reuse the
     * same array and its contents.
     */
    static boolean createFlag = true;

    /* Line of Positions: MSH Algorithm (Marcq-St-Hilaire)
     *  - Max number of LoPs for this free version: 3
     */
    static MSH_data[] lops;
    /**
     * Counts NewLoP calls since the last New and may pass nMaxLoPs; a count above the limit
     * switches plotting and the logbook to calculator mode.
     */
    static int nLoPs = 0;
    /**
     * Also the length of lops, so every index into it must stay below this value.
     */
    static int nMaxLoPs = 3;

    /*
        The map type can be
        <item>normal</item>
        <item>hybrid</item>
        <item>terrain</item>
        <item>satellite</item>
        <item>none</item>
     */
    static int typeMap = GoogleMap.MAP_TYPE_NORMAL;
    /**
     * Mirror the check marks of the three map-type items; onPrepareOptionsMenu applies them. Being
     * instance fields, they restart at "normal" on recreation, matching the type that
     * initializeMap sets.
     */
    boolean isMenu_normal_mapChecked = true;
    boolean isMenu_satellite_mapChecked = false;
    boolean isMenu_terrain_mapChecked = false;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_maps);

        // Runtime location permissions exist only from API 23, so older devices skip the request.
        // The answer arrives asynchronously in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > 22 && !checkIfAlreadyhavePermission()) {
            requestForSpecificPermission();
        }

        /* Google Maps v2 */
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager ().findFragmentById (R.id.map);
        // The map is delivered later to onMapReady; this method draws nothing itself.
        mapFragment.getMapAsync (this);

        if (createFlag) {
            // All three slots are created here because NewLoP writes into their fields directly
            // and would fail on a null slot.
            lops = new MSH_data[nMaxLoPs];
            lops[0] = new MSH_data ();
            lops[1] = new MSH_data ();
            lops[2] = new MSH_data ();
            createFlag = false;
        }

        FloatingActionButton fab = findViewById (R.id.fab);
        fab.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                // The constructor resets the shared static fields of PriroToData; the new
                // object itself is not kept.
                new PriroToData ();
                insertLoPDialog ();
            }
        });

    }

    /**
     * Uses the framework fragment manager with tag "LoPTag" and passes the title as argument
     * "title". The example menu items load PriroToData and then call this method.
     */
    void insertLoPDialog() {
        DialogFragment newFragment;
        Bundle args;
        newFragment = new GetLoPDialog ();
        args = new Bundle ();
        args.putString("title", "Line of Position");
        newFragment.setArguments(args);
        newFragment.show(getFragmentManager (), "LoPTag");
    }

    @Override
    public void onMapReady (GoogleMap map) {

        googleMap = map;
        try {
            // initializeMap enables the my-location layer only with location permission; a grant
            // requests the map again. Any other failure becomes a toast instead of a crash.
            initializeMap();
            googleMap.setOnMapClickListener (this);
            googleMap.setOnMapLongClickListener (this);
            // Redraws LoPs already stored in the static array, for example after the activity has
            // been recreated.
            Plot ();
        } catch (Exception e) {
            e.printStackTrace ();
            Toast.makeText (getApplicationContext (), "Sorry! unable to create maps", Toast.LENGTH_SHORT).show ();
        }
    }

    private void initializeMap() {
        googleMap.setMapType (GoogleMap.MAP_TYPE_NORMAL);
        // Enables the my-location layer only when fine location is granted, because that call
        // throws a SecurityException without it.
        googleMap.setMyLocationEnabled (checkIfAlreadyhavePermission ());
        googleMap.getUiSettings ().setZoomControlsEnabled (true);
        googleMap.getUiSettings ().setMyLocationButtonEnabled (true);
        googleMap.getUiSettings ().setCompassEnabled (true);
        googleMap.getUiSettings ().setRotateGesturesEnabled (true);
        googleMap.getUiSettings ().setZoomGesturesEnabled (true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start onResume can run before the map is ready; onMapReady then does the
        // plotting instead.
        if (googleMap != null) {
            Plot ();
        }
    }

    @Override
    public void onMapClick (LatLng latLng) {
        /* <Nothing to do...> */
    }

    @Override
    public void onMapLongClick (LatLng latLng) {
        // Marks the pressed point as the assumed position (AP) and stores it in PriroToData. For
        // example, a press at 44.6, -1.6 sets B = 44.6 and L = -1.6 for the next reduction.
        String text;
        text = outformat.D2Bstr (latLng.latitude) + "   " + outformat.D2Lstr (latLng.longitude);
        GoogleMapsPlot googleMapsObj = new GoogleMapsPlot (googleMap);
        googleMapsObj.AddMarker (
                latLng.latitude,
                latLng.longitude,
                BitmapDescriptorFactory.HUE_ORANGE, "AP", text);

        PriroToData.B = latLng.latitude;
        PriroToData.L = latLng.longitude;
    }

    public void GNSS_fix() {

        // getLocation may return null when no fix is available; PriroToData and the map are then
        // left unchanged.
        GetLocation location = new GetLocation (this, this);
        Location loc = location.getLocation ();
        location.showLog ();

        if (loc != null) {

            PriroToData.B = loc.getLatitude ();
            PriroToData.L = loc.getLongitude ();

            onPlotGNSSfix (PriroToData.B, PriroToData.L);
        }

    }

    public void onPlotGNSSfix(double latitude, double longitude) {
        // The GNSS fix can be requested from the menu before the map is ready; the position is
        // still stored, only the marker is skipped.
        if (googleMap == null) return;
        String text;
        text = outformat.D2Bstr (latitude) + "   " + outformat.D2Lstr (longitude);
        GoogleMapsPlot googleMapsObj = new GoogleMapsPlot (googleMap);
        googleMapsObj.AddMarker (latitude, longitude, BitmapDescriptorFactory.HUE_ORANGE, "GNSS fix", text);
        // Zoom 15 is closer than the 12 Plot uses for LoPs, so the camera ends up tight on the
        // fix.
        CameraPosition cameraPosition = new CameraPosition.Builder ()
                .target (new LatLng (latitude, longitude))
                .zoom (15.0F)
                .build ();
        googleMap.animateCamera (CameraUpdateFactory.newCameraPosition (cameraPosition));
    }

    public void setPosition(double lat, double lon) {
        PriroToData.B = lat;
        PriroToData.L = lon;
    }

    public void setGP(double dec_deg, double gha_deg) {
        PriroToData.Dec = dec_deg;
        PriroToData.GHA = gha_deg;
    }

    /**
     * The parameters arrive in a different order from the assignments below. IC is in minutes of
     * arc and the height of eye is in metres.
     */
    public void setAltitudeParameters(double temperature, double pressure, double IC_min, double height_m) {
        PriroToData.hEye = height_m;
        PriroToData.IC = IC_min;
        PriroToData.P = pressure;
        PriroToData.T = temperature;
    }

    /**
     * Copies the current reduction result from the static PriroToData fields into the next
     * free slot.
     */
    public void NewLoP() {
        // The guard keeps writes inside lops, but the counter still increments. On a fourth call
        // nothing is copied, nLoPs becomes 4, Plot draws three LoPs and warns, and the logbook
        // shows only the latest reduction.
        if ( nLoPs < nMaxLoPs ) {
            lops[nLoPs].B = PriroToData.B;
            lops[nLoPs].L = PriroToData.L;
            lops[nLoPs].bodyName = PriroToData.bodyS;
            // The intercept is observed minus computed altitude, in the same units as the
            // altitudes. For example, Ho 29.45 and Hc 29.40 give p = 0.05, and a positive p means
            // the body was observed higher than computed.
            lops[nLoPs].p = PriroToData.Ho - PriroToData.Hc;
            lops[nLoPs].Zn = PriroToData.Zn;
            lops[nLoPs].logbook = PriroToData.logbook;
        }
        nLoPs++;
        // onResume is reused to replot, and it does nothing while the map is not yet ready.
        onResume();
    }

    void Plot () {

        int n = nLoPs;

        // Limits the loop to the filled slots of lops, even when nLoPs has gone past the limit.
        if ( n >= nMaxLoPs ) {
            n = nMaxLoPs;
            /* Only plot 3 LoPs */
        }

        for ( int i = 0 ; i < n ; i++ ) {

            // Each LoP is drawn in green through the plotting helper. Every camera animation
            // replaces the previous one, so the view settles on the last LoP's assumed position at
            // zoom 12.
            GoogleMapsPlotLoP googleMapsObj = new GoogleMapsPlotLoP (googleMap);

            googleMapsObj.plotMarcqStHilaireLoP ( lops[i].B, lops[i].L, lops[i].p, lops[i].Zn, lops[i].bodyName, Color.GREEN);

            CameraPosition cameraPosition = new CameraPosition.Builder ()
                    .target (new LatLng (lops[i].B, lops[i].L))
                    .zoom (12)
                    .build ();
            /* <TODO> Center the map and zoom for 3 LoPs */
            googleMap.animateCamera (CameraUpdateFactory.newCameraPosition (cameraPosition));
        }

        // The test is strictly greater, so the warning first appears after the fourth NewLoP. It
        // then repeats on every replot, including each resume.
        if ( nLoPs > nMaxLoPs ) {
            Info.MessageWindow(this, "Warning", "Maximum number of LoPs reached\nThe application will not plot more LoPs\n\nIt runs as a calculator:\nSolution in [Logbook]");

        }

    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        // Runs each time the menu is about to show, so the check marks follow the latest map-type
        // choice.
        super.onPrepareOptionsMenu (menu);

        MenuItem menuItem;

        menuItem = menu.findItem (R.id.menu_normal_map);
        menuItem.setChecked (isMenu_normal_mapChecked);

        menuItem = menu.findItem (R.id.menu_satellite_map);
        menuItem.setChecked (isMenu_satellite_mapChecked);

        menuItem = menu.findItem (R.id.menu_terrain_map);
        menuItem.setChecked (isMenu_terrain_mapChecked);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        DialogFragment newFragment;
        Bundle args;

        switch (item.getItemId()) {

            // Resets the inputs and the counter. Old values stay in the lops slots, but Plot and
            // the logbook read only the first nLoPs slots, and NewLoP overwrites a slot before it
            // is counted again.
            case R.id.menu_new:
                new PriroToData ();
                nLoPs = 0;
                // The map may not be ready yet; it starts empty then.
                if (googleMap != null) googleMap.clear ();
                return true;

            case R.id.menu_gps_fix:
                GNSS_fix ();
                return true;

            case R.id.menu_hs_param:
                newFragment = new GetHsParamDialog ();
                args = new Bundle ();
                args.putString("title", "Sight parameters");
                newFragment.setArguments(args);
                newFragment.show(getFragmentManager (), "HsParamtag");
                return true;

            // At or below the limit, the logbook joins the stored log of each LoP under a "LoP n"
            // heading; with nLoPs = 2 this gives "LoP 1", log 1, "LoP 2", log 2. With zero LoPs
            // the window is empty.
            case R.id.menu_logbook:
                String logbook = "";

                /* Only 3 LoPs */
                if ( nLoPs > nMaxLoPs ) {
                    logbook = PriroToData.logbook;
                } else {
                    for (int i = 0; i < nLoPs; i++) {
                        logbook += "LoP " + (i + 1) + "\n";
                        logbook += lops[i].logbook;
                        logbook += "\n";
                    }
                }

                Info.MessageWindow(this, "Logbook", logbook);

                return true;

            case R.id.menu_help:
                String help = "";

                help += "0 - [Sight parameters]: T, P, IC, hEye\n";
                help += "\n";
                help += "1 - (+) Input data for calculated altitude Hc and azimuth Zn:\n";

                help += "  - GP - Geographical position of the observed celestial body (from the Nautical or Astronomical Almanac)\n";
                help += "  - Ho - Observed altitude. As an input or calculated from Hs.\n";
                help += "       - [Hs] Measured altitude (sextant, theodolite...)\n";
                help += "       - Additional almanac data: HP, SD\n";
                help += "  - AP - Assumed position (dead reckoning or estimated position). By dialogBox or by onMapLongClick.\n";
                help += "\n";
                help += " - [Running Fix] takes into account for motion of the observer\n";
                help += " - t1 = time of sight\n";
                help += " - t2 = time of fix\n";
                help += "\n";
                help += "2 - [OK] Calculates and plots the MSH line of position\n";
                help += "\n";
                help += "3 - [Logbook] to see the results.\n";
                help += "\n";

                help += "\n";
                help += "[GPS Fix]:\n";
                help += " - Sets the position for training purposes\n";
                help += " - Location App permission must be allowed.\n";

                help += "\n";
                help += "[New]:\n";
                help += " - Restarts the App for a new set of 3 LoPs\n";

                help += "\n";
                help += "\n";
                help += "NOTE:\n";
                help += "- the SR calculator can be use always, but\n";
                help += "- for this free version up to 3 MSH LoPs are plotted\n";

                Info.MessageWindow(this, "Help", help);
                return true;

            case R.id.menu_about:
                Intent intent = new Intent (this, AboutActivity.class);
                startActivity (intent);
                return true;

            case R.id.menu_example1:
                PriroToData.setExample1 ();
                insertLoPDialog ();
                return true;

            case R.id.menu_example2:
                PriroToData.setExample2 ();
                insertLoPDialog ();
                return true;

            case R.id.menu_example3:
                PriroToData.setExample3 ();
                insertLoPDialog ();
                return true;

            // Each map-type case follows the same steps: store the static type, apply it if the
            // map exists, move the check mark, and choose a text colour that stays readable on
            // that map.
            case R.id.menu_normal_map:
                typeMap = GoogleMap.MAP_TYPE_NORMAL;
                if (googleMap != null) googleMap.setMapType (typeMap);


                isMenu_normal_mapChecked = true;
                isMenu_satellite_mapChecked = false;
                isMenu_terrain_mapChecked = false;

                textColor = Color.BLACK;

                return true;

            case R.id.menu_satellite_map:
                typeMap = GoogleMap.MAP_TYPE_SATELLITE;
                if (googleMap != null) googleMap.setMapType (typeMap);

                isMenu_normal_mapChecked = false;
                isMenu_satellite_mapChecked = true;
                isMenu_terrain_mapChecked = false;

                textColor = Color.WHITE;

                return true;

            case R.id.menu_terrain_map:
                typeMap = GoogleMap.MAP_TYPE_TERRAIN;
                if (googleMap != null) googleMap.setMapType (typeMap);

                isMenu_normal_mapChecked = false;
                isMenu_satellite_mapChecked = false;
                isMenu_terrain_mapChecked = true;

                textColor = Color.BLACK;

                return true;

            default:
                return super.onOptionsItemSelected (item);

        }

    }

    /* check the permission */
    private boolean checkIfAlreadyhavePermission() {
        // Only fine location is checked, because it is the permission the my-location layer needs.
        int result = ContextCompat.checkSelfPermission (this, Manifest.permission.ACCESS_FINE_LOCATION);
        if ( result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestForSpecificPermission() {
        // Request code 101 is the value matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[] {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                101);
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // Results are handled one entry at a time. Each granted entry requests the map
                // again, so onMapReady and Plot rerun, and each denied entry shows a toast naming
                // that permission.
                for ( int i = 0 ; i < grantResults.length ; i++ ) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        try {
                            SupportMapFragment mapFragment = (SupportMapFragment)
                                    getSupportFragmentManager ().findFragmentById (R.id.map);
                            mapFragment.getMapAsync (this);
                        } catch ( Exception e ) {
                            e.printStackTrace ();
                        }
                    } else {
                        Toast.makeText (this, "Permission denied to " + permissions[i], Toast.LENGTH_LONG).show ();
                    }
                }
                break;

            default:
                // Other request codes are passed on to the superclass unchanged.
                super.onRequestPermissionsResult (requestCode, permissions, grantResults);
                break;
        }
    }

}
