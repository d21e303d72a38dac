/*
 * Adds an error hook, taking a numeric code and an ErrorDetail, to onComplete.
 */
package app.callback;

import error.ErrorDetail;

public interface ErrorCallback extends BaseCallback {

    void onError(int code, ErrorDetail detail);
}
