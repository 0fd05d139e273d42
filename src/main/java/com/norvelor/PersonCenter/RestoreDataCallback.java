/*
 * Receives the results of every per-type restore request sent by the user-center fragment, with
 * one instance shared by all of them. A successful "stepCounter" result is written as one file per
 * day through the fragment's PedometerFileManager, and other types go entry by entry to
 * CheckupDataManager. Each handled response increments the fragment's mDoneNumber. The
 * "restore_data" dialog closes once that count equals the number of keys, or at once on a failure
 * or exception.
 */
package com.norvelor.PersonCenter;

import android.content.Context;
import android.widget.Toast;

import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.DataRecorder.sync.GetDataByTimeResult;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;

import java.io.File;

class RestoreDataCallback extends ErrorToastCallback
{
    final UserCenterFragment fragment;

    /**
     * Only the array's length is used: it is the number of handled responses needed before the
     * progress dialog is dismissed.
     */
    final String[] keys;

    @Override
    public void operationExecutedFailed(ApiRequest request, Exception e)
    {
        // A null exception falls back to the generic network error text; otherwise the exception's
        // own string is toasted.
        if (e == null)
        {
            Toast.makeText(fragment.getActivity(),
                    fragment.getString(R.string.default_network_error),
                    Toast.LENGTH_SHORT).show();
        } else
        {
            Toast.makeText(fragment.getActivity(), e.toString(),
                    Toast.LENGTH_SHORT).show();
        }

        fragment.dismissDialog("restore_data");
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request,
            OperationResult result)
    {
        try
        {
            GetDataByTimeResult data = (GetDataByTimeResult) result.getData();

            if ("success".equals(data.status))
            {
                if ("stepCounter".equals(data.type))
                {
                    for (int f = 0; f < data.list.size(); f++)
                    {
                        File file = fragment.mManager
                                .getFileByName(data.list.get(f).getDay());
                        // Days that already have a local file are skipped, so restored values
                        // never overwrite step data already on the device.
                        if (!file.exists())
                        {
                            FileUtils.saveStringToFile(file,
                                    data.list.get(f).getValue());
                        }
                    }
                    fragment.mManager.resortFileNames();
                } else
                {
                    for (int f = 0; f < data.list.size(); f++)
                    {
                        CheckupDataManager.restoreData2Local(
                                fragment.getActivity(), data.type,
                                data.list.get(f));
                    }
                }
            }

            // Counted for every response that gets this far, including ones whose status is not
            // "success". With the fragment's 19 keys, the dialog closes on the 19th response.
            fragment.mDoneNumber++;

            if (fragment.mDoneNumber == this.keys.length)
            {
                fragment.dismissDialog("restore_data");
            }
        } catch (Exception e)
        {
            fragment.dismissDialog("restore_data");
            e.printStackTrace();
        }

    }

    RestoreDataCallback(UserCenterFragment fragment, Context context,
            String[] element)
    {
        super(context);

        this.fragment = fragment;
        keys = element;
    }
}
