/*
 * Drives MapsActivity under Robolectric the way a user would. start() resets the static sight data
 * in PriroToData and the LoP count, builds the activity, and takes the map from the fragment's
 * getMapAsync callback. The helpers click menu items, find dialog fragments by tag, type into
 * views, press OK and read the newest alert dialog's message, draining the main looper so that
 * posted work and fragment transactions finish before any assertion. sight() enters one Moon
 * observation through the LoP dialog. The tests then check the stored Hc and Zn, the logbook, the
 * markers and polylines, and the limit on stored LoPs.
 */
package com.Priroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's jobs, run through MapsActivity as the app starts it (also the README's start).
 */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    MapsActivity activity;
    /**
     * Assigned inside the getMapAsync callback, so it is null until idle() has let that callback
     * run.
     */
    GoogleMap map;

    @Before
    public void start() {
        // The app keeps its sights in static fields; each test begins with a new app.
        MapsActivity.nLoPs = 0;
        // The expected numbers below are worked with IC 0, T 10, P 1010, eye height 2.5, and a
        // starting position of 0, 0.
        PriroToData.IC = 0; PriroToData.T = 10; PriroToData.P = 1010; PriroToData.hEye = 2.5;
        PriroToData.B = 0; PriroToData.L = 0;
        new PriroToData();
        // setup() takes the activity through create, start and resume before the map fragment is
        // looked up.
        activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        idle();
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(m -> map = m);
        idle();
    }

    void idle() {
        // Commits pending fragment transactions first, then runs everything queued on the main
        // looper, so dialogs are shown and callbacks have fired.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void menu(int id) {
        // clickMenuItem is false when no handler takes the id, so an unknown menu id fails here.
        assertTrue(shadowOf(activity).clickMenuItem(id));
        idle();
    }

    DialogFragment dialog(String tag) {
        // show() commits asynchronously; without idling first, findFragmentByTag can return null.
        idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    static void type(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    void ok(AlertDialog dialog) {
        // The positive button runs the dialog's OK listener, and idling afterwards lets whatever
        // it posted finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void ok(DialogFragment dialog) {
        // Only works for fragments whose dialog is an AlertDialog; any other type fails the cast.
        ok((AlertDialog) dialog.getDialog());
    }

    static String message() {
        // String.valueOf turns a null message into "null" instead of throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    Marker marker(String title) {
        Marker found = null;
        // Every marker is scanned and the last one with a matching title is kept, so a repeated
        // title yields the latest added. No match returns null.
        for (Marker m : map.markers) if (title.equals(m.title)) found = m;
        return found;
    }

    /** Opens the LoP dialog with (+), types a Moon sight and presses OK. */
    void sight(String bDeg, boolean north) {
        // The floating button clears the sight data and opens the LoP dialog tagged LoPTag.
        activity.findViewById(R.id.fab).performClick();
        GetLoPDialog lop = (GetLoPDialog) dialog("LoPTag");
        View v = lop.view;
        // The Moon's GHA is 291º 28.5' and its declination 22º 23.1', with the checked toggle
        // meaning north.
        type(v, R.id.GHAD1, "291"); type(v, R.id.GHAM1, "28.5");
        type(v, R.id.DECD1, "22"); type(v, R.id.DECM1, "23.1");
        ((ToggleButton) v.findViewById(R.id.ToggleButtonNS_DEC1)).setChecked(true);
        // Ho is 29º 25.4', which is 29.423333º.
        type(v, R.id.HoD1, "29"); type(v, R.id.HoM1, "25.4");
        // The latitude is bDeg degrees and 36 minutes, with its hemisphere taken from north.
        type(v, R.id.BD, bDeg); type(v, R.id.BM, "36");
        ((ToggleButton) v.findViewById(R.id.toggleButtonNS)).setChecked(north);
        // The longitude is 1º 35.9', with the unchecked toggle meaning west. Spinner index 1 is
        // the Moon in planetsStr.
        type(v, R.id.LD, "1"); type(v, R.id.LM, "35.9");
        ((ToggleButton) v.findViewById(R.id.toggleButtonEW)).setChecked(false);
        ((android.widget.Spinner) v.findViewById(R.id.body)).setSelection(1);
        ok(lop);
    }

    @Test
    public void startOpensMapWithListenersMenuAndAsksForLocation() {
        assertNotNull(activity.getActionBar());
        assertEquals("MSH Sight Reduction", activity.getTitle().toString());
        // Without location permission yet, the map still gets its listeners and type.
        assertTrue(map.onMapClickListener == activity && map.onMapLongClickListener == activity);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        assertFalse(map.myLocationEnabled);
        // 101 is the request code the activity uses for its location-permission request.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu) && activity.onPrepareOptionsMenu(menu));
        // The normal map type starts as the checked radio item.
        assertTrue(menu.findItem(R.id.menu_normal_map).isChecked());
        assertNotNull(menu.findItem(R.id.menu_example3));
    }

    @Test
    public void fabResetsDataAndOpensLoPDialog() {
        // A nonzero Ho set beforehand shows that the floating button really zeroes it.
        PriroToData.Ho = 12.5;
        activity.findViewById(R.id.fab).performClick();
        GetLoPDialog lop = (GetLoPDialog) dialog("LoPTag");
        assertTrue(lop.getDialog().isShowing());
        assertEquals(0.0, PriroToData.Ho, 0);
        assertEquals("0.0", text(lop.view, R.id.HoD1));
    }

    @Test
    public void lopDialogOkComputesHcZnAndDrawsLoP() {
        sight("44", true);
        assertEquals(29.422376, PriroToData.Hc, 1e-5);
        assertEquals(86.68156, PriroToData.Zn, 1e-4);
        assertEquals(1, MapsActivity.nLoPs);
        assertEquals("Moon", MapsActivity.lops[0].bodyName);
        // The intercept is Ho - Hc: 29.423333 - 29.422376 = 0.000957º, about 0.06' toward the
        // body.
        assertEquals(29.423333 - 29.422376, MapsActivity.lops[0].p, 1e-5);
        // One plotted LoP adds two polylines.
        assertEquals(2, map.polylines.size());
        Marker ap = marker("AP");
        assertEquals(44.6, ap.position.latitude, 1e-9);
        // West longitude is stored negative: -(1 + 35.9/60) = -1.598333.
        assertEquals(-(1 + 35.9 / 60), ap.position.longitude, 1e-9);
        assertNotNull(marker("Moon"));
        // 0.422376 × 60 = 25.34, so the logbook shows 25.3'.
        assertTrue(MapsActivity.lops[0].logbook.contains("Hc = 29º 25.3'"));
    }

    @Test
    public void hsButtonComputesHoAndRefreshesLoPDialog() {
        activity.findViewById(R.id.fab).performClick();
        GetLoPDialog lop = (GetLoPDialog) dialog("LoPTag");
        // The Hs button opens a second dialog, tagged Hstag, on top of the LoP dialog.
        lop.view.findViewById(R.id.Hs_Button).performClick();
        GetHsDialog hs = (GetHsDialog) dialog("Hstag");
        // A field that is not a number stores nothing.
        type(hs.view, R.id.HSD, "30"); type(hs.view, R.id.HSM, "");
        // Because the minutes field is empty, the parse fails and nothing is stored, so Hs stays
        // 0.
        ok(hs);
        assertEquals(0.0, PriroToData.Hs, 0);
        lop.view.findViewById(R.id.Hs_Button).performClick();
        hs = (GetHsDialog) dialog("Hstag");
        // Hs is 30º 00', with HP 0.15 and SD 16, entered as in the dialog.
        type(hs.view, R.id.HSD, "30"); type(hs.view, R.id.HSM, "0");
        type(hs.view, R.id.HP, "0.15"); type(hs.view, R.id.SD, "16");
        ok(hs);
        // Sun, lower limb, bubble horizon: Ho = Hs - refraction + parallax + SD.
        assertEquals(1, PriroToData.limb);
        assertEquals(1, PriroToData.reference);
        // The limb and reference were left at their defaults, lower limb and bubble horizon, as
        // the two asserts above check.
        assertEquals(30.240773, PriroToData.Ho, 1e-5);
        assertEquals("30.0", text(lop.view, R.id.HoD1));
        // The Ho minutes field shows 0.240773 × 60 = 14.446.
        assertEquals(14.446, Double.parseDouble(text(lop.view, R.id.HoM1)), 1e-3);
    }

    @Test
    public void runningFixMovesHoOfLoPDialog() {
        activity.findViewById(R.id.fab).performClick();
        GetLoPDialog lop = (GetLoPDialog) dialog("LoPTag");
        // The Ho fields the run will adjust are set to 30º 0'.
        type(lop.view, R.id.HoD1, "30"); type(lop.view, R.id.HoM1, "0");
        lop.view.findViewById(R.id.running_fix_button).performClick();
        idle();
        // The run dialog is a plain AlertDialog, not a tagged fragment, so it is reached through
        // the shadow's latest dialog.
        AlertDialog rf = ShadowAlertDialog.getLatestAlertDialog();
        // Without t2 - t1 nothing is stored or computed.
        type(rf.getWindow().getDecorView(), R.id.Z, "45");
        // With t2 - t1 empty, OK leaves Zn at 0 and the Ho minutes field at the "0" typed above.
        ok(rf);
        assertEquals(0.0, PriroToData.Zn, 0);
        assertEquals("0", text(lop.view, R.id.HoM1));
        lop.view.findViewById(R.id.running_fix_button).performClick();
        idle();
        rf = ShadowAlertDialog.getLatestAlertDialog();
        type(rf.getWindow().getDecorView(), R.id.Z, "45");
        type(rf.getWindow().getDecorView(), R.id.COG, "45");
        type(rf.getWindow().getDecorView(), R.id.SOG, "6");
        // 6 knots for 2 hours is 12 NM. With the course equal to the azimuth of 45, cos 0 = 1, so
        // the whole run counts toward the body.
        type(rf.getWindow().getDecorView(), R.id.t2t1, "2");
        ok(rf);
        // 12 NM toward the body raise Ho by 12'.
        assertEquals("30.0", text(lop.view, R.id.HoD1));
        assertEquals(12.0, Double.parseDouble(text(lop.view, R.id.HoM1)), 1e-9);
    }

    @Test
    public void sightParametersAreStored() {
        menu(R.id.menu_hs_param);
        GetHsParamDialog param = (GetHsParamDialog) dialog("HsParamtag");
        // The dialog opens showing the eye height stored in start().
        assertEquals("2.5", param.hEyeT.getText().toString());
        // A field that is not a number stores nothing.
        param.PT.setText("990"); param.TT.setText("");
        // TT is empty, so the whole dialog stores nothing and P stays 1010 even though 990 was
        // typed.
        ok(param);
        assertEquals(1010, PriroToData.P, 0);
        menu(R.id.menu_hs_param);
        param = (GetHsParamDialog) dialog("HsParamtag");
        param.TT.setText("25"); param.PT.setText("990"); param.ICT.setText("-1.5"); param.hEyeT.setText("4");
        // With every field valid, all four values are stored.
        ok(param);
        assertEquals(25, PriroToData.T, 0);
        assertEquals(990, PriroToData.P, 0);
        assertEquals(-1.5, PriroToData.IC, 0);
        assertEquals(4, PriroToData.hEye, 0);
    }

    @Test
    public void logbookListsStoredLoPsThenOnlyTheLatestAfterTheLimit() {
        sight("44", true);
        sight("45", true);
        menu(R.id.menu_logbook);
        // With stored LoPs, the logbook joins each one, under its "LoP n" header, in order.
        assertTrue(message().startsWith("LoP 1\n- Input data:\nB = 44º 36.0' N"));
        assertTrue(message().contains("LoP 2\n- Input data:\nB = 45º 36.0' N"));
        sight("46", true);
        // The fourth sight has a southern latitude, so it can be told apart in the log.
        sight("47", false);
        menu(R.id.menu_logbook);
        // Past the limit of stored LoPs, only the newest logbook is shown, without a header.
        assertTrue(message().startsWith("- Input data:\nB = 47º 36.0' S"));
        assertFalse(message().contains("LoP 1"));
    }

    @Test
    public void fourthSightWarnsAndIsNotPlotted() {
        sight("44", true);
        sight("45", true);
        sight("46", true);
        // The warning is absent for three sights and appears with the fourth.
        assertFalse(message().contains("Maximum number of LoPs reached"));
        sight("10", false);
        assertEquals(4, MapsActivity.nLoPs);
        assertTrue(message().startsWith("Maximum number of LoPs reached"));
        // The fourth sight, at 10º 36' S, is counted and computed but adds no markers to the map,
        // so every marker stays north of 40º.
        for (Marker m : map.markers) assertTrue(m.position.latitude > 40);
        // B is still updated to -(10 + 36/60) = -10.6.
        assertEquals(-10.6, PriroToData.B, 1e-9);
    }

    @Test
    public void newClearsDataCountAndMap() {
        sight("44", true);
        // Selecting new resets the count, the map shapes and the sight fields, including bodyS.
        menu(R.id.menu_new);
        assertEquals(0, MapsActivity.nLoPs);
        assertTrue(map.markers.isEmpty() && map.polylines.isEmpty());
        assertEquals(0.0, PriroToData.Hc, 0);
        assertEquals("", PriroToData.bodyS);
    }

    @Test
    public void gpsFixMarksLastKnownLocation() {
        // Both location permissions are granted, and GPS is enabled with a last known position of
        // 43.5, -8.25.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.5);
        fix.setLongitude(-8.25);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        menu(R.id.menu_gps_fix);
        // The menu opens a dialog titled Location whose message logs the provider state.
        assertEquals("Location", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(message().contains("isGPSEnabled = true"));
        // The marker snippet formats 43.5 and -8.25 as degrees with decimal minutes and hemisphere
        // letters.
        assertEquals("43º 30.0' N   08º 15.0' W", marker("GNSS fix").snippet);
        assertEquals(43.5, map.camera.target.latitude, 0);
        // The GNSS longitude becomes the stored L, and the camera is centred on the position.
        assertEquals(-8.25, PriroToData.L, 0);
        // The request for updates ends with the first fresh fix.
        assertEquals(1, lm.getLocationUpdateListeners().size());
        // The first simulated update removes the single update listener.
        lm.simulateLocation(fix);
        idle();
        assertTrue(lm.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void gpsFixWithoutFixOnlyShowsLog() {
        ShadowLocationManager lm = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        // With both providers off there is no position, so only the log dialog appears and B stays
        // 0.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        menu(R.id.menu_gps_fix);
        assertTrue(message().contains("location = null"));
        assertNull(marker("GNSS fix"));
        assertEquals(0.0, PriroToData.B, 0);
    }

    @Test
    public void helpShowsHelpWindow() {
        menu(R.id.menu_help);
        assertEquals("Help", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The help message starts with the sight-parameters item.
        assertTrue(message().startsWith("0 - [Sight parameters]: T, P, IC, hEye"));
    }

    @Test
    public void aboutOpensAboutActivityWithVersion() {
        menu(R.id.menu_about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The about menu starts AboutActivity. Building it from that intent shows the app name,
        // then version name 4.6 with code 21.
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        String shown = ((TextView) about.findViewById(R.id.about)).getText().toString();
        assertTrue(shown.startsWith("MSH Sight Reduction"));
        assertTrue(shown.contains("4.6 (21)"));
    }

    @Test
    public void examplesPrefillLoPDialogAndGiveLoPs() {
        // Example 1 fills the LoP dialog with a Moon sight from 44º, 1º, and pressing OK plots it
        // as LoP 1.
        menu(R.id.menu_example1);
        GetLoPDialog lop = (GetLoPDialog) dialog("LoPTag");
        assertEquals("44.0", text(lop.view, R.id.BD));
        assertEquals("1.0", text(lop.view, R.id.LD));
        ok(lop);
        assertEquals(29.422846, PriroToData.Hc, 1e-5);
        assertEquals(86.681, PriroToData.Zn, 1e-3);
        assertEquals("44º 36.0' N  01º 35.9' W", marker("AP").snippet);
        assertEquals("Moon", MapsActivity.lops[0].bodyName);
        // Examples 2 and 3 add Polaris and Venus, which makes three stored LoPs.
        menu(R.id.menu_example2);
        ok(dialog("LoPTag"));
        assertEquals("Polaris", MapsActivity.lops[1].bodyName);
        assertEquals(45.244595, PriroToData.Hc, 1e-5);
        menu(R.id.menu_example3);
        ok(dialog("LoPTag"));
        assertEquals("Venus", MapsActivity.lops[2].bodyName);
        assertEquals(238.7198, PriroToData.Zn, 1e-3);
        assertEquals(3, MapsActivity.nLoPs);
    }

    @Test
    public void mapTypeMenusSetTypeAndKeepRadioState() {
        // The satellite type switches the label colour to white; normal switches it back to black.
        menu(R.id.menu_satellite_map);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType);
        assertEquals(android.graphics.Color.WHITE, MapsActivity.textColor);
        // A rebuilt menu reflects the chosen map type as the checked radio item.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_satellite_map).isChecked());
        assertFalse(menu.findItem(R.id.menu_normal_map).isChecked());
        menu(R.id.menu_terrain_map);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType);
        menu(R.id.menu_normal_map);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        assertEquals(android.graphics.Color.BLACK, MapsActivity.textColor);
    }

    @Test
    public void longPressSetsAssumedPosition() {
        // A long press stores the pressed point as B and L and moves the AP marker there,
        // formatted with S and E.
        map.onMapLongClickListener.onMapLongClick(new LatLng(-12.5, 8.25));
        assertEquals("12º 30.0' S   08º 15.0' E", marker("AP").snippet);
        assertEquals(-12.5, PriroToData.B, 0);
        assertEquals(8.25, PriroToData.L, 0);
    }

    @Test
    public void permissionResultRequestsMapOrToasts() {
        // The listener is cleared and the type set to terrain first, so the result handler is seen
        // to re-attach the activity and restore the normal type.
        map.onMapClickListener = null;
        map.mapType = GoogleMap.MAP_TYPE_TERRAIN;
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // In this result coarse location is denied and fine is granted. The granted entry enables
        // my-location; the denied one produces a toast naming that permission.
        activity.onRequestPermissionsResult(101,
                new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(map.onMapClickListener == activity);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        assertTrue(map.myLocationEnabled);
        assertEquals("Permission denied to " + Manifest.permission.ACCESS_COARSE_LOCATION, ShadowToast.getTextOfLatestToast());
    }
}
