/*
 * Collects one celestial sight for a line of position: the body, GHA, declination, observed
 * altitude Ho, and assumed latitude B and longitude L, each entered as degrees and minutes with a
 * hemisphere toggle. onCreateDialog inflates the form and fills it from the static PriroToData
 * through setData. The OK button reads the form back through getData, computes Hc and Zn, and asks
 * the host MapsActivity to add the LoP. A running-fix sub-dialog replaces the Ho fields with an
 * adjusted altitude, and a Sight button opens GetHsDialog.
 */
package com.Priroto;

import ZendeLor.Navigation.navigationStringsData;
import ZendeLor.Util.readWriteDialogFragment;
import ZendeLor.outformat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

/**
 * The dialog's fields are read from and written to the static PriroToData, so it opens
 * showing the last values entered.
 */
public class GetLoPDialog extends DialogFragment {
	/**
	 * Root of the inflated lop_inputdata layout; getData, setData, writeHo and setHo12 all read
	 * through it, so it is null until onCreateDialog runs.
	 */
	View view;
	private Spinner bodySpinner;
	/**
	 * PriroToData.body keeps the spinner position, not the text, so reordering this array changes
	 * what stored body indices point to.
	 */
	String[] Celestial_body = navigationStringsData.planetsStr; // String Array

	/**
	 * Stores the title as an int, which onCreateDialog treats as a string resource id.
	 */
	public static GetLoPDialog newInstance(int title) {
		GetLoPDialog frag = new GetLoPDialog();
		Bundle args = new Bundle();
		args.putInt("title", title);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// UI	
		 {

			Bundle mArgs = getArguments();
			// A String title is used as it is, and the empty default covers a missing key.
			String title = mArgs.getString("title", "");
			// newInstance stores the title as a string resource id.
			if (mArgs.get("title") instanceof Integer) title = getString(mArgs.getInt("title"));

			AlertDialog.Builder builder = new AlertDialog.Builder(
					getActivity()).setTitle(title)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								// Calculate_Hc_Zn runs after getData so it works on the values
								// just entered; the cast needs the host activity to be a
								// MapsActivity.
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Read user input; a field that is not a number stops here.
									try {
										// If a field fails to parse, any fields getData read
										// before it are already stored in PriroToData; only the
										// computation and the new LoP are skipped.
										getData();
									} catch (NumberFormatException e) {
										notANumber();
										return;
									}

									// Compute Hc, Zn
									PriroToData.Calculate_Hc_Zn();

									// Create LoP
									((MapsActivity) getActivity()).NewLoP();
						
									}

							})
					.setNegativeButton(android.R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									dialog.cancel();
								}
							});

			LayoutInflater inflater = getActivity().getLayoutInflater();

			view = inflater.inflate(R.layout.lop_inputdata, null);

			bodySpinner = view.findViewById(R.id.body);
			bodySpinner.setPromptId(R.string.CelestialBody_prompt);

			// Preparing the adapter
			ArrayAdapter adapter = new ArrayAdapter(getActivity(),
					android.R.layout.simple_spinner_item, Celestial_body);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bodySpinner.setAdapter(adapter);
			// Updates PriroToData.body as soon as a body is picked, before OK is pressed, so the
			// choice is kept even if the dialog is then cancelled.
			bodySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					PriroToData.body = bodySpinner.getSelectedItemPosition();
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			// Runs after the adapter is set, so setSelection inside setData has entries to select.
			setData();

			Button Hs = view.findViewById(R.id.Hs_Button);
			Hs.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Open the Hs dialog
					DialogFragment newFragment = new GetHsDialog();

					Bundle bundle = new Bundle();
					// Passed as a String rather than a resource id.
					bundle.putString("title", "Sight");
					newFragment.setArguments(bundle);
					newFragment.show(getFragmentManager(), "Hstag");
				}
			});

			Button RunningFix = view
					.findViewById(R.id.running_fix_button);
			RunningFix.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Compute running fix
					try {
						// getData runs first so the form values reach PriroToData before the
						// running fix; a parse failure stops before the sub-dialog is built.
						getData();
					} catch (NumberFormatException e) {
						notANumber();
						return;
					}
					GetRunningFixValues().show();
				}
			});

			builder.setView(view);
			return builder.create();
		}
	}

	/**
	 * Refreshes the Ho degree and minute fields from PriroToData.Ho, and needs view to exist
	 * already.
	 */
	public void writeHo() {
		readWriteDialogFragment ui = new readWriteDialogFragment(view);
		ui.SetDouble(R.id.HoD1, outformat.getDegrees(PriroToData.Ho));
		ui.SetDouble(R.id.HoM1, outformat.getMinutes(PriroToData.Ho));
	}

	/**
	 * Each field pair becomes degrees plus minutes over 60, so 12 and 30 give 12.5. The toggle
	 * then sets the sign: checked means north or east and keeps it positive, unchecked negates it.
	 * For example, Dec 5 and 15 with the NS toggle off gives -5.25.
	 */
	private void getData() {

		readWriteDialogFragment ui = new readWriteDialogFragment(view);
		
		PriroToData.GHA = ui.getDouble(R.id.GHAD1)+ui.getDouble(R.id.GHAM1)/60.0;
		
		double D = ui.getDouble(R.id.DECD1);
		double M = ui.getDouble(R.id.DECM1);
		PriroToData.Dec = D+M/60.0;
		
		ToggleButton NS = view
				.findViewById(R.id.ToggleButtonNS_DEC1);
		double NSsign = 1.0;
		if (NS.isChecked()) {
			NSsign =  1.0;
		} else {
			NSsign = -1.0;
		}
		PriroToData.Dec*=NSsign;

		PriroToData.Ho = ui.getDouble(R.id.HoD1)+ui.getDouble(R.id.HoM1)/60.0;


		// Celestial Body
		PriroToData.bodyS = String.valueOf(bodySpinner.getSelectedItem());
		// Both the label and the position are kept; bodyS is the name MSH_data_3LoPs.NewLoP
		// records for the LoP.
		PriroToData.body = bodySpinner.getSelectedItemPosition();

		double PD = ui.getDouble(R.id.BD);
		double PM = ui.getDouble(R.id.BM);
		PriroToData.B = PD+PM/60.0;

		ToggleButton B_NS = view
				.findViewById(R.id.toggleButtonNS);
		if (B_NS.isChecked()) {
			PriroToData.B =  +PriroToData.B;
		} else {
			PriroToData.B = -PriroToData.B;
		}

		double LongD = ui.getDouble(R.id.LD);
		double LongM = ui.getDouble(R.id.LM);
		PriroToData.L = LongD+LongM/60.0;

		ToggleButton L_EW = view
				.findViewById(R.id.toggleButtonEW);
		if (L_EW.isChecked()) {
			PriroToData.L =  +PriroToData.L;
		} else {
			PriroToData.L = -PriroToData.L;
		}
	}

	/**
	 * Inverse of getData: splits each stored angle into degree and minute fields and sets each
	 * toggle from the sign, with zero counting as north or east.
	 */
	private void setData() {

		readWriteDialogFragment ui = new readWriteDialogFragment(view);
		
		ui.SetDouble(R.id.GHAD1, outformat.getDegrees(PriroToData.GHA));
		ui.SetDouble(R.id.GHAM1, outformat.getMinutes(PriroToData.GHA));
		ui.SetDouble(R.id.DECD1, outformat.getDegrees(PriroToData.Dec));
		ui.SetDouble(R.id.DECM1, outformat.getMinutes(PriroToData.Dec));

		// Dec: toggle button NS
		ToggleButton NS = view
				.findViewById(R.id.ToggleButtonNS_DEC1);
		double NSsign = Math.signum(PriroToData.Dec);
		if (NSsign >= 0)
			NS.setChecked(true);
		else
			NS.setChecked(false);

		ui.SetDouble(R.id.HoD1, outformat.getDegrees(PriroToData.Ho));
		ui.SetDouble(R.id.HoM1, outformat.getMinutes(PriroToData.Ho));

		// Body
		bodySpinner.setSelection(PriroToData.body);

		ui.SetDouble(R.id.BD, outformat.getDegrees(PriroToData.B));
		ui.SetDouble(R.id.BM, outformat.getMinutes(PriroToData.B));

		// Latitude: toggle button NS
		ToggleButton NSL = view
				.findViewById(R.id.toggleButtonNS);
		double LNS = Math.signum(PriroToData.B);
		if (LNS >= 0)
			NSL.setChecked(true);
		else
			NSL.setChecked(false);

		ui.SetDouble(R.id.LD, outformat.getDegrees(PriroToData.L));
		ui.SetDouble(R.id.LM, outformat.getMinutes(PriroToData.L));

		// longitude toggle button EW
		ToggleButton EW = view.findViewById(R.id.toggleButtonEW);
		double EWlong = Math.signum(PriroToData.L);
		if (EWlong >= 0)
			EW.setChecked(true);
		else
			EW.setChecked(false);
	}

	/**
	 * Builds the dialog but does not show it; the caller calls show().
	 */
	public AlertDialog GetRunningFixValues() {

		// get running_fix.xml view
		Activity a = getActivity();
		LayoutInflater li = LayoutInflater.from(a);
		View promptsView = li.inflate(R.layout.running_fix, null);

		final EditText Z = promptsView.findViewById(R.id.Z);
		final EditText C = promptsView.findViewById(R.id.COG);
		final EditText S = promptsView.findViewById(R.id.SOG);
		final EditText t1t2 = promptsView.findViewById(R.id.t2t1);

		// Made non-cancelable, so back or a touch outside does not dismiss it; only OK or Cancel
		// close it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(a);

		// set running_fix.xml to be the layout file of the alertdialog builder
		alertDialogBuilder.setView(promptsView);
		alertDialogBuilder.setTitle(R.string.runningfix);

		// set dialog message
		alertDialogBuilder
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// get user input and compute the running fix; every field is parsed
						// before anything is stored
						double Zn, COG, SOG, t;
						try {
							Zn = Double.parseDouble(Z.getText().toString());
							COG = Double.parseDouble(C.getText().toString());
							SOG = Double.parseDouble(S.getText().toString());
							t = Double.parseDouble(t1t2.getText().toString());
						} catch (NumberFormatException e) {
							notANumber();
							return;
						}
						PriroToData.Zn = Zn;
						PriroToData.COG = COG;
						PriroToData.SOG = SOG;

						// t is passed only to RunningFix and never stored; the returned altitude
						// is kept in the static Ho12.
						Ho12 = PriroToData.RunningFix(t);

						// The adjusted altitude overwrites the Ho fields of this dialog. It is not
						// yet stored in PriroToData.Ho until getData runs.
						setHo12();
					}
				})

				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		return alertDialog;
	}

	private void notANumber() {
		Toast.makeText(getActivity(), "Not a number: nothing computed", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes Ho12 into this form's Ho fields with the same degree and minute split as writeHo.
	 */
	private void setHo12() {
		readWriteDialogFragment ui = new readWriteDialogFragment(view);
		ui.SetDouble(R.id.HoD1, outformat.getDegrees(Ho12));
		ui.SetDouble(R.id.HoM1, outformat.getMinutes(Ho12));
	}

	/**
	 * Static, so the last running-fix altitude is shared by every instance of this dialog.
	 */
	static double Ho12;
	String logbook;

}
