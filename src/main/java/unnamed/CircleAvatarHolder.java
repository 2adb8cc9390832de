/*
 * Caches a row's avatar view so a recycled row needs no findViewById lookup.
 */
package unnamed;

import com.quavinia.control.view.CircleImageView;

class CircleAvatarHolder {

	CircleImageView avatar;
	
}
