package com.Priroto;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Dialog for T, P, IC and hEye. OK stores them in PriroToData and passes them to
 * MapsActivity.
 */
public class GetHsParamDialog extends DialogFragment {
    EditText ICT;
    EditText PT;
    EditText TT;
    EditText hEyeT;

    public static GetHsParamDialog newInstance(int title) {
        GetHsParamDialog frag = new GetHsParamDialog();
        Bundle args = new Bundle();
        args.putInt("title", title);
        frag.setArguments(args);
        return frag;
    }

    public GetHsParamDialog() {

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

                        // All fields are parsed before any is stored: a field that is not a
                        // number leaves every stored value as it was.
                        double P, T, IC, hEye;
                        try {
                            P = Double.parseDouble(PT.getText().toString());
                            T = Double.parseDouble(TT.getText().toString());
                            IC = Double.parseDouble(ICT.getText().toString());
                            hEye = Double.parseDouble(hEyeT.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), "Not a number: nothing stored", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        PriroToData.P = P;
                        PriroToData.T = T;
                        PriroToData.IC = IC;
                        PriroToData.hEye = hEye;

                        // pass the new parameters to the main activity
                        MapsActivity act = (MapsActivity) getActivity();
                        // Arguments go in the order T, P, IC, hEye, which differs from the order
                        // the fields are read above.
                        act.setAltitudeParameters(PriroToData.T, PriroToData.P,  PriroToData.IC, PriroToData.hEye);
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
        View view = inflater.inflate(R.layout.observation_param_inputdata, null);

        TT = view.findViewById(R.id.temperature);
        PT = view.findViewById(R.id.pressure);
        ICT = view.findViewById(R.id.IC);
        hEyeT = view.findViewById(R.id.hEye);

        // Prefilled with the current values, so pressing OK without edits stores the same numbers
        // again.
        TT.setText(Double.valueOf(PriroToData.T).toString());
        PT.setText(Double.valueOf(PriroToData.P).toString());
        ICT.setText(Double.valueOf(PriroToData.IC).toString());
        hEyeT.setText(Double.valueOf(PriroToData.hEye).toString());

        alertDialogBuilder.setView(view);
        return alertDialogBuilder.create();
    }
}
