/*
 * Makes the children of the fragment's key group act as a single-choice set. A click re-enables
 * every option, disables the clicked one, then stores that option's index in mAnswerID.
 */
package com.fennonex.cardioface;

import android.view.View;

  class KeyOptionClickListener implements View.OnClickListener{
	  final WidgetHeartrateFaceFragment fragment;

	  KeyOptionClickListener(WidgetHeartrateFaceFragment fragment){
		  this.fragment = fragment;
	  }
		@Override
		public void onClick(View view) {
				// the disabled child marks the selected answer
				for (int i = 0; i < fragment.mKeyGroup.getChildCount(); i++) {
					fragment.mKeyGroup.getChildAt(i).setEnabled(true);
				}
				view.setEnabled(false);
				
				// After the reset, only the clicked child is disabled, so this scan finds its
				// index: clicking the third of four options sets mAnswerID to 2. If the view is
				// not a child of the group, mAnswerID keeps its old value.
				for (int i = 0; i < fragment.mKeyGroup.getChildCount(); i++) {
					if(!fragment.mKeyGroup.getChildAt(i).isEnabled()){
						fragment.mAnswerID = i;
					}
				}
		}
		
	}
