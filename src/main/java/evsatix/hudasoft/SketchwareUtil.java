/*
 * Two static helpers: one shows a short toast, the other converts a dip count to pixels for the
 * context's display.
 */
package evsatix.hudasoft;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

/**
 * Helpers that MukerActivity calls with an explicit Context.
 */
public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * At a display density of 2, an input of 10 gives 20f.
	 */
	public static float getDip(Context _context, int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, _context.getResources().getDisplayMetrics());
	}
}
