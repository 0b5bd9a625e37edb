/*
 * Receives either a parsed ad response or an ad error code when an ad request finishes.
 */
package ads.events;

import com.selderix.adresponse.AdsResponseModel;
import com.selderix.adsview.banner.error.M91AdsErrorCode;

public interface AdResponseListener {

    void onSuccess(AdsResponseModel responseModel);

    void onError(M91AdsErrorCode m91AdsErrorCode);
}
