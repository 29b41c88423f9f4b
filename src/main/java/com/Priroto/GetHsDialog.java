package com.Priroto;

import ZendeLor.Navigation.navigationStringsData;
import ZendeLor.outformat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Dialog for Hs (degrees and minutes), limb, reference, HP and SD. OK stores them in
 * PriroToData and calls Hs2Ho.
 */
public class GetHsDialog extends DialogFragment {
    private Spinner limbSpinner;
    private Spinner referenceSpinner;
    View view;

    EditText HP_et;
    EditText SD_et;

    public static GetHsDialog newInstance(int title) {
        GetHsDialog frag = new GetHsDialog();
        Bundle args = new Bundle();
        args.putInt("title", title);
        frag.setArguments(args);
        return frag;
    }

    public GetHsDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title", "");
        // newInstance stores the title as a string resource id.
        if (getArguments().get("title") instanceof Integer) title = getString(getArguments().getInt("title"));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Values must be stored before Hs2Ho runs so it uses the new input. After
                        // that, an open dialog tagged "LoPTag" is refreshed with the new Ho. A
                        // field that won't parse stores nothing, and Hs2Ho does not run.
                        try {
                            setValues();
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), "Not a number: nothing stored", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        PriroToData.Hs2Ho();
                        //  update Ho when a LoP Dialog is open
                        GetLoPDialog fd = (GetLoPDialog) getFragmentManager().findFragmentByTag("LoPTag");
                        if (fd != null) {
                            fd.writeHo();
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // user doesn't want to exit or is not yet ready
                        dialog.cancel();
                    }
                });

        // Get the layout inflater
        LayoutInflater inflater  = getActivity().getLayoutInflater();
        // The parent is null because the builder's setView supplies the container.
        view = inflater.inflate(R.layout.hs_ho, null);

        // Setup Limb Spinner
        limbSpinner = view.findViewById(R.id.Limb);
        limbSpinner.setPromptId(R.string.Limb_prompt);
        ArrayAdapter<String> limbAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, navigationStringsData.limbStr);
        limbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        limbSpinner.setAdapter(limbAdapter);
        // This default is overwritten first by initialize and then by
        // initialize_Nautical_Almanac_Data.
        limbSpinner.setSelection(2);

        // Setup HsRef Spinner
        referenceSpinner = view.findViewById(R.id.HsRef);
        ArrayAdapter<String> referenceAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, navigationStringsData.hsRefStr);
        referenceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        referenceSpinner.setAdapter(referenceAdapter);
        referenceSpinner.setPromptId(R.string.Reference_prompt);

        HP_et = view.findViewById(R.id.HP);
        SD_et = view.findViewById(R.id.SD);

        initialize();
        // This must run after initialize, so its limb choice and its zero HP and SD override the
        // stored values.
        initialize_Nautical_Almanac_Data();

        alertDialogBuilder.setView(view);
        return alertDialogBuilder.create();
    }

    void initialize_Nautical_Almanac_Data() {
        // for bodies from index 2 on, HP and SD are fixed at 0 and not editable
        if (PriroToData.body >= 2) {
            HP_et.setText("0.0");
            HP_et.setEnabled(false);
            SD_et.setText("0.0");
            SD_et.setEnabled(false);
            limbSpinner.setSelection(1);
        } else {
            HP_et.setEnabled(true);
            SD_et.setEnabled(true);
            // This replaces the stored limb selection made in initialize. For example, stored limb
            // 0 gives position 1, which becomes 2 here.
            limbSpinner.setSelection(2);
        }
    }

    void initialize() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // A fixed '.' keeps the minutes readable by Double.parseDouble in setValues in any locale.
        symbols.setDecimalSeparator('.');

        DecimalFormat df2 = new DecimalFormat("00");
        DecimalFormat df = new DecimalFormat("00.00",symbols);
        String HSD = df2.format(outformat.getDegrees(PriroToData.Hs));
        String HSM = df.format(outformat.getMinutes(PriroToData.Hs));
        EditText hsd = view.findViewById(R.id.HSD);
        hsd.setText(HSD);
        EditText hsm = view.findViewById(R.id.HSM);
        hsm.setText(HSM);

        // The spinner position is limb + 1, so limb -1 maps to position 0. setValues subtracts the
        // 1 again.
        limbSpinner.setSelection(PriroToData.limb+1);
        referenceSpinner.setSelection(PriroToData.reference);

        // Double.toString text round-trips through Double.parseDouble in setValues.
        HP_et.setText(Double.valueOf(PriroToData.HP).toString());
        SD_et.setText(Double.valueOf(PriroToData.SD).toString());
    }

    void setValues() {
        // Every field is parsed before anything is stored.
        EditText retval;
        retval = view.findViewById(R.id.HSD);
        double hsd = Double.parseDouble(retval.getText().toString());
        retval = view.findViewById(R.id.HSM);
        double hsm = Double.parseDouble(retval.getText().toString());
        double HP = Double.parseDouble(HP_et.getText().toString());
        double SD = Double.parseDouble(SD_et.getText().toString());
        PriroToData.limb = limbSpinner.getSelectedItemPosition() - 1;
        PriroToData.reference = referenceSpinner.getSelectedItemPosition();
        // Degrees and minutes are combined into decimal degrees. For example, 35 and 30.00 give 35
        // + 30/60 = 35.5.
        PriroToData.Hs = hsd + hsm / 60.0;
        PriroToData.HP = HP;
        PriroToData.SD = SD;
    }
}
