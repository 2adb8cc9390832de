/*
 * Click listener that reaches the HdActivity through the handler it was given and calls submitJoin
 * on each tap.
 */
package com.quavinia.control.activity;

import android.view.View;

class HdRetryClickListener implements View.OnClickListener {
	 final HdHandler handler;
		@Override
		public void onClick(View v) {
			this.handler.activity.submitJoin();
		}

		 HdRetryClickListener(HdHandler hdhandler) {
			this.handler = hdhandler;
			
		}
}
