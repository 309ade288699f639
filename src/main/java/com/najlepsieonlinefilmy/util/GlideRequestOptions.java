// Request options type that GlideRequestManager keeps as its default options.
package com.najlepsieonlinefilmy.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * Adds no members; it only gives the default options their own type.
 */
public class GlideRequestOptions extends RequestOptions {
}
