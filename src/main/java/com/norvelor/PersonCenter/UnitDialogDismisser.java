/*
 * A Runnable whose single job is to dismiss the unit-change dialog fragment it holds.
 */
package com.norvelor.PersonCenter;

class UnitDialogDismisser implements Runnable
{
    final UnitChgDialogFragment fragment;

    UnitDialogDismisser(UnitChgDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        this.fragment.dismiss();
    }
}
