/*
 * Records up to three lines of position in static slots shared by every instance, then draws them
 * on a Google map and joins their log texts. NewLoP copies the current PriroToData values into the
 * next slot; Plot and LogBook read the slots filled so far.
 */
package com.Priroto;

import ZendeLor.GoogleMaps.GoogleMapsPlotLoP;

import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MSH_data_3LoPs {
	static int nLoPs = 0;
	static MSH_data[] lops;
	static int nMaxLoPs = 3;

	/**
	 * Resets the shared static count and slots, so creating any instance clears the LoPs recorded
	 * before.
	 */
	public MSH_data_3LoPs() {
		nLoPs = 0;
		lops = new MSH_data[nMaxLoPs];
			
		for (int i=0; i<nMaxLoPs; i++) {
			lops[i] = new MSH_data();
		}
	}
		
	public void NewLoP() { 
		if (nLoPs < nMaxLoPs) {
			lops[nLoPs].B = PriroToData.B; 
			lops[nLoPs].L = PriroToData.L;
			lops[nLoPs].bodyName = PriroToData.bodyS;
			// The intercept is Ho minus Hc, so 40.5 minus 40.2 gives 0.3.
			lops[nLoPs].p = PriroToData.Ho - PriroToData.Hc; 
			lops[nLoPs].Zn =PriroToData.Zn;
			lops[nLoPs].logbook = PriroToData.logbook;
		}
		
		// Keeps counting past three even when nothing is stored, and LogBook uses that to report
		// the limit.
		nLoPs++;	
	}
	
	void Plot(GoogleMap m) {
		int nmax = (nLoPs<nMaxLoPs) ? nLoPs:nMaxLoPs;
		
		// GoogleMapsPlotting object	
		for (int i=0; i<nmax; i++) {
			GoogleMapsPlotLoP googleMapsObj = new GoogleMapsPlotLoP(m);
			// plot LoP
			googleMapsObj.plotMarcqStHilaireLoP(lops[i].B,lops[i].L,lops[i].p,lops[i].Zn,lops[i].bodyName, Color.GREEN);
			// center the map at the lop position
			m.animateCamera(CameraUpdateFactory
					.newCameraPosition(new CameraPosition.Builder()
							.target(new LatLng(lops[i].B, lops[i].L))
							.zoom(12).build()));
		}
	}

	String LogBook() {
		String s = "";
		if (nLoPs>nMaxLoPs) {
			s +="Maximum number of LoPs reached\n";
		}
		else {
			for (int i=0; i<nLoPs; i++) {
				s+= "LoP "+(i+1)+"\n";
				s+=lops[i].logbook;
				s+="\n";
			}
		}
		
		return s;
	}
}
