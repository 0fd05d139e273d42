/*
 * Handles the confirm button of the forgotten-PIN dialog. It takes the PIN screen from the parent
 * listener and passes it to NV.or, together with CChongLoginActivity40 and fixed arguments.
 */
package com.norvelor.PersonCenter;

import android.content.DialogInterface;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class ForgetPinConfirmListener implements DialogInterface.OnClickListener
{
    final ForgetPinClickListener parent;

    ForgetPinConfirmListener(ForgetPinClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        NV.or(parent.activity, 21, CChongLoginActivity40.class, "j8",
                true);
    }
}
