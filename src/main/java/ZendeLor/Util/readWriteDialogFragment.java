/*
 * Reads and writes number and text values in the views of one inflated View, such as a dialog's
 * layout, looked up by id.
 */
package ZendeLor.Util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class readWriteDialogFragment {
    View view;

    public readWriteDialogFragment(View view) {
        this.view = view;
    }

    /**
     * Throws NumberFormatException when the field's text is empty or not a number.
     */
    public double getDouble(int id) {
        EditText text = view.findViewById(id);
        return Double.parseDouble(text.getText().toString());
    }

    public void SetDouble(int id, double val) {
        TextView tv = view.findViewById(id);
        tv.setText(Double.toString(val));
    }

    public void SetText(int id, String val) {
        TextView tv = view.findViewById(id);
        tv.setText(val);
    }
}
