// Stand-in for AMap search SDK's com.amap.api.services.core.ServiceSettings (AMap service, plain stand-in per the
// build guide): the privacy-consent hooks the app calls before searching.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    /** Nothing leaves this machine, so there is nothing to gate. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
