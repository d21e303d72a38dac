/*
 * Posts a rating as JSON to a ratings URL built from the view model's host, project owner and
 * project name, then reports the outcome through the view model's result LiveData. The call blocks
 * on network I/O, so RatingSubmitLauncher runs it on the IO dispatcher.
 */
package app.rating

import app.util.Logger
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

internal class RatingSubmitWork(val viewModel: RatingViewModel, val rating: Int) {

    fun submit() {
        try {
            val projectOwnerEncoded = URLEncoder.encode(viewModel.projectOwner, "UTF8")
            val projectNameEncoded = URLEncoder.encode(viewModel.projectName, "UTF8")
            val urlString = "https://${viewModel.host}/v1/projects/public/$projectOwnerEncoded/$projectNameEncoded/ratings"
            val url = URL(urlString)

            val jsonRequest = JSONObject()
            jsonRequest.put("clientId", viewModel.clientId)
            jsonRequest.put("appVersion", viewModel.appVersion)
            jsonRequest.put("rating", rating)

            Logger.debug("Sending %s to %s", jsonRequest.toString(), url)
            val httpConnection = (url.openConnection() as HttpURLConnection)
            httpConnection.requestMethod = "POST"
            httpConnection.doOutput = true
            httpConnection.setRequestProperty("Content-Type", "application/json")
            httpConnection.setRequestProperty("accept", "application/json")

            OutputStreamWriter(httpConnection.outputStream).use {
                it.write(jsonRequest.toString())
                it.flush()
            }

            // Reading responseCode sends the request and waits for the reply; the code is cached,
            // so later reads do not repeat the request.
            Logger.debug("Response code: %d, message: %s", httpConnection.responseCode, httpConnection.responseMessage)

            // postValue is used because this runs off the main thread.
            viewModel.result.postValue(when (httpConnection.responseCode) {
                // Only 200 and 201 count as success; any other status, such as 204 or 400, gives
                // ERROR.
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_CREATED -> {
                    RatingSubmitResult.SUCCESS
                }
                else -> {
                    RatingSubmitResult.ERROR
                }
            })
        } catch (t: Throwable) {
            Logger.error(t, "Error while submitting to the server")
            viewModel.result.postValue(RatingSubmitResult.ERROR)
        }
    }

}
