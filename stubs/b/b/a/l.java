package b.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support alert dialog over the framework's: c is its controller, whose
 * a(message) sets the message; a(which, text, listener) sets a button.
 */
public class l extends AlertDialog {
    public final Controller c = new Controller();

    public l(Context context) {
        super(context);
    }

    public void a(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(whichButton, text, listener);
    }

    public class Controller {
        public void a(CharSequence message) {
            setMessage(message);
        }
    }

    /** The builder: a() makes the dialog. */
    public static class a_2 {
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public l a() {
            return new l(this.context);
        }
    }
}
