package com.ralrobex.beltevio_api.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests stores, so its stored options are always of this class.
 */
public final class GlideRequestOptions extends RequestOptions {
}
