/*
 * Ignores the menu key; back finishes the activity when MainActivity.exitBlocked is false.
 */
package unnamed;

import com.jering.core.MainActivity;

public class StatusPanel extends KeyListener {
	@Override
	public void onMenu() {
	}
	
	@Override
	public void onBack() {
		if(MainActivity.exitBlocked == false) {
			AppGlobals.activity.finish();
		}
	}
}
