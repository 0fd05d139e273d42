package com.norvelor.Common.BaseFragment;

import com.norvelor.HealthCheck.network.RequestScheduler;

/**
 * A fragment that owns a {@link com.norvelor.HealthCheck.network.RequestScheduler}
 * for sending network requests.
 */
public class CCCheckNetworkFragment extends CCCheckFragment {

    /**
     * Created lazily by getScheduler() and destroyed in onDestroy. It stays null if nothing ever
     * requested it.
     */
    protected RequestScheduler scheduler;

    /**
     * return a scheduler class to send request to server.
     */
    public RequestScheduler getScheduler() {
        if (scheduler == null) {
            // Bound to the activity present at first use, so the first call must come while the
            // fragment is attached.
            scheduler = new RequestScheduler(getActivity());
        }
        return scheduler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a scheduler that was actually created is destroyed, so an unused fragment does no
        // extra work here.
        if (scheduler != null) {
            scheduler.destroy();
        }
    }
}
