/*
 * Receives the outcome of AdGroupApi.loadAdGroup: either the bean, which may be null, or the
 * request error.
 */
package com.dalsanex.lib_common_ad.ad.api;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;

public interface AdGroupCallback {

    void onAdGroupLoaded(AdGroupBean bean);

    void onError(Throwable throwable);

}
