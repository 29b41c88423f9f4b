/*
 * Reads and writes number and text values in an Activity's views looked up by id; the static
 * overloads write straight to a given TextView.
 */
package ZendeLor.Util;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

public class readWriteUI {
    Activity activity;

    public readWriteUI(Activity activity) {
        this.activity = activity;
    }

    /**
     * Empty or non-numeric text throws NumberFormatException.
     */
    public double getDouble(int id) {
        EditText text = activity.findViewById(id);
        return Double.parseDouble(text.getText().toString());
    }

    public void SetDouble(int id, double val) {
        TextView tv = activity.findViewById(id);
        // Double.toString gives 0.5 as "0.5" but 0.0001 as "1.0E-4".
        tv.setText(Double.toString(val));
    }


    public void SetText(int id, String val) {
        TextView tv = activity.findViewById(id);
        tv.setText(val);
    }

    public static void SetDouble(TextView tv, double val) {
        tv.setText(Double.toString(val));
    }

    public static void SetText(TextView tv, String val) {
        tv.setText(val);
        // Requests a redraw of the view.
        tv.invalidate();
    }
}
