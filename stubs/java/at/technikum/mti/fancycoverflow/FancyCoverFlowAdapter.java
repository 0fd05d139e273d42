package at.technikum.mti.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Stand-in for the FancyCoverFlow library's adapter (see FancyCoverFlow): subclasses make each
 * cover item, a ViewGroup, in getCoverFlowItem.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public ViewGroup getView(int position, View reusableView, ViewGroup parent) {
        // MPAndroidChart's counterpart, FancyCoverFlow's adapter, wraps each item in its own
        // ViewGroup, but this stub hands back the item itself.
        return (ViewGroup) getCoverFlowItem(position, reusableView, parent);
    }

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
