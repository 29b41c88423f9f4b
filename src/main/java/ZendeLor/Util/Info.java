package ZendeLor.Util;

import android.app.AlertDialog;
import android.content.Context;

public class Info {

    // Message Window
    public static void MessageWindow(Context context, String title, String str) {

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(str);
        // Showing Alert Message
        alertDialog.show();
    }
}
