/*
 * Caches the single TextView of a row that RegistListAdapter.getView builds.
 */
package unnamed;

import android.widget.TextView;

/**
 * 注册项item
 * 
 */
class RegistItemHolder
{
	
	TextView nameView;
	
	
}
