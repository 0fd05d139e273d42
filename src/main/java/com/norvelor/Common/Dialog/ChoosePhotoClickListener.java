/*
 * Routes a tap on item 0 of the two-item photo dialog to takePhoto and a tap on item 1 to
 * selectPhoto on the owning ChoosePhotoDialogFragment. Any other index does nothing.
 */
package com.norvelor.Common.Dialog;

import android.content.DialogInterface;

class ChoosePhotoClickListener implements DialogInterface.OnClickListener
{
	final ChoosePhotoDialogFragment fragment;

	ChoosePhotoClickListener(ChoosePhotoDialogFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which)
	{
		switch (which)
		{
			case 0:
				fragment.takePhoto();
				break;
			case 1:
				fragment.selectPhoto();
			default:
				break;
		}

	}

}
