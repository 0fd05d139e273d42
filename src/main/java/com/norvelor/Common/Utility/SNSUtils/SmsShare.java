/*
 * Share platform holding SMS text; the name set in the constructor becomes the button label in
 * SNSDialogFragment.addSMSshare.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.content.Context;

public class SmsShare extends SharePlatform {

    private Context context;
    private String content;

    public SmsShare (Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        setName("短信分享");
    }

    @Override
    public void share() {

    }
}
