/*
 * Callback that receives an SdkResponse plus an untyped additionalData object.
 */
package app.events;

import com.forter.mobile.fortersdk.SdkResponse;

public interface ResultCallback {
    void onResult(SdkResponse response, Object additionalData);
}
